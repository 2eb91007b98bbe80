/*
 * Property reference object that reads and replaces the Boolean moduleLoop flag on an Application
 * receiver.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleLoopProperty : MutablePropertyReference1Impl(Application::class.java, "moduleLoop", "getModuleLoop()Z", 0) {
    /**
     * A non-Application receiver fails the cast.
     */
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleLoop
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        receiver.moduleLoop = value as Boolean
    }
}
