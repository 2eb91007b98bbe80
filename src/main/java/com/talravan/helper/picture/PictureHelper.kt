/*
 * Prepares user pictures for upload and supports picking them. getPictureByteArray decodes the
 * image on the IO dispatcher, shrinks it to the configured resize goal and rotates it by its EXIF
 * orientation. It then hands the bitmap to getPictureByteArrayFromUri, which rejects undersized
 * images and JPEG-compresses the rest. A developer bypass preference turns off both the shrinking
 * and the minimum-size check. The other helpers guess MIME types from URLs, list gallery image
 * paths, and open the picker or camera only once the permissions are granted.
 */
package com.talravan.helper.picture

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.talravan.App
import com.talravan.Constants.Preference.DEV_SETTINGS_PICTURES_LIMIT_BYPASS
import com.talravan.R
import com.talravan.data.config.picture.PictureConfigEntity
import com.talravan.helper.DebugFeature
import com.talravan.helper.PermissionHelper
import com.talravan.helper.log.LogHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.show
import com.talravan.ui.picture.selection.PictureSelectionBSD
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object PictureHelper {

    /**
     * Removes the fragment, then the query, then the leading path, and returns the text after the
     * last dot. For example, "h/p/img.JPG?x=1#a" gives "JPG". An empty string is returned when the
     * name has characters outside the allowed set.
     */
    fun getFileExtensionFromUrl(url: String): String {
        var extension = ""
        if (url.isEmpty()) return extension
        var localUrl = url

        val i = url.lastIndexOf('#')
        if (i > 0) localUrl = localUrl.substring(0, i)
        val q = localUrl.lastIndexOf('?')
        if (q > 0) localUrl = localUrl.substring(0, q)
        val s = localUrl.lastIndexOf('/')
        if (s > 0) localUrl = localUrl.substring(s + 1)
        if (localUrl.isEmpty()) return extension

        if (localUrl.matches("[a-zA-Z_\\d.\\-()%~]+".toRegex())) {
            val dot = localUrl.lastIndexOf('.')
            // dot > 0 means a name that starts with a dot, such as ".png", gives no extension.
            if (dot > 0) extension = localUrl.substring(dot + 1)
        }

        return extension
    }

    fun getMimeType(uriImage: Uri): String? {
        // Content URIs are resolved through the content resolver. Any other URI is looked up by
        // its lowercased extension, which may yield null for unknown or empty extensions.
        return if (uriImage.scheme == ContentResolver.SCHEME_CONTENT) {
            App.context.contentResolver.getType(uriImage)
        } else {
            val fileExtension = getFileExtensionFromUrl(uriImage.toString())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
        }
    }

    fun getRotation(context: Context, pictureUri: Uri): Int {
        try {
            // Reads EXIF from the resolver stream first and falls back to the URI path only when
            // no stream is returned.
            val exifInterface =
                context.contentResolver.openInputStream(pictureUri)?.use { ExifInterface(it) }
                    ?: pictureUri.path?.let { ExifInterface(it) }
            val orientation =
                exifInterface?.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

            // Only the three plain rotations are mapped; flipped, transposed and undefined
            // orientations all give 0.
            return when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }

        } catch (e: IOException) {
            // Only IOException is caught; any other exception type still propagates to the caller.
            LogHelper.e(msg = e)
        }

        return 0
    }

    fun getPicturesAbsolutePath(context: Context): ArrayList<String> {
        val images = ArrayList<String>()
        val pictures = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val picturePath = MediaStore.Images.Media.DATA
        val cursor = context.contentResolver?.run {
            // Asks only for the file path column, newest images first.
            query(pictures, arrayOf(picturePath), null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")
        }
        // The list stays empty when the resolver or cursor is null or there are no rows.
        cursor?.run {
            // we check that the cursor is at the first position, meaning that it's not empty and ready to be used
            if (moveToFirst()) {
                // We get the columnIndex so that we can get the path with "cursor.getString"
                val columnIndex = getColumnIndexOrThrow(picturePath)
                // each picture path is added to the list of pictures (images)
                images.add(getString(columnIndex))

                while (moveToNext()) {
                    images.add(getString(columnIndex))
                }
            }
        }
        cursor?.close()
        return images
    }

    fun selectPicture(
        activity: BaseActivity,
        fragment: BaseFragment,
        initPictureCount: Int,
        maxPictureCount: Int,
        onPicturesSelected: (ArrayList<String>) -> Unit
    ) {
        // When a permission is missing, only the request is made and the picker is not shown on
        // this call.
        if (!PermissionHelper.arePermissionsGranted(PermissionHelper.getStorageAccessPermissions()))
            PermissionHelper.requestStorageAccessPermission(activity, fragment)
        else
            PictureSelectionBSD.newInstance(initPictureCount, maxPictureCount, onPicturesSelected).show(activity)
    }

    fun goToCamera(activity: BaseActivity, fragment: BaseFragment, fromFragment: String) {
        if (!PermissionHelper.arePermissionsGranted(PermissionHelper.getCameraPermissions()))
            PermissionHelper.requestCameraPermission(activity, fragment)
        else {
            val bundle = Bundle()
            bundle.putString("FROM", fromFragment)
            // Only LoggedActivity and LaunchActivity are handled; any other BaseActivity does
            // nothing.
            when (activity) {
                is LoggedActivity -> activity.toMinorFrag("Minor_Camera", bundle)
                is LaunchActivity -> activity.toMinorFrag("Minor_Camera", bundle)
            }
        }
    }

    fun getPictureByteArrayFromUri(
        scaledPicture: Bitmap,
        pictureConfigMinSize: Float,
        pictureConfigQuality: Int,
        newHeight: Int,
        newWidth: Int
    ): ByteArray? {
        // The comparison uses <=, so a side exactly equal to the minimum is rejected. For example,
        // with a minimum of 400, a 400x800 image fails. The bypass preference is read again here,
        // so the check follows it even when this method is called directly.
        if ((newHeight <= pictureConfigMinSize || newWidth <= pictureConfigMinSize)
            && !SharedPreferencesHelper.get().getBoolean(DEV_SETTINGS_PICTURES_LIMIT_BYPASS.key, false)
        ) {
            //we stop the process since picture is too small
            FirebaseCrashlyticsHelper.logError(
                DebugFeature.PICTURE,
                this.toString(),
                Exception("width: $newWidth - height: $newHeight - e: error_picture_upload_minsize")
            )
            NotificationHelper.displayNotification(R.string.error_picture_upload_minsize)
            return null
        } else {
            var picture: ByteArray
            ByteArrayOutputStream().apply {
                // Quality is passed as is to JPEG compression; the result holds the whole encoded
                // image.
                scaledPicture.compress(Bitmap.CompressFormat.JPEG, pictureConfigQuality, this)
                picture = this.toByteArray()
            }
            return picture
        }
    }

    //This function also check if picture can be uploaded depending on the size
    suspend fun getPictureByteArray(context: Context, pictureUri: Uri, pictureConfig: PictureConfigEntity): ByteArray? {
        return withContext(Dispatchers.IO) {
            // Read once, so the downscaling decision uses a single value for the whole call.
            val bypass =
                SharedPreferencesHelper.get().getBoolean(DEV_SETTINGS_PICTURES_LIMIT_BYPASS.key, false)

            // These start at 0, so the error log in the catch shows 0x0 when decoding fails before
            // they are set.
            var newWidth = 0
            var newHeight = 0
            try {
                val pictureSizeGoal = pictureConfig.resizeSize
                var pictureBmp =
                    BitmapFactory.decodeStream(context.contentResolver.openInputStream(pictureUri))
                val orientation = getRotation(context, pictureUri)

                // If decodeStream returns null, reading width throws here, and the catch turns it
                // into a logged null result.
                newWidth = pictureBmp.width
                newHeight = pictureBmp.height
                //shrink the picture to fit the resize goal, keeping its ratio
                if ((pictureBmp.width > pictureSizeGoal || pictureBmp.height > pictureSizeGoal)
                    && !bypass
                ) {
                    val xScale = pictureSizeGoal / pictureBmp.width.toFloat()
                    val yScale = pictureSizeGoal / pictureBmp.height.toFloat()
                    // Takes the smaller scale so both sides fit the goal. For example, 4000x3000
                    // with a goal of 1000 gives xScale 0.25 and yScale 0.333, so the result is
                    // 1000x750.
                    val scale = if (xScale > yScale) yScale else xScale
                    newHeight = (pictureBmp.height * scale).toInt()
                    newWidth = (pictureBmp.width * scale).toInt()
                }
                // The target keeps the source ratio, up to integer truncation, so the centre crop
                // trims at most a sliver. When no scaling was needed, the size stays unchanged.
                pictureBmp = ThumbnailUtils.extractThumbnail(pictureBmp, newWidth, newHeight)
                pictureBmp = PictureTransformHelper.rotateBitmap(pictureBmp, orientation)
                DebugFeature.PICTURE.debug(message = "h:${pictureBmp.height} w: ${pictureBmp.width}")
                // newWidth and newHeight are the sizes before rotation, so after a 90 or 270
                // degree turn they are swapped. This does not matter, because the size check tests
                // both sides against the same minimum.
                return@withContext getPictureByteArrayFromUri(pictureBmp, pictureConfig.minSize.toFloat(), pictureConfig.quality, newHeight, newWidth)
            } catch (e: Exception) {
                FirebaseCrashlyticsHelper.logError(
                    DebugFeature.PICTURE,
                    this.toString(),
                    Exception("width: $newWidth - height: $newHeight - e: $e")
                )
            }
            return@withContext null
        }
    }
}
