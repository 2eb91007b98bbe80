/*
 * Exposes Thread.nextUrl as a mutable property reference for generic reads and writes.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#nextUrl} field */
object ThreadFieldNextUrl : MutablePropertyReference1Impl(Thread::class.java, "nextUrl", "getNextUrl()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).nextUrl
    /**
     * The value must be a non-null String; null throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).nextUrl = value as String
    }
}
