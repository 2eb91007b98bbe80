/*
 * Singleton property reference that reads and writes Survey.id through casts on an untyped
 * receiver.
 */
package com.talravan.data.survey

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SurveyFieldId : MutablePropertyReference1Impl(Survey::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as Survey).id

    /**
     * A null or non-String value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Survey).id = value as String
    }
}
