/*
 * Reads and writes Thread.timestamp, a Long, via a mutable property reference.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#timestamp} field */
object ThreadFieldTimestamp : MutablePropertyReference1Impl(Thread::class.java, "timestamp", "getTimestamp()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).timestamp
    /**
     * Accepts any Number; an Int 1000 becomes 1000L through toLong.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).timestamp = (value as Number).toLong()
    }
}
