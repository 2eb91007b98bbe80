/*
 * Mutable property reference to Notification.mail. Get reads the field, and set writes a String
 * value into it.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields8 : MutablePropertyReference1Impl(Notification::class.java, "mail", "getMail()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).mail

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).mail = value as String
  }
}
