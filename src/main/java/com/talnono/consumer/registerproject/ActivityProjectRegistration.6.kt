package com.talnono.consumer.registerproject

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickerType
import com.app.imagepickerlibrary.ui.bottomsheet.SSPickerOptionsBottomSheet
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachDocumentAdapter
import com.talnono.consumer.bookings.MyBookingsDialogClickListener
import com.talnono.consumer.databinding.ActivityProjectRegistrationBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.AttachModel
import com.talnono.consumer.model.Data
import com.talnono.consumer.model.DocumentModel
import com.talnono.consumer.model.GetDocumentData
import com.talnono.consumer.model.GetProjectList
import com.talnono.consumer.model.GetTalukaModel
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.PickerOptions
import com.talnono.factory.RegisterMineralFactory
import com.talnono.factory.RegisterProjectFactory
import com.talnono.factory.RegisterProjectMineralFactory
import com.talnono.repository.RegisterMineralRepository
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.repository.RegisterProjectRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.RegisterMineralViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.RegisterProjectViewModel
import com.permissionx.guolindev.request.ExplainScope
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ActivityProjectRegistration : AppCompatActivity(),
    SSPickerOptionsBottomSheet.ImagePickerClickListener, ImagePickerResultListener,
    RecyclerListClickListener {

    private lateinit var binding: ActivityProjectRegistrationBinding

    private var data: GetProjectList? = null
    private var userId: Int? = null

    /**
     * These are the attachments still waiting to upload. Items are taken from the front and
     * removed one at a time as each succeeds.
     */
    private val documentAttachment = ArrayList<AttachModel>()
    private var attachDocumentAdapter: AttachDocumentAdapter? = null
    /**
     * This collects one DocumentModel per uploaded file, in upload order, for the save that
     * follows.
     */
    private val documentArrayList = ArrayList<DocumentModel>()

    private var docId = 0
    private var refId = 0
    private var isUpdate = 0

    private var registerProjectVM: RegisterProjectViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
    private var registerMineralVM: RegisterMineralViewModel? = null

    private lateinit var pickerOptions: PickerOptions
    private lateinit var retrofitServiceAwsMaster: RetrofitService
    private lateinit var retrofitServiceAwsMineral: RetrofitService
    private lateinit var retrofitServiceAws: RetrofitService

    private var talukaArrayList = ArrayList<GetTalukaModel>()
    private var talukaStringList = ArrayList<String>()
    private var talukaId = 0
    private var defaultTalukaId = 0
    private var villageArrayList = ArrayList<Data>()
    private var villageStringList = ArrayList<String>()

    private var getDocument: ArrayList<GetDocumentData>? = null

    private fun setTalukaObserver(districtId: Int?, isShow: Boolean?) {
        registerProjectVM?.GetTalukaByDistrictId(districtId)?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let { data ->
                        if (data.statusCode == "200") {
                            val message = data.statusMessage
                            talukaArrayList.clear()
                            talukaStringList.clear()
                            talukaArrayList.addAll(data.responseData)
                        }

                        // This list is rebuilt from talukaArrayList even when the status is not
                        // "200". In that case it keeps the previous taluka names instead of being
                        // emptied.
                        talukaStringList = talukaArrayList.map { model -> model.taluka } as ArrayList<String>
                        talukaStringList.size.toString()
                        bindTalukaSpinner(isShow)
                        // The default taluka is preselected only when it is non-zero and present
                        // in the new list. With no match, tvTaluka and talukaId keep their old
                        // values.
                        if (defaultTalukaId != 0) {
                            for (model in talukaArrayList) {
                                if (model.id == defaultTalukaId) {
                                    binding.tvTaluka.text = model.taluka
                                    talukaId = defaultTalukaId
                                    break
                                }
                            }
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                    it.toString()
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {}
            }
        }
    }

    /**
     * The three Retrofit services are lateinit, so they must be assigned before this runs.
     * Otherwise the first access throws UninitializedPropertyAccessException.
     */
    private fun setUpViewModel() {
        // The provider is scoped to this activity, so an existing ViewModel is returned when one
        // is already present and the factory is used only to create a missing one.
        registerProjectVM =
            ViewModelProvider(
                this,
                RegisterProjectFactory(
                    RegisterProjectRepository(retrofitServiceAwsMaster)
                )
            )[RegisterProjectViewModel::class.java]


        registerProjectMineralVM =
            ViewModelProvider(
                this,
                RegisterProjectMineralFactory(
                    RegisterProjectMineralRepository(retrofitServiceAwsMineral)
                )
            )[RegisterProjectMineralViewModel::class.java]

        registerMineralVM =
            ViewModelProvider(
                this,
                RegisterMineralFactory(
                    RegisterMineralRepository(retrofitServiceAws)
                )
            )[RegisterMineralViewModel::class.java]

    }

    // Uploads the first pending attachment and calls itself again until none are left,
    // then saves the project.
    private fun setUploadDocumentObserver() {
        try {
            if (documentAttachment.size != 0) {
                val model: AttachModel = documentAttachment.first()
                val mSelectedFile = model.imageName.toString()
                // If imageByteArray is null, the `!!` below throws and the catch sends a part with
                // an empty body under the same file name, so the upload still goes ahead with no
                // content.
                var mFileBytes: ByteArray? = ByteArray(0)
                try {
                    mFileBytes = model.imageByteArray
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val multipartBody = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                // The directory name matches the DocType recorded for each uploaded document
                // below.
                multipartBody.addFormDataPart(
                    "DirName", "ConsumerProject"
                )

                try {
                    val rFile =
                        RequestBody.create(MultipartBody.FORM, mFileBytes!!)
                    multipartBody.addFormDataPart("files", mSelectedFile, rFile)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val rFile = RequestBody.create(MultipartBody.FORM, "")
                    multipartBody.addFormDataPart("files", mSelectedFile, rFile)
                }
                val requestBody = multipartBody.build()
                registerMineralVM?.uploadphoto(requestBody)?.observe(this) { userData ->
                    when (userData.status) {
                        Status.SUCCESS -> {
                            progressDialog.dismiss()
                            userData.data?.let { data ->
                                when (data.statusCode) {
                                    "200" -> {
                                        // The count grows by one per successful upload, including
                                        // every recursive step of the chain.
                                        count += 1
                                        // Both patterns use hh, so the hour stays on a 1–12 clock
                                        // through the conversion; for example, 14:05:09 is written
                                        // as 02:05:09.
                                        val currentDate =
                                            SimpleDateFormat("dd/MM/yyyy hh:mm:ss").format(Date())
                                        try {
                                            // If formatDate throws, this.currentDate keeps
                                            // whatever value it held before, for example the
                                            // timestamp from the previous upload.
                                            this.currentDate = AppUtils.formatDate(
                                                currentDate,
                                                "dd/MM/yyyy hh:mm:ss",
                                                "yyyy-MM-dd'T'hh:mm:ss"
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        // Createdon, ModifiedOn and Serial all get the same
                                        // timestamp. Doc holds the server's upload response for
                                        // this file.
                                        documentArrayList.add(
                                            DocumentModel(
                                                DocId = docId,
                                                DocType = "ConsumerProject",
                                                RefId = refId,
                                                DocMID = 0,
                                                DocTitle = model.name,
                                                DocRefNo = model.number,
                                                Doc = data.responseData,
                                                ImageName = mSelectedFile,
                                                Createdby = userId,
                                                Createdon = this.currentDate,
                                                IsActive = false,
                                                Modifiedby = userId,
                                                ModifiedOn = this.currentDate,
                                                Serial = this.currentDate,
                                                Remark = ""
                                            )
                                        )
                                        // The attachment leaves the queue only after a "200"
                                        // reply. On any other status code or on ERROR it stays at
                                        // the head, the chain stops, and the project is not saved.
                                        documentAttachment.remove(model)
                                        // Without a connection the chain stops here with the rest
                                        // of the queue still pending, and
                                        // setSaveConsumerProjectObserver is never reached.
                                        if (AppUtils.isInternetAvailable(this)) {
                                            progressDialog.show()
                                            setUploadDocumentObserver()
                                        } else {
                                            AppUtils.showErrorLong(
                                                this,
                                                getString(R.string.snackbar_internet_connection)
                                            )
                                        }
                                    }
                                    else -> {
                                        AppUtils.showErrorLong(
                                            this,
                                            getString(R.string.str_photo_not_uploaded_try_again)
                                        )
                                    }
                                }
                            }
                        }
                        Status.ERROR -> {
                            progressDialog.dismiss()
                            userData.toString()
                        }
                        Status.LOADING -> {
                            progressDialog.show()
                        }
                    }
                }
            } else {
                // This is reached only once every attachment has uploaded, or right away if
                // nothing was attached.
                setSaveConsumerProjectObserver()
            }
        } catch (e: java.lang.Exception) {
            progressDialog.dismiss()
            e.printStackTrace()
        }
    }

    private fun setVillageObserver(
        censusType: Int,
        districtId: Int?,
        talukaId: Int?,
        uId: Int?,
        isShow: Boolean?
    ) {
        registerProjectVM?.getCensusDataCode(
            censusType,
            districtId, talukaId, "",
            uId, false, 1, 1000
        )?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    it.data?.let { data ->
                        try {
                            if (data.statusCode == "200") {
                                val message = data.statusMessage
                                villageArrayList.clear()
                                villageArrayList.addAll(data.responseData.data)
                            }
                            // As with talukas, a non-"200" reply leaves villageArrayList
                            // untouched, so the spinner is rebound with the earlier villages.
                            villageStringList =
                                villageArrayList.map { model -> model.name } as ArrayList<String>
                            villageStringList.size.toString()
                            bindVillageSpinner(isShow)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    it.toString()
                    it.toString()
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
                else -> {}
            }
        }
    }

    private fun setupUI() {
        binding.rcUploadDocument.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // getDocument may still be null at this point. The adapter also receives isUpdate as it is
        // when setupUI runs.
        attachDocumentAdapter = AttachDocumentAdapter(
            getDocument,
            this,
            isUpdate
        )
        binding.rcUploadDocument.adapter = attachDocumentAdapter
    }

    //region bottomSheetDialog
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.NoBackgroundDialogTheme)
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_image_picker)
        val tvGovernment =
            bottomSheetDialog.findViewById<TextView>(R.id.tvChooseImage)
        val tvGotra = bottomSheetDialog.findViewById<TextView>(R.id.tvChoosePdf)
        val textViewChooseCancel =
            bottomSheetDialog.findViewById<TextView>(R.id.textViewChooseCancel)
        // tvGovernment holds the image option (tvChooseImage) and tvGotra holds the PDF option
        // (tvChoosePdf); the last argument tells the two apart.
        tvGovernment?.setOnClickListener(ProjectRegistrationBottomSheetClickListener(this, bottomSheetDialog, 0))
        tvGotra?.setOnClickListener(ProjectRegistrationBottomSheetClickListener(this, bottomSheetDialog, 1))
        textViewChooseCancel?.setOnClickListener(MyBookingsDialogClickListener(bottomSheetDialog, 5))

        bottomSheetDialog.show()
    }
    //endregion

    //region successDialog
    private fun showSuccessDialog(isUpdate: Int) {
        val dialog =
            Dialog(this, R.style.full_screen_dialog_new)
        // Back and outside taps do nothing, so the user must press one of the two buttons. Both of
        // them go to the project list.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_for_register_success)
        val btnYes = dialog.findViewById<View>(R.id.btnYes) as TextView
        val imgCancel = dialog.findViewById<View>(R.id.imgCancel) as ImageView
        val tvName = dialog.findViewById<View>(R.id.tvName) as TextView
        // Only the value 1 shows the update message; any other value shows the registration
        // message.
        if (isUpdate == 1) {
            tvName.text =getString(R.string.str_your_project_is_updated_successfully)
        }else{
            tvName.text =getString(R.string.str_your_project_is_registered_successfully)
        }
        btnYes.setOnClickListener(ProjectRegistrationDialogClickListener(this, dialog, 0))
        imgCancel.setOnClickListener(ProjectRegistrationDialogClickListener(this, dialog, 1))
        dialog.show()
    }
    //endregion

    companion object {
        @JvmStatic
        fun onCreateDocumentClick(this_ActivityProjectRegistration:ActivityProjectRegistration, v:View) {
            onViewClicked(this_ActivityProjectRegistration, v)
        }

        @JvmStatic
        private fun onGalleryChosen(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog:BottomSheetDialog, p0:View
        ) {
            // pickerOptions is lateinit and must already be set. The copy switches only the picker
            // type to gallery before the picker opens.
            this_ActivityProjectRegistration.pickerOptions =
                this_ActivityProjectRegistration.pickerOptions.copy(pickerType = PickerType.GALLERY)
            this_ActivityProjectRegistration.openImagePicker()
            dialog.cancel()
        }

        @JvmStatic
        private fun onPdfChosen(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog:BottomSheetDialog, p0:View
        ) {
            this_ActivityProjectRegistration.selectPdf()
            dialog.cancel()
        }

        @JvmStatic
        private fun onCancelSheet(dialog:BottomSheetDialog, p0:View) {
            dialog.cancel()
        }

        @JvmStatic
        private fun onOpenLocationSettings(
            this_ActivityProjectRegistration:ActivityProjectRegistration,dialog: DialogInterface,
            which: Int
        ) {
            // This only opens the system location settings; the dialog is not dismissed here.
            this_ActivityProjectRegistration.startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }

        @JvmStatic
        private fun onSuccessYesClick(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog: Dialog, p:View
        ) {
            // CLEAR_TOP removes any activities above an existing project list, and finish() then
            // drops this screen as well.
            val myIntent = Intent(this_ActivityProjectRegistration, ActivityRegisterProjectList::class.java)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this_ActivityProjectRegistration.startActivity(myIntent)

            dialog.cancel()
            this_ActivityProjectRegistration.finish()
        }

        @JvmStatic
        private fun onSuccessCloseClick(this_ActivityProjectRegistration:ActivityProjectRegistration, dialog: Dialog, p:View
        ) {
            // This does the same as the Yes button, so closing the dialog also leaves the screen.
            val myIntent = Intent(this_ActivityProjectRegistration, ActivityRegisterProjectList::class.java)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this_ActivityProjectRegistration.startActivity(myIntent)

            dialog.cancel()
            this_ActivityProjectRegistration.finish()
        }

        @JvmStatic
        fun onPermissionResult(this_ActivityProjectRegistration:ActivityProjectRegistration, n:ExplainScope, deniedList:List<String>
        ) {
            onExplainPermission(this_ActivityProjectRegistration, n, deniedList)
        }
    }
}
