/*
 * Collects a complaint (type, subject, details and up to four photos) and sends it to the server
 * through ViewModels. On view creation a placeholder entry is bound to the type spinner, and the
 * real types are then loaded from registerProjectMineralVM; index 0 always holds the placeholder
 * with id 0, meaning nothing is chosen. Photos come back from the system picker into
 * attachDocImageList, which AttachImageAdapter displays and which the delete dialog trims through
 * the list-click callback. Submit validates the form and uploads each photo with a lat/long and
 * date caption. Once every upload has succeeded it joins the returned paths with commas and posts
 * the complaint JSON; with no photos it posts at once.
 */
package com.talnono.consumer.complaint_view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachImageAdapter
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.ComplaintTypeModel
import com.talnono.consumer.model.Device_vehicle_list
import com.talnono.consumer.model.ModelImageUpload
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SearchableSpinner
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.ComplaintsMineralProjectFactory
import com.talnono.factory.RegisterProjectMineralFactory
import com.talnono.factory.VehicleTrackingFactory
import com.talnono.repository.ComplaintsMineralProjectRepository
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.repository.VehicleTrackingRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.ComplaintsMineralAwsViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import com.talnono.viewmodel.VehicleTrackingViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException

/**
 * The fragment is its own spinner listener and the adapter's click listener, so the callbacks
 * below see the same field state as the submit flow.
 */
class FirstFragment : Fragment(), AdapterView.OnItemSelectedListener,RecyclerListClickListener {
    var edt_subject: EditText? = null
    var edt_details: EditText? = null
    var btn_submit: Button? = null
    var btnChooseFile: Button? = null
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    var lnr_vehicle: LinearLayout? = null
    var radioGroup: RadioGroup? = null
    var rdo_complaint: RadioButton? = null
    var rdo_other: RadioButton? = null
    /**
     * Holds the vehicle list taken from AppUtils at view creation; it stays empty when that shared
     * list is null or empty.
     */
    var list_vehicle_list: ArrayList<Device_vehicle_list>? = null
    var list_vehicle: ArrayList<String> = ArrayList()
    /**
     * Parallel to list_complain_type_id: position N in the spinner maps to the name and id at
     * index N of these two lists.
     */
    var list_complain_type: ArrayList<String> = ArrayList()
    var list_complain_type_id: ArrayList<Int> = ArrayList()
    var list_vehicle_id: ArrayList<String> = ArrayList()
    /**
     * 2 while the device radio button is checked and 1 for "other", as set in onDeviceTypeChanged.
     */
    var complaint_status_id: Int = 2
    /**
     * elapsedRealtime of the last accepted submit tap, used to drop taps that come less than 1000
     * ms later.
     */
    private var mLastClickTime: Long = 0
    var rvAttachLayout: RecyclerView? = null
    var adapter: AttachImageAdapter? = null
    var sp_vehicle: SearchableSpinner? = null
    var sp_complaint_type: Spinner? = null
    var str_subject: String? = null
    var str_details: String? = null
    var list_complaint_type_list: ArrayList<ComplaintTypeModel> = ArrayList()
    var latitude: Double? = null
    var longitude: Double? = null
    /**
     * Read from the "SESSION" preferences at view creation; empty when no token_Id is stored.
     */
    var str_token_no: String? = ""
    /**
     * Read under KEY_USER_ID with default 0 and sent as complaintFrom.
     */
    var userid: Int? = null
    var txt_date: TextView? = null
    var str_date: String? = null
    var selected_vehicle: String = ""
    var selected_vehicleid: String=""
    /**
     * Request code passed with the storage permission request; onActivityResult in this class only
     * handles REQUEST_CODE_CHOOSE.
     */
    val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
    /**
     * Shared by reference with AttachImageAdapter, so every add or remove here must be followed by
     * notifyDataSetChanged to keep the strip in step.
     */
    val attachDocImageList: ArrayList<ModelImageUpload> = ArrayList()
    var selectedImagePath: String = ""
    private val REQUEST_CODE_CHOOSE = 23
    private var complaintsMineralAwsViewModel: ComplaintsMineralAwsViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
    private var vehicleTrackingViewModel: VehicleTrackingViewModel? = null
    /**
     * Each ViewModel gets its own Retrofit instance: one for photo upload, one for tracking, and
     * one for complaint types and complaint submit.
     */
    private val retrofitServiceAws = RetrofitService.instanceAwsApi
    private val retrofitServiceTracking = RetrofitService.instanceTracking
    private val retrofitServiceAwsMineral = RetrofitService.instanceAwsMineral
    /**
     * Created in onCreateView; every network observer below uses it, so none of them may run
     * before the view is created.
     */
    lateinit var progressDialog: Dialog

