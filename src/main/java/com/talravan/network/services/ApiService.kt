/*
 * Declares the app's main REST contract for Retrofit, which generates the implementation and turns
 * each annotated method into an HTTP request against the configured base URL. Most methods are
 * suspend functions returning Response, so callers read the status and parsed body themselves, and
 * a non-2xx status does not throw. getInapp, postAuthTokenOld and sendPurchase instead return a
 * Call, which sends nothing until the caller executes or enqueues it. Query strings written into
 * the annotations, such as page limits, includes and user fields, are merged with each call's own
 * query arguments. Later pages of a list are fetched through getNext with a full URL.
 */
package com.talravan.network.services

import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnDto
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.api.ApiReturnObjectDto
import java.util.HashMap
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ApiService {


    /* Account */

    @GET("users/me")
    suspend fun getAccount(
        @QueryMap(encoded = true) fieldsAndIncludes: HashMap<String, String>
    ): Response<ApiReturn>

    /**
     * A null userId makes Retrofit reject the call with IllegalArgumentException before any
     * request is sent, because path values must not be null.
     */
    @PUT("contacts/{user_id}/blocked")
    suspend fun blockUser(
        @Path("user_id") userId: String?
    ): Response<ApiReturn>

    /**
     * params becomes the form body, while fieldsAndIncludes goes into the URL with encoded = true,
     * so its keys and values must already be percent-encoded by the caller.
     */
    @FormUrlEncoded
    @POST("users/edit")
    suspend fun editAccount(
        @Header("X-Track") trackHeader: String,
        @FieldMap params: HashMap<String, String>,
        @QueryMap(encoded = true) fieldsAndIncludes: HashMap<String, String>
    ): Response<ApiReturn>

    /**
     * The only form field is mail, so the body is just mail=<value>, URL-encoded.
     */
    @FormUrlEncoded
    @POST("users/lostPassword")
    suspend fun lostPassword(
        @Field("mail") mail: String,
    ): Response<ApiReturn>

    // DEACTIVATE and DELETE Account
    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "users/account/delete", hasBody = true)
    suspend fun deactivateAccount(
        @Query("permanently") permanently: Int?,
        @Field("password") password: String?
    ): Response<ApiReturn>

    /**
     * Takes no arguments, so the POST carries only what the HTTP client adds itself.
     */
    @POST("users/resendConfirmationMail")
    suspend fun resendConfirmationMail(): Response<ApiReturn>

    /* Cities */

    @GET("geo")
    suspend fun getCountries(): Response<ApiReturn>

    /**
     * Uses the same geo path as getCountries and getRegions. Only the set of query parameters
     * differs, so the server tells these requests apart by which of country, region and city are
     * present.
     */
    @GET("geo")
    suspend fun getCitiesInRegion(
        @Query("country") country: String,
        @Query("region") region: String,
        @Query("city") city: String
    ): Response<ApiReturn>

    /**
     * Same geo path with only the country query.
     */
    @GET("geo")
    suspend fun getRegions(
        @Query("country") country: String
    ): Response<ApiReturn>

    /**
     * Uses a separate path and looks places up by country plus zip instead of by region.
     */
    @GET("geo/cities")
    suspend fun getCities(
        @Query("country") country: String,
        @Query("zip") zip: String
    ): Response<ApiReturn>


    /* Charms */

    @GET("charms?page[limit]=28&include=user&fields[user]=basic")
    suspend fun getCharms(
        @Query("filter[isSeen]") types: String?
    ): Response<ApiReturn>

    /**
     * The target user goes in the path and the X-Track header travels with it. There is no body.
     */
    @POST("charms/{id}")
    suspend fun postCharm(
        @Header("X-Track") trackHeader: String,
        @Path("id") distantUserId: String
    ): Response<ApiReturn>

    /**
     * This is the DELETE counterpart of postCharm on the same path. A null distantUserId makes
     * Retrofit throw IllegalArgumentException.
     */
    @DELETE("charms/{id}")
    suspend fun refuseCharm(
        @Header("X-Track") trackHeader: String,
        @Path("id") distantUserId: String?
    ): Response<ApiReturn>

    /* Device */

    @FormUrlEncoded
    @POST("devices")
    suspend fun postDevice(
        @Field(value = "token") pushToken: String?,
        @Field(value = "appsflyer_id") appsFlyerId: String?
    ): Response<ApiReturn>

    /**
     * Delete device
     */
    @DELETE("devices")
    suspend fun deleteDevice(@Query(value = "token") token: String): Response<ApiReturn>


    /* Hashtags */

    @GET("hashtags/{hashtagId}/users?page[limit]=20&fields[user]=basic")
    suspend fun getHashtagUsers(
        @Path("hashtagId") hashtagId: String
    ): Response<ApiReturn>


    /* InApp */

    @GET("inapp")
    fun getInapp(): Call<ApiReturnObject>

    /**
     * Fetches promos with no parameters and returns the suspend Response type, unlike getInapp.
     */
    @GET("inapp/promos")
    suspend fun getInappPromos(): Response<ApiReturn>


    /* Loop */

    @GET("loop?page[limit]=20&include=user&fields[user]=basic")
    suspend fun magicSearch(
        @Header("X-Track") trackHeader: String,
        @Query("q") query: String
    ): Response<ApiReturn>

    /**
     * The page size of 28 is fixed in the URL, and the call has no parameters.
     */
    @GET("loop/examples?page[limit]=28")
    suspend fun getMagicSearchExamples(): Response<ApiReturn>


    /* Login Register */

    @FormUrlEncoded
    @POST("authtokens")
    suspend fun postAuthToken(
        @Header("X-Aum-Token") tokenHeader: String,
        @FieldMap requestBody: HashMap<String, Any>
    ): Response<ApiReturn>

    /**
     * Builds the same request as postAuthToken, but returns a Call that only runs when execute or
     * enqueue is called. Each map value is sent as its string form.
     */
    @Deprecated("")
    @FormUrlEncoded
    @POST("authtokens")
    fun postAuthTokenOld(
        @Header("X-Aum-Token") tokenHeader: String,
        @FieldMap requestBody: HashMap<String, Any>
    ): Call<ApiReturn>

    /**
     * include=user is fixed in the URL. Retrofit rejects a null key or value in requestBody with
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("users/register?include=user")
    suspend fun postRegister(
        @Header("X-Aum-Token") tokenHeader: String,
        @FieldMap requestBody: HashMap<String, Any>
    ): Response<ApiReturn>


    /* News */
    @GET("news?page[limit]=50&include=from&fields[user]=basic,is_hidden")
    suspend fun getNews(
        @Query("filter[type]") types: String
    ): Response<ApiReturn>

    /* Notifications */
    @GET("notifications")
    suspend fun getNotifications(): Response<ApiReturn>

    /* Pictures */

    @GET("pictures")
    suspend fun getPictures(): Response<ApiReturn>

    /**
     * This call is decoded into ApiReturnObjectDto instead of ApiReturn, so it relies on the
     * converter supporting that type.
     */
    @GET("pictures/config")
    suspend fun getPictureConfig(): Response<ApiReturnObjectDto>

    /**
     * A null id throws IllegalArgumentException, since it fills a path segment.
     */
    @DELETE("pictures/{id}")
    suspend fun deletePicture(@Path(value = "id") id: String?): Response<ApiReturn>

    /**
     * Not form-encoded. The RequestBody is sent as-is, so its own content type reaches the server.
     */
    @POST("pictures/{id}")
    suspend fun postCoverPicture(@Path(value = "id") id: String?, @Body body: RequestBody): Response<ApiReturn>


    /* Ratings */
    @GET("ratings/{userId}")
    suspend fun getRatings(@Path("userId") userId: String?): Response<ApiReturn>

    /**
     * Each entry of criteria becomes an extra form field next to id_to. If userId is null,
     * Retrofit leaves id_to out rather than sending an empty value.
     */
    @FormUrlEncoded
    @POST("ratings")
    suspend fun postRatings(
        @Field("id_to") userId: String?,
        @FieldMap criteria: HashMap<String, String>
    ): Response<ApiReturn>


    /* Recommendations */
    @GET("recommendations")
    suspend fun getRecommendations(
        @Query(encoded = true, value = "page[limit]") recommendationsCount: Int,
        @QueryMap(encoded = true) fieldsAndIncludes: HashMap<String, String>
    ): Response<ApiReturn>

    /* Carousel */
    @GET("carousel")
    suspend fun getCarousel(
        @QueryMap(encoded = true) fieldsAndIncludes: HashMap<String, String>
    ): Response<ApiReturn>

    /* Rated */
    @GET("rated/{userId}")
    suspend fun getRated(@Path("userId") userId: String?): Response<ApiReturn>

    /* Reports */
    @GET("reports/reasons")
    suspend fun getReportReasons(): Response<ApiReturn>

    /**
     * A null reportReasonId omits reason_id from the form, while a null distantUserId throws
     * because it fills the path.
     */
    @FormUrlEncoded
    @POST("reports/{user_id}")
    suspend fun postReportReason(
        @Header("X-Track") trackHeader: String,
        @Path("user_id") distantUserId: String?,
        @Field("reason_id") reportReasonId: Long?
    ): Response<ApiReturn>


    /* Rivals */
    @GET("rivales/{distantUserId}?page[limit]=8")
    suspend fun getRivals(@Path("distantUserId") distantUserId: String): Response<ApiReturn>


    /* Super Visits */
    @GET("visits")
    suspend fun getVisits(@QueryMap(encoded = true) params: HashMap<String, String>): Response<ApiReturn>

    /**
     * Posts the visited user's id as id_to, together with the X-Track header.
     */
    @FormUrlEncoded
    @POST("visits")
    suspend fun postVisits(
        @Header("X-Track") trackHeader: String,
        @Field("id_to") distantUserId: String
    ): Response<ApiReturn>


    /* Settings Searchs */
    @FormUrlEncoded
    @POST("search/settings")
    suspend fun postSearchSettings(@FieldMap params: HashMap<String, Any>): Response<ApiReturn>

    /**
     * Reads back the settings that postSearchSettings writes to the same path.
     */
    @GET("search/settings")
    suspend fun getSearchSettings(): Response<ApiReturn>


    /* Settings fields */
    @GET("profilefields")
    suspend fun getProfileFields(@Query("include") include: String?): Response<ApiReturn>


    /* Settings notifications */
    @POST("ninja")
    suspend fun postNinja(): Response<ApiReturn>

    /**
     * Uses the same path as postNinja and differs only in HTTP method. Neither call sends a body.
     */
    @DELETE("ninja")
    suspend fun deleteNinja(): Response<ApiReturn>


    /**
     * With encoded = true the token is placed in the URL unescaped, so it must already be
     * URL-safe. The fixed include=pushtypes is appended alongside it.
     */
    @GET("pushsettings?include=pushtypes")
    suspend fun getPushSettings(@Query(value = "token", encoded = true) pushToken: String): Response<ApiReturn>

    /**
     * settings is encoded = true, so its keys are inserted without escaping, and each Int value is
     * sent as its decimal string, e.g. 1 becomes "1".
     */
    @FormUrlEncoded
    @POST("pushsettings")
    suspend fun postPushSettings(
        @Field("token") token: String,
        @FieldMap(encoded = true) settings: HashMap<String, Int>
    ): Response<ApiReturn>

    /**
     * Same form rules as postPushSettings, but with no token field.
     */
    @FormUrlEncoded
    @POST("emailsettings")
    suspend fun postEmailSettings(@FieldMap(encoded = true) settings: HashMap<String, Int>): Response<ApiReturn>

    /**
     * Reads the settings written by postEmailSettings on the same path.
     */
    @GET("emailsettings")
    suspend fun getEmailSettings(): Response<ApiReturn>



    /**
     * Posts with no parameters. deleteSmartchoice targets the same path.
     */
    @POST("smartchoice")
    suspend fun postSmartchoice(): Response<ApiReturn>

    /**
     * Differs from postSmartchoice only in using DELETE.
     */
    @DELETE("smartchoice")
    suspend fun deleteSmartchoice(): Response<ApiReturn>


    /* Surveys */
    @GET("surveys/{surveyId}/answers?include=answers")
    suspend fun getSurveyAnswers(
        @Path("surveyId") surveyId: Int,
        @Query("filter[user_id]") userId: String?
    ): Response<ApiReturnObject>

    /**
     * A null answers map makes Retrofit throw IllegalArgumentException, while an empty map sends
     * an empty form.
     */
    @FormUrlEncoded
    @POST("surveys/{surveyId}/answers")
    suspend fun postSurveyAnswers(
        @Path("surveyId") surveyId: Int,
        @FieldMap answers: HashMap<String, String>?
    ): Response<ApiReturn>

    /**
     * Both fields are non-null, so the form always carries survey_id and user_id.
     */
    @FormUrlEncoded
    @POST("surveys/request")
    suspend fun postSurveyRequest(
        @Field("survey_id") surveyId: Int,
        @Field("user_id") userId: String
    ): Response<ApiReturn>

    /**
     * include=questions.choices is fixed in the URL, and the reply is decoded as ApiReturnObject.
     */
    @GET("surveys/{surveyId}?include=questions.choices")
    suspend fun getSurvey(@Path("surveyId") surveyId: Int): Response<ApiReturnObject>


    /**
     * Posts with no body or parameters.
     */
    @POST("terms")
    suspend fun postTerms(): Response<ApiReturn>


    /* Thread News */
    @GET("threads?page[limit]=20&include=user&fields[user]=basic,is_hidden&spam=0")
    suspend fun getThreads(@QueryMap(encoded = true) params: HashMap<String, Any>): Response<ApiReturn>

    /**
     * Pages through one conversation 35 items at a time. includes and types are passed straight
     * through as query values.
     */
    @GET("threads/{userId}?page[limit]=35")
    suspend fun getThread(
        @Path("userId") distantUserId: String,
        @Query("include") includes: String,
        @Query("filter[type]") types: String
    ): Response<ApiReturn>

    /**
     * The URL carries page[limit]=5 plus the include and type filters, the same query shape as
     * getThread but with a smaller page. Null content or type fields are dropped from the form.
     */
    @FormUrlEncoded
    @POST("threads/{userId}?page[limit]=5")
    suspend fun postThreadMessage(
        @Path("userId") distantUserId: String,
        @Query("include") includes: String,
        @Query("filter[type]") supportedTypes: String,
        @Field("content") content: String?,
        @Field("type") type: String?
    ): Response<ApiReturn>

    /**
     * Uses the same endpoint and query as postThreadMessage. The token argument is sent in the
     * content field, and duration is always sent because it is a non-null Int.
     */
    @FormUrlEncoded
    @POST("threads/{userId}?page[limit]=5")
    suspend fun postThreadFile(
        @Path("userId") distantUserId: String?,
        @Query("include") includes: String,
        @Query("filter[type]") supportedTypes: String,
        @Field("content") token: String?,
        @Field("type") type: String?,
        @Field("duration") duration: Int
    ): Response<ApiReturn>

    /* Upload */
    @FormUrlEncoded
    @POST("upload")
    suspend fun postUploadRequest(
        @Field("path") path: String,
        @Field("content-type") contentType: String
    ): Response<ApiReturn>

    /**
     * Looks up an upload by the token passed as a query value.
     */
    @GET("upload/status")
    suspend fun getUploadStatus(@Query(value = "token") token: String): Response<ApiReturn>


    /* Users */
    @GET("users/{id}")
    suspend fun getUser(
        @Header("X-Track") trackHeader: String,
        @Path(value = "id") id: String?,
        @QueryMap(encoded = true) fieldsAndIncludes: HashMap<String, String>,
        @Query("silent") silent: Int
    ): Response<ApiReturn>

    /* Boost */
    @GET("boost")
    suspend fun getBoost(): Response<ApiReturnObject>

    /**
     * Lists durations with no parameters.
     */
    @GET("boost/durations")
    suspend fun getBoostDurations(): Response<ApiReturn>

    /**
     * count is sent as a form field, and the reply is decoded as ApiReturnObject.
     */
    @FormUrlEncoded
    @POST("boost")
    suspend fun postBoost(@Field("count") count: Int): Response<ApiReturnObject>


    /* Secret admirers */
    @GET("secretadmirers/limit")
    suspend fun getSecretAdmirersLimit(@Query("processedCharms") treatedCharms: Int): Response<ApiReturn>


    /* Shop */
    @FormUrlEncoded
    @POST("vouchers")
    suspend fun postVoucherCode(@Field("code") code: String): Response<ApiReturn>


    /**
     * The page limit is an encoded query on top of the fixed fields[user]=basic. An Int needs no
     * escaping.
     */
    @GET("products?fields[user]=basic")
    suspend fun getLocalProducts(@Query(value = "page[limit]", encoded = true) localProductCount: Int): Response<ApiReturn>


    /**
     * A fixed path with no parameters.
     */
    @GET("applications/android")
    suspend fun getApplication(): Response<ApiReturn>


    /**
     * Not form-encoded. The map is serialized by the configured converter as the PUT body, and the
     * returned Call must be executed or enqueued.
     */
    @PUT("googleplay")
    fun sendPurchase(
        @Header("X-Track") trackHeader: String,
        @Body body: HashMap<String, String>
    ): Call<ApiReturn>


    /**
     * Decoded into ApiReturnDto rather than ApiReturn.
     */
    @GET("faq/links")
    suspend fun getFaqLinks(): Response<ApiReturnDto>


    @GET
    suspend fun getNext(@Url url: String?): Response<ApiReturn>


}
