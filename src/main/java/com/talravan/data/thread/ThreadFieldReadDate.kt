/*
 * Reads and writes Thread.readDate, a Long, through a mutable property reference.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#readDate} field */
object ThreadFieldReadDate : MutablePropertyReference1Impl(Thread::class.java, "readDate", "getReadDate()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).readDate
    /**
     * Any Number is converted with toLong, so a Double 3.9 is stored as 3L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).readDate = (value as Number).toLong()
    }
}
