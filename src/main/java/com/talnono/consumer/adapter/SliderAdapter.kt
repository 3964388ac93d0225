/*
 * Feeds an auto image slider, where each page is an image_slider_item whose iv_images view Glide
 * fills. The page count comes from the list passed in. Every page loads the same
 * R.drawable.slide_img scaled with fitCenter, and bind never reads the list's strings.
 */
package com.talnono.consumer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.talnono.consumer.R
import com.smarteist.autoimageslider.SliderViewAdapter

class SliderAdapter(imageUrl: ArrayList<String>) :
    SliderViewAdapter<SliderAdapter.SliderViewHolder>() {
    var sliderList: ArrayList<String> = imageUrl

    class SliderViewHolder(itemView: View?) : ViewHolder(itemView) {
        var imageView: ImageView = itemView!!.findViewById(R.id.iv_images)

    }

    override fun getCount(): Int {
        return sliderList.size
    }

    override fun onBindViewHolder(viewHolder: SliderViewHolder?, position: Int) {
        // Glide is tied to the page view, so each load follows that view's lifecycle.
        viewHolder?.let {
            Glide.with(it.itemView)
                .load(R.drawable.slide_img)
                .fitCenter()
                .into(it.imageView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): SliderViewHolder {
        val inflate: View =
            LayoutInflater.from(parent!!.context).inflate(R.layout.image_slider_item, null)
        return SliderViewHolder(inflate)
    }
}
