/*
 * Builds a file Uri from the stored path when invoked and pairs it with the MIME type
 * PictureHelper reports, which may be null.
 */
package com.talravan.ui.picture

import android.net.Uri

import com.talravan.helper.picture.PictureHelper

import java.io.File

class UserPictureFromPathLambda(private val picturePath: String) {
    operator fun invoke(): Pair<Uri, String?> {
        val uri = Uri.fromFile(File(picturePath))
        val mimeType = PictureHelper.getMimeType(uri)
        return uri to mimeType
    }
}
