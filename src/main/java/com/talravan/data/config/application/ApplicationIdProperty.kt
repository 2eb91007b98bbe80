/*
 * Mutable property reference to the String id of an Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * Both get and set cast the receiver, so anything but an Application makes them throw.
 */
object ApplicationIdProperty : MutablePropertyReference1Impl(Application::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).id
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        receiver.id = value as String
    }
}
