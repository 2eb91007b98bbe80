/*
 * Property reference object for reading and writing the Boolean moduleUserRating flag on an
 * Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleUserRatingProperty : MutablePropertyReference1Impl(Application::class.java, "moduleUserRating", "getModuleUserRating()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleUserRating
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Accepts only a non-null Boolean.
        receiver.moduleUserRating = value as Boolean
    }
}
