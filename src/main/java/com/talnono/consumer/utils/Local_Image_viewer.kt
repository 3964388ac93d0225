/*
 * Shows a single image from the string passed in the "image_path" extra, loaded through Glide with
 * a loading placeholder and a fallback drawable on error. onCreate makes the toolbar the action
 * bar with an up arrow. Tapping that arrow, or pressing back, finishes the activity.
 */
package com.talnono.consumer.utils

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.talnono.consumer.R

class Local_Image_viewer : AppCompatActivity() {
    var image: ImageView? = null
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.image_viewer)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        image = findViewById(R.id.image)
        setSupportActionBar(toolbar)
        // The non-null assertions hold because setSupportActionBar has just installed the toolbar
        // as the action bar.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { onNavigationClick(this, it) }
        // Without extras no load request is made, so the ImageView keeps whatever the layout gives
        // it.
        if (intent.extras != null) {
            val pathurl = intent.extras!!.getString("image_path")
            // Glide shows vtr_loading_image while the image loads and vtr_vehicle_prev if the load
            // fails. dontAnimate drops the crossfade, and DiskCacheStrategy.ALL caches the image
            // on disk.
            Glide.with(this).load(pathurl).dontAnimate().apply(RequestOptions.placeholderOf(R.drawable.vtr_loading_image).error(R.drawable.vtr_vehicle_prev))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image!!)
        }
        image?.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    companion object {
        @JvmStatic
        fun onNavigationClick(activity: Local_Image_viewer, view: View) {
            activity.finish()
        }
    }
}
