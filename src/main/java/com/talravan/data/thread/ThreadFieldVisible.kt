/*
 * Gives property-reference access to the Boolean Thread.visible.
 */
package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#visible} field */
object ThreadFieldVisible : MutablePropertyReference1Impl(Thread::class.java, "visible", "getVisible()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).visible
    /**
     * Only a non-null Boolean passes the cast; null or other types throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).visible = value as Boolean
    }
}
