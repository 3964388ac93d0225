/*
 * Shows vehicle profile rows in a RecyclerView, filling each row with the driver name,
 * registration number, driver phone and a GPS yes/no label whose colors follow the same flag.
 * Every bind also tells the bottom-reach listener whether the row just bound is the last one.
 * Tapping a row's underlined view-more text reports the row's current position, the "ViewMore" tag
 * and its model to the click listener.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.databinding.RowVehicleProfileBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.listeners.RecyclerViewBottomReachListener
import com.talnono.consumer.model.VehicleProfileModel

class AdapterVehicleProfileLIst(studentList: ArrayList<VehicleProfileModel>, var context: Context, var recyclerViewBottomReachListener1: RecyclerListClickListener, var bottomReachListener: RecyclerViewBottomReachListener) :
    RecyclerView.Adapter<AdapterVehicleProfileLIst.ViewHolder>() {
    lateinit var con: Context
    /**
     * Assigned the constructor's list in init, so getItemCount and onBindViewHolder read that same
     * list and its size.
     */
    private var studentFilterList: List<VehicleProfileModel> = ArrayList()
    private var recyclerViewBottomReachListener: RecyclerListClickListener? = null
    private var bottomReachListenerRec: RecyclerViewBottomReachListener? = null

    init {
        con = context
        studentFilterList = studentList
        recyclerViewBottomReachListener = recyclerViewBottomReachListener1
        bottomReachListenerRec = bottomReachListener
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The row is inflated with attachToRoot false so RecyclerView can attach it itself, then
        // wrapped in its generated binding.
        val binding: RowVehicleProfileBinding = RowVehicleProfileBinding.bind(
            layoutInflater.inflate(
                R.layout.row_vehicle_profile,
                parent,
                false
            )
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(
            studentFilterList[position],
            position + 1,
            recyclerViewBottomReachListener,
            context
        )
        // This runs on every bind and passes true only for the final index: with 5 items, binding
        // position 4 sends true and positions 0 to 3 send false.
        bottomReachListener.onBottomReachListener(position == studentFilterList.size - 1)
    }

    class ViewHolder(rowStudentBinding: RowVehicleProfileBinding) :
        RecyclerView.ViewHolder(rowStudentBinding.root) {
        val rowBinding: RowVehicleProfileBinding = rowStudentBinding

        fun bindData(
            model: VehicleProfileModel,
            position: Int,
            recyclerViewBottomReachListener: RecyclerListClickListener?,
            context: Context
        ) {

            rowBinding.txtDriverName.text = model.driverName
            rowBinding.txtVehicleNumber.text = model.regNo
            rowBinding.txtMobileNo.text = model.driverNo
            // One isGps value picks both the label and the color pair below, so they always agree,
            // and both branches set colors so a recycled row never keeps the previous item's
            // colors.
            rowBinding.txtGPS.text = if (model.isGps) "Yes" else "No"

            if (model.isGps) {
                rowBinding.txtGPS.setTextColor(Color.parseColor("#57D886"))
                rowBinding.view4.setBackgroundColor(Color.parseColor("#57D886"))
            } else {
                rowBinding.txtGPS.setTextColor(Color.parseColor("#B91B1B"))
                rowBinding.view4.setBackgroundColor(Color.parseColor("#DC6363"))

            }
            // OR-ing in the underline flag keeps any other paint flags, and repeating it on a
            // recycled row changes nothing.
            rowBinding.txtViewMore.paintFlags =
                rowBinding.txtViewMore.paintFlags or Paint.UNDERLINE_TEXT_FLAG;
            rowBinding.txtViewMore.setOnClickListener {
                // absoluteAdapterPosition is read at tap time, so it gives where the row sits
                // then, not the index it was bound with.
                recyclerViewBottomReachListener?.onListItemClickListener(absoluteAdapterPosition, "ViewMore", model)
            }
        }
    }

    override fun getItemCount(): Int {
        return studentFilterList.size
    }

}
