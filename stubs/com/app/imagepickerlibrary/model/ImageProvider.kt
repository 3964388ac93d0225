// Stand-in for com.app.imagepickerlibrary.model.ImageProvider of the image picker library (no
// registry serves it), written from its callers.
package com.app.imagepickerlibrary.model

/**
 * The choice made on [com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet]:
 * gallery, camera, or NONE when the sheet was cancelled.
 */
enum class ImageProvider {
    GALLERY,
    CAMERA,
    NONE
}
