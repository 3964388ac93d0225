/*
 * Shows stockyards in a compact row with plot name, distance in km and available quantity.
 * onCreateViewHolder inflates row_stockyard_horizontal, and the ViewHolder caches its three text
 * views. onBindViewHolder fills them from the item at that position. If a listener was set before
 * binding, it also wires a tap that reports the current adapter position, the tag "ROW" and the
 * bound item.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.StockYardDataResponseData

class StockyardHorizontalAdapter(
    mContext: Context,
    private val mList: List<StockYardDataResponseData>
) : RecyclerView.Adapter<StockyardHorizontalAdapter.ViewHolder>() {

    /**
     * This is a public nullable var. Each bind dereferences it with !! to build the unit strings,
     * so it must hold a context whenever rows are bound.
     */
    var mContext: Context? = mContext

    private var listItemClickListener: RecyclerListClickListener? = null

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_stockyard_horizontal, parent, false)
        return ViewHolder(view)
    }

    fun setOnItemClickListener(listItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = listItemClickListener
    }

    override fun getItemCount(): Int = mList.size

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val stockyardItem = mList[position]
        holder.tvPlotName.text = stockyardItem.plotName
        holder.txtDistance.text = stockyardItem.distance+" "+mContext!!.getString(R.string.str_km)
        // Quantity uses str_ton_para, which differs from the str_ton that StockyardAdapter
        // appends.
        holder.txtQuantity.text = stockyardItem.availableQuantity+" "+mContext!!.getString(R.string.str_ton_para)
        if (listItemClickListener != null) {
            holder.itemView.setOnClickListener {
                if (listItemClickListener != null) {
                    listItemClickListener!!.onListItemClickListener(
                        holder.absoluteAdapterPosition,
                        "ROW",
                        stockyardItem
                    )
                }
            }
        }
    }

    // Holds the text views of one stockyard row
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPlotName: TextView = itemView.findViewById(R.id.tvPlotName)
        val txtDistance: TextView = itemView.findViewById(R.id.txtDistance)
        val txtQuantity: TextView = itemView.findViewById(R.id.txtQuantity)
    }
}
