/*
 * Lets code that holds only an Any receiver read or replace the String configSupportEmail of an
 * Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigSupportEmailProperty : MutablePropertyReference1Impl(Application::class.java, "configSupportEmail", "getConfigSupportEmail()Ljava/lang/String;", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configSupportEmail
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Throws if the value is null or not a String.
        receiver.configSupportEmail = value as String
    }
}
