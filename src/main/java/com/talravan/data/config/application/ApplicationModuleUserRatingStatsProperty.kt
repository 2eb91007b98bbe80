/*
 * Mutable property reference that gives get and set over Any for the Boolean moduleUserRatingStats
 * of an Application.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleUserRatingStatsProperty : MutablePropertyReference1Impl(Application::class.java, "moduleUserRatingStats", "getModuleUserRatingStats()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleUserRatingStats
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Null or non-Boolean values throw here.
        receiver.moduleUserRatingStats = value as Boolean
    }
}
