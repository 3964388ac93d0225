/*
 * Shows one complaint's message thread, lets the user reply with text and up to four photos, and
 * refreshes the thread from the server every 30 seconds while the screen is in the foreground.
 * onCreate reads the complaint token from the intent, binds the views and wires the send button
 * and attachment icon. Picked images collect in attachDocImageList, which also backs the thumbnail
 * strip. On send, upload_photo stamps and posts each image, joins the returned paths into
 * str_responseData, and then calls upload_complaint_photo to post the message. fetchComplaintChat
 * rebuilds the whole list on each poll. The send and touch handlers expect a TokenNo extra,
 * because initControls binds their views only in that case.
 */
package com.talnono.consumer.complaint_view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.talnono.consumer.R
import com.talnono.consumer.adapter.AttachImageAdapter
import com.talnono.consumer.databinding.ActivityChatBinding
import com.talnono.consumer.listeners.RecyclerListClickListener
import com.talnono.consumer.model.ChatMessage
import com.talnono.consumer.model.ComplaintListModel2
import com.talnono.consumer.model.ModelImageUpload
import com.talnono.consumer.utils.AppUtils
import com.talnono.consumer.utils.ProgressDialogs
import com.talnono.consumer.utils.SharedPreferencesUtil
import com.talnono.factory.ComplaintsMineralProjectFactory
import com.talnono.factory.RegisterProjectMineralFactory
import com.talnono.repository.ComplaintsMineralProjectRepository
import com.talnono.repository.RegisterProjectMineralRepository
import com.talnono.resources.Status
import com.talnono.retrofit.RetrofitService
import com.talnono.viewmodel.ComplaintsMineralAwsViewModel
import com.talnono.viewmodel.RegisterProjectMineralViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

/**
 * Implements RecyclerListClickListener so AttachImageAdapter can report taps on a thumbnail's
 * delete icon back here. The companion object holds the click, touch and dialog handlers; each
 * takes the activity as a parameter and works on its state.
 */
@Suppress("NAME_SHADOWING")
class ChatActivity : AppCompatActivity(), RecyclerListClickListener {

    /**
     * Inflated in onCreate. The header, complaint number and status views are reached through it;
     * the other views are looked up by id.
     */
    lateinit var binding: ActivityChatBinding
    var messagesContainer: ListView? = null
    private var messageET: EditText? = null
    private var sendBtn: ImageView? = null
    var adapter: ChatAdapter? = null
    /**
     * Emptied and refilled on every successful fetch, so it always mirrors the latest server list
     * and not an accumulation.
     */
    var chatHistory: ArrayList<ChatMessage>? = ArrayList()
    private var txt_vehicle: TextView? = null
    private var str_date: String? = null
    /**
     * Overwritten for each record in fetchComplaintChat, so the last record in the response
     * decides the final value.
     */
    private var str_complaint_type_id: String = ""
    /**
     * A value of "2" makes fetchComplaintChat hide the message field and send button.
     */
    private var str_complaint_status_id: String = ""
    private var str_vehicle_id: String = ""
    private var str_vehicle_no: String = ""
    private var str_details: String? = null
    private var complaintsMineralAwsViewModel: ComplaintsMineralAwsViewModel? = null
    private var registerProjectMineralVM: RegisterProjectMineralViewModel? = null
    private var lnr_preview: LinearLayout? = null
    var rvAttachLayout: RecyclerView? = null
    /**
     * Set from the first entry of the response after a message is posted.
     */
    var complaintId: String = ""
    private var list_complaint_chat_details: ArrayList<ComplaintListModel2>? =
        ArrayList<ComplaintListModel2>()
    /**
     * Replaced in onResume rather than reused, because a java.util.Timer cannot schedule new tasks
     * once it has been cancelled.
     */
    var timer: Timer = Timer()

    /**
     * Pending attachments that have not been sent yet. It is shared with AttachImageAdapter, so
     * every change must be followed by notifyDataSetChanged. The size is capped at four by
     * onMessageTouch and onActivityResult. It is cleared after a full upload and on any upload
     * failure.
     */
    private val attachDocImageList = ArrayList<ModelImageUpload>()
    var imageAdapter: AttachImageAdapter? = null
    /**
     * Request code passed with the storage permission request, both directly and from the
     * rationale dialog.
     */
    private val MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123
    /**
     * Server paths of the uploaded images, comma-joined in upload order. For example, it holds
     * "p1" after the first upload and "p1,p2" after the second. It is sent as imagePath and is
     * reset to "" before each send without attachments.
     */
    private var str_responseData: String = ""

