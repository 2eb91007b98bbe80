/*
 * Mutable property reference to Notification.id. Get reads the id and set writes it. A
 * non-Notification receiver or a non-String value throws.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields1 : MutablePropertyReference1Impl(Notification::class.java, "id", "getId()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).id

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).id = value as String
  }
}
