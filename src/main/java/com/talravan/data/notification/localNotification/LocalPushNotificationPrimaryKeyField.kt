/*
 * Gives the type property of LocalPushNotification as a mutable property reference object, read
 * and written through get and set on an untyped receiver.
 */
package com.talravan.data.notification.localNotification

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LocalPushNotificationPrimaryKeyField : MutablePropertyReference1Impl(LocalPushNotification::class.java, "type", "getType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LocalPushNotification).type
    }

    /**
     * The casts throw if the receiver isn't a LocalPushNotification or the value isn't a non-null
     * String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as LocalPushNotification).type = value as String
    }

}
