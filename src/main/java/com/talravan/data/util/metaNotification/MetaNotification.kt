package com.talravan.data.util.metaNotification

import androidx.annotation.Keep
import com.google.gson.Gson
import kotlinx.serialization.json.JsonObject
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The "notifications" part of an API answer's meta: the unread counters, and an optional internal
 * notification (label and type) to show in the app. One stored row, replaced by each answer.
 */
class MetaNotification : RealmObject {

    /**
     * Every row shares key 1, so storing one replaces the single row.
     */
    @PrimaryKey
    var unique: Long = 1

    var counterCharms: Int = 0

    var counterMails: Int = 0

    var counterNews: Int = 0

    var label: String? = null

    var type: String? = null

    /**
     * Not stored. It only holds the counters object as parsed, until setCounters copies it into
     * the three columns.
     */
    @Ignore
    var counters: Counters? = null

    /**
     * Copies the counters object as the API sends it into the stored counters.
     */
    fun setCounters() {
        // Without a counters object, the stored counters keep their values. A counter absent from
        // the object becomes 0.
        counters?.let {
            counterCharms = it.charms ?: 0
            counterMails = it.mails ?: 0
            counterNews = it.news ?: 0
        }
    }

    /**
     * Takes counters and internal notification from the raw meta of a Dto answer.
     */
    fun setCounters(json: JsonObject) {
        // Gson fills counters, label and type by field name from the meta JSON. Only those three
        // are taken from the parsed copy.
        val parsed = Gson().fromJson(json.toString(), MetaNotification::class.java)
        counters = parsed.counters
        label = parsed.label
        type = parsed.type
        setCounters()
    }

    /**
     * An empty label counts as no notification.
     */
    fun needInternalNotification(): Boolean = !label.isNullOrEmpty()

    @Keep
    class Counters {
        @SerializedName("charms")
        val charms: Int? = null

        @SerializedName("mails")
        val mails: Int? = null

        @SerializedName("news")
        val news: Int? = null
    }
}
