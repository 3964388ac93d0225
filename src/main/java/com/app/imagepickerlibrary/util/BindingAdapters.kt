/*
 * Data-binding adapters: one loads a Uri into an image view through Coil's shared loader, the
 * other labels a text view with a folder's name and its image count.
 */
package com.app.imagepickerlibrary.util

import android.net.Uri
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import com.app.imagepickerlibrary.model.Folder

@BindingAdapter("android:src")
fun loadImage(imageView: AppCompatImageView, uri: Uri) {
    val imageLoader = Coil.imageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
            .data(uri)
            .target(imageView)
    with(request) {
        crossfade(true)
    }
    imageLoader.enqueue(request.build())
}

@BindingAdapter("folderName")
fun setFolderName(textView: TextView, folder: Folder) {
    val bucketName = folder.bucketName
    // For bucket "Camera" holding 12 images, this gives "Camera (12)".
    val finalText = bucketName + " " + "(${folder.images.size})"
    textView.setText(finalText)
}
