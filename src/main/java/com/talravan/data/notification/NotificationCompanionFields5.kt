/*
 * Mutable property reference to Notification.label, the text NotificationDisplayManager prefers
 * for its snackbars. Set requires a non-null String value.
 */
package com.talravan.data.notification

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields5 : MutablePropertyReference1Impl(Notification::class.java, "label", "getLabel()Ljava/lang/String;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).label

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).label = value as String
  }
}
