/*
 * Lets callers that hold an Any receiver read or replace the Boolean moduleUserCanDeleteAccount of
 * an Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleUserCanDeleteAccountProperty : MutablePropertyReference1Impl(Application::class.java, "moduleUserCanDeleteAccount", "getModuleUserCanDeleteAccount()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleUserCanDeleteAccount
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // A null value or a String such as "false" makes this cast throw.
        receiver.moduleUserCanDeleteAccount = value as Boolean
    }
}
