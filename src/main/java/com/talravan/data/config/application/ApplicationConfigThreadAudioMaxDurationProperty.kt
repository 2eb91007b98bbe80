/*
 * Property reference that pairs an Application receiver with its Long configThreadAudioMaxDuration
 * for untyped reads and writes.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigThreadAudioMaxDurationProperty : MutablePropertyReference1Impl(Application::class.java, "configThreadAudioMaxDuration", "getConfigThreadAudioMaxDuration()J", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configThreadAudioMaxDuration
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Integer inputs widen exactly, while a Float 2.5 truncates to 2 before storing.
        receiver.configThreadAudioMaxDuration = (value as Number).toLong()
    }
}
