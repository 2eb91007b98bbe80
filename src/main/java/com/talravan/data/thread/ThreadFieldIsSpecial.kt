/*
 * Gives property-reference access to Thread.isSpecial, whose getter in the signature string is
 * isSpecial()Z, not a get-prefixed name.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#isSpecial} field */
object ThreadFieldIsSpecial : MutablePropertyReference1Impl(Thread::class.java, "isSpecial", "isSpecial()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).isSpecial
    /**
     * Null or non-Boolean values throw on the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).isSpecial = value as Boolean
    }
}
