/*
 * Holds one image's upload record: ids, type, path, name, string coordinates, upload URL, and
 * optional bitmap or bytes. Each capitalized property only forwards to its lowercase twin, so both
 * names share one value.
 */
package com.talnono.consumer.model

import android.graphics.Bitmap

import java.io.Serializable

class ModelImageUpload : Serializable {
    var serverID: String? = null
    var id: String? = null
    var userId: String? = null
    var image_Type: String? = null
    var image_Path: String? = null
    var image_Name: String? = null
    // Also read and written as Image_Type, Image_Path and Image_Name (FirstFragment)
    var Image_Type: String?
        @JvmName("getImageTypeAlias") get() = image_Type
        /**
         * JvmName avoids clashing with image_Type's accessors, which would also compile to
         * getImage_Type and setImage_Type.
         */
        @JvmName("setImageTypeAlias") set(value) { image_Type = value }
    var Image_Path: String?
        @JvmName("getImagePathAlias") get() = image_Path
        @JvmName("setImagePathAlias") set(value) { image_Path = value }
    var Image_Name: String?
        @JvmName("getImageNameAlias") get() = image_Name
        @JvmName("setImageNameAlias") set(value) { image_Name = value }
    var latitude: String? = null
    var longitude: String? = null
    var imageUploadUrl: String? = null
    var bitmap: Bitmap? = null
    var bytesArray: ByteArray? = null
    var isdeleted: String? = null
    var isNewImage: Boolean? = null
}
