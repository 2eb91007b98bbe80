package com.talravan.helper.parser

import com.talravan.data.api.ApiObject
import com.talravan.data.boost.Boost
import com.talravan.data.boost.BoostDuration
import com.talravan.data.config.picture.PictureConfigDto
import com.talravan.data.config.picture.PictureConfigEntity
import com.talravan.data.credentials.AuthToken
import com.talravan.data.notification.pushSettings.PushSettings
import com.talravan.data.notification.pushSettings.PushType
import com.talravan.data.report.ReportReason
import com.talravan.data.survey.Survey
import com.talravan.data.survey.SurveyAnswers
import com.talravan.data.user.rating.Rating
import com.talravan.data.util.Limit
import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Turns the resources of an API answer into the app's models. A resource is handed to a model as
 * its JSON text (type, id, attributes, relationships), which the model reads with its own fromJson.
 * A resource that is missing, of another type than the one asked for, or that its model cannot
 * read gives null.
 */
object Parser {

    /**
     * Turns each ApiObject back into JSON text for the models' fromJson. A single instance is
     * shared.
     */
    private val gson = Gson()

    /**
     * Unknown keys in the picture config are skipped instead of failing the read.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Reads this resource with [parse] when it is of resource [type]; a null [type] accepts any.
     */
    fun <T> ApiObject?.parseObject(type: String? = null, parse: (json: String) -> T?): T? {
        val apiObject = this ?: return null
        // A resource of another type gives null before parse runs.
        if (type != null && apiObject.type != type) return null

        val startTime = System.nanoTime()
        // Only JsonParseException becomes null. Any other exception from parse propagates, and the
        // measure in finally runs either way.
        return try {
            parse(gson.toJson(apiObject))
        } catch (e: JsonParseException) {
            null
        } finally {
            // Timed under the resource's own type, even when the read failed.
            ParserHelper.endMeasure(startTime, apiObject.type)
        }
    }

    /**
     * Reads every resource of the list with [parse], keeping the list's order and its size.
     */
    fun <T> List<ApiObject>.parseObjects(parse: (ApiObject) -> T?): ArrayList<T?> {
        val startTime = System.nanoTime()
        // Nulls stay in place, so item i of the result comes from resource i. Callers drop the
        // nulls themselves.
        return mapTo(ArrayList(size)) { parse(it) }.also {
            ParserHelper.endListMeasure(startTime, size)
        }
    }

    /* ----- CREDENTIALS ----- */

    fun parseAuthToken(apiObject: ApiObject?): AuthToken? =
        apiObject.parseObject { AuthToken.fromJson(it) }

    /* ----- LIMIT ----- */

    fun parseLimit(apiObject: ApiObject?): Limit? =
        apiObject.parseObject { Limit.fromJson(it) }

    /* ----- RATING ----- */

    fun parseRating(apiObject: ApiObject?): Rating? =
        apiObject.parseObject { Rating.fromJson(it) }

    /**
     * Rated is read by Gson directly, not through a fromJson.
     */
    fun parseRated(apiObject: ApiObject?): Rated? =
        apiObject.parseObject { gson.fromJson(it, Rated::class.java) }

    /**
     * The criteria the member already gave another member.
     */
    class Rated {
        /**
         * Filled by Gson reflection from the resource's "attributes". It stays null when the
         * resource has none, and criteria is then null.
         */
        private val attributes: Attributes? = null

        val criteria: List<String>?
            get() = attributes?.criteria

        class Attributes {
            val criteria: List<String>? = null
        }
    }

    /* ----- PUSH SETTINGS ----- */

    fun parsePushSettings(apiObject: ApiObject?, includes: List<ApiObject>?): PushSettings? =
        apiObject.parseObject { PushSettings.fromJson(it, includes) }

    fun parsePushType(apiObject: ApiObject?): PushType? =
        apiObject.parseObject { PushType.fromJson(it) }

    /* ----- REPORT ----- */

    fun parseReportReasons(apiObjects: List<ApiObject>): List<ReportReason> =
        apiObjects.parseObjects { apiObject -> apiObject.parseObject { ReportReason.fromJson(it) } }
            .filterNotNull()

    /* ----- SURVEY ----- */

    fun parseSurvey(apiObject: ApiObject?, includes: List<ApiObject>?): Survey? =
        apiObject.parseObject { Survey.fromJson(it, includes) }

    fun parseSurveyAnswers(apiObject: ApiObject?, includes: List<ApiObject>?, userId: String?): SurveyAnswers? =
        apiObject.parseObject { SurveyAnswers.fromJson(it, includes, userId) }

    /* ----- BOOST ----- */

    fun parseBoost(apiObject: ApiObject?): Boost? =
        apiObject.parseObject { Boost.fromJson(it) }

    /**
     * Unreadable durations are dropped, so the list can be shorter than apiObjects.
     */
    fun parseBoostDurations(apiObjects: List<ApiObject>): ArrayList<BoostDuration> =
        apiObjects.parseObjects { apiObject -> apiObject.parseObject { BoostDuration.fromJson(it) } }
            .filterNotNullTo(ArrayList())

    /* ----- PICTURE CONFIG ----- */

    /**
     * The picture config resource, read into its Dto; missing attributes take the Dto's defaults.
     */
    fun parsePictureConfig(data: JsonObject): PictureConfigEntity? {
        val startTime = System.nanoTime()
        return try {
            // A decoding failure, or an IllegalArgumentException from decoding or from toEntity,
            // gives null.
            json.decodeFromJsonElement<PictureConfigDto>(data).toEntity()
        } catch (e: SerializationException) {
            null
        } catch (e: IllegalArgumentException) {
            null
        } finally {
            ParserHelper.endMeasure(startTime, "picture_config")
        }
    }
}
