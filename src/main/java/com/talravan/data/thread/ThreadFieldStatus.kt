/*
 * Gives get and set access to Thread.status through a mutable property reference object.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#status} field */
object ThreadFieldStatus : MutablePropertyReference1Impl(Thread::class.java, "status", "getStatus()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).status
    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).status = value as String
    }
}
