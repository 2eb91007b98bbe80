package com.talravan.data.thread.messages

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talravan.data.api.ApiObject
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A message of a conversation as the server keeps it. [from] is the sender's member id, [date] is
 * in seconds; an audio message carries its file's [url] and [duration] (seconds).
 */
class ThreadMessage : RealmObject {

    @PrimaryKey
    var id: Long = 0
    var threadId: Long = 0
    var from: String? = null
    var content: String? = null
    var type: String? = null
    var date: Long = 0
    var duration: Int = 0
    var url: String? = null

    override fun toString(): String = "message id:$id from:$from type:$type"

    companion object {

        /**
         * Reads a "message" resource of the thread [threadId].
         */
        fun fromJson(json: String, threadId: Long): ThreadMessage? {
            val apiObject = Gson().fromJson(json, ApiObject::class.java) ?: return null
            val attributes = apiObject.attributes ?: JsonObject()
            fun string(key: String) = attributes.get(key)?.takeIf { it.isJsonPrimitive }?.asString
            return ThreadMessage().apply {
                // This `return` leaves fromJson, so an id that is missing or not numeric gives
                // null.
                id = apiObject.id?.toLongOrNull() ?: return null
                // The thread comes from the caller, not from the resource.
                this.threadId = threadId
                from = string("from")
                content = string("content")
                type = string("type")
                // Read as strings so that a number or a numeric string both work, and anything
                // else gives 0.
                date = string("date")?.toLongOrNull() ?: 0
                duration = string("duration")?.toIntOrNull() ?: 0
                url = string("url")
            }
        }
    }
}
