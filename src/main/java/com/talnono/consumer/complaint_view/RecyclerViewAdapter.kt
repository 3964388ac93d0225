/*
 * Fills each RecyclerView row from a list of Complaint objects. onCreateViewHolder inflates
 * common_item_layout, and MyViewHolder finds the row's five text views once. onBindViewHolder then
 * writes the status, token, date and a 1-based serial number into those views. It also makes the
 * row's View More text call openChatActivity, which uses the adapter's context to start
 * ChatActivity.
 */
package com.talnono.consumer.complaint_view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talnono.consumer.R
import com.talnono.consumer.model.Complaint

class RecyclerViewAdapter(
    private val complaintsList: List<Complaint>,
    var context: Context
) : RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder>() {
    /**
     * Looks up the row's views once when the row is created, so binding, which runs on every
     * scroll, makes no findViewById calls.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var status: TextView
        var token: TextView
        var srno: TextView
        var txtDate: TextView
        var txtViewMore: TextView

        init {
            status = view.findViewById(R.id.txt_status)
            token = view.findViewById(R.id.txt_complaint_no)
            srno = view.findViewById(R.id.txt_srno)
            txtDate = view.findViewById(R.id.txtDate)
            txtViewMore = view.findViewById(R.id.txtViewMore)
        }
    }

    override fun getItemCount(): Int {
        return complaintsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val response = complaintsList[position]
        // The match is exact and case-sensitive: "Open" and "Close" get their own colours, while
        // "open" falls through to the last branch.
        if (response.status.equals("Open")) {
            holder.status.text = response.status
            holder.status.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.open_text_color
                )
            )
        } else if (response.status.equals("Close")) {
            holder.status.text = response.status
            holder.status.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.close_text_color
                )
            )
        } else {
            // A null or blank status is shown as "Open" in the open colour. Any other text keeps
            // its own wording and takes the serial number view's colour list.
            if (response.status.isNullOrBlank()) {
                holder.status.text = "Open"
                holder.status.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.open_text_color
                    )
                )
            } else {
                holder.status.text = response.status
                holder.status.setTextColor(holder.srno.textColors)
            }
        }
        holder.token.text = "${response.token}"
        holder.txtDate.text = response.complaintDate
        // Position 0 shows as 1.
        holder.srno.text = "${position + 1}"
        // The listener is set again on every bind, so a recycled row opens the complaint it now
        // shows.
        holder.txtViewMore.setOnClickListener { openChatActivity(this, response, it) }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.common_item_layout, parent, false)
        return MyViewHolder(itemView)
    }

    companion object {
        @JvmStatic
        fun openChatActivity(adapter: RecyclerViewAdapter, response: Complaint, view: View): Unit = with(adapter) {
            val ly = Intent(context, ChatActivity::class.java)
            val bundle = Bundle()
            bundle.putString("TokenNo", "${response.token}")
            bundle.putString("Status", response.status)
            // NEW_TASK lets startActivity work when context is not an Activity. CLEAR_TOP removes
            // any activities above an existing ChatActivity in that task.
            ly.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            ly.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            ly.putExtras(bundle)
            context.startActivity(ly)
        }
    }
}
