package com.talnono.consumer.utils

import com.app.imagepickerlibrary.model.PickExtension
import com.app.imagepickerlibrary.model.PickerType

/**
 * The settings the screens hand to ImagePicker before opening it; they change only the picker type
 * (through copy) when the user chooses camera or gallery.
 */
data class PickerOptions(
    val pickerType: PickerType,
    val showCountInToolBar: Boolean,
    val showFolders: Boolean,
    val showCameraIconInGallery: Boolean,
    val isDoneIcon: Boolean,
    val openCropOptions: Boolean,
    val compressImage: Boolean,
    val maxPickSizeMB: Float,
    val pickExtension: PickExtension,
    val openSystemPicker: Boolean
) {
    companion object {
        /** Gallery, any image type up to 5 MB, as picked (no cropping or compression). */
        fun default(): PickerOptions = PickerOptions(
            pickerType = PickerType.GALLERY,
            showCountInToolBar = true,
            showFolders = true,
            showCameraIconInGallery = true,
            isDoneIcon = true,
            openCropOptions = false,
            compressImage = false,
            maxPickSizeMB = 5f,
            pickExtension = PickExtension.ALL,
            openSystemPicker = false
        )
    }
}
