/*
 * Shows a list of stockyards as rows, each with address, plot name, distance in km, available
 * quantity in tons and a computed selling rate. RecyclerView calls onCreateViewHolder to inflate a
 * row, and the ViewHolder caches its five text views once. onBindViewHolder then fills those views
 * from the item at that position. A row gets a click handler only if setOnItemClickListener ran
 * before that row was bound.
 */
package com.talnono.consumer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.StockYardDataResponseData
import com.talnono.consumer.utils.AppUtils

/**
 * The list is kept by reference and read on every bind and count, so changes to it must be
 * followed by a notify call on the adapter.
 */
class StockyardAdapter(private val mList: List<StockYardDataResponseData>,
                       var context: Context
) : RecyclerView.Adapter<StockyardAdapter.ViewHolder>() {

    private var listItemClickListener: RecyclerListClickListener? = null
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the row layout that holds one stockyard item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_stock_yard_list, parent, false)

        return ViewHolder(view)
    }

    fun setOnItemClickListener(listItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = listItemClickListener
    }

    override fun getItemCount(): Int = mList.size

    // binds the list items to a view
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val StockyardItem = mList[position]

        holder.tvStockYardAddress.text = StockyardItem.address
        holder.tvDistance.text = StockyardItem.distance+" "+context.getString(R.string.str_km)
        holder.tvBalance.text = StockyardItem.availableQuantity+" "+context.getString(R.string.str_ton)
        val sale_rate =StockyardItem.perbrassRateStockwises.get(0).sand.toDouble() + StockyardItem.perbrassRateStockwises.get(0).dmf.toDouble() + StockyardItem.perbrassRateStockwises.get(0).siCharge + StockyardItem.perbrassRateStockwises.get(0).siTax + StockyardItem.perbrassRateStockwises.get(0).extractionRate
        holder.tvSellingRate.text =  "₹ "+ AppUtils.roundOffDecimal(context,sale_rate)+" ₹"
        holder.tvRiverName.text =StockyardItem.plotName

        if (listItemClickListener != null) {
            holder.itemView.setOnClickListener {
                if (listItemClickListener != null) {
                    // The position is read at tap time, not at bind time, so it stays correct
                    // after rows move. The item passed is the one captured when the row was bound,
                    // together with the tag "ROW".
                    listItemClickListener!!.onListItemClickListener(
                        holder.absoluteAdapterPosition,
                        "ROW",
                        StockyardItem
                    )
                }
            }
        }


    }

    // Holds the text views of one stockyard row
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvStockYardAddress: TextView = itemView.findViewById(R.id.tvStockYardAddress)
        val tvBalance: TextView = itemView.findViewById(R.id.tvBalance)
        val tvSellingRate: TextView = itemView.findViewById(R.id.tvSellingRate)
        val tvDistance:TextView = itemView.findViewById(R.id.tvDistance)
        val tvRiverName:TextView = itemView.findViewById(R.id.tvRiverName)
    }
}
