// Stand-in for com.app.imagepickerlibrary.ImagePicker of the image picker library (no registry
// serves it), written from its callers (registerproject/ActivityProjectRegistration,
// fragment/PrivateWorkFragment, fragment/PublicWorkFragment). The gallery and the camera are the
// system's: ACTION_GET_CONTENT (the photo picker, ACTION_PICK_IMAGES, when systemPicker is set and
// the device has it) and ACTION_IMAGE_CAPTURE, started through the activity-result API; what the
// user chose comes back to the ImagePickerResultListener as content Uris.
package com.app.imagepickerlibrary

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.app.imagepickerlibrary.listener.ImagePickerResultListener
import com.app.imagepickerlibrary.model.PickExtension
import com.app.imagepickerlibrary.model.PickerType
import java.io.File

/**
 * Built by [registerImagePicker] while its activity or fragment is being created (the launchers
 * must be registered before it starts), set up with the chained options, then [open]ed.
 * The toolbar options (title, count, folders, camera and done icons) and cropping belong to a
 * gallery screen of the picker's own; the system pickers used here have their own screens, so
 * those options are accepted and change nothing.
 */
class ImagePicker private constructor(
    caller: ActivityResultCaller,
    private val context: () -> Context,
    private val listener: ImagePickerResultListener
) {
    private var multiple = false
    private var maxCount = 1
    private var compressImage = false
    private var maxImageSizeMB = 0f
    private var extension = PickExtension.ALL
    private var systemPicker = false
    private var cameraFile: File? = null

    private val galleryLauncher =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onGalleryResult)
    private val cameraLauncher =
        caller.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCameraResult)
    private val cameraPermissionLauncher =
        caller.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) openCamera()
        }

    fun title(title: String): ImagePicker = this

    /** With [multiple] the picks go to onMultiImagePick, at most [maxCount] of them. */
    fun multipleSelection(multiple: Boolean, maxCount: Int): ImagePicker = apply {
        this.multiple = multiple
        this.maxCount = maxCount.coerceAtLeast(1)
    }

    fun showCountInToolBar(show: Boolean): ImagePicker = this

    fun showFolder(show: Boolean): ImagePicker = this

    fun cameraIcon(show: Boolean): ImagePicker = this

    fun doneIcon(done: Boolean): ImagePicker = this

    fun allowCropping(crop: Boolean): ImagePicker = this

    /** Picked images are re-encoded as JPEG into the cache before they are handed back. */
    fun compressImage(compress: Boolean): ImagePicker = apply { compressImage = compress }

    /** Images larger than this are left out (0 or less: no limit). */
    fun maxImageSize(maxSizeMB: Float): ImagePicker = apply { maxImageSizeMB = maxSizeMB }

    fun extension(extension: PickExtension): ImagePicker = apply { this.extension = extension }

    fun systemPicker(open: Boolean): ImagePicker = apply { systemPicker = open }

    fun open(pickerType: PickerType) {
        when (pickerType) {
            PickerType.GALLERY -> openGallery()
            PickerType.CAMERA -> openCamera()
        }
    }

    private fun openGallery() {
        val intent = if (systemPicker && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent(MediaStore.ACTION_PICK_IMAGES).setType(extension.mimeType).apply {
                if (multiple && maxCount > 1) {
                    putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, minOf(maxCount, MediaStore.getPickImagesMaxLimit()))
                }
            }
        } else {
            Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(extension.mimeType).putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple)
        }
        launch(galleryLauncher, intent)
    }

    private fun openCamera() {
        val ctx = context()
        // A camera permission the app declares must be granted before ACTION_IMAGE_CAPTURE may start.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
            ctx.packageManager.getPackageInfo(ctx.packageName, PackageManager.GET_PERMISSIONS)
                .requestedPermissions?.contains(Manifest.permission.CAMERA) == true
        ) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }
        val file = newCacheFile(ctx)
        cameraFile = file
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uriOf(ctx, file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        launch(cameraLauncher, intent)
    }

    private fun launch(launcher: ActivityResultLauncher<Intent>, intent: Intent) {
        try {
            launcher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "No app handles ${intent.action}", e)
        }
    }

    private fun onGalleryResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode != Activity.RESULT_OK || data == null) return
        val uris = ArrayList<Uri>()
        data.clipData?.let { clip ->
            for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.let(uris::add)
        }
        if (uris.isEmpty()) data.data?.let(uris::add)
        deliver(uris)
    }

    private fun onCameraResult(result: ActivityResult) {
        val file = cameraFile ?: return
        cameraFile = null
        if (result.resultCode != Activity.RESULT_OK) {
            file.delete()
            return
        }
        if (file.length() > 0) {
            deliver(listOf(uriOf(context(), file)))
        } else {
            // A camera app that ignores EXTRA_OUTPUT hands its picture back as the result's Uri.
            file.delete()
            result.data?.data?.let { deliver(listOf(it)) }
        }
    }

    private fun deliver(picked: List<Uri>) {
        val ctx = context()
        val fitting = picked.distinct().filter { fitsSize(ctx, it) }
        if (fitting.size < picked.distinct().size) {
            Toast.makeText(ctx, ctx.getString(R.string.picker_image_too_large, maxImageSizeMB.toString()), Toast.LENGTH_SHORT).show()
        }
        val chosen = fitting.take(if (multiple) maxCount else 1).map { if (compressImage) compress(ctx, it) else it }
        if (chosen.isEmpty()) return
        if (multiple) listener.onMultiImagePick(chosen) else listener.onImagePick(chosen.first())
    }

    private fun fitsSize(ctx: Context, uri: Uri): Boolean {
        if (maxImageSizeMB <= 0f) return true
        val bytes = try {
            ctx.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        } catch (e: Exception) {
            -1L
        }
        return bytes < 0 || bytes <= maxImageSizeMB * 1024 * 1024
    }

    /** The image as JPEG in a new cache file; the original Uri when it does not decode. */
    private fun compress(ctx: Context, uri: Uri): Uri {
        val bitmap = try {
            ctx.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            null
        } ?: return uri
        val file = newCacheFile(ctx)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_QUALITY, it) }
        return uriOf(ctx, file)
    }

    private fun newCacheFile(ctx: Context): File = File.createTempFile("IMG_", ".jpg", ctx.cacheDir)

    /** Files are shared through the app's FileProvider, whose authority is "<package>.provider". */
    private fun uriOf(ctx: Context, file: File): Uri =
        FileProvider.getUriForFile(ctx, "${ctx.packageName}.provider", file)

    companion object {
        private const val TAG = "ImagePicker"
        private const val COMPRESS_QUALITY = 80

        fun registerImagePicker(activity: ComponentActivity, listener: ImagePickerResultListener): ImagePicker =
            ImagePicker(activity, { activity }, listener)

        fun registerImagePicker(fragment: Fragment, listener: ImagePickerResultListener): ImagePicker =
            ImagePicker(fragment, { fragment.requireContext() }, listener)
    }
}
