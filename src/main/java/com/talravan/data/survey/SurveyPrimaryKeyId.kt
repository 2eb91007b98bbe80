/*
 * Singleton property reference to Survey.id with the same name, getter signature and casts as
 * SurveyFieldId.
 */
package com.talravan.data.survey

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SurveyPrimaryKeyId : MutablePropertyReference1Impl(Survey::class.java, "id", "getId()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as Survey).id

    /**
     * Any receiver other than a Survey throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Survey).id = value as String
    }
}
