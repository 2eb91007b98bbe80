/*
 * Provides get and set for Thread.messagesDraft, a RealmList of ThreadMessageDraft, through a
 * mutable property reference object.
 */
package com.talravan.data.thread

import com.talravan.data.thread.messages.ThreadMessageDraft
import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The field metadata for {@link Thread#messagesDraft} field */
object ThreadFieldMessagesDraft : MutablePropertyReference1Impl(Thread::class.java, "messagesDraft", "getMessagesDraft()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Thread).messagesDraft
    /**
     * The cast checks only that the value is a RealmList; the element type is erased and isn't
     * verified at this point.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).messagesDraft = value as RealmList<ThreadMessageDraft>
    }
}
