/*
 * Lists attached documents by number and type, each with a delete icon and a view icon whose
 * visibility depends on the isUpdate mode fixed at construction. Every bind gives both icons a
 * DocumentClickListener built with the adapter, position, holder and model. The companion
 * functions forward a view or delete tap to the shared RecyclerListClickListener, passing the
 * matching icon view together with the position and data.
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
import com.talnono.consumer.model.GetDocumentData

/**
 * dataList must be non-null whenever the RecyclerView asks for items, because getItemCount and
 * onBindViewHolder both force-unwrap it.
 */
class AttachDocumentAdapter(private var dataList: List<GetDocumentData>?,
                            private val itemSelectedListener: RecyclerListClickListener, private var isUpdate: Int) : RecyclerView.Adapter<AttachDocumentAdapter.ViewHolder>()
{
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val txtNumber: TextView = itemView.findViewById(R.id.txtNumber)
        val txtName: TextView = itemView.findViewById(R.id.txtName)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val imgView: ImageView = itemView.findViewById(R.id.imgView)

        private val context: Context = itemView.context

        fun bindAttachPhotoData(attachModel: GetDocumentData)
        {
            txtNumber.text = attachModel.docNo
            txtName.text = attachModel.docType
        }
    }


    // Inflates the item views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_attached_document, parent, false)
        return ViewHolder(view)
    }

    // Binds each item in the list to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val data = dataList!![position]
        holder.bindAttachPhotoData(data)

        // 0: delete only, 1: delete and view, 2: view only
        if(isUpdate == 0)
        {
            holder.imgDelete.visibility = View.VISIBLE
            holder.imgView.visibility = View.GONE
        }
        else if(isUpdate == 1)
        {
            holder.imgDelete.visibility = View.VISIBLE
            holder.imgView.visibility = View.VISIBLE
        }
        else if(isUpdate == 2)
        {
            holder.imgDelete.visibility = View.GONE
            holder.imgView.visibility = View.VISIBLE
        }


        // Any isUpdate other than 0, 1 or 2 leaves both icons' visibility untouched, so a recycled
        // row keeps what an earlier binding set. The last argument here is 1 for the delete icon
        // and 0 for the view icon.
        holder.imgDelete.setOnClickListener(DocumentClickListener(this, position, holder, data, 1))

        holder.imgView.setOnClickListener(DocumentClickListener(this, position, holder, data, 0))
    }

    companion object {
        @JvmStatic
        fun onRootClick(adapter: AttachDocumentAdapter, position: Int, holder: ViewHolder, data: GetDocumentData, view: View) {
            // Passing holder.imgView marks this as a view tap. onRemoveClick passes
            // holder.imgDelete instead, so the listener can branch on which view it receives.
            adapter.itemSelectedListener.onListItemClickListener(position, holder.imgView, data)
        }

        @JvmStatic
        fun onRemoveClick(adapter: AttachDocumentAdapter, position: Int, holder: ViewHolder, data: GetDocumentData, view: View) {
            adapter.itemSelectedListener.onListItemClickListener(position, holder.imgDelete, data)
        }
    }

    // Return the size of the list
    override fun getItemCount(): Int
    {
        // A null dataList makes this throw a NullPointerException rather than report zero items.
        return dataList?.size!!
    }
}
