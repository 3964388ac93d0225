/*
 * Shows cart entries of OrderCartResponseData in a RecyclerView, one row_add_to_cart row per
 * entry. onCreateViewHolder inflates a row and hands the holder the adapter's Context, bindData
 * fills in quantity, amount and plot name, and onBindViewHolder connects three tap targets to one
 * shared listener with the tags ROW, YES and DELETE. setOnItemClickListener has to be called
 * before the first row is bound, because the listener is lateinit.
 */
package com.talnono.consumer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.R
import com.talnono.consumer.databinding.RowAddToCartBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.OrderCartResponseData

class CartAdapter(bookingList: List<OrderCartResponseData>, activityCart: Context) : RecyclerView.Adapter<CartAdapter.ViewHolder>() {
    /**
     * Holds a reference to the list passed in, and both getItemCount and onBindViewHolder read
     * from it, so the row count follows that list.
     */
    private var bookFilterList: List<OrderCartResponseData> = bookingList
    private lateinit var listItemClickListener: RecyclerListClickListener
    var mContext: Context? =activityCart

    fun setOnItemClickListener(ItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = ItemClickListener
    }


    class ViewHolder(val rowBinding: RowAddToCartBinding,var mContext: Context?) : RecyclerView.ViewHolder(rowBinding.root) {
        @SuppressLint("SetTextI18n")
        fun bindData(cartModel: OrderCartResponseData){

            // The quantity and the str_ton_para text are joined with no separator between them, so
            // a quantity of 5 shows as "5" followed directly by that string.
            rowBinding.tvQuantity.text=cartModel.quantity.toString()+mContext!!.getString(R.string.str_ton_para)
            rowBinding.tvAmount.text="\u20B9 "+cartModel.amount
            rowBinding.tvStockyardName.text=cartModel.plotName
        }
    }

    override fun getItemCount(): Int {
        return bookFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val Data = bookFilterList[position]

        holder.bindData(Data)

        // Reading the lateinit listener fails fast if no click listener was set
        if (listItemClickListener != null) {
            holder.itemView.setOnClickListener {
                // absoluteAdapterPosition is read when the tap happens rather than at bind time,
                // so the reported index stays current after rows move, while Data is the item
                // captured during this bind.
                listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "ROW", Data)
            }

            holder.rowBinding.btnYes.setOnClickListener {
                listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "YES", Data)
            }

            holder.rowBinding.imgDelete.setOnClickListener {
                listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "DELETE", Data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflaterAndroid = LayoutInflater.from(parent.context)
        val rowBookingsBinding = RowAddToCartBinding.bind(
            layoutInflaterAndroid.inflate(
                R.layout.row_add_to_cart, parent,
                false
            )
        )
        // Every holder gets the adapter's Context because bindData needs it to look up the
        // quantity suffix string.
        return ViewHolder(rowBookingsBinding,mContext)
    }

}
