/*
 * Mutable property reference to Notification.source. Get reads the field and set assigns it; a
 * null or non-String value throws.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields11 : MutablePropertyReference1Impl(Notification::class.java, "source", "getSource()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).source

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).source = value as String
  }
}
