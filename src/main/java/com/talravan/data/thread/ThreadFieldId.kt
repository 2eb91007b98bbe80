/*
 * Reads and writes Thread.id through a single mutable property reference object.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#id} field */
object ThreadFieldId : MutablePropertyReference1Impl(Thread::class.java, "id", "getId()J", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).id
    /**
     * Any Number is accepted and widened with toLong, so an Int 42 is stored as 42L.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).id = (value as Number).toLong()
    }
}
