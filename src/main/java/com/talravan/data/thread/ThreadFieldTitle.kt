/*
 * Exposes Thread.title as a mutable property reference for generic get and set calls.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#title} field */
object ThreadFieldTitle : MutablePropertyReference1Impl(Thread::class.java, "title", "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).title
    /**
     * Null or any non-String value throws on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).title = value as String
    }
}
