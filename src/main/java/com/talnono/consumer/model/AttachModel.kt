/*
 * Carries an image path, name, type, URI, photo link, contact name and number, and an optional
 * photo id between Android components by implementing Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order and with the same encodings,
 * because a Parcel stores values by position, not by key. The CREATOR companion calls the Parcel
 * constructor to rebuild instances.
 */
package com.talnono.consumer.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class AttachModel: Parcelable {
    var imagePath: String? = ""
    var imageType: Int? = 0
    var imageName: String?
    private var isDeleted: Boolean
    var imageUri: Uri? = null
    var photoLink: String?
    var imageByteArray: ByteArray? = null
    var name: String? = null
    var number: String? = null
    var photoId: Long? = null

    constructor(
        imagePath: String?,
        imageType: Int,
        photoName: String?,
        linkText: String?,
        isDeleted: Boolean,
        imageUri: Uri?,
        photoLink: String?,
        photoId: Long?
    ) {
        this.imagePath = imagePath
        this.imageType = 0
        imageName = photoName
        this.isDeleted = isDeleted
        this.imageUri = imageUri
        this.photoLink = photoLink
        this.photoId = photoId
        this.imageByteArray = imageByteArray
        this.imageType = imageType
    }

    constructor() {
        imagePath = ""
        imageName = ""
        imageByteArray = null
        imageType = 0
        imagePath = ""
        isDeleted = false
        photoLink = ""
        imageUri = null
        name = ""
        number = ""
        photoId = 0L
        imageByteArray = null
    }

    /**
     * Reads fields in the order writeToParcel writes them; changing one side without the other
     * shifts every later read.
     */
    constructor(source: Parcel) {
        imagePath = source.readString()
        imageByteArray = source.createByteArray()
        imageName = ""
        imageType = source.readInt()
        imageName = source.readString()
        imageUri = source.readParcelable(Uri::class.java.classLoader)
        isDeleted = 0 != source.readByte().toInt()
        photoLink = source.readString()
        name = source.readString()
        number = source.readString()
        // A leading byte flags whether a long follows: 0 yields null, otherwise the next long is
        // read, e.g. written 1 then 42 becomes photoId 42.
        photoId = if (source.readByte().toInt() == 0) null else source.readLong()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imagePath)
        dest.writeByteArray(imageByteArray)
        // A null imageType is written as 0, so it reads back as 0 rather than null.
        dest.writeInt(imageType ?: 0)
        dest.writeString(imageName)
        dest.writeParcelable(imageUri, flags)
        dest.writeByte(if (isDeleted) 1 else 0)
        dest.writeString(photoLink)
        dest.writeString(name)
        dest.writeString(number)
        if (photoId == null) {
            dest.writeByte(0)
        } else {
            dest.writeByte(1)
            dest.writeLong(photoId!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this named Creator to unparcel single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<AttachModel> {
        override fun createFromParcel(parcel: Parcel): AttachModel {
            return AttachModel(parcel)
        }

        override fun newArray(size: Int): Array<AttachModel?> {
            return arrayOfNulls(size)
        }
    }

}
