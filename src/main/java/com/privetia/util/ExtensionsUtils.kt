/*
 * Helpers for an API-level check and for loading any Glide-supported source into an image view,
 * with shared placeholder and caching options and optional circle or rounded-corner cropping.
 */
package com.privetia.util

import android.os.Build
import androidx.appcompat.widget.AppCompatImageView
import com.app.imagepickerlibrary.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * True from Android 11 (API 30) onward.
 */
fun isAtLeast11() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R

fun AppCompatImageView.loadImage(
    url: Any?,
    isCircle: Boolean = false,
    isRoundedCorners: Boolean = false,
    func: RequestOptions.() -> (Unit) = {}
) {
    // A null url skips the load entirely, leaving the view as it is.
    url?.apply {
        var options = RequestOptions()
            .placeholder(R.mipmap.ic_launcher_round)
            .error(R.mipmap.ic_launcher_round)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        func(options)

        var requestBuilder = Glide.with(this@loadImage.context)
            .load(url)
            .apply(options)
        // Circle is checked first, so with isCircle and isRoundedCorners both true only a circle
        // crop applies.
        when {
            isCircle -> { requestBuilder = requestBuilder.apply(options.circleCrop()) }
            isRoundedCorners -> { requestBuilder = requestBuilder.apply(options.transform(CenterCrop(), RoundedCorners(18))) }
            else -> { }
        }
        requestBuilder.into(this@loadImage)
    }
}
