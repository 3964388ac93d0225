/*
 * Feeds paged NotificationModel items into a RecyclerView through Paging's PagingDataAdapter.
 * DataComparator tells the adapter how to compare successive lists: a matching id means the same
 * item, and equality decides whether that row must be rebound. Each row shows only the title and
 * the notification date.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.databinding.RowNotificationListBinding
import com.talnono.consumer.model.NotificationModel

class NotificationPagerAdapter
    (context: Context, val mListener: ListAdapterListener) :


    PagingDataAdapter<NotificationModel, NotificationPagerAdapter.DataViewHolder>(
        DataComparator
    ) {

    private var context: Context? = context
    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        val data = getItem(position)


        // The !! requires the item at this position to be loaded, since getItem returns null for
        // an entry that is not yet loaded.
        holder.view.textViewDesc.text= data!!.title
        holder.view.textViewDate.text= data.notificationDate
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        return DataViewHolder(
            RowNotificationListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),

            )
    }


    object DataComparator : DiffUtil.ItemCallback<NotificationModel>() {
        override fun areItemsTheSame(oldItem: NotificationModel, newItem: NotificationModel): Boolean {
            // The id alone decides identity, so an item whose other fields change is still treated
            // as the same row.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NotificationModel, newItem: NotificationModel): Boolean {
            // When this returns false but areItemsTheSame returns true, the adapter rebinds the
            // existing row in place instead of treating it as a new item.
            return oldItem == newItem
        }
    }

    class DataViewHolder(val view: RowNotificationListBinding) :
        RecyclerView.ViewHolder(view.root)

    interface ListAdapterListener {
        fun onClickAtOKButton(position: NotificationModel)
        fun onDeleteItemClick(position: NotificationModel)
    }

}
