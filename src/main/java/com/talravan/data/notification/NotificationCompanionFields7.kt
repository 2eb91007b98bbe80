/*
 * Mutable property reference to Notification.productType. Both accessors cast the receiver to
 * Notification first, so any other receiver throws ClassCastException.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields7 : MutablePropertyReference1Impl(Notification::class.java, "productType", "getProductType()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).productType

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).productType = value as String
  }
}
