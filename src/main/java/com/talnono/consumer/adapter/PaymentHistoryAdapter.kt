/*
 * Binds a list of payment history records into rows of row_payment_history, one row per list
 * element in the given order. onCreateViewHolder inflates a row, and ViewHolder looks up its six
 * views once. onBindViewHolder then fills those views from the record at that position, colours
 * the status text and decides whether the delete icon shows. The delete icon reports back through
 * the RecyclerListClickListener stored by setOnItemClickListener. That listener has to be set
 * before rows are bound, or those rows get no click handler.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.R
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.HistoryResponseData1
import com.talnono.consumer.utils.AppUtils

class PaymentHistoryAdapter(var context: Context, private val mList: List<HistoryResponseData1>) :
    RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener runs, and bind checks it before wiring the delete
     * icon.
     */
    private var listItemClickListener: RecyclerListClickListener? = null

    class ViewHolder (ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val tvDate: TextView = itemView.findViewById(R.id.tvBookingDate)
        val tvQuantity: TextView = itemView.findViewById(R.id.tvQuantity)
        val tvAmount: TextView = itemView.findViewById(R.id.tvAmount)
        val tvStatus: TextView = itemView.findViewById(R.id.tvStatus)
        val tvBookingId: TextView = itemView.findViewById(R.id.tvBookingId)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)

    }


    override fun getItemCount(): Int {
        return mList.size
    }

    fun setOnItemClickListener(ItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = ItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {



        val data = mList[position]

        // Converts the booking date from a pattern with a literal T between date and time into
        // day/month/year with a 12-hour clock and an AM/PM marker.
        holder.tvDate.text = AppUtils.formatDate(
            data.bookingDate,
            "yyyy-MM-dd'T'HH:mm:ss",
            "dd/MM/yyyy hh:mm a"
        )
        holder.tvQuantity.text = "${data.bookingQuantity} ${context.getString(R.string.str_brass)}"
        holder.tvAmount.text = "₹ ${data.totalAmount}"
        // A missing status is shown as Pending, so such rows also get the orange colour and a
        // visible delete icon.
        val status = data.orderStatus ?: "Pending"

        // The match is exact and case-sensitive, so a value such as "success" falls to the last
        // branch with close_text_color and no delete icon. Each branch sets both colour and
        // visibility, so a recycled holder never keeps its previous row's state.
        if (status.equals("Success")) {
            holder.tvStatus.text = status
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            holder.imgDelete.visibility = View.GONE
        } else if (status.equals("Pending")) {
            holder.tvStatus.text = status
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.orange))
            holder.imgDelete.visibility = View.VISIBLE
        } else {
            holder.tvStatus.text = status
            holder.imgDelete.visibility = View.GONE
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.close_text_color))
        }

        holder.tvBookingId.text = data.orderId

        if (listItemClickListener != null) {
            holder.imgDelete.setOnClickListener {
                // The position is read at tap time, not at bind time, so it follows later moves;
                // the icon reports the action tag "EDIT" together with the bound record.
                listItemClickListener?.onListItemClickListener(
                    holder.absoluteAdapterPosition,
                    "EDIT", data
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentHistoryAdapter.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(inflater.inflate(R.layout.row_payment_history, parent, false))
    }


}
