// Stand-in for com.app.imagepickerlibrary.model.PickerType of the image picker library (no registry
// serves it), written from its callers.
package com.app.imagepickerlibrary.model

/** Where [com.app.imagepickerlibrary.ImagePicker.open] takes the image from. */
enum class PickerType {
    GALLERY,
    CAMERA
}
