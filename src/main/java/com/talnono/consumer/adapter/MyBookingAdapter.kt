/*
 * Lists a user's bookings, one row_bookings row per MyBookingModel. bindData writes the text
 * fields and reformats the booking date and validity timestamps through AppUtils.formatDate. From
 * the booking status string it also picks a stripe colour, a status text colour, and whether the
 * transporter block or the search link is shown. onBindViewHolder then sends taps on four views to
 * the listener with the tags Order, ROW, Quotation and Call, and the companion functions send the
 * same tags. setOnItemClickListener must run before binding, because the listener is lateinit.
 */
package com.talnono.consumer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.R
import com.talnono.consumer.databinding.RowBookingsBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.MyBookingModel
import com.talnono.consumer.utils.AppUtils

class MyBookingAdapter(bookingList: List<MyBookingModel>, context: Context) : RecyclerView.Adapter<MyBookingAdapter.ViewHolder>() {
    private var bookFilterList: List<MyBookingModel> = bookingList
    private lateinit var listItemClickListener: RecyclerListClickListener
    /**
     * Set once in init from the constructor argument and passed into every bindData call for
     * string and colour lookups.
     */
    lateinit var con: Context

    init {
        con = context
    }

    fun setOnItemClickListener(ItemClickListener: RecyclerListClickListener) {
        listItemClickListener = ItemClickListener
    }


