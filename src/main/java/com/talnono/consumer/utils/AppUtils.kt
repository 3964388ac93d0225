/*
 * Provides helpers used across the app: date and time formatting, connectivity checks, AES text
 * encryption, bitmap sampling and JPEG compression, reading and copying data behind content URIs,
 * format checks with regular expressions, and UI feedback through toasts, snackbars, dialogs, the
 * soft keyboard and outgoing intents. Almost everything lives in the companion object, and many
 * helpers carry @JvmStatic so Java code can call them as static methods. The only shared state is
 * the set of mutable companion fields, which any caller can read or overwrite at any time.
 * Snackbar helpers exist as Activity extensions plus two-argument static forms that forward to
 * them, and showDialog and showDeleteDialog both go through showAlertDialog.
 */
package com.talnono.consumer.utils

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.telephony.TelephonyManager
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.leo.searchablespinner.SearchableSpinner
import com.talnono.consumer.R
import com.talnono.consumer.login.ActivityProfile
import com.talnono.consumer.model.Device_Status_Details
import com.talnono.consumer.model.Device_vehicle_list
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.math.RoundingMode
import java.net.URLEncoder
import java.nio.charset.Charset
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject

/**
 * Only three helpers here need an instance; the rest are reached through the companion without
 * creating AppUtils.
 */
class AppUtils {

    /**
     * Returns null, not an empty array, for a null or empty list; otherwise a new array of the
     * same length with the elements copied in order, null elements included.
     */
    fun arrayListToArray(sarray: java.util.ArrayList<String?>?): Array<String?>? {
        if (sarray == null || sarray.isEmpty()) {
            return null
        }
        val array = arrayOfNulls<String>(sarray.size)
        val count: Int = sarray.size
        for (i in 0 until count) {
            array[i] = sarray[i]
        }
        return array
    }

    /**
     * Reorders a "yyyy-MM-dd HH:mm:ss" timestamp to day-first order. The output keeps the 24-hour
     * hour and still appends the AM/PM marker, so a time of 14:05:00 comes out as 14:05:00 PM.
     * Unparseable text throws ParseException to the caller, unlike getTime, which swallows it.
     */
    @Throws(ParseException::class)
    fun getDateTime(fromDateTime: String?): String {
        //  from date to time
        val receivedDate: DateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        //  to date
        val formattedDate: DateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss a", Locale.US)
        val data: Date = receivedDate.parse(fromDateTime)
        return data.time.let { formattedDate.format(it) }
    }

