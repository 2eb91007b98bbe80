/*
 * Property reference object that exposes the Boolean moduleWaitingList flag of an Application for
 * untyped reads and writes.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleWaitingListProperty : MutablePropertyReference1Impl(Application::class.java, "moduleWaitingList", "getModuleWaitingList()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleWaitingList
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Non-Boolean or null input fails the cast.
        receiver.moduleWaitingList = value as Boolean
    }
}
