/*
 * Mutable property reference to Notification.user. Get returns the stored User, and set casts its
 * value to User, throwing on null or any other type.
 */
package com.talravan.data.notification

import com.talravan.data.user.User
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object NotificationCompanionFields3 : MutablePropertyReference1Impl(Notification::class.java, "user", "getUser()Lcom/talravan/data/user/User;", 0) {
  override fun get(receiver: Any?): Any? = (receiver as Notification).user

  override fun set(receiver: Any?, `value`: Any?) {
    (receiver as Notification).user = value as User
  }
}
