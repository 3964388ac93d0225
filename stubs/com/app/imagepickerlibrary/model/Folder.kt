// Stand-in for com.app.imagepickerlibrary.model.Folder of the image picker library (no registry
// serves it), written from its caller util/BindingAdapters.kt.
package com.app.imagepickerlibrary.model

import android.net.Uri

/** One media bucket (album): its name and the images in it. */
data class Folder(
    val bucketName: String,
    val images: List<Uri>
)