    /**
     * Interpolated into the text stamped onto each uploaded image; a null value appears in the
     * stamp as the word null.
     */
    var latitude: Double? = null
    var longitude: Double? = null

    /**
     * Backs ComplaintsMineralAwsViewModel, which handles the multipart photo uploads.
     */
    private val retrofitServiceAws: RetrofitService =
        RetrofitService.instanceAwsApi
    /**
     * Backs RegisterProjectMineralViewModel, which posts messages and fetches the thread.
     */
    private val retrofitServiceAwsMineral: RetrofitService =
        RetrofitService.instanceAwsMineral
    /**
     * Complaint number from the intent. It is converted with toInt for requests, so a non-numeric
     * value throws NumberFormatException.
     */
    var token_no:String? = null
    var selectedImagePath: String = ""
    /**
     * Count of successful uploads in the current send. upload_photo and its asynchronous observers
     * both read and write it.
     */
    var count = 0
    /**
     * Loop index for upload_photo. It lives on the activity so the observers can reset it once
     * every upload has finished.
     */
    var i = 0
    private var sharedPreferencesUtil: SharedPreferencesUtil? = null
    /**
     * Read from shared preferences in onCreate, with 0 as the default. It is sent as the
     * complainant on posts and as the user on list requests.
     */
    var userid: Int? = null

    var VehicleID: String? = null

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must be called before any content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.header.tvToolbarTitle.text = getString(R.string.str_talk_with_us)
        binding.header.imgBack.setOnClickListener {
            onBackClick(this, it)
        }


        lnr_preview = findViewById(R.id.lnr_preview)
        // Assigned here, before any upload or post can call show or hide on it.
        progressDialog = ProgressDialogs.progressDialog(this)

        // A horizontal strip of thumbnails. Its adapter holds attachDocImageList itself, not a
        // copy.
        rvAttachLayout = findViewById<View>(R.id.rvAttachLayout) as RecyclerView?
        rvAttachLayout?.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        imageAdapter =
            AttachImageAdapter(
                attachDocImageList,
                this
            )
        rvAttachLayout?.adapter = imageAdapter
        rvAttachLayout?.isNestedScrollingEnabled = false

        // The view models must exist before initControls and before the first poll in onResume,
        // which calls fetchComplaintChat.
        setUpViewModel()

