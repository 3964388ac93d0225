/*
 * Shows attached images as thumbnails, loading each model's image_Path with Glide into a row that
 * also shows a delete icon. Binding gives each thumbnail a tap handler that goes through the
 * companion onRootClick to the shared RecyclerListClickListener with the row position and model.
 */
package com.talnono.consumer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talnono.consumer.R
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.ModelImageUpload

class AttachImageAdapter(private var dataList: ArrayList<ModelImageUpload>?,
                         private val itemSelectedListener: RecyclerListClickListener) : RecyclerView.Adapter<AttachImageAdapter.ViewHolder>()
{
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        val imgAttachedImages: ImageView = itemView.findViewById(R.id.imgAttachedImages)
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)

        private val context: Context = itemView.context

        fun bindAttachPhotoData(attachModel: ModelImageUpload)
        {
            // This is set on every bind, so a recycled row always shows the icon.
            imgDelete.visibility = View.VISIBLE
            // Glide keeps both the source and the resized image in its disk cache. It shows the
            // placeholder while loading and again if loading fails, skips the fade-in, and scales
            // the image to fit inside the view.
            Glide.with(context).load(attachModel.image_Path).placeholder(R.drawable.placeholderimg)
                .dontAnimate()
                .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.placeholderimg).into(imgAttachedImages)
        }
    }


    // Inflates the item views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.row_image_link, parent, false)
        return ViewHolder(view)
    }

    // Binds each item in the ArrayList to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        val data = dataList!![position]
        holder.bindAttachPhotoData(data)
        // The lambda captures position at bind time, so the index it reports is the one this row
        // was last bound with.
        holder.imgAttachedImages.setOnClickListener { onRootClick(this, position, holder, data, it) }
    }

    // Return the size of the ArrayList
    override fun getItemCount(): Int {
        // A null dataList makes this throw a NullPointerException rather than report zero items.
        return dataList?.size!!
    }

    companion object {
        /** The image tap (also AdapterClickListener, type 1). */
        @JvmStatic
        fun onRootClick(adapter: AttachImageAdapter, position: Int, holder: ViewHolder, data: ModelImageUpload, view: View?): Unit = with(adapter) {
            // with(adapter) lets the body read the adapter's itemSelectedListener directly, then
            // passes it the position and model.
            itemSelectedListener.onListItemClickListener(position, holder.imgDelete, data)
        }
    }
}
