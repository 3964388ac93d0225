// Stand-in for com.app.imagepickerlibrary.listener.ImagePickerResultListener of the image picker
// library (no registry serves it), written from the screens that implement it.
package com.app.imagepickerlibrary.listener

import android.net.Uri

/**
 * Receives what the user picked through [com.app.imagepickerlibrary.ImagePicker]: one Uri in single
 * selection, the list in multiple selection.
 */
interface ImagePickerResultListener {
    fun onImagePick(uri: Uri?)
    fun onMultiImagePick(uris: List<Uri>?)
}
