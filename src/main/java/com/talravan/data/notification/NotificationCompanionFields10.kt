/*
 * Mutable property reference to Notification.visible. Get returns the Boolean boxed as Any, and
 * set throws unless it is given a Boolean.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields10 : MutablePropertyReference1Impl(Notification::class.java, "visible", "getVisible()Z", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).visible

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).visible = value as Boolean
  }
}