    /**
     * Turns a 24-hour "HH:mm" time into 12-hour form with Locale.US markers, e.g. 14:05 becomes
     * 02:05 PM; text that does not parse is logged and yields an empty string instead of throwing.
     */
    fun getTime(value: String?): String {
        return try {
            val from2 = SimpleDateFormat("HH:mm", Locale.US)
            val to2 = SimpleDateFormat("hh:mm aa", Locale.US)
            var full_time = from2.parse(value)
            to2.format(full_time)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Holds every static helper and the shared mutable fields below; the fields are process-wide,
     * so a write from one screen changes what every other reader sees until the process ends.
     */
    companion object {

        /**
         * Byte sizes used as buffer lengths and, for SIZE_1_MB, as the divisor that turns a
         * bitmap's byte count into whole megabytes in convertImageToByte.
         */
        const val SIZE_1_KB = 1 * 1024
        const val SIZE_1_MB = 1 * 1024 * 1024
        const val NETWORK_PAGE_SIZE = 25
        /**
         * Shared device lists; null until some caller assigns them, so readers must check for
         * null.
         */
        @JvmField
        var list_status_details_: java.util.ArrayList<Device_Status_Details>? = null
        @JvmField
        var list_vehicle_list_: java.util.ArrayList<Device_vehicle_list>? = null
        /**
         * Last known coordinates, 0.0 until some caller writes them.
         */
        @JvmField
        var LAST_LATITUDE: Double = 0.0
        @JvmField
        var LAST_LONGITUDE: Double = 0.0
        /**
         * JPEG quality values on Bitmap.compress's 0-100 scale; convertImageToByte picks among the
         * 90, 80, 60 and 30 values by bitmap size. Being var fields, a reassignment changes every
         * later compression.
         */
        @JvmField
        var WITHOUT_COMPRESS_IMAGE = 100
        @JvmField
        var COMPRESS_60_PERCENT_IMAGE = 60
        @JvmField
        var COMPRESS_30_PERCENT_IMAGE = 30
        @JvmField
        var COMPRESS_80_PERCENT_IMAGE = 80
        @JvmField
        var COMPRESS_90_PERCENT_IMAGE = 90
        @JvmField
        var LOACTION_ACTION: String = "com.erp.LOCATION_ACTION"
        @JvmField
        var BROADCAST_ACTION: String = "_ACTION"
        @JvmField
        var LOCATION_MESSAGE: String = "com.erp.LOCATION_DATA"

        /**
         * Returns whatever Constants.url makes of the fixed service base string.
         */
        fun baseOldString(): String {
            return Constants.url("https://service.example/webservice/service.asmx/")
        }

        /**
         * Decides speed from the mobile subtype. The first argument only short-circuits to true
         * when it equals "AndroidWifi", and isConnectedFast passes the subtype name there. Any
         * subtype not listed falls to else and returns false, as NR does explicitly.
         */
        private fun isConnectionFast(type: String, subType: Int): Boolean {
            return if (type.equals("AndroidWifi")) {
                true
            } else {
                when (subType) {
                    TelephonyManager.NETWORK_TYPE_1xRTT -> false // ~ 50-100 kbps
                    TelephonyManager.NETWORK_TYPE_CDMA -> false // ~ 14-64 kbps
                    TelephonyManager.NETWORK_TYPE_EDGE -> false // ~ 50-100 kbps
                    TelephonyManager.NETWORK_TYPE_EVDO_0 -> true // ~ 14-64 kbps
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> true // ~ 400-1000 kbps
                    TelephonyManager.NETWORK_TYPE_GPRS -> false // ~ 50-100 kbps
                    TelephonyManager.NETWORK_TYPE_HSDPA -> true // ~ 2-14 Mbps
                    TelephonyManager.NETWORK_TYPE_HSPA -> true // ~ 700-1700 kbps
                    TelephonyManager.NETWORK_TYPE_HSUPA -> true // ~ 1-23 Mbps
                    TelephonyManager.NETWORK_TYPE_UMTS -> true // ~ 400-7000 kbps
                    TelephonyManager.NETWORK_TYPE_EHRPD -> true // ~ 1-2 Mbps
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> true // ~ 5 Mbps
                    TelephonyManager.NETWORK_TYPE_HSPAP -> true // ~ 10-20 Mbps
                    TelephonyManager.NETWORK_TYPE_IDEN -> false // ~25 kbps
                    TelephonyManager.NETWORK_TYPE_LTE -> true // ~ 10+ Mbps
                    TelephonyManager.NETWORK_TYPE_GSM -> false
                    TelephonyManager.NETWORK_TYPE_IWLAN -> true
                    TelephonyManager.NETWORK_TYPE_NR -> false
                    // Unknown
                    TelephonyManager.NETWORK_TYPE_UNKNOWN -> false
                    else -> false
                }
            }
        }

        /**
         * Encrypts UTF-8 text with AES/CBC/PKCS7Padding and Base64-encodes it. The key is the
         * first 16 UTF-8 bytes of encryptionKey, zero-filled when shorter: a 5-byte key fills 5
         * slots and leaves 11 zeros, a 20-byte key loses its last 4. The same 16 bytes are passed
         * as the IV, so a decryptor must use them the same way. Padding rounds up to a multiple of
         * 16: 10 bytes give 16, 16 give 32. Base64.DEFAULT wraps long output and ends it with a
         * newline. A null key or text throws NullPointerException.
         */
        @JvmStatic
        fun Encrypt(plainText: String?, encryptionKey: String?): String {
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            val key = ByteArray(16)
            val b = encryptionKey!!.toByteArray(Charset.forName("UTF-8"))
            var intKeyLength: Int = b.size
            if (intKeyLength > 16) intKeyLength = 16
            System.arraycopy(b, 0, key, 0, intKeyLength)
            val encryptionKeySpec = SecretKeySpec(key, "AES")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                encryptionKeySpec,
                IvParameterSpec(key)
            )
            val bytes: ByteArray = plainText!!.toByteArray(Charset.forName("UTF-8"))
            return Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT)
        }

        /**
         * Returns the currently active network's info, or null when there is none; the
         * connectivity checks below build on this.
         */
        fun getNetworkInfo(context: Context): NetworkInfo? {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo
        }

        /**
         * Despite the name, shows a long Toast, not a snackbar.
         */
        fun indefinitSnack(context: Context, s: String) {
            Toast.makeText(context, s, Toast.LENGTH_LONG).show()
        }

        /**
         * Formats epoch milliseconds as dd-MM-yyyy in the device's default locale and time zone,
         * so the same instant can give different days on devices in different zones.
         */
        fun convertLongToDate(longTime: Long): String {
            val date = Date(longTime)
            val sdf = SimpleDateFormat("dd-MM-yyyy")
            return sdf.format(date)
        }

        /**
         * True only when an active network exists and reports itself connected; a null network
         * info yields false.
         */
        fun isConnected(context: Context): Boolean {
            val info = getNetworkInfo(context)

            if (info != null) {

                info.getSubtypeName()
                info.getSubtype()
                info.getExtraInfo()
                info.describeContents()
                info.getDetailedState().toString()
                info.getDetailedState().name
                info.getDetailedState().ordinal
                info.getDetailedState().toString()
            }
            return info != null && info.isConnected
        }

        /**
         * Counts a connected active network as Wi-Fi when its subtype is NETWORK_TYPE_UNKNOWN or
         * NETWORK_TYPE_IWLAN; only the subtype is tested, not the network type.
         */
        fun isConnecetedWifi(context: Context): Boolean {
            val info = getNetworkInfo(context)
            return (info != null && info.isConnected
                    && (info.subtype == TelephonyManager.NETWORK_TYPE_UNKNOWN || info.subtype == TelephonyManager.NETWORK_TYPE_IWLAN))
        }

        /**
         * True only for a connected network whose subtype name is exactly one of the five listed
         * strings; other mobile subtypes such as HSDPA, or the same names in another case, give
         * false.
         */
        fun isConnectedMobile(context: Context): Boolean {
            val info = getNetworkInfo(context) ?: return false
            return info.isConnected && (info.subtypeName == "LTE"
                    || info.subtypeName == "GPRS"
                    || info.subtypeName == "EDGE"
                    || info.subtypeName == "UMTS"
                    || info.subtypeName == "HSPA+")
        }

        /**
         * Combines the connection check with isConnectionFast, passing the subtype name as its
         * type argument and the numeric subtype for the lookup table.
         */
        fun isConnectedFast(context: Context): Boolean {
            val info = getNetworkInfo(context)
            return info != null && info.isConnected
                    && isConnectionFast(
                info.subtypeName, info.subtype
            )
        }

        /**
         * Returns the text after the last slash: "a/b/photo.jpg" gives "photo.jpg". With no slash,
         * lastIndexOf gives -1, so substring(0) returns the whole string.
         */
        fun getUrlName(img: String): String {
            return try {
                img.substring(img.lastIndexOf('/') + 1)
            } catch (e: Exception) {
                img
            }
        }

        /**
         * Reads a "dd/MM/yyyy" date and writes it as an ISO-style timestamp in GMT. Parsing
         * happens in the device's default zone at local midnight, so the result shifts by the zone
         * offset: at UTC+5:30 a day comes out as 18:30:00 of the previous day. Unparseable input
         * is logged and gives an empty string.
         */
        @JvmStatic
        fun change_date_format_yy(from_date: String?): String {
            var account_date: String = ""
            try {
                val date1 = (SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    Locale.US
                ).apply { timeZone = TimeZone.getTimeZone("GMT") }).format(
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(from_date)
                )
                account_date = date1
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return account_date
        }

        /**
         * First takes the smaller of the rounded height and width ratios, then raises it until the
         * decoded pixel count fits within twice the requested area. A 4000x3000 source with an
         * 800x600 request gives 5 for both ratios, and 12,000,000 / 25 = 480,000 is under the
         * 960,000 cap, so 5 is returned. A 1000x1000 source with a 500x100 request starts at 2 and
         * climbs to 4, since 1,000,000 / 16 = 62,500 is the first value under 100,000. options
         * must already hold outWidth and outHeight, as after a bounds-only decode.
         */
        fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                val heightRatio = Math.round(height.toFloat() / reqHeight)
                val widthRatio = Math.round(width.toFloat() / reqWidth)
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
            }
            // grow the sample size until the decoded pixels fit in twice the requested area
            val totalPixels = (width * height).toFloat()
            val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
            return inSampleSize
        }

        /**
         * Picks JPEG quality from the bitmap's in-memory size in whole megabytes, by integer
         * division with SIZE_1_MB: under 2 gives 90, 2 to 4 gives 80, 5 to 9 gives 60, 10 and more
         * gives 30. A 1080x1920 ARGB_8888 bitmap holds 8,294,400 bytes, which divides to 7, so it
         * is written at quality 60. The size measured is the uncompressed pixel buffer, not a file
         * size. A null bitmap throws NullPointerException.
         */
        fun convertImageToByte(bmp: Bitmap?, context: Context?): ByteArray {
            val streamByte = ByteArrayOutputStream()
            val file_size = bmp!!.byteCount / SIZE_1_MB
            if (file_size < 2) {
                bmp.compress(Bitmap.CompressFormat.JPEG, COMPRESS_90_PERCENT_IMAGE, streamByte)
                return streamByte.toByteArray()
            } else if (file_size < 5 && file_size >= 2) {
                bmp.compress(Bitmap.CompressFormat.JPEG, COMPRESS_80_PERCENT_IMAGE, streamByte)
                return streamByte.toByteArray()
            } else if (file_size < 10 && file_size >= 5) {
                bmp.compress(Bitmap.CompressFormat.JPEG, COMPRESS_60_PERCENT_IMAGE, streamByte)
                return streamByte.toByteArray()
            } else if (file_size >= 10) {
                bmp.compress(Bitmap.CompressFormat.JPEG, COMPRESS_30_PERCENT_IMAGE, streamByte)
                return streamByte.toByteArray()
            }
            return streamByte.toByteArray()
        }

        /**
         * Returns a copy of the given bitmap with the text drawn on it; the input bitmap itself is
         * not drawn on. Text size is 5 density units in pixels, e.g. 15 px at density 3.0. The
         * text is centred horizontally from its measured bounds and its baseline sits 10 px above
         * the bottom edge: on a 1080 px wide bitmap, text 200 px wide starts at x = 440.
         */
        fun drawTextToBitmap(
            gContext: Context,
            gResId: Bitmap,
            gText: String
        ): Bitmap? {
            val resources: Resources = gContext.getResources()
            val scale: Float = resources.displayMetrics.density
            var bitmap = gResId
            val bitmapConfig: Bitmap.Config = bitmap.config
            // resource bitmaps are imutable,
            // so we need to convert it to mutable one
            bitmap = bitmap.copy(bitmapConfig, true)
            val canvas = Canvas(bitmap)
            // new antialised Paint
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            // text color - #FCFCFC
            paint.color = Color.rgb(252, 252, 252)
            // text size in pixels
            paint.textSize = (5 * scale)
            // text shadow
            paint.setShadowLayer(1f, 0f, 1f, Color.WHITE)

            // draw text centered horizontally, near the bottom
            val bounds = Rect()
            paint.getTextBounds(gText, 0, gText.length, bounds)
            val x: Int = (bitmap.width - bounds.width()) / 2
            val y: Int = (bitmap.height - 10)
            canvas.drawText(gText, x.toFloat(), y.toFloat(), paint)
            return bitmap
        }

        /**
         * Maps 1 to 12 to English month names; any other value, including 0, gives an empty
         * string.
         */
        fun getMonth(context: Context, value: Int): String {
            return when (value) {
                1 -> "January"
                2 -> "February"
                3 -> "March"
                4 -> "April"
                5 -> "May"
                6 -> "June"
                7 -> "July"
                8 -> "August"
                9 -> "September"
                10 -> "Octomber"
                11 -> "November"
                12 -> "December"
                else -> ""
            }
        }

        /**
         * Reads the whole stream behind the URI in 2048-byte chunks. If opening or reading fails,
         * the error is logged and the bytes read so far are returned, possibly none; a null stream
         * also gives an empty array. A null uri throws, since NullPointerException is not among
         * the caught types.
         */
        @JvmStatic
        fun getFileDataFromDrawable(context: Context, uri: Uri?): ByteArray {
            val byteBuffer = ByteArrayOutputStream()
            try {
                val contentResolver: ContentResolver = context.getContentResolver()
                val iStream: InputStream? = contentResolver.openInputStream(uri!!)
                val bufferSize = 2048
                val buffer = ByteArray(bufferSize)
                var len = 0
                if (iStream != null) {
                    // use closes the stream whether the loop finishes or throws.
                    iStream.use {
                        while (iStream.read(buffer).also { len = it } != -1) {
                            byteBuffer.write(buffer, 0, len)
                        }
                    }
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return byteBuffer.toByteArray()
        }

        /**
         * Requires the whole string to be five uppercase letters, four digits and one uppercase
         * letter; lowercase letters or surrounding spaces fail because matches() tests the entire
         * input.
         */
        fun checkPancardValidation(pancard: String): Boolean {
            val pattern = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}")
            val matcher = pattern.matcher(pancard)
            return matcher.matches()
        }

        fun roundOffDecimal(context: Context, distance: Double): Double {
            val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
            decimalFormat.roundingMode = RoundingMode.CEILING
            val roundedDistance = decimalFormat.format(distance)
            return roundedDistance.toDouble()
        }

        /**
         * Copies the content behind the URI into the app's internal files directory under the
         * provider's display name and returns the copy's path, or null if copying fails.
         * File(name).name keeps only the last segment of the display name, and an existing file of
         * that name is overwritten. The query and cursor reads sit outside the try, so a null
         * cursor or a missing column throws instead of returning null.
         */
        fun getRealPathFromURI(context: Context, uri: Uri): String? {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            val nameIndex = cursor!!.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
            cursor.moveToFirst()
            val name = cursor.getString(nameIndex)
            val size = cursor.getLong(sizeIndex).toString()
            cursor.close()
            val file = File(context.filesDir, File(name).name)
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                val outputStream = FileOutputStream(file)
                var read = 0
                val maxBufferSize = SIZE_1_MB
                val bytesAvailable = inputStream!!.available()

                // an empty buffer would never reach the end of the stream
                val bufferSize = bytesAvailable.coerceAtMost(maxBufferSize).coerceAtLeast(SIZE_1_KB)
                val buffers = ByteArray(bufferSize)
                while (inputStream.read(buffers).also { read = it } != -1) {
                    outputStream.write(buffers, 0, read)
                }
                inputStream.close()
                outputStream.close()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return file.path
        }

        /**
         * Reverse-geocodes at most one result in a fixed English, Latin-script locale and joins
         * its first address line and locality with a comma. Every "null" substring is then removed
         * and ",," collapsed, so an address line A with no locality yields "A,". No result, a
         * geocoder failure or a missing service all end in the catch and return an empty string.
         */
        fun getAddress(context: Context,latitude: Double, longitude: Double): String {
            var result = ""
            val locale = Locale.Builder()
                .setLanguage("en")
                .setScript("Latn")
                .setRegion("RS")
                .build()
            val geocoder = Geocoder(context, locale)
            val addresses: List<Address>?
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
                val address = addresses!![0].getAddressLine(0)
                val city = addresses[0].locality
                val stateName = addresses[0].adminArea
                result = "$address,$city".replace("null", "").replace(",,", ",")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Same steps and same result as getAddress.
         */
        fun getLocation(context: Context,latitude: Double, longitude: Double): String {
            var result = ""
            val locale = Locale.Builder()
                .setLanguage("en")
                .setScript("Latn")
                .setRegion("RS")
                .build()
            val geocoder = Geocoder(context, locale)
            val addresses: List<Address>?
            try {
                addresses = geocoder.getFromLocation(latitude, longitude, 1)
                val address = addresses!![0].getAddressLine(0)
                val city = addresses[0].locality
                val stateName = addresses[0].adminArea
                result = "$address,$city".replace("null", "").replace(",,", ",")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }

        /**
         * Returns 0 for null, empty, or "null" in any case, and for text toInt cannot parse, such
         * as "12a" or " 5" with a leading space; parse failures are logged.
         */
        @JvmStatic
        fun convertStringToInt(value: String?): Int {
            var result = 0
            if (value != null && value.length != 0 && !value.equals("null", ignoreCase = true)) {
                try {
                    result = value.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * Returns the DATA column of the first row of the URI's query, or the URI's own path when
         * the query returns no cursor.
         */
        @JvmStatic
        fun getRealAudioPathFromURI(context: Context, contentUri: Uri): String? {
            var result: String? = null
            val cursor = context.contentResolver.query(contentUri, null, null, null, null)
            if (cursor == null) {
                result = contentUri.path
            } else {
                cursor.moveToFirst()
                val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                result = cursor.getString(idx)
                cursor.close()
            }
            return result
        }

        @JvmStatic
        fun convertStringToDouble(value: String?): Double {
            var result = 0.0
            if (value != null && value.length != 0 && value != "") {
                try {
                    result = value.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return result
        }

        /**
         * Moves today back day_no days with Calendar.add, which carries across month and year
         * ends; a negative day_no gives a future date.
         */
        fun getPreviousDate(day_no: Int): String {
            val myDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -day_no)
            val date = calendar.time
            return myDateFormat.format(date)
        }

        /**
         * Same as getPreviousDate but keeps the current time of day in 24-hour form.
         */
        fun getPreviousDateTime(day_no: Int): String {
            val myDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_MONTH, -day_no)
            val date = calendar.time
            return myDateFormat.format(date)
        }

        /**
         * Current local date and time on a 12-hour clock with seconds and an AM/PM marker.
         */
        fun getDateTime(): String {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a", Locale.ENGLISH)
            val date = Calendar.getInstance().time
            return simpleDateFormat.format(date)
        }

        @JvmStatic
        val currentTimeInMills: Long
            get() = System.currentTimeMillis()

        /**
         * Formats now as yyyy-MM-dd HH:mm:ss and also prints it to standard output; the result is
         * never null despite the nullable type.
         */
        @JvmStatic
        fun getCurrentDateTime(): String? {
            val date = Date()
            val formattedDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
            println("Current Date and Time is: $formattedDate")
            return formattedDate
        }

        /**
         * Accepts exactly twelve digits whose first digit is 2 to 9; spaces or separators fail.
         * Null returns false before matching.
         */
        fun isValidAadhaarNumber(str: String?): Boolean {
            var result = false
            val p = Pattern
                .compile("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$")
            if (str == null) return false
            result = p.matcher(str).matches()
            return result
        }

        /**
         * Accepts six digits with a non-zero first digit, optionally with one whitespace character
         * after the third digit.
         */
        fun isValidPinCode(str: String?): Boolean {
            var result = false
            val p = Pattern
                .compile("^[1-9]{1}[0-9]{2}\\s{0,1}[0-9]{3}$")
            if (str == null) return false
            result = p.matcher(str).matches()
            return result
        }

        /**
         * Accepts exactly fifteen characters: two digits, five uppercase letters, four digits, one
         * uppercase letter, one character from 1-9 or A-Z, a literal Z, and one digit or uppercase
         * letter.
         */
        fun isValidGSTNo(str: String?): Boolean {
            var result = false
            val p = Pattern
                .compile("^[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z]{1}[1-9A-Z]{1}Z[0-9A-Z]{1}$")
            if (str == null) return false
            result = p.matcher(str).matches()
            return result
        }

        /**
         * Current date as dd-MM-yyyy.
         */
        fun getDate(): String {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
            val c = Calendar.getInstance()
            return simpleDateFormat.format(c.time)
        }

        fun longToast(context: Context, s: String) {
            Toast.makeText(context, s, Toast.LENGTH_LONG).show()
        }

        @JvmName("longSnackBarOn")
        fun Activity?.longSnackBar(message: String) {
            if (this == null) return
            Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
                .show()
        }

        /**
         * Decodes the error body with the charset named in the response headers, falling back to
         * utf-8, and parses it as a JSON object; bad encodings and invalid JSON are caught and
         * logged, nothing is returned to the caller, and an error without a network response is
         * left alone.
         */
        @JvmStatic
        fun decode_error(mError: VolleyError) {
            val networkResponse = mError.networkResponse
            if (networkResponse != null) {
                try {
                    val json = String(
                        networkResponse.data,
                        Charset.forName(
                            HttpHeaderParser.parseCharset(
                                networkResponse.headers,
                                "utf-8"
                            )
                        )
                    )
                    JSONObject(json).toString()
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Slides the view 500 px upward from its layout position over one second, then sets it
         * GONE. The end listener is added after start, which still works because the animation
         * ends only after this call returns. translationY stays at -500, so making the view
         * visible again shows it shifted unless that value is reset.
         */
        @JvmStatic
        fun performAnimationBottomUp(context: Context, myView: View) {
            val animation1: ObjectAnimator =
                ObjectAnimator.ofFloat(myView, View.TRANSLATION_Y, -500f)
            animation1.duration = 1000
            animation1.start()
            animation1.doOnEnd {
                myView.visibility = View.GONE
            }
        }

        /**
         * Opens a chat link for number with the text "Hi name", encoded with URLEncoder so spaces
         * become plus signs; number itself goes in unencoded. setPackage restricts the intent to
         * one app, and if nothing resolves the intent nothing happens. Errors are logged, not
         * thrown.
         */
        @JvmStatic
        fun sendWhatupMessage(number: String?, name: String?, context: Context) {
            val packageManager: PackageManager = (context.packageManager)
            val i = Intent(Intent.ACTION_VIEW)
            try {
                val url =
                    ("https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(
                        "Hi $name",
                        "UTF-8"
                    ))
                i.setPackage("com.whatsapp")
                i.setData(Uri.parse(url))
                if (i.resolveActivity(packageManager) != null) {
                    context.startActivity(i)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Posts to the main looper, so it can be called from any thread; the dialog is built
         * later, when the post runs. It cannot be cancelled by back press or outside taps, and its
         * OK button has an empty handler, leaving only the button's own dismissal. The context
         * must be able to host a dialog window, such as an Activity.
         */
        @JvmStatic
        fun sessionExit(myActivity: Context) {
            Handler(Looper.getMainLooper()).post {
                val builder = AlertDialog.Builder(myActivity,
                    R.style.AppCompatAlertDialogStyle
                )
                builder.setTitle(myActivity.resources.getString(R.string.str_blocked))
                builder.setMessage(myActivity.resources.getString(R.string.str_application_blocked))
                builder.setCancelable(false)
                builder.setPositiveButton(
                    myActivity.resources.getString(R.string.str_ok)
                ) { _, _ -> }
                builder.show()
            }
        }

        /**
         * Applies the language code read for KEY_LANGUAGE, with "en" passed as the second
         * argument, and country IN to this context's resources and to the application's. Views
         * already inflated keep their text until they are recreated.
         */
        fun setLanguage(context: Context) {
            val language = SharedPreferencesUtil(context).fetchSharedPreferenesString("KEY_LANGUAGE", "en")
            val resources: Resources = context.resources
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val configuration: Configuration = resources.configuration
            configuration.setLocale(Locale(language, "IN"))
            resources.updateConfiguration(configuration, displayMetrics)
            context.applicationContext.resources.updateConfiguration(configuration, context.resources.displayMetrics)
        }

        /**
         * For file URIs, reads name, length and path straight from the file and leaves mimeType
         * null. For other schemes it queries the provider: no cursor, an empty cursor or an
         * exception gives null; a null size column gives -1; path comes from the DATA column when
         * present and stays null otherwise. The finally closes the cursor on every route through
         * the try, including the early return.
         */
        @JvmStatic
        @SuppressLint("Range")
        fun getFileMetaData(context: Context, uri: Uri): FileMetaData? {
            val fileMetaData = FileMetaData()
            if ("file".equals(uri.scheme, ignoreCase = true)) {
                val file = File(uri.path)
                fileMetaData.displayName = file.name
                fileMetaData.size = file.length()
                fileMetaData.path = file.path
            } else {
                val contentResolver: ContentResolver = context.contentResolver
                val returnCursor: Cursor? =
                    contentResolver.query(uri, null, null, null, null)
                fileMetaData.mimeType = contentResolver.getType(uri)
                if (returnCursor == null) return null
                return try {
                    if (!returnCursor.moveToFirst()) {
                        return null
                    }
                    val sizeIndex: Int = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                    fileMetaData.displayName =
                        returnCursor.getString(returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    if (!returnCursor.isNull(sizeIndex)) {
                        fileMetaData.size = returnCursor.getLong(sizeIndex)
                    } else {
                        fileMetaData.size = -1
                    }
                    try {
                        val idx: Int = returnCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        fileMetaData.path = returnCursor.getString(idx)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    fileMetaData
                } catch (e: Exception) {
                    null
                } finally {
                    returnCursor.close()
                }
            }
            return fileMetaData
        }

        /**
         * True for any non-null, non-empty string, including one of only spaces.
         */
        @JvmStatic
        fun isValidString(dataString: String?): Boolean {
            return !(dataString == null || dataString.isEmpty())
        }

        /**
         * Builds the path a file named after the URI's last path segment would have in the cache
         * directory; nothing is copied or created here, and the path is returned whether or not
         * that file exists. A null uri, or a path with no slash, makes getFileName return null and
         * the !! throws.
         */
        fun getFilePathFromURI(context: Context, contentUri: Uri?): String? {
            // path of a file with the same name in the cache directory
            val fileName = getFileName(contentUri)!!
            if (!TextUtils.isEmpty(fileName)) {
                val copyFile: File =
                    File(context.getCacheDir().path + File.separator + fileName)
                return copyFile.getAbsolutePath()
            }
            return null
        }


        /**
         * Returns false at the first permission not granted. A null context, or an empty
         * permission list, returns true without checking.
         */
        @JvmStatic
        fun hasPermissions(
            context: Context?,
            vararg permissions: String
        ): Boolean {
            if (context != null) {
                for (permission in permissions) {
                    if (ContextCompat.checkSelfPermission(context, permission)
                        != PackageManager.PERMISSION_GRANTED
                    ) {
                        return false
                    }
                }
            }
            return true
        }

        /**
         * Parses with fromFormat and writes with toFormat, both with English symbols; text that
         * does not match fromFormat throws ParseException, and an invalid pattern throws
         * IllegalArgumentException.
         */
        @JvmStatic
        fun formatDate(date: String?, fromFormat: String?, toFormat: String?): String {
            val inputFormat = SimpleDateFormat(fromFormat, Locale.ENGLISH)
            val d = inputFormat.parse(date)
            val opFormat = SimpleDateFormat(toFormat, Locale.ENGLISH)
            return opFormat.format(d)
        }

        /**
         * Current date with the year first and slashes between the parts.
         */
        @JvmStatic
        fun get_account_date(): String {
            val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
            val c = Calendar.getInstance()
            return simpleDateFormat.format(c.time)
        }

        /**
         * Shows a full-screen dialog with a transparent background, then loads the image into it
         * with Glide; bitmap is a string that Glide loads, such as a URL or path. The image is
         * fitted to the centre and gets a pinch-to-zoom touch handler. The back icon dismisses it,
         * and so does back press, since the dialog is cancelable. The layout must contain
         * dialogIssueImage and ivBack as ImageViews, or the casts throw.
         */
        @JvmStatic
        fun showImageData(context: Context?, bitmap: String?) {
            val dialog = Dialog(context!!, R.style.full_screen_dialog)
            dialog.setContentView(R.layout.custom_image_dialog_viewer)
            val window = dialog.window
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            dialog.window!!.attributes.windowAnimations = R.style.animation
            if (dialog.window != null) {
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            val mediaImage: ImageView = dialog.findViewById<View>(R.id.dialogIssueImage) as ImageView
            val ivBack = dialog.findViewById<View>(R.id.ivBack) as ImageView
            dialog.setCancelable(true)
            dialog.show()
            ivBack.setOnClickListener { dialog.dismiss() }

            mediaImage.scaleType = ImageView.ScaleType.FIT_CENTER
            mediaImage.setOnTouchListener(ImageMatrixTouchHandler(context))
            Glide
                .with(context)
                .load(bitmap)
                .fitCenter()
                .into(mediaImage)
        }

        /**
         * Returns a file extension such as "jpg", not a MIME type. For content URIs it asks the
         * resolver for the MIME type and maps that back to an extension; for other URIs it takes
         * the extension from the path. Either route can return null when no mapping exists.
         */
        @JvmStatic
        fun getMimeType(context: Context, uri: Uri): String? {
            val extension: String?

            //Check uri format to avoid null
            if (uri.scheme.equals(ContentResolver.SCHEME_CONTENT)) {
                //If scheme is a content
                val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                extension = mime.getExtensionFromMimeType(context.contentResolver.getType(uri))
            } else {
                //If scheme is a File
                //This will replace white spaces with %20 and also other special characters. This will avoid returning null values on file name with spaces and special characters.
                extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path)).toString())
            }
            return extension
        }

        /**
         * Returns the text after the last slash of the URI path, or null when the uri is null or
         * the path has no slash; a URI with no path throws at the !!.
         */
        @JvmStatic
        fun getFileName(uri: Uri?): String? {
            if (uri == null) return null
            var fileName: String? = null
            val path = uri.path
            val cut = path!!.lastIndexOf('/')
            if (cut != -1) {
                fileName = path.substring(cut + 1)
            }
            return fileName
        }

        /**
         * Returns null instead of throwing when the text does not match the given format. The
         * SimpleDateFormat is the caller's own object, and that class is not thread-safe, so one
         * instance should not be shared across threads.
         */
        @JvmStatic
        fun getDateFromString(
            dateInString: String,
            simpleDateFormat: SimpleDateFormat
        ): Date? {
            var date: Date? = null
            try {
                date = simpleDateFormat.parse(dateInString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return date
        }

        /**
         * Builds a long snackbar on the given layout, inflates my_snackbar and inserts it as the
         * first child of the snackbar's layout with that layout's padding removed; the snackbar's
         * own views stay after it. The message is set in white on tvMessage. A null activity shows
         * nothing.
         */
        fun Activity?.showSnackBar(
            rootMainLayout: ConstraintLayout,
            message: String
        ) {
            if (this == null) return
            val mySnackbar = Snackbar.make(rootMainLayout, message, Snackbar.LENGTH_LONG)
            val mLayout: Snackbar.SnackbarLayout = mySnackbar.view as Snackbar.SnackbarLayout
            val inflater: LayoutInflater = (getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            )) as LayoutInflater
            @SuppressLint("InflateParams") val myView: View = inflater.inflate(R.layout.my_snackbar, null)
            val text: TextView = myView.findViewById<View>(R.id.tvMessage) as TextView
            text.text = message
            text.setTextColor(Color.WHITE)
            mLayout.setPadding(0, 0, 0, 0)
            mLayout.addView(myView, 0)
            mySnackbar.show()
        }


        /**
         * Returns a new path in the public Pictures directory named by the current time in
         * milliseconds with a .png suffix; the directory is created when missing, but the file is
         * not. Two calls in the same millisecond return the same path.
         */
        fun getFilename(): String {
            val path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val file = File(path, System.currentTimeMillis().toString() + ".png")

            if (file.exists() == false) {
                path.mkdirs()
            }
            return file.absolutePath
        }

        @JvmStatic
        fun openFile(context: Context, url: File) {
            val newfile: Uri? = FileProvider.getUriForFile(context, context.packageName + ".provider", url)
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (url.toString().endsWith(".doc") || url.toString().endsWith(".docx")) {
                intent.setDataAndType(newfile, "application/msword")
            } else if (url.toString().endsWith(".pdf")) {
                intent.setDataAndType(newfile, "application/pdf")
            } else if (url.toString().endsWith(".ppt") || url.toString().endsWith(".pptx")) {
                intent.setDataAndType(newfile, "application/vnd.ms-powerpoint")
            } else if (url.toString().endsWith(".xls") || url.toString().endsWith(".xlsx")) {
                intent.setDataAndType(newfile, "application/vnd.ms-excel")
            } else if (url.toString().endsWith(".zip") || url.toString().endsWith(".rar")) {
                intent.setDataAndType(newfile, if (url.toString().endsWith(".zip")) "application/zip" else "application/x-rar-compressed")
            } else if (url.toString().endsWith(".rtf")) {
                intent.setDataAndType(newfile, "application/rtf")
            } else if (url.toString().endsWith(".wav") || url.toString().endsWith(".mp3")) {
                intent.setDataAndType(newfile, "audio/x-wav")
            } else if (url.toString().endsWith(".gif")) {
                intent.setDataAndType(newfile, "image/gif")
            } else if (url.toString().endsWith(".jpg") || url.toString().endsWith(".jpeg") || url.toString()
                    .endsWith(".png")
            ) {
                intent.setDataAndType(newfile, "image/jpeg")
            } else if (url.toString().endsWith(".txt")) {
                intent.setDataAndType(newfile, "text/plain")
            } else if (url.toString().endsWith(".3gp") || url.toString().endsWith(".mpg") || url.toString()
                    .endsWith(
                        ".mpeg"
                    ) || url.toString().endsWith(".mpe") || url.toString().endsWith(".mp4") ||url.toString().endsWith(".avi")
            ) {
                intent.setDataAndType(newfile, "video/*")
            } else {
                // any other extension: let the user pick from all apps
                intent.setDataAndType(newfile, "*/*")
            }
            context.startActivity(intent)
        }


        /**
         * Always opens the URI as a PDF, whatever its content.
         */
        @JvmStatic
        fun openFileUri(context: Context, uri: Uri?) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.setDataAndType(uri, "application/pdf")
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }


        /**
         * Shows an indefinite snackbar whose OK action opens ActivityProfile; it stays until the
         * action is tapped or it is dismissed in code. Unlike longSnackBar and shortSnackBar, a
         * null activity throws at this!!.
         */
        @JvmName("shortActionSnackBarOn")
        fun Activity?.shortActionSnackBar(
            message: String
        ) {
            val mySnackbar =
                Snackbar.make(this!!.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
            mySnackbar.setAction(getString(R.string.str_ok)) {
                startActivity(Intent(applicationContext, ActivityProfile::class.java))
            }
            mySnackbar.show()
        }

        @JvmName("shortSnackBarOn")
        fun Activity?.shortSnackBar(
            message: String
        ) {
            if (this == null) return
            val mySnackbar =
                Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)
            mySnackbar.show()
        }

        /**
         * Indefinite snackbar with a cancel action that dismisses it; a null activity throws at
         * this!!.
         */
        @JvmName("shortSnackBarIndefiniteOn")
        fun Activity?.shortSnackBarIndefinite(
            message: String
        ) {
            val mySnackbar =
                Snackbar.make(this!!.findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
            mySnackbar.setAction(getString(R.string.str_cancel)) { mySnackbar.dismiss() }
            mySnackbar.show()
        }

        // Two-argument forms of the snackbar extensions above, as most screens call them:
        // AppUtils.shortSnackBar(activity, message).
        @JvmStatic fun shortSnackBar(activity: Activity?, message: String?) = activity.shortSnackBar(message.orEmpty())
        /**
         * A null message is passed on as an empty string; showShortSnackbar and showErrorLong
         * below are aliases of shortSnackBar and longSnackBar.
         */
        @JvmStatic fun longSnackBar(activity: Activity?, message: String?) = activity.longSnackBar(message.orEmpty())
        @JvmStatic fun shortActionSnackBar(activity: Activity?, message: String?) = activity.shortActionSnackBar(message.orEmpty())
        @JvmStatic fun shortSnackBarIndefinite(activity: Activity?, message: String?) = activity.shortSnackBarIndefinite(message.orEmpty())
        @JvmStatic fun showShortSnackbar(activity: Activity?, message: String?) = activity.shortSnackBar(message.orEmpty())
        @JvmStatic fun showErrorLong(activity: Activity?, message: String?) = activity.longSnackBar(message.orEmpty())

        /** A short snackbar over the activity's content, for the caller to show. */
        fun getSnackbar(message: String, activity: Activity): Snackbar =
            Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT)

        /** An alert with the message and an OK button that closes it. */
        fun showDialog(context: Context, message: String) {
            // The null positive listener makes showAlertDialog supply one that dismisses;
            // cancelable is true, so back press also closes the dialog.
            showAlertDialog(context, context.getString(R.string.str_alert), message, true,
                true, context.getString(R.string.str_ok), null, false, null, null)
        }

        /**
         * Asks whether to delete the document; Yes hands the model, its position, the dialog and
         * the button to onDelete, No only closes the dialog.
         */
        fun showDeleteDialog(model: Any, context: Context, position: Int, onDelete: (Any, Int, DialogInterface, Int) -> Unit) {
            // No is given a null listener, so showAlertDialog supplies one that only dismisses;
            // the model and position reach onDelete through the closure unchanged.
            showAlertDialog(context, context.getString(R.string.str_alert),
                context.getString(R.string.str_do_u_wnt_to_delete_document), true,
                true, context.getString(R.string.str_yes),
                DialogInterface.OnClickListener { dialog, which -> onDelete(model, position, dialog, which) },
                true, context.getString(R.string.str_no), null)
        }

        // Click handlers that the Java listener classes call.
        fun openProfileActivity(activity: Activity, view: View) =
            activity.startActivity(Intent(activity.applicationContext, ActivityProfile::class.java))
        /**
         * These dismiss helpers ignore their view or button argument and only close the snackbar
         * or dialog.
         */
        fun dismissSnackBar(snackbar: Snackbar, view: View) = snackbar.dismiss()
        fun dismissCustomDialog(dialog: Dialog, view: View) = dialog.dismiss()
        fun dismissSessionExitButton(dialog: DialogInterface, which: Int) = dialog.dismiss()
        fun dismissAlertDialogButton(dialog: DialogInterface, which: Int) = dialog.dismiss()
        fun dismissAlertDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Short Toast with the platform's default look, unlike ShortToast below.
         */
        fun shortToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }

        /**
         * Hides the keyboard using the given view's window token, so the view must be attached to
         * a window; flag 0 places no limit on how the keyboard was shown.
         */
        @JvmStatic
        fun hideFragmentSoftKeyboard(con: Activity, v: View) {
            val inputMethodManager: InputMethodManager = (con.getSystemService(Activity.INPUT_METHOD_SERVICE)) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
        }

        /**
         * Uses the token of the activity window's root view, so no focused view is needed.
         */
        @JvmStatic
        fun hideSoftKeyboard(con: Activity) {
            val inputMethodManager: InputMethodManager = (con.getSystemService(Activity.INPUT_METHOD_SERVICE)) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(con.window.decorView.rootView.windowToken, 0)
        }

        /**
         * toggleSoftInput flips the keyboard state, so calling this while the keyboard is shown
         * may hide it; SHOW_FORCED keeps it up until it is hidden explicitly.
         */
        @JvmStatic
        fun showSoftKeyboard(con: Activity) {
            val inputMethodManager: InputMethodManager = (con.getSystemService(Activity.INPUT_METHOD_SERVICE)) as InputMethodManager
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }

        /**
         * ACTION_DIAL only fills in the dialer and the user still places the call, so no call
         * permission is needed. number is put into the tel: URI without encoding, and
         * startActivity throws if no dialer handles it.
         */
        @JvmStatic
        fun call(number: String, context: Context) {
            val callIntent =  Intent(Intent.ACTION_DIAL)
            callIntent.setData(Uri.parse("tel:$number"))
            context.startActivity(callIntent)
        }

        /**
         * Opens a messaging app on the number with the body " Hello name ", surrounding spaces
         * included; startActivity throws if no app handles it.
         */
        @JvmStatic
        fun sms(number: String?, name: String?, context: Context) {
            val smsIntent = Intent(Intent.ACTION_VIEW)
            smsIntent.setData(Uri.parse("sms:$number"))
            smsIntent.putExtra("sms_body", " Hello $name ")
            context.startActivity(smsIntent)
        }

        /**
         * Unlike sendWhatupMessage, the message is encoded with Uri.encode, so spaces become %20.
         * No package is set, so any app or browser that handles the link may open it, and there is
         * no resolve check or catch.
         */
        @JvmStatic
        fun openWhatsAppConversationUsingUri(context: Context, numberWithCountryCode: String, message: String) {
            val uri = Uri.parse("https://api.whatsapp.com/send?phone=$numberWithCountryCode&text=${Uri.encode(message)}")
            val sendIntent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(sendIntent)
        }

        /**
         * Current date and time on a 12-hour clock without seconds.
         */
        fun getDateTimes(): String? {
            val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy hh:mm a", Locale.ENGLISH)
            val date = Calendar.getInstance().time
            return simpleDateFormat.format(date)
        }

        /**
         * Computed afresh on every read, in 24-hour form with seconds.
         */
        @JvmStatic
        val dateTime_HH_MM_SS: String
            get() {
                val simpleDateFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH)
                val date = Calendar.getInstance().time
                return simpleDateFormat.format(date)
            }

        /**
         * Expects 12-hour input with seconds and an AM/PM marker, such as a time of 02:05:00 PM,
         * and keeps only the day-first date; unparseable input gives an empty string.
         */
        fun getConvertedDate(value: String?): String? {
            val from = SimpleDateFormat("yyyy-MM-dd hh:mm:ss a", Locale.US)
            val to = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            var parsedDate:Date?
            try {
                parsedDate = from.parse(value)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
            if(parsedDate!=null){
                return to.format(parsedDate)
            }else{
                return ""
            }

        }

        /**
         * Centred short toast with a space on each side of the message. Colours and padding are
         * customised only below API 30, where text toasts still expose their view; from API 30 on,
         * the default look is kept.
         */
        @JvmStatic
        fun ShortToast(context: Context, msg: String) {
            val toast = Toast.makeText(context, " $msg ", Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val toastView = toast.view
                toastView!!.setBackgroundResource(R.color.colorPrimaryDark)
                val text: TextView = toastView.findViewById(android.R.id.message)
                text.setTextColor(ContextCompat.getColor(context, R.color.white))
                text.setPadding(20, 10, 20, 10)
                toastView.setPadding(10, 10, 10, 10)
            }
            toast.show()
        }

        /**
         * Same as ShortToast but shown for the long duration.
         */
        fun ErrorToast(context: Context, msg: String) {
            val toast = Toast.makeText(context, " $msg ", Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER, 0, 0)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val toastView = toast.view
                toastView!!.setBackgroundResource(R.color.colorPrimaryDark)
                val text: TextView = toastView.findViewById(android.R.id.message)
                text.setTextColor(ContextCompat.getColor(context, R.color.white))
                text.setPadding(20, 10, 20, 10)
                toastView.setPadding(10, 10, 10, 10)
            }
            toast.show()
        }

        /**
         * Reads the stream to its end in 1 KB chunks and returns every byte; the stream is left
         * open for the caller to close, and read errors propagate as IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getBytesImagesFromUri(inputStream: InputStream): ByteArray {
            val byteBuffer = ByteArrayOutputStream()
            var buffer = SIZE_1_KB
            val data = ByteArray(buffer)
            var count = 0
            while (inputStream.read(data).also { count = it } != -1) {
                byteBuffer.write(data, 0, count)
            }
            val bytesData = byteBuffer.toByteArray()
            return bytesData
        }

        /**
         * From API 29 on, inserts a MediaStore entry under Pictures with IS_PENDING set to 1,
         * writes the bitmap as JPEG at quality 100, then clears IS_PENDING so other apps can see
         * the image; any failure is logged and gives null. Below API 29, insertImage stores the
         * bitmap with the title "Title" and its returned string is parsed as the URI.
         */
        @JvmStatic
        fun getUriFromBitmap(context: Context, bitmapImg: Bitmap): Uri? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                try {
                    val values = ContentValues()
                    values.put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/")
                    values.put(MediaStore.Images.Media.TITLE, "Title" + System.currentTimeMillis())
                    values.put(MediaStore.Images.Media.DISPLAY_NAME, "Name" + System.currentTimeMillis())
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG")
                    values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                    values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
                    values.put(MediaStore.Images.Media.IS_PENDING, 1)
                    val resolver: ContentResolver = context.contentResolver
                    // The !! turns a failed insert or open into an exception, which the catch
                    // below turns into null.
                    val uri: Uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
                    val outStream: OutputStream = resolver.openOutputStream(uri)!!
                    bitmapImg.compress(Bitmap.CompressFormat.JPEG, 100, outStream)
                    outStream.flush()
                    outStream.close()
                    values.clear()
                    values.put(MediaStore.Images.Media.IS_PENDING, 0)
                    resolver.update(uri, values, null, null)
                    return uri
                } catch (ignored: Exception) {
                    ignored.printStackTrace()
                    return null
                }
            } else {
                val bytes = ByteArrayOutputStream()
                bitmapImg.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                val path = MediaStore.Images.Media.insertImage(context.contentResolver, bitmapImg, "Title", null)
                return Uri.parse(path)
            }
        }

        /**
         * Returns now minus daysAgo days, keeping the time of day; Calendar.add with DAY_OF_YEAR
         * rolls across year boundaries.
         */
        @JvmStatic
        fun getDaysAgo(daysAgo: Int): Date {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DAY_OF_YEAR, -daysAgo)
            return calendar.time
        }

        /**
         * Queries only the DATA column with the given selection and returns its value from the
         * first row, or null for a null uri, no cursor or no rows. The finally closes the cursor
         * even when getColumnIndexOrThrow throws.
         */
        fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<out String?>?): String? {
            var cursor: Cursor? = null
            val column = MediaStore.MediaColumns.DATA
            val projection = arrayOf(
                column
            )
            try {
                cursor = uri?.let {
                    context.contentResolver.query(
                        it,
                        projection,
                        selection,
                        selectionArgs,
                        null
                    )
                }
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index: Int = cursor.getColumnIndexOrThrow(column)
                    return cursor.getString(column_index)
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * This and the three checks below compare the URI authority exactly to a fixed provider
         * authority; a null authority gives false.
         */
        fun isDownloadsDocument(uri: Uri): Boolean {
            return "com.android.providers.downloads.documents" == uri.authority
        }

        fun isExternalStorageDocument(uri: Uri): Boolean {
            return "com.android.externalstorage.documents" == uri.authority
        }

        fun isGooglePhotosUri(uri: Uri): Boolean {
            return "com.google.android.apps.photos.content" == uri.authority
        }

        fun isMediaDocument(uri: Uri): Boolean {
            return "com.android.providers.media.documents" == uri.authority
        }

        /**
         * Scans every network the manager lists and returns true if any WIFI or MOBILE entry,
         * matched by type name in any case, is connected; other types, such as Ethernet, do not
         * count.
         */
        fun isInternetAvailable(context: Context)= run {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networks = connectivityManager.allNetworkInfo
            var isOnline = false
            for (netInfo in networks) {
                if ((netInfo.typeName.equals("WIFI", ignoreCase = true) && netInfo.isConnected) ||
                    (netInfo.typeName.equals("MOBILE", ignoreCase = true) && netInfo.isConnected)) {
                    isOnline = true
                }
            }
            isOnline
        }

        /**
         * Accepts ten digits starting with 6 to 9, optionally preceded by a 0 and then 91, with at
         * most one hyphen or whitespace character before all of that; a leading plus sign fails.
         */
        fun isValidMobile(mob_no: String): Boolean {
            val p = Pattern.compile("^([\\-\\s]?)?[0]?(91)?[6789]\\d{9}$")
            val m = p.matcher(mob_no)
            return m.matches()
        }

        /**
         * Assigning filters replaces any filters already on the field, such as a length limit.
         * AllCaps converts typed letters, and the input type asks the keyboard for capitals.
         */
        fun EditText.onlyUppercase() {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            filters = arrayOf(InputFilter.AllCaps())
        }

        // Callers take the bytes as ByteArray; a URI that cannot be opened throws.
        fun readBytes(context: Context?, uri: Uri): ByteArray =
            context!!.contentResolver.openInputStream(uri)!!.buffered().use { it.readBytes() }

        /**
         * Creates and returns a configured SearchableSpinner; the caller still has to attach or
         * show it. Animation is off, the top bar and negative button use colorPrimary, the
         * keyboard stays hidden and the chosen item is not highlighted.
         */
        fun setSpinner(context: Context, title: String?, spinnerList: ArrayList<String>): SearchableSpinner {
            val object_Spinner = SearchableSpinner(context)
            object_Spinner.setAnimationDuration(0)
            object_Spinner.setWindowTitle(title)
            object_Spinner.setSpinnerListItems(spinnerList)
            object_Spinner.setWindowTopBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            object_Spinner.setNegativeButtonBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.colorPrimary
                )
            )
            object_Spinner.setShowKeyboardByDefault(false)
            object_Spinner.setHighlightSelectedItem(false)
            return object_Spinner
        }

        /**
         * Loads url with Glide using the user placeholder and error drawables, skipping the memory
         * cache while caching on disk; a null url does nothing, so the view keeps its old image.
         * func runs on the options first. isCircle wins when both flags are true, and rounded
         * corners crop to the centre with an 18 px radius.
         */
        fun ImageView.loadImageView(
            url: Any?,
            isCircle: Boolean = false,
            isRoundedCorners: Boolean = false,
            func: RequestOptions.() -> Unit = {}
        ) {
            url?.let {
                val options = RequestOptions()
                    .placeholder(R.drawable.vtr_user)
                    .error(R.drawable.vtr_user)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                func.invoke(options)

                Glide.with(this.context)
                    .load(url)
                    .apply(options).run {
                        when {
                            isCircle -> apply(options.circleCrop())
                            isRoundedCorners -> apply(
                                options.transform(
                                    CenterCrop(),
                                    RoundedCorners(18)
                                )
                            )
                            else -> this
                        }
                    }
                    .into(this)
            }
        }


        /**
         * Copies dataList, so the caller's list is untouched, and inserts firstElementString at
         * index 0 when it is non-empty, e.g. a hint row above the data; the unchecked cast lets a
         * String go into a list of any element type. Items show through toString in
         * txtSpinnerDropDown of row_spinner_dropdown. A null list or context throws.
         */
        @JvmStatic
        fun setSpinnerAdapter(context: Context?, spinner: Spinner, dataList: List<*>?, firstElementString: String) {
            var list: MutableList<*> = ArrayList<Any?>(dataList!!)
            if (isValidString(firstElementString)) {
                (list as MutableList<String?>).add(0, firstElementString)
            }
            val arrayAdapterRoleList: ArrayAdapter<*> =
                ArrayAdapter<Any?>(context!!, R.layout.row_spinner_dropdown, R.id.txtSpinnerDropDown, list)
            spinner.adapter = arrayAdapterRoleList
        }

        /**
         * Same as setSpinnerAdapter but uses the platform dropdown row and returns the adapter, so
         * callers can read or update it.
         */
        @JvmStatic
        fun setSpinnerAdapterReturn(
            context: Context?,
            spinner: Spinner,
            dataList: List<*>?,
            firstElementString: String
        ): ArrayAdapter<Any?> {
            var list: MutableList<*> = ArrayList<Any?>(dataList!!)
            if (isValidString(firstElementString)) {
                (list as MutableList<String?>).add(0, firstElementString)
            }
            val arrayAdapterRoleList: ArrayAdapter<Any?> =
                ArrayAdapter<Any?>(context!!, android.R.layout.simple_spinner_dropdown_item, list)
            spinner.adapter = arrayAdapterRoleList
            return arrayAdapterRoleList
        }

        /**
         * Builds a platform AlertDialog with the launcher icon. A Spanned message keeps its
         * styling; anything else is shown through toString. Each button appears only when its flag
         * is true, a null listener is replaced by one that dismisses, and a null button text
         * becomes empty.
         */
        fun showAlertDialog(
            mContext: Context?,
            title: String?,
            message: Any,
            isCaceble: Boolean,
            isPositive: Boolean,
            positiveButtonText: String?,
            positiveListener: DialogInterface.OnClickListener?,
            isNegetive: Boolean,
            negtiveButtonText: String?,
            negetiveButtonListener: DialogInterface.OnClickListener?,
        ) {
            val builder = android.app.AlertDialog.Builder(mContext)
            builder.setTitle(title)
            val isHtmlString = message is Spanned
            if (isHtmlString) builder.setMessage(message as Spanned)
            else builder.setMessage(message.toString())
            builder.setCancelable(isCaceble)
            builder.setIcon(R.mipmap.ic_launcher)
            if (isPositive) {
                val positiveFunction =
                    positiveListener ?: DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.setPositiveButton(positiveButtonText ?: "", positiveFunction)
            }
            if (isNegetive) {
                val negativeFunction =
                    negetiveButtonListener ?: DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    }
                builder.setNegativeButton(negtiveButtonText ?: "", negativeFunction)
            }
            val alertDialog = builder.create()
            alertDialog.show()
            // The message view exists only after show(), so styled messages can be centred only
            // after that call.
            if (isHtmlString) alertDialog.findViewById<TextView>(android.R.id.message)
                .gravity = Gravity.CENTER
        }

        /**
         * Current hour from 0 to 23, found by formatting and parsing back, e.g. "07" becomes 7.
         */
        fun getHH(): Int {
            val simpleDateFormat = SimpleDateFormat("HH", Locale.ENGLISH)
            val date = Calendar.getInstance().time
            return simpleDateFormat.format(date).toInt()
        }

        /**
         * Current minute from 0 to 59, found the same way.
         */
        fun getMM(): Int {
            val simpleDateFormat = SimpleDateFormat("mm", Locale.ENGLISH)
            val date = Calendar.getInstance().time
            return simpleDateFormat.format(date).toInt()
        }
    }

    /**
     * Filled by getFileMetaData; size is -1 when the provider reports no size, and stays 0 if
     * never set.
     */
    class FileMetaData {
        var displayName: String? = null
        var size: Long = 0
        var path: String? = null
        var mimeType: String? = null
        override fun toString(): String {
            return "name : " + displayName + " ; size : " + size + " ; path : " + path + " ; mime : " + mimeType
        }
    }

    enum class GenderEnum {
        FEMALE, MALE, OTHER
    }

}
