/*
 * Shows pages of project records from a Paging source, and DataComparator lets the list diff new
 * pages against old ones. Each row is bound through RowRegisterProjectListBinding with a name, a
 * category, a one-based serial number and an edit icon whose visibility depends on isEditable.
 * Clicks on the edit icon and on the whole row go to ProjectClickListener objects tagged 0 and 1.
 * The companion functions forward a record to the ListAdapterListener given to the constructor.
 */
package com.talnono.consumer.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talnono.consumer.databinding.RowRegisterProjectListBinding
import com.talnono.consumer.model.GetProjectList

class ProjectPagerAdapter(
    context: Context, val mListener: ListAdapterListener
) : PagingDataAdapter<GetProjectList, ProjectPagerAdapter.DataViewHolder>(DataComparator) {

    private var context: Context? = context

    object DataComparator : DiffUtil.ItemCallback<GetProjectList>() {


        /**
         * Rows with the same id count as the same project, so a changed record is rebound in place
         * rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: GetProjectList, newItem: GetProjectList
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: GetProjectList, newItem: GetProjectList
        ): Boolean {
            // Uses GetProjectList's equals, so a rebind happens only when that comparison reports
            // a difference.
            return oldItem == newItem
        }
    }


    override fun onBindViewHolder(holder: DataViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // The !! needs a loaded item at this position; a null entry throws.
        val data: GetProjectList = getItem(position)!!

        if (!data.name.isNullOrEmpty()) {
            holder.view.tvProjectName.text = data.name
        } else {
            // Clearing the text stops a recycled row from showing the previous project's name.
            holder.view.tvProjectName.text = ""
        }

        holder.view.tvType.text = data.projectCategory

        // The serial is the position plus one, so the first loaded row shows 1.
        holder.view.txtSrNo.text = (position + 1).toString()

        // Only the exact string "1" hides the edit icon; null or any other value shows it.
        if (data.isEditable == "1") {
            holder.view.imgEdit.visibility = View.GONE
        } else {
            holder.view.imgEdit.visibility = View.VISIBLE
        }

        // Fresh listeners are set on every bind, so a recycled row never reports the previous
        // row's record.
        holder.view.imgEdit.setOnClickListener(ProjectClickListener(this, data, 0))


        holder.view.linearMain.setOnClickListener(ProjectClickListener(this, data, 1))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val view = RowRegisterProjectListBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return DataViewHolder(view)
    }

    class DataViewHolder(val view: RowRegisterProjectListBinding) :
        RecyclerView.ViewHolder(view.root) {}

    companion object {
        /**
         * Both helpers ignore the view and pass only the record to mListener.
         */
        @JvmStatic
        fun onOkClick(adapter: ProjectPagerAdapter, data: GetProjectList, view: View) {
            adapter.mListener.onClickAtOKButton(data)
        }

        @JvmStatic
        fun onRowClick(adapter: ProjectPagerAdapter, data: GetProjectList, view: View) {
            adapter.mListener.onClickAtRow(data)
        }
    }

    interface ListAdapterListener {
        fun onDeleteItemClick(position: GetProjectList)
        fun onClickAtOKButton(position: GetProjectList)
        fun onClickAtRow(position: GetProjectList)
    }

}
