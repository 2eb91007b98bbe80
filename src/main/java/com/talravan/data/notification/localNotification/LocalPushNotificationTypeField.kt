/*
 * Mirrors LocalPushNotificationPrimaryKeyField exactly, with the same name and getter signature,
 * reading and writing the same type property.
 */
package com.talravan.data.notification.localNotification

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LocalPushNotificationTypeField : MutablePropertyReference1Impl(LocalPushNotification::class.java, "type", "getType()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LocalPushNotification).type
    }

    /**
     * A null or non-String value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as LocalPushNotification).type = value as String
    }

}
