/*
 * Lists delivery orders for tracking, one row per order with vehicle number, invoice number,
 * booking id, quantity, pick and delivery times, distance and a fixed seek bar. onCreateViewHolder
 * inflates the row and wraps it in RowDeliveryTrackorderListBinding. onBindViewHolder hands the
 * model and context to ViewHolder.bindData, which fills every view, and then attaches a tap
 * handler. The tap goes through the companion's onRowClick, which reports the current position,
 * "ROW" and the model to the listener. setOnItemClickListener has to be called before the first
 * bind, because the lateinit listener is read there.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.databinding.RowDeliveryTrackorderListBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.TrackOrderDeliveryModel
import com.talnono.consumer.utils.AppUtils

class TrackOrderAdapter(
    dataList: List<TrackOrderDeliveryModel>,
    context: Context
) :
    RecyclerView.Adapter<TrackOrderAdapter.ViewHolder>() {
    private lateinit var listItemClickListener: RecyclerListClickListener
    /**
     * This starts empty and is then replaced in init by the list passed in, held by reference.
     * getItemCount and onBindViewHolder both read this field.
     */
    private var dataFilterList: List<TrackOrderDeliveryModel> = ArrayList()
    lateinit var context:Context
    init {
        dataFilterList = dataList
        this.context = context
    }

    override fun getItemCount(): Int = dataFilterList.size
    fun setOnItemClickListener(listItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = listItemClickListener
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = dataFilterList[position]
        holder.bindData(model, position, context)
        if (listItemClickListener != null) {
            holder.itemView.setOnClickListener { view: View? ->
                onRowClick(this, holder, model, view)
            }
        }
    }

    companion object {
        /** The row tap (also MultiClickListener, code 3). */
        @JvmStatic
        fun onRowClick(adapter: TrackOrderAdapter, holder: ViewHolder, model: TrackOrderDeliveryModel, view: View?): Unit = with(adapter) {
            // with(adapter) makes the adapter the receiver, so the companion can read the private
            // listItemClickListener. absoluteAdapterPosition is taken at tap time, so it reflects
            // moves made after binding.
            listItemClickListener.onListItemClickListener(
                holder.absoluteAdapterPosition,
                "ROW",
                model
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowDeliveryTrackorderListBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_delivery_trackorder_list, parent, false)
            ),context
        )
    }

    class ViewHolder(val rowBinding: RowDeliveryTrackorderListBinding, contexts: Context) :
        RecyclerView.ViewHolder(rowBinding.root) {
        fun bindData(quotModel: TrackOrderDeliveryModel, pos: Int,
                     context: Context) {
            rowBinding.tvVehicleNumber.text = quotModel.vehicleNo.toString()
            rowBinding.tvETPNumber.text = quotModel.invoiceNo.toString()
            rowBinding.tvBookingId.text = quotModel.bookingId.toString()
            rowBinding.tvQuantity.text = quotModel.quantity.toString()
            // The seek bar is set to a fixed 60 and disabled on every row, so it shows a static
            // level the user cannot drag.
            rowBinding.sbSingle6.setProgress(60f)
            rowBinding.sbSingle6.setEnabled(false)

            try {
                // On an empty value the text is set to "-", so a recycled row does not keep another order's date.
                if (quotModel.deliveryDateTime.toString() != "") {
                    // 'HH' reads the 24-hour hour the server sends. The output adds the AM/PM marker through 'a'.
                    val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
                    val outputPattern = "dd/MM/yyyy hh:mm a"
                    // If the time is null, toString() yields "null", which passes the empty check
                    // and goes to formatDate; any exception thrown there falls to the catch. A
                    // server hour of 14 prints as 02, followed by the marker from 'a'.
                    val Date = AppUtils.formatDate (quotModel.deliveryDateTime, inputPattern, outputPattern)
                    rowBinding.tvDeliveryDate.text = Date
                } else rowBinding.tvDeliveryDate.text = "-"
            } catch (e: Exception) {
                rowBinding.tvDeliveryDate.text = "-"
                e.printStackTrace()
            }
            // Same rules as the delivery date: empty and a failure both
            // show "-".
            try {
                if (quotModel.pickDatetime.toString() != "") {
                    val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
                    val outputPattern = "dd/MM/yyyy hh:mm a"
                    val Date = AppUtils.formatDate (quotModel.pickDatetime, inputPattern, outputPattern)
                    rowBinding.tvPickDate.text = Date
                } else rowBinding.tvPickDate.text = "-"
            } catch (e: Exception) {
                rowBinding.tvPickDate.text = "-"
                e.printStackTrace()
            }

            rowBinding.tvDistance.text = quotModel.distance.toString() + " " + context.getString(R.string.str_km)
        }

    }
}
