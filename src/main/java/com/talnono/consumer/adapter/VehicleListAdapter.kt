/*
 * Lists vehicles by registration number, with an edit icon and a delete icon on each row. Rows
 * come from the list passed to the constructor, and getItemCount follows that list's size. A click
 * reports the row's current adapter position, an "Edit" or "Delete" tag and the bound model to the
 * listener registered through setOnItemClickListener. Every bind also tells the bottom-reach
 * listener whether the row just bound is the last one in the list.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.listeners.RecyclerViewBottomReachListener
import com.talnono.consumer.model.VehicleProfileModel
import java.util.ArrayList

class VehicleListAdapter(
    private val mList: ArrayList<VehicleProfileModel>,
    var context: Context,
    var recyclerViewBottomReachListener1: RecyclerListClickListener,
    var bottomReachListener: RecyclerViewBottomReachListener
) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {
    private var listItemClickListener: RecyclerListClickListener? = null
    /**
     * init assigns mList itself here, not a copy. The size used for the last-row check therefore
     * grows and shrinks with mList.
     */
    private var studentFilterList = listOf<VehicleProfileModel>()
    lateinit var con: Context
    private var recyclerViewBottomReachListener: RecyclerListClickListener? = null
    private var bottomReachListenerRec: RecyclerViewBottomReachListener? = null

    init {
        con = context
        studentFilterList = mList
        this.recyclerViewBottomReachListener = recyclerViewBottomReachListener1
        this. bottomReachListenerRec = bottomReachListener
    }

    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the row layout
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_vehicle_list, parent, false)
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val ItemsViewModel = mList[position]
        holder.tvVehicle.text = ItemsViewModel.regNo
        // The click lambdas read listItemClickListener when the click happens, so a listener set
        // after binding still receives clicks, and clicks do nothing while it is null. The
        // position is read at click time too, but the model is the one captured at bind.
        holder.ivDelete.setOnClickListener { listItemClickListener?.onListItemClickListener(holder.absoluteAdapterPosition, "Delete", ItemsViewModel) }
        holder.ivEdit.setOnClickListener { listItemClickListener?.onListItemClickListener(holder.absoluteAdapterPosition, "Edit", ItemsViewModel) }


        // With 5 items, binding position 4 reports true and every other position reports false.
        // This runs on every bind, including rebinding when the user scrolls back.
        if (position == studentFilterList.size - 1) {
            bottomReachListener.onBottomReachListener(true)
        } else {
            bottomReachListener.onBottomReachListener(false)

        }


    }


    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Registers the only receiver for the edit and delete clicks. Without this call those icons
     * react to nothing.
     */
    fun setOnItemClickListener(ItemClickListener: RecyclerListClickListener) {
        this.listItemClickListener = ItemClickListener
    }

    // Holds the views of a vehicle row
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {


        /**
         * The views are looked up once per holder in the row_vehicle_list layout and then reused
         * by every bind.
         */
        val tvVehicle: TextView = itemView.findViewById(R.id.tvVehicle)
        val ivDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val ivEdit: ImageView = itemView.findViewById(R.id.imgEdit)
    }
}
