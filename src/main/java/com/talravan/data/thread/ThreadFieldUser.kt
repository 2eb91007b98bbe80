/*
 * Lets generic code get or set the User linked to a Thread through a mutable property reference.
 */
package com.talravan.data.thread

import com.talravan.data.user.User
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#user} field */
object ThreadFieldUser : MutablePropertyReference1Impl(Thread::class.java, "user", "getUser()Lcom/talravan/data/user/User;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).user
    /**
     * Null is allowed and stored, since the cast targets User?.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).user = value as User?
    }
}