    class ViewHolder(val rowBinding: RowBookingsBinding) : RecyclerView.ViewHolder(rowBinding.root) {
        /**
         * Captured when the holder is created, before any bind changes the colour, so the fallback
         * status branch can restore the layout's own status colour on a recycled row that last
         * showed a coloured status.
         */
        private val defaultStatusColors = rowBinding.tvStatus.textColors
        @SuppressLint("SetTextI18n")
        fun bindData(bookModel: MyBookingModel, contexts: Context) {
            rowBinding.tvProjectType.text = bookModel.projectCategory
            rowBinding.tvBookingQty.text = bookModel.bookingQuantity.toString() + " " + contexts.getString(R.string.str_brass)
            rowBinding.tvProjectName.text = bookModel.projectName
            rowBinding.tvStockYardName.text = bookModel.plotName
            rowBinding.tvBalanceQty.text = bookModel.balanceQuantity.toString() + " " + contexts.getString(R.string.str_brass)
            rowBinding.tvBookingId.text = bookModel.bookingId.toString()
            rowBinding.tvStatus.text = bookModel.bookingStatus
            // A null transporter name is shown as empty text.
            var transporterName: String? = bookModel.transporterName
            if (transporterName == null) {
                transporterName = ""
            }
            // Using or keeps the existing paint flags and adds underline, so binding the same row
            // again leaves the flag set just once.
            rowBinding.tvViewMore.paintFlags = rowBinding.tvViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            try {
                // Cleared first so that a recycled row never keeps a previous booking's date when
                // this booking has none.
                rowBinding.tvBookingDate.text = ""
                // The value is parsed with the pattern yyyy-MM-dd'T'hh:mm:ss and printed again as
                // dd/MM/yyyy; if parsing throws, the catch shows a dash in its place.
                if (!bookModel.bookingDate.toString().equals("")) {
                    val formatDate = AppUtils.formatDate(
                        bookModel.bookingDate,
                        "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"
                    )
                    rowBinding.tvBookingDate.text = formatDate
                }
            } catch (e: Exception) {
                rowBinding.tvBookingDate.text = "-"
                e.printStackTrace()
            }
            // Both ends start out empty, so an empty value, or one equal to 0001-01-01T00:00:00,
            // leaves that side blank in the range text, and a parse failure turns only that side
            // into a dash.
            var fromDate = ""
            var toDate = ""
            try {
                if (!bookModel.validityFrom.toString()
                        .equals("") && !bookModel.validityFrom.equals("0001-01-01T00:00:00")
                ) {
                    fromDate = AppUtils.formatDate(
                        bookModel.validityFrom,
                        "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fromDate = "-"
            }
            try {
                if (!bookModel.validityTo.toString()
                        .equals("") && !bookModel.validityTo.equals("0001-01-01T00:00:00")
                ) {
                    toDate = AppUtils.formatDate(
                        bookModel.validityTo,
                        "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                toDate = "-"
            }
            try {
                // When neither end is set the text is just " - "; with only a from date it reads
                // that date followed by " - ".
                rowBinding.tvBookingValidity.text = "$fromDate - $toDate"
            } catch (e: Exception) {
                rowBinding.tvBookingValidity.text = "-"
                e.printStackTrace()
            }
            try {
                rowBinding.tvTransporter.text = transporterName
            } catch (e: Exception) {
                rowBinding.tvTransporter.text = "-"
                e.printStackTrace()
            }
            try {
                // Statuses are matched by exact, case-sensitive string. Every branch sets both
                // lnrTransporter and tvSearchTransporter, so a recycled row never keeps the
                // previous status's layout. Only Accepted shows the transporter block in place of
                // the search link.
                if (bookModel.bookingStatus.equals("Pending")) {
                    rowBinding.view4.visibility = View.VISIBLE
                    rowBinding.view4.setBackgroundColor(Color.RED)
                    rowBinding.lnrTransporter.visibility = View.GONE
                    rowBinding.tvSearchTransporter.visibility = View.VISIBLE
                    rowBinding.tvStatus.setTextColor(ContextCompat.getColor(contexts, R.color.red))
                } else if (bookModel.bookingStatus.equals("Accepted")) {
                    rowBinding.view4.visibility = View.VISIBLE
                    rowBinding.view4.setBackgroundColor(Color.GREEN)
                    rowBinding.lnrTransporter.visibility = View.VISIBLE
                    rowBinding.tvSearchTransporter.visibility = View.GONE
                    rowBinding.tvStatus.setTextColor(ContextCompat.getColor(contexts, R.color.green))
                } else if (bookModel.bookingStatus.equals("Inprogress")) {
                    rowBinding.view4.visibility = View.VISIBLE
                    rowBinding.view4.setBackgroundColor(Color.YELLOW)
                    rowBinding.lnrTransporter.visibility = View.GONE
                    rowBinding.tvSearchTransporter.visibility = View.VISIBLE
                    rowBinding.tvStatus.setTextColor(ContextCompat.getColor(contexts, R.color.dark_yellow))
                } else if (bookModel.bookingStatus.equals("Completed")) {
                    rowBinding.view4.setBackgroundColor(Color.BLUE)
                    rowBinding.view4.visibility = View.VISIBLE
                    rowBinding.lnrTransporter.visibility = View.GONE
                    rowBinding.tvSearchTransporter.visibility = View.VISIBLE
                    rowBinding.tvStatus.setTextColor(ContextCompat.getColor(contexts, R.color.blue))
                } else {
                    // Any unmatched status hides the stripe without resetting its colour and puts
                    // back the saved default text colours.
                    rowBinding.view4.visibility = View.INVISIBLE
                    rowBinding.tvStatus.setTextColor(defaultStatusColors)
                    rowBinding.lnrTransporter.visibility = View.GONE
                    rowBinding.tvSearchTransporter.visibility = View.VISIBLE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    // The row actions under the names BookingClickListener calls them, each reporting its tag as
    // the row's views do.
    companion object {
        /**
         * These calls go to the same lateinit listener, so they throw if setOnItemClickListener
         * was never called, and each one reads the holder's position at the moment it is called.
         */
        @JvmStatic fun onRowClick(a: MyBookingAdapter, h: ViewHolder, m: MyBookingModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "ROW", m)
        @JvmStatic fun onQuotationClick(a: MyBookingAdapter, h: ViewHolder, m: MyBookingModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Quotation", m)
        @JvmStatic fun onOrderClick(a: MyBookingAdapter, h: ViewHolder, m: MyBookingModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Order", m)
        @JvmStatic fun onCallClick(a: MyBookingAdapter, h: ViewHolder, m: MyBookingModel, v: View?) =
            a.listItemClickListener.onListItemClickListener(h.absoluteAdapterPosition, "Call", m)
    }

    override fun getItemCount(): Int {
        return bookFilterList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The model is fetched on each bind and captured by the tap lambdas below, so a tap
        // reports the model from the latest bind while the position is read at tap time.
        val model = bookFilterList[position]

        holder.bindData(model, con)

        // Reading the lateinit listener fails fast if no click listener was set
        if (listItemClickListener != null) {
            holder.rowBinding.imgOrderReceipt.setOnClickListener {
                listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Order", model)
            }

            // In this row tvViewMore serves as the row tap and reports ROW, while
            // tvSearchTransporter, visible for every status except Accepted, reports Quotation.
            holder.rowBinding.tvViewMore.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "ROW", model) }
            holder.rowBinding.tvSearchTransporter.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Quotation", model) }
            holder.rowBinding.llContact.setOnClickListener { listItemClickListener.onListItemClickListener(holder.absoluteAdapterPosition, "Call", model) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflaterAndroid = LayoutInflater.from(parent.context)
        val rowBookingsBinding = RowBookingsBinding.bind(
            layoutInflaterAndroid.inflate(
                R.layout.row_bookings, parent,
                false
            )
        )
        return ViewHolder(rowBookingsBinding)
    }
}
