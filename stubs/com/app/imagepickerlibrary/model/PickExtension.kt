// Stand-in for com.app.imagepickerlibrary.model.PickExtension of the image picker library (no
// registry serves it), written from its callers.
package com.app.imagepickerlibrary.model

/** The image types the gallery offers, as the mime type handed to the system picker. */
enum class PickExtension(val mimeType: String) {
    ALL("image/*"),
    PNG("image/png"),
    JPEG("image/jpeg"),
    WEBP("image/webp")
}
