/*
 * Provides get and set for Thread.messages, a RealmList of ThreadMessage, behind a mutable
 * property reference.
 */
package com.talravan.data.thread

import com.talravan.data.thread.messages.ThreadMessage
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#messages} field */
object ThreadFieldMessages : MutablePropertyReference1Impl(Thread::class.java, "messages", "getMessages()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).messages
    /**
     * Only the RealmList type is checked at runtime; the ThreadMessage element type is erased, so
     * wrong elements are not caught here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).messages = value as RealmList<ThreadMessage>
    }
}
