package com.talnono.consumer.registerproject

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonArray
import com.leo.searchablespinner.SearchableSpinner
import com.talnono.consumer.R
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.AttachModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.utils.AppUtils

/**
 * Screen for registering a project and attaching documents. It receives picker results both
 * through the image-picker callbacks and through onActivityResult. Attachment clicks arrive
 * through RecyclerListClickListener.
 */
class ActivityProjectRegistration : AppCompatActivity(), SSPickerOptionsBottomSheet.ImagePickerClickListener,
    ImagePickerResultListener, RecyclerListClickListener {
    private lateinit var binding: ActivityProjectRegistrationBinding
    private val FILE_SELECT_CODE = 0
    private val CHOOSE_PHOTO = 0
    private var SELECT_CODE_IMAGE = 0
    private val RESULT_MAP_MIGRATED = 1050
    var isShow: Boolean? = null
    var path: String? = null
    private val imageList: MutableList<Uri> = ArrayList<Uri>()
    private var ProjectAddress: String? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    var projectCode: String? = null
    var getDocument: ArrayList<GetDocumentData>? = null
    var data: GetProjectList? = null
    var officeName: String? = null
    var projectType: String? = null
    var projectAddress: String? = null
    var contractorName: String? = null
    var contractorMobileNo: String? = null

    var district: String? = null
    var taluka: String? = null
    var village: String? = null
    var gutNo: String? = null
    var currentDate: String = ""
    lateinit var villageLatLng: LatLng
    lateinit var progressDialog: Dialog
    lateinit var officeSpinner: SearchableSpinner
    lateinit var departmentSpinner: SearchableSpinner
    lateinit var districtSpinner: SearchableSpinner
    lateinit var talukaSpinner: SearchableSpinner
    lateinit var villageSpinner: SearchableSpinner
    var name: String? = null

    var insertDocuments: JsonArray = JsonArray()
    var i: Int = 0
    var count: Int = 0
    var IsDepartment: Int? = null

    /**
     * Expects a non-empty list. Only list[0] becomes an attachment, but imageList keeps every URI
     * given.
     */
    private fun updateImageList(list: List<Uri>) {
        imageList.clear()
        imageList.addAll(list)

        try {
            // If path lookup throws, path keeps whatever value it held before, and the model below
            // still uses it.
            path = AppUtils.getFilePathFromURI(this@ActivityProjectRegistration, list[0])
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // This read sits outside the try, so an empty list or an unreadable URI propagates to the
        // caller.
        val imageByteArray: ByteArray = AppUtils.readBytes(this@ActivityProjectRegistration, list[0])
        try {
            val model = AttachModel()
            model.setImageName(list[0].getName(this@ActivityProjectRegistration))
            model.setImageUri(list[0])
            model.setImagePath(path)
            model.setImageByteArray(imageByteArray)
            model.setImageType(SELECT_CODE_IMAGE)
            // Name and number are taken from the document fields at pick time, not when saving.
            model.setName(binding.editDocument.text.toString().trim())
            model.setNumber(binding.editDocumentNumber.text.toString().trim())
            addImageList(model)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Only deletes when obj equals the string "AttachModel"; any other value makes OK a no-op.
     */
    fun deleteDialog(selectedPos: Int, obj: Any?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.str_alert))
        builder.setMessage(getString(R.string.str_do_u_wnt_to_delete_document))
        builder.setCancelable(false)

        builder.setPositiveButton(
            getString(R.string.str_OK),
            DialogInterface.OnClickListener { dialog, which ->
                if (obj == "AttachModel") {
                    // Requires data to be set before the dialog opens. Attachments of a completed
                    // project cannot be removed.
                    if (data!!.completed == true) {
                        Toast.makeText(
                            this@ActivityProjectRegistration,
                            "Sorry you can't delete",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // selectedPos must be a valid index into imageList, or removeAt throws.
                        imageList.removeAt(selectedPos)
                        Toast.makeText(
                            this@ActivityProjectRegistration,
                            getString(R.string.str_document_delete_successfully),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })

        builder.setNegativeButton(
            getString(R.string.str_cancel),
            DialogInterface.OnClickListener { dialog, which ->
            })


        builder.create().show()
    }


    /**
     * Any failure, including a missing input service, is silently ignored.
     */
    fun hideKeyboard(view: View) {
        try {
            val inputMethodManager =
                this@ActivityProjectRegistration.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager?
            inputMethodManager!!.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The map screen returns coordinates and an address. Missing coordinate extras default to
        // 0.0.
        if (requestCode == RESULT_MAP_MIGRATED) {
            if (resultCode == Activity.RESULT_OK) {
                latitude = data!!.getDoubleExtra("LATITUDE", 0.0)
                longitude = data.getDoubleExtra("LONGITUDE", 0.0)
                ProjectAddress = data.getStringExtra("MAP_ADDRESS")
                binding.editSiteAddress.setText(ProjectAddress)
                binding.editLatitude.setText(latitude.toString())
                binding.editLongitude.setText(longitude.toString())
            }
        } else if (requestCode == FILE_SELECT_CODE) {
            if (resultCode == RESULT_OK) {
                val uri = data!!.data

                // URIs whose text contains "com.google.android" are rejected, and the user is
                // asked to pick from the file manager instead.
                if (uri.toString()
                        .contains("com.google.android")
                ) {
                    Toast.makeText(
                        this@ActivityProjectRegistration,
                        R.string.please_select_from_file_manager,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Path lookup may fail. The attachment is still built from the URI bytes, with
                    // path left as before.
                    try {
                        path = AppUtils.getFilePathFromURI(this@ActivityProjectRegistration, uri)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    // The read happens after the null-checked URI is forced with !!, so a result
                    // without data throws here.
                    val imageByteArray: ByteArray =
                        AppUtils.readBytes(this@ActivityProjectRegistration, uri!!)
                    try {
                        val model = AttachModel()
                        model.setImageName(uri.getName(this@ActivityProjectRegistration))
                        model.setImageUri(uri)
                        model.setImagePath(path)
                        model.setImageByteArray(imageByteArray)
                        model.setName(binding.editDocument.text.toString().trim())
                        model.setNumber(binding.editDocumentNumber.text.toString().trim())
                        model.setImageType(SELECT_CODE_IMAGE)
                        addImageList(model)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }


            }
        } else if (requestCode == CHOOSE_PHOTO) {
            if (resultCode == RESULT_OK) {
                val uri = data!!.data

                if (uri.toString()
                        .contains("com.google.android")
                ) {
                    Toast.makeText(
                        this@ActivityProjectRegistration,
                        R.string.please_select_from_file_manager,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    try {
                        path = AppUtils.getFilePathFromURI(this@ActivityProjectRegistration, uri)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    val imageByteArray: ByteArray =
                        AppUtils.readBytes(this@ActivityProjectRegistration, uri!!)
                    try {
                        val model = AttachModel()
                        model.setImageName(uri.getName(this@ActivityProjectRegistration))
                        model.setImageUri(uri)
                        model.setImagePath(path)
                        model.setImageByteArray(imageByteArray)
                        model.setImageType(SELECT_CODE_IMAGE)
                        model.setName(binding.editDocument.text.toString().trim())
                        model.setNumber(binding.editDocumentNumber.text.toString().trim())

                        addImageList(model)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

            }
        }


    }




}
