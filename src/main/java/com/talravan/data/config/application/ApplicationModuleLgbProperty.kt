/*
 * Mutable property reference to the Boolean moduleLgb of an Application, with get and set over
 * Any.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleLgbProperty : MutablePropertyReference1Impl(Application::class.java, "moduleLgb", "getModuleLgb()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleLgb
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Fails on null or non-Boolean values.
        receiver.moduleLgb = value as Boolean
    }
}
