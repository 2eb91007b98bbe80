package com.talravan.data.upload

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talravan.data.api.ApiObject

/**
 * Where the server is with a sent file ("upload" resource of upload/status): [code] is one of
 * UploadStatusCode, [pictureId] the picture made of it once done.
 */
class UploadStatus(
    var uploadToken: String? = null,
    var code: String? = null,
    var pictureId: String? = null,
    var message: String? = null
) {

    enum class UploadStatusCode(val code: String) {
        IN_PROGRESS("in_progress"),
        DONE("done"),
        ERROR("error")
    }

    override fun toString(): String = "upload token:$uploadToken code:$code picture:$pictureId"

    companion object {
        fun fromJson(json: String): UploadStatus? {
            // Gson gives null for empty or "null" JSON, and then there is no status at all.
            val apiObject = Gson().fromJson(json, ApiObject::class.java) ?: return null
            val attributes = apiObject.attributes ?: JsonObject()
            // Objects, arrays and JSON nulls give null, so asString is only called on primitives.
            fun string(key: String) = attributes.get(key)?.takeIf { it.isJsonPrimitive }?.asString
            return UploadStatus(
                uploadToken = string("token") ?: apiObject.id,
                code = string("status"),
                pictureId = string("picture_id"),
                message = string("message")
            )
        }
    }
}
