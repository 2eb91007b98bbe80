/*
 * Mutable property reference to Notification.title. Get returns the title and set assigns a
 * String, throwing when the receiver or value type differs.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields4 : MutablePropertyReference1Impl(Notification::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).title

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).title = value as String
  }
}
