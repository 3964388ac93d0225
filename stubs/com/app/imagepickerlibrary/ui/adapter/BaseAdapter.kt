// Stand-in for com.app.imagepickerlibrary.ui.adapter.BaseAdapter of the image picker library (no
// registry serves it), written from ui/adapter/ClickDispatcher, which routes its rows' clicks
// (selector 0) to BaseVH.onItemClick.
package com.app.imagepickerlibrary.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of items whose rows report a click with their position and item. */
abstract class BaseAdapter<T>(private val itemClickListener: (position: Int, item: T) -> Unit) :
    RecyclerView.Adapter<BaseAdapter.BaseVH>() {

    val items = ArrayList<T>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        holder.itemView.setOnClickListener { BaseVH.onItemClick(this, holder, it) }
    }

    private fun itemClicked(position: Int) {
        if (position in items.indices) itemClickListener(position, items[position])
    }

    open class BaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        companion object {
            @JvmStatic
            fun onItemClick(adapter: BaseAdapter<*>, holder: BaseVH, view: View) {
                adapter.itemClicked(holder.bindingAdapterPosition)
            }
        }
    }
}
