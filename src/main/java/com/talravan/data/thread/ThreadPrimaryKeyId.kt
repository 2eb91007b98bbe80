package com.talravan.data.thread

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** The primary key metadata object for the Thread class. */
public object ThreadPrimaryKeyId : MutablePropertyReference1Impl(Thread::class.java, "id", "getId()J", 0) {
    /**
     * Reads and writes the same id as ThreadFieldId; any Number is converted with toLong.
     */
    override fun get(receiver: Any?): Any? = (receiver as Thread).id
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Thread).id = (value as Number).toLong()
    }
}
