/*
 * Reads and writes Notification.id just as NotificationCompanionFields1 does. It casts the
 * receiver to Notification and the new value to String, so mismatched types throw.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to the primary key field `id`
public object NotificationCompanionPrimaryKey1 : MutablePropertyReference1Impl(Notification::class.java, "id", "getId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).id

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).id = value as String
  }
}
