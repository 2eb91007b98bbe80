package com.talravan.data.user.user

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The computed fields of a member that are asked for apart: the astro compatibility with the
 * account (astro, as its JSON) and the matching survey compatibility in percent (-1 when the
 * survey is not completed), each with the time it was fetched.
 */
class UserFields() : RealmObject {

    @PrimaryKey
    var userId: String = "-1"
    var astro: String? = null
        set(value) {
            // Every assignment stamps the time, null included, and so does the constructor's.
            field = value
            createdDateAstro = System.currentTimeMillis()
        }
    var matchingSurvey: Int? = null
        set(value) {
            field = value
            createdDateMatchingSurvey = System.currentTimeMillis()
        }
    var createdDateAstro: Long = 0
    var createdDateMatchingSurvey: Long = 0

    /**
     * One field at its creation: "astro" takes the astro JSON, "matching_survey" the percent.
     */
    constructor(userId: String, value: Any?, field: String) : this() {
        this.userId = userId
        // Any other field name sets nothing. A value of the wrong type throws ClassCastException.
        when (field) {
            "astro" -> astro = value as String?
            "matching_survey" -> matchingSurvey = value as Int?
        }
    }

    private val astroValue: Astro?
        get() = try {
            astro?.let { Gson().fromJson(it, Astro::class.java) }
        } catch (e: Exception) {
            null
        }

    val astroText: String?
        get() = astroValue?.matchingText

    val astroCompatibilityPercent: Int
        get() = astroValue?.matchingPercent?.toInt() ?: 0

    val matchingSurveyPercent: Int?
        get() = matchingSurvey

    fun isAstroAvailable(): Boolean = astroValue?.matchingText != null

    /**
     * Both null and -1 mean the survey is not completed.
     */
    fun isMatchingSurveyCompleted(): Boolean = matchingSurvey != null && matchingSurvey != -1

    @Keep
    class Astro(
        @SerializedName("matching_percent") val matchingPercent: Float?,
        @SerializedName("matching_text") val matchingText: String?
    )
}
