/*
 * Wraps Thread.hasNewMessageFromNotification in a mutable property reference, so callers holding
 * only Any can get or set it.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#hasNewMessageFromNotification} field */
object ThreadFieldHasNewMessageFromNotification : MutablePropertyReference1Impl(Thread::class.java, "hasNewMessageFromNotification", "getHasNewMessageFromNotification()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).hasNewMessageFromNotification
    /**
     * The value must be a non-null Boolean; null or another type fails the cast with an exception.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).hasNewMessageFromNotification = value as Boolean
    }
}
