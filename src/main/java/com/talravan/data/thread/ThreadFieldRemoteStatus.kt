/*
 * Exposes Thread.remoteStatus as a mutable property reference usable with an untyped receiver.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#remoteStatus} field */
object ThreadFieldRemoteStatus : MutablePropertyReference1Impl(Thread::class.java, "remoteStatus", "getRemoteStatus()Ljava/lang/String;", 0) {
    /**
     * A receiver that is not a Thread throws ClassCastException.
     */
    override fun get(receiver: Any?): Any? = (receiver as Thread).remoteStatus
    /**
     * Only a non-null String is accepted; null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).remoteStatus = value as String
    }
}
