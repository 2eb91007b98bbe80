/*
 * Reads and writes the Boolean moduleHashtags flag of an Application through a mutable property
 * reference.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleHashtagsProperty : MutablePropertyReference1Impl(Application::class.java, "moduleHashtags", "getModuleHashtags()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleHashtags
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // An integer 1 or 0 is not accepted as a Boolean.
        receiver.moduleHashtags = value as Boolean
    }
}
