/*
 * Maps one e-mail setting resource to a stored Realm row. Gson fills id and the attributes block,
 * which is not stored, and fromJson then copies its label and turns its numeric value into
 * isEnabled.
 */
package com.talravan.data.notification.emailSettings

import androidx.annotation.Keep
import com.google.gson.Gson
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * One kind of e-mail the member may receive, and whether it is on.
 */
class EmailSetting : RealmObject {

    @PrimaryKey
    var id: String? = null
    var label: String? = null
    var isEnabled: Boolean = false

    @Ignore
    var attributes: Attributes? = null

    @Keep
    class Attributes {
        val label: String? = null
        /** 1 when on, as sent back in settings[id]. */
        val value: Int? = null
    }

    override fun toString(): String {
        return "EmailSetting(id=$id, label=$label, isEnabled=$isEnabled)"
    }

    companion object {
        fun fromJson(json: String): EmailSetting? {
            val emailSetting = Gson().fromJson(json, EmailSetting::class.java) ?: return null
            emailSetting.label = emailSetting.attributes?.label
            // Only a value of exactly 1 reads as on: 0, any other number, a null value or a
            // missing attributes block all give isEnabled false.
            emailSetting.isEnabled = emailSetting.attributes?.value == 1
            return emailSetting
        }
    }
}
