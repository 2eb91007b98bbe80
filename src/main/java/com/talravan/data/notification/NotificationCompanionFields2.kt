/*
 * Mutable property reference to Notification.timestamp. Set accepts any Number and converts it
 * with toLong, so Int 42 stores 42L and Double 3.9 stores 3.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields2 : MutablePropertyReference1Impl(Notification::class.java, "timestamp", "getTimestamp()J", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).timestamp

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).timestamp = (value as Number).toLong()
  }
}
