package com.talravan.data.thread

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.talravan.data.api.ApiObject
import com.talravan.data.thread.messages.ThreadMessage
import com.talravan.data.thread.messages.ThreadMessageDraft
import com.talravan.data.user.User
import com.talravan.helper.parser.ParserAccountUser.parseUser
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * A conversation with one member: its state in the list, the member, the messages loaded so far
 * and the drafts not sent yet. Dates are in seconds.
 */
class Thread : RealmObject {

    /**
     * Comes from the resource id; fromJson gives no thread at all when that id is not a number.
     */
    @PrimaryKey
    var id: Long = 0
    var user: User? = null
    var title: String? = null
    // Local list state (ThreadListFilter), remoteStatus is the one the server last gave
    var status: String = ThreadListFilter.READ.filter
    /**
     * Only parseThread writes this on its own, so a thread refresh leaves the local status as it
     * is.
     */
    var remoteStatus: String? = null
    var timestamp: Long = 0
    var readDate: Long = 0
    var isSpecial: Boolean = false
    var prefaceText: String? = null
    var nextUrl: String? = null
    var authorizationAudio: Boolean? = null
    /**
     * The list refresh copies this flag from the stored thread so that it survives a new page.
     */
    var hasNewMessageFromNotification: Boolean = false
    /**
     * hideAll clears this before a fresh first page, and getThreads lists only visible threads.
     */
    var visible: Boolean = true
    /**
     * ThreadDao.saveMessages rebuilds this list, and a message with the same id replaces the
     * stored one.
     */
    var messages: RealmList<ThreadMessage> = realmListOf()
    var messagesDraft: RealmList<ThreadMessageDraft> = realmListOf()

    /**
     * The member's picture is shown above the conversation, except in special threads.
     */
    fun needPicture(): Boolean = !isSpecial && user != null

    override fun toString(): String = "thread id:$id status:$status user:${user?.id}"

    /** The status as the thread list shows it: new, read or replied. */
    val statusLabel: String
        get() = com.talravan.App.getString(
            when (status) {
                // Any other status, unknown ones included, shows as read.
                ThreadListFilter.NEW.filter -> com.talravan.R.string.mail_status_new
                ThreadListFilter.REPLIED.filter -> com.talravan.R.string.mail_status_replied
                else -> com.talravan.R.string.mail_status_read
            }
        )

    /** Colour resource of [statusLabel]: a new thread stands out. */
    val statusLabelColor: Int
        get() = if (status == ThreadListFilter.NEW.filter) com.talravan.R.color.colorPrimaryDark else com.talravan.R.color.light_gray

    /** How long ago the last message came, e.g. "2 weeks". */
    val timestampString: String
        get() = com.talravan.helper.TimestampHelper.getAgo(timestamp)

    companion object {

        enum class ThreadListFilter(val filter: String) {
            ALL("all"),
            NEW("new"),
            READ("read"),
            REPLIED("replied")
        }

        /**
         * Reads a "thread" resource: its attributes and, from [includes], the member named by its
         * user relationship.
         */
        fun fromJson(json: String, includes: List<ApiObject>?): Thread? {
            val apiObject = Gson().fromJson(json, ApiObject::class.java) ?: return null
            val attributes = apiObject.attributes ?: JsonObject()
            return Thread().apply {
                // This `return` leaves fromJson, not apply, so an id that is missing or not
                // numeric gives null rather than thread 0.
                id = apiObject.id?.toLongOrNull() ?: return null
                title = attributes.string("title")
                remoteStatus = attributes.string("status")
                // Without a server status the thread counts as read.
                status = remoteStatus ?: ThreadListFilter.READ.filter
                timestamp = attributes.long("timestamp")
                readDate = attributes.long("read_date")
                // A missing or non-primitive value reads as false.
                isSpecial = attributes.get("is_special")?.takeIf { it.isJsonPrimitive }?.asBoolean ?: false
                prefaceText = attributes.string("preface_text")
                // Left null when absent, so "not given" stays apart from false.
                authorizationAudio = attributes.get("authorization_audio")?.takeIf { it.isJsonPrimitive }?.asBoolean
                val userId = apiObject.relationships?.getAsJsonObject("user")
                    ?.get("data")?.takeIf { it.isJsonObject }?.asJsonObject
                    ?.get("id")?.asString
                // The user stays null unless includes hold a "user" with that id; parseUser gets
                // every include to resolve its own relations.
                user = includes?.firstOrNull { it.type == "user" && it.id == userId }
                    ?.parseUser(includes)
            }
        }

        private fun JsonObject.string(key: String): String? =
            get(key)?.takeIf { it.isJsonPrimitive }?.asString

        // A missing or non-primitive value reads as 0.
        private fun JsonObject.long(key: String): Long =
            get(key)?.takeIf { it.isJsonPrimitive }?.asLong ?: 0
    }
}
