/*
 * Mutable property reference that reads and sets the Boolean moduleBoost flag on an Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleBoostProperty : MutablePropertyReference1Impl(Application::class.java, "moduleBoost", "getModuleBoost()Z", 0) {
    /**
     * get returns the flag boxed as Any?.
     */
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleBoost
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        receiver.moduleBoost = value as Boolean
    }
}
