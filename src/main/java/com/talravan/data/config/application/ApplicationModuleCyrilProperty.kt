/*
 * Property reference object for Application's Boolean moduleCyril, taking both receiver and value
 * as Any.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleCyrilProperty : MutablePropertyReference1Impl(Application::class.java, "moduleCyril", "getModuleCyril()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleCyril
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // A String such as "true" is not converted and fails the cast.
        receiver.moduleCyril = value as Boolean
    }
}
