package com.talnono.consumer.registerproject

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.ImageProvider
import com.app.imagepickerlibrary.model.PickerType
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.leo.searchablespinner.SearchableSpinner
import com.talnono.consumer.R
import com.talnono.consumer.complaint_view.WorkDialogClickListener
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.utils.PickerOptions
import com.talnono.consumer.utils.VisitFilesWebView

class ActivityProjectRegistration : AppCompatActivity(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener, RecyclerListClickListener {

    var IsDepartment: Int? = null
    var contractorMobileNo: String? = null
    var contractorName: String? = null
    var count: Int = 0
    var data: GetProjectList? = null
    lateinit var departmentSpinner: SearchableSpinner
    var district: String? = null
    lateinit var districtSpinner: SearchableSpinner
    var gutNo: String? = null
    var i: Int = 0
    var name: String? = null
    var officeName: String? = null
    lateinit var officeSpinner: SearchableSpinner
    var path: String? = null
    lateinit var progressDialog: Dialog
    var projectAddress: String? = null
    var projectCode: String? = null
    var projectType: String? = null
    var taluka: String? = null
    lateinit var talukaSpinner: SearchableSpinner
    var village: String? = null
    lateinit var villageLatLng: LatLng
    lateinit var villageSpinner: SearchableSpinner
    private lateinit var pickerOptions: PickerOptions
    var isShow: Boolean? = null
    var currentDate: String = ""
    var insertDocuments: JsonArray = JsonArray()
    var getDocument: ArrayList<GetDocumentData>? = null


    override fun onImagePick(uri: Uri?) {
        if (uri != null) {
            updateImageList(listOf(uri))
        }
    }

    override fun onImageProvider(provider: ImageProvider) {
        when (provider) {
            ImageProvider.GALLERY -> {
                // copy() changes only the picker type and keeps the other options. pickerOptions
                // must be set before a provider is chosen, or this read throws.
                pickerOptions = pickerOptions.copy(pickerType = PickerType.GALLERY)
                openImagePicker()
            }

            ImageProvider.CAMERA -> {
                pickerOptions = pickerOptions.copy(pickerType = PickerType.CAMERA)
                openImagePicker()
            }

            else -> {

            }
        }
    }

    override fun onListItemClickListener(position: Int, holder: Any?, data: Any?) {

        // Assumes holder is the clicked View; any other type throws ClassCastException.
        val view = holder as View
        if (view.id == R.id.imgDelete) {
            deleteDialog(position, data)
        }
        if (view.id == R.id.imgView) {
            // For the view action, data must be a GetDocumentData carrying the docPath to open.
            val obj = data as GetDocumentData
            val intent1 = Intent(this@ActivityProjectRegistration, VisitFilesWebView::class.java)
            intent1.putExtra("link", obj.docPath)
            startActivity(intent1)
        }
    }

    override fun onMultiImagePick(list: List<Uri>?) {
        // A null or empty selection is ignored, so the image list is left unchanged.
        if (!list.isNullOrEmpty()) {
            updateImageList(list)
        }
    }


    fun showSettingsAlert() {
        // setting dialog
        val alerDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
        alerDialog.setMessage(getString(R.string.permission_location_msg))
        alerDialog.setPositiveButton(
            getString(R.string.str_go_to_setting),
            WorkDialogClickListener(this, 3)
        )
        alerDialog.show()
    }

    companion object {
        /**
         * Equals "ActivityProjectRegistration".
         */
        val PAGE_TITLE: String = ActivityProjectRegistration::class.java.simpleName
    }


    /**
     * Throws if the query returns no cursor or an empty one, or if no display name is found. The
     * name is read from the first row's DISPLAY_NAME column, and the cursor is closed before
     * returning.
     */
    fun Uri.getName(context: Context): String {
        val returnCursor = context.contentResolver.query(this, null, null, null, null)
        val nameIndex = returnCursor?.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor?.moveToFirst()
        val name = returnCursor?.getString(nameIndex!!)
        returnCursor?.close()
        return name!!
    }

    /**
     * For example, 180° gives π and 90° gives π/2.
     */
    private fun deg2rad(deg: Double): Double {
        return deg * Math.PI / 180.0
    }

    /**
     * For example, π gives 180°.
     */
    private fun rad2deg(rad: Double): Double {
        return rad * 180 / Math.PI
    }


    /**
     * The product is computed as a Double, then narrowed to Float; for example, 1500 m gives 1.5
     * km.
     */
    fun convertMeterToKilometer(meter: Float): Float {
        return (meter * 0.001).toFloat()
    }

    override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {}

}
