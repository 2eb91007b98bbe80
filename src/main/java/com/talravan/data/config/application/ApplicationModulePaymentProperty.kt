/*
 * Mutable property reference that gives untyped read and write access to the Boolean modulePayment
 * of an Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModulePaymentProperty : MutablePropertyReference1Impl(Application::class.java, "modulePayment", "getModulePayment()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).modulePayment
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Throws for null or non-Boolean values.
        receiver.modulePayment = value as Boolean
    }
}
