/*
 * Mutable property reference to the String redirectUpgrade of an Application, read and replaced
 * through get and set over Any.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationRedirectUpgradeProperty : MutablePropertyReference1Impl(Application::class.java, "redirectUpgrade", "getRedirectUpgrade()Ljava/lang/String;", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).redirectUpgrade
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // A null value fails this cast.
        receiver.redirectUpgrade = value as String
    }
}
