package com.talravan.data.survey

import com.talravan.data.api.ApiObject
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The answers of one member (userId) to one survey (id); key keeps one copy per survey and
 * member.
 */
class SurveyAnswers : RealmObject {

    @PrimaryKey
    var key: String = ""
    var id: String? = null
    var userId: String? = null
    var answers: RealmList<Answer> = realmListOf()

    companion object {

        /**
         * Reads the answers resource: each answer it relates to is found among the includes,
         * with its question_id and its choices (a "choices" list or one "choice_id").
         */
        fun fromJson(json: String, includes: List<ApiObject>?, userId: String?): SurveyAnswers {
            val root = Gson().fromJson(json, JsonObject::class.java)
            val surveyAnswers = SurveyAnswers()
            surveyAnswers.id = root.get("id")?.takeUnless { it.isJsonNull }?.asString
            surveyAnswers.userId = userId
            // A missing id or userId puts the text null into the key. For example, id 7 with no
            // userId gives "7_null", shared by all such answers.
            surveyAnswers.key = "${surveyAnswers.id}_$userId"

            val relations = root.getAsJsonObject("relationships")?.getAsJsonObject("answers")?.get("data")
                ?.takeIf { it.isJsonArray }?.asJsonArray
            relations?.forEach { relation ->
                val answerId = relation.asJsonObject.get("id")?.asString
                // Answers whose include is missing or has no attributes are skipped.
                val include = includes?.firstOrNull { it.id == answerId } ?: return@forEach
                val attributes = include.attributes ?: return@forEach
                surveyAnswers.answers.add(Answer().apply {
                    questionId = attributes.get("question_id")?.takeUnless { it.isJsonNull }?.asLong
                    // A choices list and a choice_id both add ids, so an answer with both keeps
                    // them all.
                    attributes.get("choices")?.takeIf { it.isJsonArray }?.asJsonArray?.forEach { choicesId.add(it.asLong) }
                    attributes.get("choice_id")?.takeIf { it.isJsonPrimitive }?.let { choicesId.add(it.asLong) }
                })
            }
            return surveyAnswers
        }
    }
}
