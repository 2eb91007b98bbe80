/*
 * Mutable property reference to Notification.type. Get reads the field, and set writes it after
 * casting the value to String.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields6 : MutablePropertyReference1Impl(Notification::class.java, "type", "getType()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).type

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).type = value as String
  }
}
