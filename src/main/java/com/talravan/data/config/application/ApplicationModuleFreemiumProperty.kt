/*
 * Gives get and set access to the Boolean moduleFreemium of an Application passed as an untyped
 * receiver.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleFreemiumProperty : MutablePropertyReference1Impl(Application::class.java, "moduleFreemium", "getModuleFreemium()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleFreemium
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Requires a non-null Boolean value.
        receiver.moduleFreemium = value as Boolean
    }
}
