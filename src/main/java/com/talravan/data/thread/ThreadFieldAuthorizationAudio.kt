/*
 * Lets generic code read and write authorizationAudio on any Thread through one shared mutable
 * property reference object.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#authorizationAudio} field */
object ThreadFieldAuthorizationAudio : MutablePropertyReference1Impl(Thread::class.java, "authorizationAudio", "getAuthorizationAudio()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).authorizationAudio
    /**
     * Null is accepted and stored, since the target is Boolean?; a value of any other type throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).authorizationAudio = value as Boolean?
    }
}
