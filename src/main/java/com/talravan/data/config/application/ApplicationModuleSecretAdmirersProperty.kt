/*
 * Reads and sets the Boolean moduleSecretAdmirers of an Application through a property reference
 * object that takes Any arguments.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleSecretAdmirersProperty : MutablePropertyReference1Impl(Application::class.java, "moduleSecretAdmirers", "getModuleSecretAdmirers()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleSecretAdmirers
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // The value must be a non-null Boolean.
        receiver.moduleSecretAdmirers = value as Boolean
    }
}
