/*
 * Gives the productId property of LocalPushNotification as a mutable property reference object, so
 * callers can read or assign it through an untyped receiver.
 */
package com.talravan.data.notification.localNotification

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LocalPushNotificationProductIdField : MutablePropertyReference1Impl(LocalPushNotification::class.java, "productId", "getProductId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as LocalPushNotification).productId
    }

    /**
     * The casts throw for a receiver of another type or a null value.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as LocalPushNotification).productId = value as String
    }

}
