/*
 * Shows transporters one page at a time in a RecyclerView. The Paging library feeds
 * TransporterModel items, and DataComparator decides which rows changed between pages.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder fills it with the name, trip
 * count, rate range and a one-based serial number. Tapping the call icon hands that row's model to
 * the ListAdapterListener given to the constructor.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.databinding.RowTransporterListBinding
import com.talnono.consumer.model.TransporterModel

class TransportersPagerAdapter(context: Context, val mListener: ListAdapterListener) :
    PagingDataAdapter<TransporterModel, TransportersPagerAdapter.DataViewHolder>(DataComparator) {


    interface ListAdapterListener {
        fun onClickAtOKButton(position: TransporterModel)
        fun onDeleteItemClick(position: TransporterModel)
    }

    private var context: Context? = null

    init {
        this.context = context
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        // The non-null assertion requires the row to be loaded when it is bound, because a null
        // item from getItem would throw here.
        val item = getItem(position)!!

        holder.view.tvName.text = item.transporterName
        holder.view.tvTripCompleted.text = item.tripCompleted.toString()
        // The rate range is joined with a hyphen, so a range from 500 to 800 shows as "500-800".
        holder.view.tvRate.text = "${item.rateRangeFrom}-${item.rateRangeTo}"
        // Adapter positions start at 0, so the first row shows serial number 1.
        holder.view.txtSrNo.text = (position + 1).toString()
        holder.view.imgCall.setOnClickListener {
            mListener.onClickAtOKButton(item)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            RowTransporterListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    /**
     * Rows count as the same transporter when their ids match, even if other fields changed.
     * equals then decides whether the row must be redrawn.
     */
    object DataComparator : DiffUtil.ItemCallback<TransporterModel>() {
        override fun areItemsTheSame(
            oldItem: TransporterModel,
            newItem: TransporterModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: TransporterModel,
            newItem: TransporterModel
        ): Boolean = oldItem.equals(newItem)
    }

    /**
     * Keeps the row binding, so onBindViewHolder reaches the row's views directly without any
     * lookups.
     */
    class DataViewHolder(val view: RowTransporterListBinding) : RecyclerView.ViewHolder(view.root)
}