    /**
     * count is the number of photo uploads that have returned status 200; i is the loop index that
     * issues the upload requests.
     */
    var count: Int = 0
    var i: Int = 0
    var selected_complaint_type: String = ""
    /**
     * 0 until the user picks a real entry, because the placeholder at position 0 carries id 0;
     * onSubmitClick rejects 0.
     */
    var selected_complaint_type_Id: Int = 0
    /**
     * Comma-joined server paths returned by the photo uploads, sent as imagePath; empty when no
     * photo is attached.
     */
    var str_responseData: String = ""

    /**
     * Rebuilds the spinner from list_complaint_type_list with the placeholder first, so with an
     * empty list the spinner shows only the placeholder.
     */
    private fun bindComplaintType() {
        list_complain_type.add(getString(R.string.str_sele_complaint_type))
        list_complain_type_id.add(0)
        for (i in list_complaint_type_list.indices) {
            list_complain_type.add(list_complaint_type_list.get(i).getComplaintType())
            list_complain_type_id.add(list_complaint_type_list.get(i).getId())
        }
        // The adapter wraps list_complain_type itself, so the lists must be cleared before this
        // runs again or entries would repeat.
        val aa = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_spinner_item,
            list_complain_type
        )
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        sp_complaint_type?.setAdapter(aa)
        sp_complaint_type?.setOnItemSelectedListener(this)
    }

    /**
     * Shows the progress dialog while loading and dismisses it on either outcome; only a body with
     * statusCode "200" replaces the spinner contents.
     */
    private fun fetch_complaint_type_list_information() {
        list_complaint_type_list=ArrayList<ComplaintTypeModel>()
        registerProjectMineralVM?.GetAllComplaintType()?.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    resource.data?.let { refClassificationWrapper ->
                        if (refClassificationWrapper.getStatusCode()== "200") {
                            // All three lists are cleared together so names and ids stay
                            // index-aligned, and so bindComplaintType does not add a second
                            // placeholder.
                            list_complain_type.clear()
                            list_complaint_type_list.clear()
                            list_complain_type_id.clear()
                            list_complaint_type_list.addAll(refClassificationWrapper.getResponseData())
                            bindComplaintType()

                        } else {
                            AppUtils.shortSnackBar(requireActivity(), getString(R.string.error))

                        }
                    }
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    resource.toString()
                    AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                }
                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        }
    }


    /**
     * Providers are scoped to this fragment, so the same ViewModel instances are returned for as
     * long as the fragment lives.
     */
    private fun setUpViewModel() {
        complaintsMineralAwsViewModel = ViewModelProvider(
            this,
            ComplaintsMineralProjectFactory(
                ComplaintsMineralProjectRepository(
                    retrofitServiceAws
                )
            )
        )[ComplaintsMineralAwsViewModel::class.java]
        vehicleTrackingViewModel = ViewModelProvider(
            this,
            VehicleTrackingFactory(
                VehicleTrackingRepository(
                    retrofitServiceTracking
                )
            )
        )[VehicleTrackingViewModel::class.java]
        registerProjectMineralVM = ViewModelProvider(
            this,
            RegisterProjectMineralFactory(
                RegisterProjectMineralRepository(
                    retrofitServiceAwsMineral
                )
            )
        )[RegisterProjectMineralViewModel::class.java]
    }

      /**
       * Builds the complaint JSON from the validated fields and posts it; it expects onSubmitClick
       * to have set str_subject and str_details first, or the !! checks throw.
       */
      @SuppressLint("SimpleDateFormat")
      private fun upload_complaint_photo() {
          // The server date uses yyyy-MM-dd, while the on-screen date in onCreateView uses
          // dd-MM-yyyy.
          val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
          val cal = Calendar.getInstance()
          val calender_date = dateFormat.format(cal.time)
          val jsonObject_data = JsonObject()

          if (attachDocImageList.size == 0) {
              jsonObject_data.addProperty("imagePath", str_responseData)

          }

           try {
              jsonObject_data.addProperty("id", 0)
              jsonObject_data.addProperty("subject", str_subject!!)
              jsonObject_data.addProperty("message", str_details!!)
              jsonObject_data.addProperty("complaintDate", calender_date)
              jsonObject_data.addProperty("complaintFrom", userid)
              jsonObject_data.addProperty("status", "1")
              // imagePath carries the joined photo paths, or an empty string when the complaint
              // has no photos.
              jsonObject_data.addProperty("imagePath", str_responseData)
              jsonObject_data.addProperty("complaintTypeId", selected_complaint_type_Id)
               jsonObject_data.toString()
           } catch (e: JSONException) {
               e.printStackTrace()
           }

           registerProjectMineralVM?.upload_complaint(jsonObject_data)
              ?.observe(viewLifecycleOwner) { resource ->
                  when (resource.status) {
                      // Only a 200 status clears the form and the attachments; on any other result
                      // the inputs are kept so the user can submit again.
                      Status.SUCCESS -> {
                          progressDialog.dismiss()
                          resource.data?.let { refClassificationWrapper ->
                              if (refClassificationWrapper.getStatusCode()== "200") {
                                  AppUtils.shortSnackBar(
                                      requireActivity(),
                                      getString(R.string.str_complaint_reg_successfully)
                                  )
                                  edt_details?.setText("")
                                  edt_subject?.setText("")
                                  // Clearing the list after success also clears the adapter's
                                  // data, because the adapter holds the same list.
                                  attachDocImageList.clear()
                                  rvAttachLayout?.setVisibility(View.GONE)
                                  adapter?.notifyDataSetChanged()

                              } else {
                                  AppUtils.shortSnackBar(
                                      requireActivity(),
                                      getString(R.string.str_something_went_wrong)
                                  )
                              }
                          }
                      }
                      Status.ERROR -> {
                          progressDialog.dismiss()
                          resource.toString()
                          AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                      }
                      Status.LOADING -> {
                          progressDialog.show()
                      }
                  }
              }
      }


     /**
      * Sends one multipart request per attached photo. Each 200 response adds a server path to
      * str_responseData, and the complaint is posted when the success count reaches the list size;
      * with no photos the complaint is posted directly.
      */
     private fun upload_photo() {
        val count_size=attachDocImageList.count()
          try {
              // count, i and the joined paths are fields, so they are reset here and each submit
              // starts from zero.
              count = 0
              i = 0
              str_responseData = ""
              if (attachDocImageList.size != 0) {
                  // Every photo is checked before the first upload starts, so a later unreadable
                  // one cannot leave an earlier upload running behind the message.
                  if (attachDocImageList.any { BitmapFactory.decodeFile(it.Image_Path) == null }) {
                      progressDialog.dismiss()
                      AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_photo_not_uploaded_try_again))
                      return
                  }
                  // one upload request per attached image
                  while (i < attachDocImageList.size) {
                      // Uses the last path segment as the upload filename, for example
                      // /storage/emulated/0/DCIM/a.jpg gives a.jpg.
                      var filename: String =
                          attachDocImageList[i].Image_Path!!
                              .substring(attachDocImageList[i].Image_Path!!.lastIndexOf("/") + 1)
                      var rbShop: RequestBody? = null
                      var imageByte: ByteArray? = null
                      try {
                          var bitmap: Bitmap? = null
                          val bitmap_orginal: Bitmap? =
                              attachDocImageList[i].Image_Path!!.let { BitmapFactory.decodeFile(it) }
                          // The decoded photo is passed to AppUtils.drawTextToBitmap with a
                          // caption made of the lat/long captured at view creation and the current
                          // date and time, then turned into bytes for the request.
                          bitmap = AppUtils.drawTextToBitmap(
                              requireContext(),
                              bitmap_orginal!!,
                              "Lat/Long - " + latitude + "," + longitude + ", Date - " + AppUtils.getDateTimes()
                          )
                          imageByte = AppUtils.convertImageToByte(bitmap!!, requireContext())
                      } catch (e: Exception) {
                          imageByte = null
                          e.printStackTrace()
                          progressDialog.dismiss()
                          AppUtils.shortSnackBar(
                              requireActivity(),
                              getString(R.string.str_photo_not_uploaded_try_again)
                          )
                          return
                      }
                      // Each request carries DirName "Complaint" as a plain field next to the
                      // image part named "files".
                      val requestBody: MultipartBody = MultipartBody.Builder()
                          .setType(MultipartBody.FORM)
                          .addFormDataPart("DirName", "Complaint")
                          .run {
                              try {
                                  // If the body cannot be built here, the catch adds the part
                                  // with an empty body under the same filename.
                                  rbShop = RequestBody.create(MultipartBody.FORM, imageByte!!)
                                  addFormDataPart("files", filename, rbShop!!)
                              } catch (e: Exception) {
                                  e.printStackTrace()
                                  rbShop = RequestBody.create(MultipartBody.FORM, "")

                                  addFormDataPart(
                                      "files",
                                      filename,
                                      rbShop!!
                                  )
                              }
                          }.build()

                      // Each request has its own observer, and responses add paths in the order
                      // they arrive, not in list order.
                      complaintsMineralAwsViewModel?.uploadphoto(requestBody)
                          ?.observe(viewLifecycleOwner) { resource ->
                              when (resource.status) {
                                  // A successful photo leaves the progress dialog up; the
                                  // complaint request started after the last photo shows and
                                  // dismisses it.
                                  Status.SUCCESS -> {
                                      resource.data?.let { refClassificationWrapper ->
                                          if (refClassificationWrapper.getStatusCode() == "200") {
                                              // The first path is stored as-is and later ones are
                                              // appended after a comma, so three responses p1, p2
                                              // and p3 give p1,p2,p3.
                                              if (str_responseData == "") {
                                                  str_responseData =
                                                      refClassificationWrapper.getResponseData()
                                                  count += 1
                                              } else {
                                                  count += 1
                                                  str_responseData =
                                                      "$str_responseData,${refClassificationWrapper.getResponseData()}"
                                              }
                                              // Fires only when successes equal the list size, so
                                              // the complaint is sent once with the joined paths.
                                              // The list is cleared after the complaint succeeds.
                                              if (count == attachDocImageList.size) {
                                                  upload_complaint_photo()
                                              }
                                          } else {
                                              // A non-200 photo response shows the retry message
                                              // and empties the joined paths.
                                              AppUtils.shortSnackBar(
                                                  requireActivity(),
                                                  getString(R.string.str_photo_not_uploaded_try_again)
                                              )
                                              str_responseData = ""
                                          }
                                      }

                                  }
                                  Status.ERROR -> {
                                      progressDialog.dismiss()
                                      resource.toString()
                                      AppUtils.shortSnackBar(requireActivity(), getString(R.string.str_something_went_wrong))
                                  }
                                  Status.LOADING -> {
                                      progressDialog.show()
                                  }
                              }
                          }
                      i++
                  }
              }
              else{
                  // With no attachments the complaint is posted directly with an empty imagePath.
                  upload_complaint_photo()
              }


          }catch (e:Exception){
              e.printStackTrace()
          }
      }


    /**
     * When storage read access is missing, shows a rationale dialog or asks directly. The method
     * returns true on every path, so the caller goes on while the request is still pending.
     */
    fun checkPermission(context: Context?): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                // The rationale dialog's OK button sends the same permission request through
                // onPermissionDialogOk.
                val builder = AlertDialog.Builder(context)
                builder.setCancelable(true)
                builder.setTitle("Permission necessary")
                builder.setMessage("External storage permission is necessary")
                builder.setPositiveButton(android.R.string.yes,
                    DialogInterface.OnClickListener { dialog, which ->
                        onPermissionDialogOk(this, dialog, which)
                    })
                val alertDialog = builder.create()
                alertDialog.show()
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                )
            }
        }
        return true
    }

    /**
     * selected_pos comes from the adapter's click position and indexes attachDocImageList
     * directly.
     */
    fun deleteDialog(selected_pos: Int) {
        val deleteDisallowedDialog = AlertDialog.Builder(activity)
        deleteDisallowedDialog.setTitle(getString(R.string.str_alert))
        deleteDisallowedDialog.setMessage(getString(R.string.str_do_u_wnt_to_delete_photo))
        deleteDisallowedDialog.setCancelable(true)
        deleteDisallowedDialog.setPositiveButton(
            getString(R.string.str_OK)
        ) { dialog, which ->
            attachDocImageList.removeAt(selected_pos)
            adapter?.notifyDataSetChanged()
            // The strip is hidden once the last photo is removed, which matches
            // upload_complaint_photo hiding it after success.
            if (attachDocImageList.size == 0) {
                rvAttachLayout!!.visibility = View.GONE
            }
        }
        deleteDisallowedDialog.setNegativeButton(getString(R.string.str_cancel)) { dialog, which -> onDeleteDialogDismiss(dialog, which) }
        deleteDisallowedDialog.create().show()
    }


    /**
     * Opens the system picker for images with multiple selection allowed; the result comes back in
     * onActivityResult under REQUEST_CODE_CHOOSE.
     */
    fun imageChooser() {
        val intent = Intent()
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(
            Intent.createChooser(intent, "Select Picture"),
            REQUEST_CODE_CHOOSE
        )
    }

    /**
     * Non-cancelable dialog with two options; only the choose-photo option leads to the picker.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>(
            getString(R.string.str_choose_photo),
            getString(R.string.str_cancel)
        )
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(getString(R.string.str_attach_photo))
        builder.setItems(items) { dialog, item ->
            onSelectImageOption(items, this, dialog, item)
        }
        builder.setCancelable(false)
        builder.show()
    }


    /**
     * Handles the picker result. Multiple picks arrive as clipData and a single pick as data, and
     * each readable image is stored only by its file path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //when the user selects images
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            // The multi-pick branch enforces a four-photo total; for example, with 1 attached
            // allowSize is 3, so picking 4 shows "select only 3 images" and adds none.
            if (data?.getClipData() != null) {
                var count = data.getClipData()!!.getItemCount()
                var allowSize = 4
                // With 0 attached, or with 4 or more, allowSize stays 4; onAttachClick opens the
                // picker only when fewer than 4 are attached.
                if (attachDocImageList.size > 0 && attachDocImageList.size < 4)
                    allowSize = 4 - attachDocImageList.size // at most 4 images can be attached
                if (count <= allowSize) {
                    for (i in 0 until count) {
                        var imageUri: Uri = data.getClipData()!!.getItemAt(i).getUri()
                        // Items whose URI cannot be resolved to a file path are skipped with
                        // continue, and the other items are still added.
                        var curFile = File(
                            AppUtils.getRealPathFromURI(
                                requireContext(),
                                imageUri
                            ) ?: continue
                        )
                        // The bitmap is loaded through the content resolver first and by file path
                        // if that throws; it only decides whether the item is added and is not
                        // kept.
                        val bitmapImage =
                            try {
                                MediaStore.Images.Media.getBitmap(
                                    requireContext().contentResolver,
                                    imageUri
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                var myBitmap =
                                    curFile.absolutePath
                                        .let { BitmapFactory.decodeFile(it) }
                                myBitmap
                            }

                        selectedImagePath = curFile.absolutePath
                        bitmapImage?.let {

                            val menuModel = ModelImageUpload()
                            menuModel.Image_Name = "file_name"
                            menuModel.Image_Type = "2"
                            menuModel.isdeleted = "0"
                            menuModel.isNewImage = true
                            menuModel.Image_Path = (selectedImagePath)
                            menuModel.serverID = "0"
                            menuModel.id = "0"
                            // Only the path and fixed flags are stored; upload_photo decodes the
                            // file again at submit time.
                            attachDocImageList.add(menuModel)
                        }
                    }
                } else {
                    AppUtils.ShortToast(
                        requireContext(),
                        getString(R.string.str_select_only) + " " + allowSize + " " + getString(R.string.str_images)
                    )
                }
            } else if (data?.getData() != null) {
                var imgurl: Uri = data.getData()!!
                var curFile = File(
                    AppUtils.getRealPathFromURI(
                        requireContext(),
                        imgurl
                    ) ?: return
                )
                val bitmapImage =
                    try {
                        MediaStore.Images.Media.getBitmap(requireContext().contentResolver, imgurl)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        var imageBitmap =
                            curFile.absolutePath.let { BitmapFactory.decodeFile(it) }
                        imageBitmap
                    }

                selectedImagePath = curFile.absolutePath
                bitmapImage?.let {
                    val menuModel = ModelImageUpload()
                    menuModel.Image_Name = "file_name"
                    menuModel.Image_Type = "2"
                    menuModel.isdeleted = "0"
                    menuModel.isNewImage = true
                    menuModel.Image_Path = (selectedImagePath)
                    menuModel.id = "0"
                    menuModel.serverID = "0"
                    attachDocImageList.add(menuModel)
                }
            }
            // Runs after either branch, so the strip becomes visible even when nothing was added.
            adapter?.notifyDataSetChanged()
            rvAttachLayout?.visibility = View.VISIBLE
        }

    }


    /**
     * Binds the views, creates the dialog, ViewModels and session values, wires the listeners,
     * then shows the placeholder type and starts the type fetch when online.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        var view: View = inflater.inflate(R.layout.fragment_first, container, false)
        btn_submit = view.findViewById<View>(R.id.btn_submit) as Button
        edt_subject = view.findViewById<View>(R.id.edt_subject) as EditText
        edt_details = view.findViewById<View>(R.id.edt_details) as EditText
        txt_date = view.findViewById<View>(R.id.txt_date) as TextView
        lnr_vehicle = view.findViewById<View>(R.id.lnr_vehicle) as LinearLayout
        btnChooseFile = view.findViewById<View>(R.id.btnChooseFile) as Button
        // The progress dialog is created before any observer can fire, since the observers use the
        // lateinit field.
        progressDialog = ProgressDialogs.progressDialog(requireContext())
        radioGroup = view.findViewById<View>(R.id.rdo_grp) as RadioGroup
        rdo_complaint = view.findViewById<View>(R.id.rdo_device) as RadioButton
        rdo_other = view.findViewById<View>(R.id.rdo_other) as RadioButton

        sp_vehicle = view.findViewById<View>(R.id.spnr_vehicle) as SearchableSpinner
        sp_complaint_type = view.findViewById<View>(R.id.spnr_complaint_type) as Spinner

        val imm =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(edt_subject, InputMethodManager.SHOW_IMPLICIT)

        setUpViewModel()
        // Location is captured once here; later location changes do not reach the photo captions.
        latitude = AppUtils.LAST_LATITUDE
        longitude = AppUtils.LAST_LONGITUDE
        val preferences = requireActivity().getSharedPreferences("SESSION", 0)
        str_token_no = preferences.getString("token_Id", "")
        sharedPreferencesUtil = SharedPreferencesUtil(requireContext())
        userid =
            sharedPreferencesUtil!!.fetchSharedPreferenesInteger("KEY_USER_ID", 0)

        sp_vehicle!!.setTitle(getString(R.string.str_select_vehicle))
        sp_vehicle!!.setPositiveButton("Ok")
        list_vehicle_list = ArrayList<Device_vehicle_list>()


        // If AppUtils.list_vehicle_list_ is null, the !! throws, the catch logs it, and
        // list_vehicle_list stays the empty list set above.
        try {
            if (AppUtils.list_vehicle_list_!!.size > 0) {
                list_vehicle_list = AppUtils.list_vehicle_list_
            }



        }catch (e:Exception){
            e.printStackTrace()
        }

        edt_subject!!.clearFocus()
        edt_details!!.clearFocus()

        // The formatted date contains no space, so the first element of the split is the whole
        // dd-MM-yyyy string.
        val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
        str_date = sdf.format(Calendar.getInstance().time)
        val sd = str_date?.split(" ")?.toTypedArray()
        txt_date!!.text = sd!![0]


        radioGroup!!.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            onDeviceTypeChanged(this, group, checkedId)
        })

        btn_submit?.setOnClickListener(View.OnClickListener {
            onSubmitClick(this, it)
        })

        rvAttachLayout = view.findViewById(R.id.rvAttachLayout)
        if (rvAttachLayout != null) {
            rvAttachLayout!!.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        }

        // The adapter receives attachDocImageList itself and this fragment as its click listener,
        // which routes delete taps to onListItemClickListener.
        adapter = AttachImageAdapter(attachDocImageList, this)
        rvAttachLayout?.adapter = adapter
        if (rvAttachLayout != null) rvAttachLayout!!.isNestedScrollingEnabled = false


        btnChooseFile?.setOnClickListener(View.OnClickListener { v ->
            onAttachClick(this, v)
        })


        // Binding before the fetch gives the spinner its placeholder at once, so selection
        // position 0 maps to id 0 even offline.
        bindComplaintType()

        if (AppUtils.isInternetAvailable(requireContext())) {
            fetch_complaint_type_list_information()
        } else {
            AppUtils.shortSnackBar(
                requireActivity(),
                getString(R.string.snackbar_internet_connection)
            )
        }
        return view
    }


    /**
     * One listener serves both spinners, told apart by identity; pos indexes the parallel name and
     * id lists of the matching spinner.
     */
    override fun onItemSelected(parent: AdapterView<*>, view: View?, pos: Int, id: Long) {
        if (parent === sp_vehicle) {
            selected_vehicle = list_vehicle.get(pos)
            selected_vehicleid = list_vehicle_id.get(pos)
        }
        if (parent === sp_complaint_type) {
            selected_complaint_type = list_complain_type.get(pos)
            selected_complaint_type_Id = list_complain_type_id.get(pos)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * Only a tap on the item's imgDelete view acts; it opens the confirmation for that position.
     */
    override fun onListItemClickListener(position: Int, view: Any?, data: Any?) {
        val btn: View = view as View
        if (btn.id == R.id.imgDelete) {
            deleteDialog(position)
        }
    }

    override fun onItemClickListener(position: Int, view: Any?, data: String?) {
        TODO("Not yet implemented")
    }

    /**
     * Static callbacks that take the fragment explicitly and run their bodies in its scope with
     * with(fragment).
     */
    companion object {
        /** Cancel on the delete confirmation: nothing is removed, the dialog just closes. */
        @JvmStatic
        fun onDeleteDialogDismiss(dialog: DialogInterface?, which: Int) {
        }

        /**
         * Sends the storage permission request under MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE.
         */
        @JvmStatic
        fun onPermissionDialogOk(fragment: FirstFragment, dialog: DialogInterface?, which: Int) {
            with(fragment) {
                        ActivityCompat.requestPermissions(
                            requireActivity(),
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                        )
            }
        }

        /**
         * Compares the tapped label against the string resources, so the labels here must match
         * those built in selectImage.
         */
        @JvmStatic
        fun onSelectImageOption(items: Array<CharSequence>, fragment: FirstFragment, dialog: DialogInterface, item: Int) {
            with(fragment) {
            if (items[item] == getString(R.string.str_choose_photo)) {
                imageChooser()
            } else if (items[item] == getString(R.string.str_cancel)) {
                dialog.dismiss()
            }
            }
        }

        /**
         * Toggles the vehicle row and complaint_status_id with the radio choice; other ids leave
         * both unchanged.
         */
        @JvmStatic
        fun onDeviceTypeChanged(fragment: FirstFragment, group: RadioGroup?, checkedId: Int) {
            with(fragment) {
            if (checkedId == R.id.rdo_device) {
                complaint_status_id = 2
                lnr_vehicle!!.visibility = View.VISIBLE
            } else if (checkedId == R.id.rdo_other) {
                complaint_status_id = 1
                lnr_vehicle!!.visibility = View.GONE
            }
            }
        }

        /**
         * Debounces taps, checks the fields in a fixed order and shows only the first failing
         * message, then uploads when online.
         */
        @JvmStatic
        fun onSubmitClick(fragment: FirstFragment, view: View?) {
            with(fragment) {
            // return@with leaves the whole with block, which is the entire body, so a second tap
            // within 1000 ms does nothing.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return@with
            }
            mLastClickTime = SystemClock.elapsedRealtime()

            str_subject = edt_subject?.text.toString()
            str_details = edt_details?.text.toString()
            // The type is checked first, then subject and details; for example, subject "Leak" has
            // 4 characters and gets the more-than-5 message.
            if (selected_complaint_type_Id == 0) {
                AppUtils.shortSnackBar(
                    requireActivity(),
                    getString(R.string.str_select_complaint_type)
                )
            }else if (str_subject!!.length == 0) {
                AppUtils.shortSnackBar(
                    requireActivity(),
                    getString(R.string.str_enter_subject)
                )

            } else if (str_subject!!.length < 5) {
                AppUtils.shortSnackBar(
                    requireActivity(),
                    getString(R.string.str_enter_subject_more_5)
                )
            } else if (str_details!!.length == 0) {
                AppUtils.shortSnackBar(
                    requireActivity(),
                    getString(R.string.str_enter_details)
                )
            } else if (str_details!!.length < 10) {
                AppUtils.shortSnackBar(
                    requireActivity(),
                    getString(R.string.str_enter_details_more_10)
                )
            }
                 else{


                 if (AppUtils.isInternetAvailable(requireContext())) {
                     upload_photo()
                 } else {
                     AppUtils.shortSnackBar(
                         requireActivity(),
                         getString(R.string.snackbar_internet_connection)
                     )
                 }
             }
            }
        }

        /**
         * Opens the attach dialog only while fewer than 4 photos are attached; at 4 it shows the
         * upload-limit toast.
         */
        @JvmStatic
        fun onAttachClick(fragment: FirstFragment, v: View?) {
            with(fragment) {
            val result: Boolean = checkPermission(requireContext())

            if (result) {
                if (attachDocImageList.size < 4)
                selectImage()

                else AppUtils.ErrorToast(
                    requireContext(),
                    getString(R.string.str_upload_limit)
                )
            }
            }
        }
    }
}