        val extras: Bundle? = intent.extras
        if (extras != null) {
            // Without this extra, initControls never runs, so messageET and sendBtn stay null.
            if (extras.containsKey("TokenNo")) {


                token_no = extras.getString("TokenNo")
                val strStatus = extras.getString("Status")

                // Must run before the send listener is set and before messageET is used below.
                initControls()

                binding.txtComplaintNo.text = token_no

                // "Open" and "Close" are matched case-insensitively and coloured. A null or blank
                // status is shown as Open. Any other value leaves the status view as the layout
                // defines it.
                if (strStatus.equals("Open", ignoreCase = true)) {

                    binding.txtStatus.text = strStatus
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.open_text_color
                        )
                    )


                } else if (strStatus.equals("Close", ignoreCase = true)) {
                    binding.txtStatus.text = strStatus
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.close_text_color
                        )
                    )
                } else if (strStatus.isNullOrBlank()) {
                    binding.txtStatus.text = "Open"
                    binding.txtStatus.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.open_text_color
                        )
                    )
                }

                // Loaded here, so userid is ready before onResume triggers the first fetch.
                sharedPreferencesUtil = SharedPreferencesUtil(this)
                userid = sharedPreferencesUtil!!.fetchSharedPreferenesInteger(
                    "KEY_USER_ID", 0
                )

                sendBtn!!.setOnClickListener {
                    onSendClick(this, it)
                }

            }
        }

        // Puts the attachment icon in the end (right) drawable slot. onMessageTouch hit-tests
        // against compoundDrawables[2], which is this slot.
        messageET!!.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null, resources.getDrawable(R.drawable.vtr_attachements), null
        )
        // Taps on the text field go to onMessageTouch, which checks whether the tap landed on the
        // icon.
        messageET!!.setOnTouchListener { view, event -> onMessageTouch(this, view, event) }

    }

    /**
     * Time of the last accepted send tap, on the elapsedRealtime clock. onSendClick uses it to
     * ignore taps less than one second apart.
     */
    private var mLastClickTime: Long = 0

    /**
     * If READ_EXTERNAL_STORAGE is already granted, nothing is shown. Otherwise, it either shows a
     * rationale dialog whose OK button requests the permission, or requests it directly. The
     * request completes asynchronously, and the method returns true without waiting for the user's
     * answer.
     */
    private fun checkPermission(context: Context?): Boolean {
        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    context as Activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                val alertBuilder = AlertDialog.Builder(
                    context
                )
                alertBuilder.setCancelable(true)
                alertBuilder.setTitle("Permission necessary")
                alertBuilder.setMessage("External storage permission is necessary")
                alertBuilder.setPositiveButton(
                    android.R.string.yes
                ) { dialog, which ->
                    onPermissionDialogConfirm(context, this, dialog, which)
                }
                val alert = alertBuilder.create()
                alert.show()
            } else {
                ActivityCompat.requestPermissions(
                    context, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                )
            }
        }
        return true
    }

    /**
     * delete item from list
     */
    private fun deleteDialog(selected_pos: Int) {
        // Removes the attachment at once, with no confirmation. selected_pos comes from the
        // adapter position, so it must be within the list's bounds.
        attachDocImageList.removeAt(selected_pos)
        imageAdapter!!.notifyDataSetChanged()
        // Hides the preview strip once the last attachment has been removed.
        if (attachDocImageList.size == 0) lnr_preview!!.visibility = View.GONE

    }


    /**
     * Appends to the adapter and scrolls to the end. adapter is created only in
     * fetchComplaintChat, so a fetch must have succeeded first.
     */
    private fun displayMessage(message: ChatMessage) {
        adapter!!.add(message)
        adapter!!.notifyDataSetChanged()
        scroll()
    }


    /**
     * Binds the views that the send path and the chat list need. The activity must call it before
     * those fields are dereferenced.
     */
    private fun initControls() {
        messagesContainer = findViewById<View>(R.id.messagesContainer) as ListView
        messageET = findViewById<View>(R.id.messageEdit) as EditText
        sendBtn = findViewById<View>(R.id.chatSendButton) as ImageView
        txt_vehicle = findViewById<View>(R.id.txt_vehicle) as TextView
        lnr_chat = findViewById<View>(R.id.lnr_chat) as LinearLayout
    }


    /**
     * message display auto scroll
     */
    private fun scroll() {
        // Selects the last row so the newest message is visible.
        messagesContainer!!.setSelection(messagesContainer!!.count - 1)
    }


    /**
     * Offers "choose photo" or "cancel". Because the dialog is not cancelable, only one of these
     * choices closes it.
     */
    private fun selectImage() {
        val optionsCam =
            arrayOf<CharSequence>(
                getString(R.string.str_choose_photo),
                getString(R.string.str_cancel)
            )
        val builderCam =
            AlertDialog.Builder(this@ChatActivity)
        builderCam.setTitle(getString(R.string.str_attach_photo))
        builderCam.setItems(
            optionsCam
        ) { dialog, item ->
            onImageChoiceSelected(optionsCam, this, dialog, item)
        }
        builderCam.setCancelable(false)
        builderCam.show()
    }


    /**
     * The factories inject repositories built on the two retrofit services. ViewModelProvider
     * scopes each view model to this activity.
     */
    private fun setUpViewModel() {
        val factory1 =
            ComplaintsMineralProjectFactory(
                ComplaintsMineralProjectRepository(retrofitServiceAws)
            )
        complaintsMineralAwsViewModel = ViewModelProvider(
            this,
            factory1
        ).get(
            ComplaintsMineralAwsViewModel::class.java
        )


        val factory =
            RegisterProjectMineralFactory(RegisterProjectMineralRepository(retrofitServiceAwsMineral))
        registerProjectMineralVM = ViewModelProvider(
            this@ChatActivity,
            factory
        )[RegisterProjectMineralViewModel::class.java]
    }


    @SuppressLint("SimpleDateFormat")
    private fun upload_complaint_photo() {
        // Shown at the start. It is hidden only when the observer reports SUCCESS or ERROR.
        progressDialog!!.show()
        val c = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The complaint date is sent as yyyy-MM-dd with English digits.
        val formattedDate = dateFormat.format(c.time)

        val requestBeanObject = JsonObject()
        try {
            if (attachDocImageList.size==0){
                requestBeanObject.addProperty("imagePath", str_responseData)
            }
            // The thread is identified by the token as an Int. If the token is null, the property
            // is sent as JSON null.
            requestBeanObject.addProperty("id", token_no?.toInt())
            requestBeanObject.addProperty("subject", "")
            // str_details is set by onSendClick, so this method relies on being called from that
            // path.
            requestBeanObject.addProperty("message", str_details!!)
            requestBeanObject.addProperty("complaintDate", formattedDate)
            requestBeanObject.addProperty("complaintFrom", userid)
            requestBeanObject.addProperty("status", "1")
            // Carries the comma-joined server paths from upload_photo, or "" when there were no
            // attachments.
            requestBeanObject.addProperty("imagePath", str_responseData)
            requestBeanObject.addProperty("complaintTypeId", 0)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Each call attaches a new observer that is tied to the activity's lifecycle.
        registerProjectMineralVM?.upload_complaint(requestBeanObject)
            ?.observe(this@ChatActivity) {
                when (it.status) {
                    Status.SUCCESS -> {

                        progressDialog!!.hide()

                        it!!.data?.let { resource ->

                            if (resource.statusCode == "200") {
                                // A status code of "200" means the post succeeded. The pending
                                // attachments are then dropped, because they are now part of the
                                // posted message.
                                complaintId = resource.responseData!![0].complaintId.toString()
                                attachDocImageList.clear()


                            } else {
                                // Any other status code leaves the attachments in the list and
                                // only shows a message.
                                AppUtils.shortSnackBar(
                                    this@ChatActivity,
                                    getString(R.string.str_something_went_wrong)
                                )
                            }
                        }
                    }
                    Status.ERROR -> {
                        progressDialog!!.hide()
                    }
                    Status.LOADING -> {
                        progressDialog!!.show()
                    }
                }
            }

    }


    /**
     * Attach image Upload
     */
    @SuppressLint("SimpleDateFormat")
    private fun upload_photo() {

        // Runs one multipart request per attachment. The loop issues all requests at once, and the
        // responses arrive later through observers. Each success appends to str_responseData and
        // increments count. When count reaches the list size, the message is posted. For example,
        // with two images: "p1" gives count 1, then "p2" gives "p1,p2" and count 2, which triggers
        // upload_complaint_photo.
        val imgCount: Int = attachDocImageList.size


        try {
            // Reset before each send so tallies from an earlier send do not carry over.
            count = 0
            i = 0
            str_responseData = ""
            while (i < attachDocImageList.size) {
                // Takes the file name after the last "/", so "/dir/a.jpg" becomes "a.jpg". This
                // name is used as the multipart file name.
                val image_Path = attachDocImageList[i].image_Path!!
                    .substring(
                        attachDocImageList[i].image_Path!!
                            .lastIndexOf("/") + 1
                    )


                var propertyImagePath = attachDocImageList[i].image_Path!!

                // Stays null if decoding or stamping fails, and the upload is then abandoned.
                var finalBytes: ByteArray? = null
                try {
                    val myBitmap =
                        BitmapFactory.decodeFile(propertyImagePath)
                    // Burns the coordinates and the current date and time into the image before it
                    // is compressed to bytes.
                    val bitmap = AppUtils.drawTextToBitmap(
                        applicationContext, myBitmap,
                        "Lat/Long - $latitude" + "," + longitude + ", Date - " + AppUtils.getDateTimes()
                    )

                    finalBytes = AppUtils.convertImageToByte(
                        bitmap!!, applicationContext
                    )


                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // A failed decode drops every pending attachment, and the return skips any images
                // not yet reached.
                if (finalBytes == null) {
                    AppUtils.shortSnackBar(
                        this@ChatActivity,
                        getString(R.string.str_photo_not_uploaded_try_again)
                    )
                    str_responseData = ""
                    attachDocImageList.clear()
                    return
                }

                val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)

                // The DirName field is sent as "Complaint" with every upload.
                builder.addFormDataPart("DirName", "Complaint")
                try {
                    builder.addFormDataPart(
                        "files",
                        image_Path,
                        RequestBody.create(
                            MultipartBody.FORM,
                            finalBytes!!
                        )
                    )


                } catch (e: Exception) {
                    e.printStackTrace()
                    // If the part cannot be built, the file part is still sent, named but empty.
                    builder.addFormDataPart("files", image_Path, RequestBody.create(MultipartBody.FORM, ""))
                }
                val body = builder.build()

                // The observer runs after the loop has moved on, so it must not rely on i. It
                // works only with count and str_responseData.
                complaintsMineralAwsViewModel?.uploadphoto(body)
                    ?.observe(this) {
                        when (it.status) {
                            Status.SUCCESS -> {

                                it.data?.let { resource ->

                                    if (resource.statusCode == "200") {

                                        // The first path is stored as is; later paths are added
                                        // with a comma before them.
                                        if (str_responseData == "") {

                                            str_responseData = resource.responseData
                                            count++

                                        } else {
                                            count++
                                            str_responseData += "," + resource.responseData
                                        }

                                        // This completion check compares against the current list
                                        // size, so the list must keep its size until every
                                        // response has arrived.
                                        if (count == attachDocImageList.size) {

                                            attachDocImageList.clear()
                                            i = 0
                                            count = 0
                                            upload_complaint_photo()
                                        }

                                    } else {
                                        // A non-200 reply drops all attachments and the collected
                                        // paths, so no message is posted for this send.
                                        AppUtils.shortSnackBar(
                                            this@ChatActivity,
                                            getString(R.string.str_photo_not_uploaded_try_again)
                                        )
                                        str_responseData = ""
                                        attachDocImageList.clear()
                                    }
                                }
                            }
                            // On a network error, the pending attachments are dropped.
                            Status.ERROR -> {
                                attachDocImageList.clear()
                            }
                            else -> {
                            }
                        }
                    }
                i++
            }
        } catch (e: Exception) {
            // Any unexpected exception while building the requests also drops the attachments.
            attachDocImageList.clear()
            e.printStackTrace()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    fun fetchComplaintChat(
        complaintType: Int?,
        message: String?,
        pageIndex: Int,
        pageSize: Int,
        status: Int,
        complainer: Int,
    ) {

        registerProjectMineralVM?.get_complaint_list(
            complaintType, message,
            pageIndex,
            pageSize,
            status, complainer, userid
        )?.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {

                    it!!.data?.let { resource ->


                        if (resource.statusCode == "200") {
                            // The lists are cleared and the adapter detached first, so each poll
                            // replaces the thread instead of adding to it.
                            list_complaint_chat_details?.clear()
                            chatHistory?.clear()
                            messagesContainer?.adapter = null
                            list_complaint_chat_details?.addAll(resource.responseData.data1)

                            for (i in 0 until list_complaint_chat_details!!.size) {

                                val chatMessage = ChatMessage()
                                // The index within this response serves as the message id, so ids
                                // restart at 0 on every poll.
                                chatMessage.id = i.toLong()
                                chatMessage.message = list_complaint_chat_details!![i].message
                                chatMessage.date =
                                    list_complaint_chat_details!![i].complaintDate
                                chatMessage.sender =
                                    list_complaint_chat_details!![i].complainer
                                chatMessage.imagePath =
                                    list_complaint_chat_details!![i].imagePath

                                try {
                                    if (list_complaint_chat_details!![i].imagePath != null) {
                                        // Splits "a,b" into imageUrl1 = "a" and imageUrl2 = "b".
                                        // Only the first four pieces are read, and any more are
                                        // ignored.
                                        val attachment_array: List<String> =
                                            list_complaint_chat_details!![i].imagePath!!.split(",")

                                        for (j in attachment_array.indices) {
                                            if (j == 0) {
                                                try {
                                                    if (attachment_array[0].equals(null)) {
                                                        chatMessage.imageUrl1 = ""
                                                    } else {
                                                        chatMessage.imageUrl1 = attachment_array[j]
                                                    }
                                                } catch (e: Exception) {
                                                    chatMessage.imageUrl1 = ""
                                                }
                                            } else if (j == 1) {
                                                try {
                                                    if (attachment_array[1].equals(null)) {
                                                        chatMessage.imageUrl2 = ""
                                                    } else {
                                                        chatMessage.imageUrl2 = attachment_array[j]
                                                    }
                                                } catch (e: Exception) {
                                                    chatMessage.imageUrl2 = ""
                                                }
                                            } else if (j == 2) {
                                                try {
                                                    if (attachment_array[1].equals(null)) {
                                                        chatMessage.imageUrl3 = ""
                                                    } else {
                                                        chatMessage.imageUrl3 = attachment_array[j]
                                                    }
                                                } catch (e: Exception) {
                                                    chatMessage.imageUrl3 = ""
                                                }
                                            } else if (j == 3) {
                                                try {
                                                    if (attachment_array[1].equals(null)) {
                                                        chatMessage.imageUrl4 = ""
                                                    } else {
                                                        chatMessage.imageUrl4 = attachment_array[j]
                                                    }
                                                } catch (e: Exception) {
                                                    chatMessage.imageUrl4 = ""
                                                }
                                            }
                                        }
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }

                                // Every message built from server data gets flag 1; the local echo
                                // in onSendClick leaves it unset.
                                chatMessage.flag = 1

                                list_complaint_chat_details!![i].status.let {
                                    if (it != null) {
                                        str_complaint_status_id = it
                                    }
                                }

                                // A type of "2" shows str_vehicle_no in the vehicle view.
                                str_complaint_type_id = list_complaint_chat_details!![i].complaintTypeId

                                if (str_complaint_type_id == "2"){
                                    txt_vehicle!!.text = str_vehicle_no
                                }

                                // A status of "2" hides the message field and send button. No code
                                // here makes them visible again.
                                if (str_complaint_status_id == "2") {
                                    messageET!!.visibility = View.GONE
                                    sendBtn!!.visibility = View.GONE
                                }

                                // A message counts as the user's own when its complainer field is
                                // exactly "1".
                                chatMessage.isme = list_complaint_chat_details!![i].complainer == "1"

                                chatHistory!!.add(chatMessage)

                                // This runs inside the record loop. For n records, the adapter is
                                // rebuilt n times, each time replaying chatHistory so far. After
                                // the last pass, a single adapter holds all n messages in order.
                                adapter = ChatAdapter(
                                    this@ChatActivity,
                                    ArrayList()
                                )

                                messagesContainer!!.adapter = adapter

                                for (i in chatHistory!!.indices) {
                                    val message: ChatMessage = chatHistory!![i]
                                    displayMessage(message)
                                }
                            }

                        } else {

                            // A non-200 reply keeps the previous list on screen and shows a
                            // notice.
                            AppUtils.shortSnackBar(
                                this,
                                resources.getString(R.string.info_not_available)
                            )
                        }
                    }
                }
                // Errors and loading states are ignored, so the previous list stays and the next
                // timer tick tries again.
                Status.ERROR -> {

                }
                Status.LOADING -> {

                }
            }
        }
    }

    /**
     * Turns a document, content or file URI into a filesystem path, or returns null. For an
     * external-storage document "primary:DCIM/a.jpg", it returns the external storage directory
     * plus "/DCIM/a.jpg"; other volumes return null. For a media document "image:42", it queries
     * the image table with _id=42. A download document id must be numeric, or Long.valueOf throws.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(
                context,
                uri
            )
        ) {
            if (AppUtils.isExternalStorageDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split: List<String> =
                    docId.split(":")
                val type = split[0]
                if ("primary".equals(type, ignoreCase = true)) {
                    return (Environment.getExternalStorageDirectory().toString() + "/"
                            + split[1])
                }
            } else if (AppUtils.isDownloadsDocument(uri)) {
                val id = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
                return AppUtils.getDataColumn(context, contentUri, null, null)
            } else if (AppUtils.isMediaDocument(uri)) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split: List<String> =
                    docId.split(":")
                val type = split[0]
                var contentUri: Uri? = null
                // For a media type other than image, video or audio, contentUri stays null when it
                // is passed to getDataColumn.
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf(
                    split[1]
                )
                return AppUtils.getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {

            // For a content URI, it returns the last path segment when AppUtils.isGooglePhotosUri
            // matches; otherwise it queries the data column.
            return if (AppUtils.isGooglePhotosUri(uri)) uri.lastPathSegment else AppUtils.getDataColumn(
                context,
                uri,
                null,
                null
            )
        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }
        return null
    }

    /**
     * Created in onCreate and shared by the upload and post observers.
     */
    lateinit var progressDialog: Dialog


    @SuppressLint("SetTextI18n")
    override fun onItemClickListener(position: Int, holder: Any?, flag: String?) {
        TODO("Not yet implemented")
    }

    /**
     * holder is the clicked View. Only the thumbnail delete icon is handled, and it removes the
     * attachment at that position.
     */
    override fun onListItemClickListener(position: Int, holder: Any?, item: Any?) {
        when ((holder as View).id) {

            R.id.imgDelete -> {
                deleteDialog(position)
            }

        }

    }


    companion object {
        /**
         * Links the image picker started in imageChooser to its result in onActivityResult.
         */
        private const val REQUEST_CODE_CHOOSE = 23

        /** Touches on the message field; a tap on its attachment icon picks an image. */
        @JvmStatic
        fun onMessageTouch(activity: ChatActivity, view: View, event: MotionEvent): Boolean = with(activity) {
            try {
                // Only a finger lift is checked, so a drag that ends over the icon also counts as
                // a tap.
                if (event.action == MotionEvent.ACTION_UP) {
                    // touch on the attachment drawable at the end of the field
                    if (event.rawX >= messageET!!.right - messageET!!.compoundDrawables[2].bounds.width()) {
                        if (checkPermission(this)) {
                            if (AppUtils.isInternetAvailable(this)) {
                                // Attaching is allowed only while fewer than four images are
                                // pending.
                                if (attachDocImageList.size < 4) {
                                    selectImage()
                                } else {
                                    AppUtils.ErrorToast(
                                        this,
                                        getString(R.string.str_upload_limit)
                                    )
                                }
                            } else {
                                AppUtils.ErrorToast(
                                    this,
                                    getString(R.string.snackbar_internet_connection)
                                )
                            }
                        }
                        // Returning false lets the EditText still handle the touch, so it keeps
                        // focus and cursor behaviour.
                        return@with false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            false
        }

        @JvmStatic
        fun onBackClick(activity: ChatActivity, view: View?) {
            // Routes the header back arrow through the back dispatcher, so any registered back
            // callbacks still run.
            activity.onBackPressedDispatcher.onBackPressed()
        }

        @JvmStatic
        fun onSendClick(activity: ChatActivity, view: View?) {
            with(activity) {
                    // ignore repeated taps within one second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000L) {
                        return@with
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()

                    // Checks the raw text first. After the trim below, whitespace-only text such
                    // as "   " becomes "" and is rejected too, unless attachments are pending.
                    str_details = messageET!!.text.toString()
                    if (TextUtils.isEmpty(str_details) && attachDocImageList.size == 0) {
                        return@with
                    }
                    str_details = messageET!!.text.toString().trim { it <= ' ' }
                    if (TextUtils.isEmpty(str_details) && attachDocImageList.size == 0) {
                        return@with
                    }

                    str_date = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)
                        .format(Calendar.getInstance().time)

                    // Without a connection, the text stays in the field and the attachments stay
                    // pending.
                    if (AppUtils.isInternetAvailable(this)) {
                        var imagePath1: String? = ""
                        var imagePath2: String? = ""
                        var imagePath3: String? = ""
                        var imagePath4: String? = ""
                        // Copies the local paths of up to four attachments before uploading,
                        // because the upload clears the list. If an index is missing, it throws
                        // and the path becomes "". For example, two attachments fill imagePath1
                        // and imagePath2, and leave 3 and 4 as "".
                        if (attachDocImageList.size > 0) {
                            imagePath1 = try {
                                attachDocImageList[0].image_Path
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            imagePath2 = try {
                                attachDocImageList[1].image_Path
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            imagePath3 = try {
                                attachDocImageList[2].image_Path
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                            imagePath4 = try {
                                attachDocImageList[3].image_Path
                            } catch (e: Exception) {
                                e.printStackTrace()
                                ""
                            }
                        }

                        messageET!!.setText("")
                        // Text only is posted directly with an empty imagePath. With attachments,
                        // the text is posted after the last upload succeeds.
                        if (attachDocImageList.size == 0) {
                            str_responseData = ""
                            upload_complaint_photo()
                        } else {
                            upload_photo()
                        }

                        // Shows a local echo at once, using the local image paths. The next poll
                        // replaces it with the server's copy, because fetchComplaintChat rebuilds
                        // the list.
                        val chatMessage = ChatMessage()
                        chatMessage.id = 1L
                        chatMessage.sender = "You"
                        chatMessage.message = str_details
                        chatMessage.date = DateFormat.getDateTimeInstance().format(Date())
                        chatMessage.isme = true
                        chatMessage.imageUrl1 = imagePath1
                        chatMessage.imageUrl2 = imagePath2
                        chatMessage.imageUrl3 = imagePath3
                        chatMessage.imageUrl4 = imagePath4
                        messageET!!.setText("")
                        displayMessage(chatMessage)
                        lnr_preview?.visibility = View.GONE
                    } else {
                        AppUtils.shortSnackBar(
                            this,
                            getString(R.string.str_internet_connection)
                        )
                    }
            }
        }

        @JvmStatic
        fun onPermissionDialogConfirm(context: Context, activity: ChatActivity, dialog: DialogInterface?, which: Int) {
                    // Repeats the permission request after the user confirms the rationale dialog,
                    // using the activity's request code.
                    ActivityCompat.requestPermissions(
                        context as Activity, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                        activity.MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE
                    )
        }

        @JvmStatic
        fun onImageChoiceSelected(optionsCam: Array<CharSequence>, activity: ChatActivity, dialog: DialogInterface, item: Int) {
            with(activity) {
            // The chosen item is identified by comparing its label with the string resources, not
            // by its index.
            if (optionsCam[item] == getString(R.string.str_choose_photo)) {
                imageChooser()
            } else if (optionsCam[item] == getString(R.string.str_cancel)) {
                dialog.dismiss()
            }
            }
        }
    }

    //show popup for photo upload
    fun imageChooser() {
        // Opens a picker for images only, with multiple selection allowed. The result comes back
        // to onActivityResult under REQUEST_CODE_CHOOSE.
        val intent = Intent()
        // Show only images, no videos or anything else
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        intent.action = Intent.ACTION_GET_CONTENT
        val intent4 = Intent.createChooser(intent, "Select Picture")
        startActivityForResult(
            intent4,
            REQUEST_CODE_CHOOSE
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles a multiple selection through clipData and a single one through data. Each image
        // whose path can be resolved and whose bitmap can be read becomes a ModelImageUpload.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // if multiple images are selected
            if (data?.clipData != null) {
                val count = data.clipData!!.itemCount
                // k is the number of free slots. With 0 attachments it is 4, and with 1 to 3 it is
                // 4 minus the size. For example, with 1 attached k is 3, so picking four shows
                // "select only 3 images" and rejects the whole batch.
                var k = 4
                if (attachDocImageList.size in 1..3) {
                    k = 4 - attachDocImageList.size
                }
                if (count <= k) {
                    for (i in 0 until count) {
                        val imageUri = data.clipData!!.getItemAt(i).uri
                        // A URI whose real path cannot be resolved is skipped.
                        val file = File(AppUtils.getRealPathFromURI(this, imageUri) ?: continue)
                        var imagePath: Any? = null
                        try {
                            // The bitmap only proves that the image can be read. If the content
                            // resolver fails, it falls back to decoding the file. Only the file
                            // path is stored.
                            imagePath = MediaStore.Images.Media.getBitmap(
                                this.contentResolver,
                                imageUri
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            imagePath = BitmapFactory.decodeFile(file.absolutePath)
                        }
                        selectedImagePath = file.absolutePath

                        if (imagePath != null) {
                            val attachDocModel =
                                ModelImageUpload()
                            attachDocModel.image_Name = "file_name"
                            attachDocModel.image_Type =
                                "2"
                            attachDocModel.isdeleted =
                                "0"
                            attachDocModel.isNewImage = true
                            attachDocModel.image_Path =
                                selectedImagePath
                            attachDocModel.serverID = "0"
                            attachDocModel.id = "0"
                            attachDocImageList.add(attachDocModel)
                        }
                    }
                } else {
                    AppUtils.ShortToast(
                        this, getString(R.string.str_select_only) + " " + k + " " + getString(
                            R.string.str_images
                        )
                    )
                }
            } else if (data?.data != null) {
                var imagePath: Any? = null
                val imageUri = data.data
                // A single pick that cannot be resolved ends the handler early, so the preview
                // strip is not shown.
                val file = File(AppUtils.getRealPathFromURI(this, imageUri!!) ?: return)
                try {
                    imagePath = MediaStore.Images.Media.getBitmap(this.contentResolver, imageUri)
                } catch (e: Exception) {
                    e.printStackTrace()
                    imagePath = BitmapFactory.decodeFile(file.absolutePath)
                }
                selectedImagePath = file.absolutePath

                if (imagePath != null) {
                    val attachDocModel =
                        ModelImageUpload()
                    attachDocModel.image_Name = "file_name"
                    attachDocModel.image_Type =
                        "2"
                    attachDocModel.isdeleted =
                        "0"
                    attachDocModel.isNewImage = true
                    attachDocModel.image_Path = selectedImagePath
                    attachDocModel.serverID = "0"
                    attachDocModel.id = "0"
                    attachDocImageList.add(attachDocModel)
                }
            }

            // Refreshes the strip and shows it on every successful result, including when a batch
            // was rejected.
            imageAdapter!!.notifyDataSetChanged()
            lnr_preview!!.visibility = View.VISIBLE
        }
    }

    private var lnr_chat: LinearLayout? = null
    override fun onResume() {
        super.onResume()

        // Cancels any previous timer before starting a new one, so only one polling task runs at a
        // time.
        timer.cancel()
        timer = Timer()
        // Polls at once (delay 0) and then every 30000 ms. The task runs on the timer thread, so
        // its work is moved to the main thread, where views and LiveData observers can be used.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                GlobalScope.launch(Dispatchers.Main) {
                    if (AppUtils.isInternetAvailable(this@ChatActivity)) {
                        // Fetches this complaint's thread using the arguments fetchComplaintChat
                        // expects; token_no must be numeric.
                        fetchComplaintChat(token_no?.toInt(), "", 0, 0, 1, 1000)
                    } else {
                        AppUtils.shortSnackBar(
                            this@ChatActivity,
                            getString(R.string.snackbar_internet_connection)
                        )
                    }
                }
            }
        }, 0, 30000)
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is not in the foreground; onResume restarts it.
        timer.cancel()
        timer.purge()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer again in case the activity is destroyed without an onPause before it.
        // The try only logs failures.
        try {
            timer.cancel()
            timer.purge()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
