/*
 * Mutable property reference to the Boolean moduleThreadAudio of an Application, addressed by name
 * and getter signature.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleThreadAudioProperty : MutablePropertyReference1Impl(Application::class.java, "moduleThreadAudio", "getModuleThreadAudio()Z", 0) {
    /**
     * Returns the flag boxed.
     */
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleThreadAudio
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        receiver.moduleThreadAudio = value as Boolean
    }
}
