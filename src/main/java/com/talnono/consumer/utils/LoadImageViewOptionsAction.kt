package com.talnono.consumer.utils

import com.bumptech.glide.request.RequestOptions

// Default image loading options: leaves the request options unchanged.
internal object LoadImageViewOptionsAction : (RequestOptions) -> Unit {

    /**
     * Does nothing, so it can stand in wherever an options lambda is required.
     */
    override fun invoke(options: RequestOptions) {
    }
}
