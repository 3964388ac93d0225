/*
 * Lists transporter quotations as RowSendQuotesBinding rows, one for each element of the list
 * passed in. ViewHolder.bindData writes the transporter fields and a one-based serial number. It
 * also hides the accept button, the rate and its label, and the send-request link.
 * onBindViewHolder then attaches click handlers that send the row's adapter position, a tag string
 * and the quotation to the RecyclerListClickListener, using the same tags the companion functions
 * send. setOnItemClickListener has to run before the first bind, because the listener is a
 * lateinit property.
 */
package com.talnono.consumer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.R
import com.talnono.consumer.databinding.RowSendQuotesBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.QuotationModel

class QuotationAdapter(quotationList: List<QuotationModel>) :
    RecyclerView.Adapter<QuotationAdapter.ViewHolder>() {

    private lateinit var listItemClickListener: RecyclerListClickListener
    /**
     * getItemCount and bind both read this list, which holds the constructor list as given.
     */
    private var quotationFilterList: List<QuotationModel> = quotationList
    private var quotationlist: MutableList<QuotationModel> = ArrayList()
    lateinit var con: Context


    class ViewHolder(val rowBinding: RowSendQuotesBinding) :
        RecyclerView.ViewHolder(rowBinding.root) {
        /**
         * pos is the bind position, so the serial for position 0 reads 1.
         */
        fun bindData(quotModel: QuotationModel, pos: Int) {
            rowBinding.tvTranspoterName.text = quotModel.transporterName.toString()
            rowBinding.tvTripsComplete.text = quotModel.tripCompleted.toString()
            rowBinding.tvVehicleRegistered.text = quotModel.vehicleRegisterd.toString()
            rowBinding.tvRate.text = quotModel.rating.toString()
            rowBinding.tvSerial.text = (pos + 1).toString()
            // OR-ing in the flag adds the underline and keeps the text's other paint flags, so
            // applying it again on a rebind changes nothing.
            rowBinding.tvSendRequests.paintFlags = rowBinding.tvSendRequests.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Visibility is set on every bind, so these four views stay hidden in recycled rows as
            // well.
            rowBinding.btnAccept.visibility = View.GONE
            rowBinding.tvRateLabel.visibility = View.GONE
            rowBinding.tvSendRequests.visibility = View.GONE
            rowBinding.tvRate.visibility = View.GONE
        }
    }


    // The row actions under the names QuotationClickListener calls them, each reporting its tag as
    // the row's views do.
    companion object {
        /**
         * The position is read when the action fires, not captured at bind time.
         */
        @JvmStatic fun onCallClick(a: QuotationAdapter, h: ViewHolder, m: QuotationModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Call", m)
        @JvmStatic fun onDetailsClick(a: QuotationAdapter, h: ViewHolder, m: QuotationModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Details", m)
        @JvmStatic fun onRequestClick(a: QuotationAdapter, h: ViewHolder, m: QuotationModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Request", m)
        @JvmStatic fun onUpdateClick(a: QuotationAdapter, h: ViewHolder, m: QuotationModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Update", m)
    }

    override fun getItemCount(): Int {
        return quotationFilterList.size
    }

    fun setOnItemClickListener(ItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = ItemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        // Despite its name, this holds a single quotation, the one at this position.
        val quotationList = quotationFilterList[position]

        holder.bindData(quotationList, position)

        if (listItemClickListener != null) {
            // Each view maps to one tag: the accept button sends Update, the send-request link
            // sends Request, the call text sends Call and the serial number sends Details. The
            // handlers are replaced on every bind, so each one reports the row's current
            // quotation.
            holder.rowBinding.btnAccept.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Update", quotationList) }

            holder.rowBinding.tvSendRequests.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Request", quotationList) }

            holder.rowBinding.tvCall.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Call", quotationList) }
            holder.rowBinding.tvSerial.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Details", quotationList) }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates without attaching, then binds the generated view binding to the new row.
        return ViewHolder(RowSendQuotesBinding.bind(inflater.inflate(R.layout.row_send_quotes, parent, false)))
    }


}
