/*
 * Property reference for the nullable Int maxMailWithoutAnswer of an Application, with untyped get
 * and set.
 */
package com.talravan.data.config.application

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ApplicationMaxMailWithoutAnswerProperty : MutablePropertyReference1Impl(Application::class.java, "maxMailWithoutAnswer", "getMaxMailWithoutAnswer()Ljava/lang/Integer;", 0) {
    override fun get(`receiver`: Any?): Any? = (receiver as Application).maxMailWithoutAnswer
    override fun set(`receiver`: Any?, value: Any?) {
        receiver as Application
        // Only an Int or null is accepted, so a Long 3L fails the cast.
        receiver.maxMailWithoutAnswer = value as Int?
    }
}
