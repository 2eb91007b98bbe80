/*
 * Wraps the survey endpoints of ApiService so that each call yields a Result. Every method hands
 * its service call as a lambda to the shared BaseSuspendCallback.getResponse, which runs it and
 * produces the Result.
 */
package com.talravan.data.survey

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObject
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService
import java.util.HashMap

/**
 * Holds no state beyond the two injected dependencies, so calls are independent and need no
 * particular order.
 */
class SurveyDataSource (private val apiService: ApiService, private val callback: BaseSuspendCallback) {

    // region réponses formulaire
    suspend fun getSurveyAnswers(surveyId: Int, userId : String?): Result<ApiReturnObject> =
        callback.getResponse { apiService.getSurveyAnswers(surveyId, userId) }


    /**
     * Passes the answers map and surveyId to the service unchanged, including a null map.
     */
    suspend fun postSurveyAnswers(surveyId: Int, answers: HashMap<String, String>?): Result<ApiReturn> =
        callback.getResponse { apiService.postSurveyAnswers(surveyId, answers) }

    // endregion

    // region demande de formulaire
    suspend fun postSurveyRequest(surveyId: Int, userId : String): Result<ApiReturn> =
        callback.getResponse { apiService.postSurveyRequest(surveyId, userId) }

    // endregion

    //region formulaire selon l'id
    suspend fun getSurvey(surveyId: Int): Result<ApiReturnObject> =
        callback.getResponse { apiService.getSurvey(surveyId) }
    // endregion
}
