/*
 * Singleton property reference giving untyped read and write access to Survey.questions.
 */
package com.talravan.data.survey

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

public object SurveyFieldQuestions : MutablePropertyReference1Impl(Survey::class.java, "questions", "getQuestions()Lio/realm/kotlin/types/RealmList;", 0) {
    override fun get(receiver: Any?): Any? =
        (receiver as Survey).questions

    override fun set(receiver: Any?, value: Any?) {
        // The element type is erased at runtime, so only RealmList is checked, not that its items
        // are Question.
        @Suppress("UNCHECKED_CAST")
        (receiver as Survey).questions = value as RealmList<Question>
    }
}
