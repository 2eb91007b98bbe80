/*
 * Exposes Application's Boolean moduleMatchingSurvey as a mutable property reference that works
 * with receivers typed only as Any.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationModuleMatchingSurveyProperty : MutablePropertyReference1Impl(Application::class.java, "moduleMatchingSurvey", "getModuleMatchingSurvey()Z", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).moduleMatchingSurvey
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Only a non-null Boolean passes this cast.
        receiver.moduleMatchingSurvey = value as Boolean
    }
}
