package com.talravan.data.notification

import android.os.Bundle
import com.talravan.data.user.User
import com.talravan.data.util.metaNotification.MetaNotification
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import java.util.UUID

/**
 * A notification for the member: received by push (source PUSH) or made by the app itself from
 * the meta block of an answer (source LOCAL). It is shown in the app as a banner, or summarised in
 * the system tray while it is visible.
 */
class Notification : RealmObject {

    @PrimaryKey
    var id: String = ""
    var timestamp: Long = 0
    var user: User? = null
    var title: String? = null
    var label: String? = null
    var type: String? = null
    var productType: String? = null
    var mail: String? = null
    var redirect: String? = null
    var visible: Boolean = false
    var source: String? = null

    constructor()

    /**
     * From the data of a push message; the sender comes as the JSON of its user resource.
     */
    constructor(bundle: Bundle) {
        // A push without an id gets a random one, so it still has a primary key.
        id = bundle.getString("id") ?: UUID.randomUUID().toString()
        // A missing or non-numeric timestamp falls back to the time of receipt, in milliseconds.
        timestamp = bundle.getString("timestamp")?.toLongOrNull() ?: System.currentTimeMillis()
        user = bundle.getString("user")?.let { User.fromJson(it, null) }
        title = bundle.getString("title")
        label = bundle.getString("label")
        type = bundle.getString("type")
        productType = bundle.getString("product_type")
        mail = bundle.getString("mail")
        redirect = bundle.getString("redirect")
        // Visible unless the push says "0"; a missing flag counts as visible.
        visible = bundle.getString("visible") != "0"
        source = "PUSH"
    }

    /**
     * The in-app notification that the meta block of an answer asks for.
     */
    constructor(metaNotification: MetaNotification) {
        id = UUID.randomUUID().toString()
        timestamp = System.currentTimeMillis()
        label = metaNotification.label
        type = metaNotification.type
        visible = true
        source = "LOCAL"
    }

    /** Alias of visible: false once the member has acted on it. */
    @set:JvmName("setIsVisible")
    var isVisible: Boolean
        get() = visible
        set(value) {
            visible = value
        }

    /** A push without id or type carries nothing to show. */
    val valid: Boolean
        get() = id.isNotEmpty() && !type.isNullOrEmpty()

    /** The sender is not named (no user, an unknown one "-1", or a hidden one). */
    val isAnonymized: Boolean
        get() = user.let { it == null || it.id == "-1" || it.hidden }

    /** Sent on behalf of the site itself rather than by a member. */
    val isBotUser: Boolean
        get() = user?.id == "0"

    /**
     * An anonymous sender never gets a large icon, even when a cover is known.
     */
    fun hasLargeIcon(): Boolean = !isAnonymized && !user?.coverSmall.isNullOrEmpty()

    override fun toString(): String {
        return "Notification(id=$id, type=$type, label=$label, user=${user?.id}, visible=$visible, source=$source)"
    }
}
