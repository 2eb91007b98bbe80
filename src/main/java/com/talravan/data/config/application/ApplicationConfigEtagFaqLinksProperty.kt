/*
 * Gives read and write access to configEtagFaqLinks on an Application that is passed in as an
 * untyped receiver.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationConfigEtagFaqLinksProperty : MutablePropertyReference1Impl(Application::class.java, "configEtagFaqLinks", "getConfigEtagFaqLinks()Ljava/lang/String;", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).configEtagFaqLinks
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // A null or non-String value fails this cast.
        receiver.configEtagFaqLinks = value as String
    }
}
