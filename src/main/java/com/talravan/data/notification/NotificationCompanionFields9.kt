/*
 * Mutable property reference to Notification.redirect. Get returns the current value, and set
 * replaces it, accepting only a String.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields9 : MutablePropertyReference1Impl(Notification::class.java, "redirect", "getRedirect()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).redirect

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).redirect = value as String
  }
}
