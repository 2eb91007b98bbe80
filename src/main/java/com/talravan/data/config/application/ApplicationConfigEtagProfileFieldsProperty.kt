/*
 * Wraps configEtagProfileFields of Application as a mutable property reference whose get and set
 * take the receiver as Any.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigEtagProfileFieldsProperty : MutablePropertyReference1Impl(Application::class.java, "configEtagProfileFields", "getConfigEtagProfileFields()Ljava/lang/String;", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configEtagProfileFields
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Only a non-null String is accepted here.
        receiver.configEtagProfileFields = value as String
    }
}
