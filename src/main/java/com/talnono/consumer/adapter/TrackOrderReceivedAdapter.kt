/*
 * Lists received orders for tracking, one row per order with vehicle number, invoice number,
 * booking order id, quantity, pick and delivery times and distance. onCreateViewHolder binds
 * row_received_trackorder_list through RowReceivedTrackorderListBinding. onBindViewHolder passes
 * the model and the adapter's context to ViewHolder.bindData, then sets a tap handler that calls
 * the companion's onRowClick. That handler reports the current position, "ROW" and the model to
 * the listener. The listener must be set before the first bind, since the lateinit field is read
 * there.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.databinding.RowReceivedTrackorderListBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.TrackOrderDeliveryModel
import com.talnono.consumer.utils.AppUtils

class TrackOrderReceivedAdapter(
    dataList: List<TrackOrderDeliveryModel>,
    context: Context
) :
    RecyclerView.Adapter<TrackOrderReceivedAdapter.ViewHolder>() {
    private lateinit var listItemClickListener: RecyclerListClickListener
    /**
     * init replaces this with the list passed in, and getItemCount and onBindViewHolder both read
     * it.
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
        /** The row tap (also MultiClickListener, code 4). */
        @JvmStatic
        fun onRowClick(adapter: TrackOrderReceivedAdapter, holder: ViewHolder, model: TrackOrderDeliveryModel, view: View?): Unit = with(adapter) {
            // Running with the adapter as receiver lets the companion reach the private listener.
            // absoluteAdapterPosition is read at tap time.
            listItemClickListener.onListItemClickListener(
                holder.absoluteAdapterPosition,
                "ROW",
                model
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            RowReceivedTrackorderListBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_received_trackorder_list, parent, false)
            )
        )
    }

    class ViewHolder(val rowBinding: RowReceivedTrackorderListBinding) :
        RecyclerView.ViewHolder(rowBinding.root) {
        fun bindData(quotModel: TrackOrderDeliveryModel, pos: Int,
                     context: Context) {
            rowBinding.tvVehicleNumber.text = quotModel.vehicleNo.toString()
            rowBinding.tvETPNumber.text = quotModel.invoiceNo.toString()
            // This list shows bookingOrderId, where the delivery list shows bookingId.
            rowBinding.tvBookingId.text = quotModel.bookingOrderId.toString()
            rowBinding.tvQuantity.text = quotModel.quantity.toString()

            try {
                // An empty value shows "-", so a recycled view does not keep its previous text.
                if (quotModel.deliveryDateTime.toString() != ""){
                    val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
                    // The output keeps seconds, unlike the delivery rows.
                    val outputPattern = "dd/MM/yyyy hh:mm:ss a"
                    // If the time is null, toString() yields "null", which passes the check and
                    // reaches formatDate; a throw from there shows "-". A server time of 14:05:09
                    // prints as 02:05:09, followed by the marker from 'a'.
                    val Date = AppUtils.formatDate (quotModel.deliveryDateTime, inputPattern, outputPattern)
                    rowBinding.tvDeliveryDate.text = Date
                } else {
                    rowBinding.tvDeliveryDate.text = "-"
                }
            }
            catch (e: Exception){
                rowBinding.tvDeliveryDate.text = "-"
                e.printStackTrace()
            }
            try {
                if (quotModel.pickDatetime.toString() != ""){
                    val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
                    val outputPattern = "dd/MM/yyyy hh:mm:ss a"
                    val Date = AppUtils.formatDate (quotModel.pickDatetime, inputPattern, outputPattern)
                    rowBinding.tvPickDate.text = Date
                } else {
                    rowBinding.tvPickDate.text = "-"
                }
            }
            catch (e: Exception){
                rowBinding.tvPickDate.text = "-"
                e.printStackTrace()
            }
            // The km suffix comes from the context passed into bindData, because this holder keeps
            // no context of its own.
            rowBinding.tvDistance.text = quotModel.distance.toString() + " " + context.getString(R.string.str_km)
        }

    }
}
