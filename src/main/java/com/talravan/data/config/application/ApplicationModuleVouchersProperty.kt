/*
 * Reads and writes the Boolean moduleVouchers of an Application through an untyped mutable
 * property reference.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleVouchersProperty : MutablePropertyReference1Impl(Application::class.java, "moduleVouchers", "getModuleVouchers()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleVouchers
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Requires a non-null Boolean.
        receiver.moduleVouchers = value as Boolean
    }
}
