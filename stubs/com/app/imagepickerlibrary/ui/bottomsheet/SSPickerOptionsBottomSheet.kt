// Stand-in for com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet of the image
// picker library (no registry serves it), written from its callers: the screens that show it and
// implement ImagePickerClickListener, and app/picker/ui/BottomSheetShowListener.
package com.app.imagepickerlibrary.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.picker.ui.BottomSheetShowListener
import com.app.imagepickerlibrary.R
import com.app.imagepickerlibrary.model.ImageProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Asks camera or gallery and tells the choice to the parent fragment, else the activity, that
 * implements [ImagePickerClickListener]; the cancel entry reports [ImageProvider.NONE].
 */
class SSPickerOptionsBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    interface ImagePickerClickListener {
        fun onImageProvider(provider: ImageProvider)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_picker_options, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        for (id in intArrayOf(R.id.text_picker_camera, R.id.text_picker_gallery, R.id.text_picker_cancel)) {
            view.findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(view: View) {
        val provider = when (view.id) {
            R.id.text_picker_camera -> ImageProvider.CAMERA
            R.id.text_picker_gallery -> ImageProvider.GALLERY
            else -> ImageProvider.NONE
        }
        val listener = parentFragment as? ImagePickerClickListener ?: activity as? ImagePickerClickListener
        dismiss()
        listener?.onImageProvider(provider)
    }

    companion object {
        /** Shows the sheet fully expanded once its dialog is on screen. */
        @JvmStatic
        fun b(dialogInterface: DialogInterface) {
            val sheet = (dialogInterface as Dialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
