package com.talravan.helper.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import com.talravan.helper.log.LogHelper
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap turns for the picture flow: EXIF rotation, the mirror of front camera captures, and the
 * rewrite of a capture with its transform applied.
 */
object PictureTransformHelper {

    /**
     * Zero degrees returns the bitmap itself. Any other angle builds a new bitmap and leaves the
     * source as it is.
     */
    fun rotateBitmap(bitmap: Bitmap, degrees: Int): Bitmap {
        if (degrees == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degrees.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * The EXIF rotation of the saved capture, mirrored horizontally for the front camera.
     */
    fun flipRotation(context: Context, uri: Uri?, isFrontCamera: Boolean): Matrix {
        val matrix = Matrix()
        uri?.let { matrix.postRotate(PictureHelper.getRotation(context, it).toFloat()) }
        // postScale applies after the rotation, so the mirror runs along the final horizontal
        // axis.
        if (isFrontCamera) matrix.postScale(-1f, 1f)
        return matrix
    }

    /**
     * Rewrites the capture as a JPEG with the matrix applied (so no EXIF rotation is left), in the
     * output directory under the given name; the source is returned unchanged when it can't be read.
     */
    fun getCleanedPicture(fileName: String, outputDirectory: File?, uri: Uri?, matrix: Matrix, quality: Int): Uri? {
        // A null uri, or one without a path, comes back unchanged.
        val path = uri?.path ?: return uri
        try {
            // decodeFile gives null for an unreadable file, and the source uri is then returned.
            val source = BitmapFactory.decodeFile(path) ?: return uri
            val cleaned = Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
            val file = File(outputDirectory, fileName)
            // A file of the same name in outputDirectory is overwritten.
            FileOutputStream(file).use { cleaned.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            return Uri.fromFile(file)
        } catch (e: Exception) {
            // Any failure is only logged, and the source uri is returned below.
            LogHelper.e("PictureTransformHelper/getCleanedPicture", e.message)
        }
        return uri
    }
}
