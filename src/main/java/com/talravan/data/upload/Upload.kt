/*
 * Parses an upload request from JSON with Gson and copies the nested request method, headers and
 * URL and the token onto flat fields.
 */
package com.talravan.data.upload

import androidx.annotation.Keep
import com.google.gson.Gson

/**
 * Upload request information parsed from JSON
 */
class Upload(fromJson: String) {
    var attributes: Attributes? = null
    var method: String
    var headers: Array<String>?
    var url: String
    var token: String

    companion object {}

    init {
        val upload = Gson().fromJson(fromJson, Upload::class.java)
        // Missing JSON parts fall back to an empty string, while headers stay null.
        method = upload?.attributes?.request?.method ?: ""
        headers = upload?.attributes?.request?.headers
        url = upload?.attributes?.request?.url ?: ""
        token = upload?.attributes?.token ?: ""
    }

    @Keep
    inner class Attributes {
        var request: Request? = null
        var token: String? = null
    }

    @Keep
    inner class Request {
        var method: String? = null
        var headers: Array<String>? = null
        var url: String? = null
    }
}
