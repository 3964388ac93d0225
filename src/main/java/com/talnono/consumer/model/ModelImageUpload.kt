package com.talnono.consumer.model

import android.graphics.Bitmap

import java.io.Serializable

class ModelImageUpload : Serializable {
    var serverID: String? = null
    var id: String? = null
    var userId: String? = null
    var image_Type: String? = null
    var image_Path: String? = null
    // Also read and written as Image_Path
    var Image_Path: String?
        @JvmName("getImagePathAlias") get() = image_Path
        @JvmName("setImagePathAlias") set(value) { image_Path = value }
    var image_Name: String? = null
    var latitude: String? = null
    var longitude: String? = null
    var imageUploadUrl: String? = null
    /**
     * Bitmap is not Serializable; serializing this object with bitmap set throws
     * NotSerializableException.
     */
    var bitmap: Bitmap? = null
    var bytesArray: ByteArray? = null
    var isdeleted: String? = null
    /**
     * Nullable, so unset stays distinct from false.
     */
    var isNewImage: Boolean? = null
}
