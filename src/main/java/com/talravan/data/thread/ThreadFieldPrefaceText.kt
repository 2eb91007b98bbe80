/*
 * Lets callers read or assign Thread.prefaceText through a shared mutable property reference
 * object.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#prefaceText} field */
object ThreadFieldPrefaceText : MutablePropertyReference1Impl(Thread::class.java, "prefaceText", "getPrefaceText()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).prefaceText
    /**
     * Null or a non-String value throws, because the cast targets non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).prefaceText = value as String
    }
}
