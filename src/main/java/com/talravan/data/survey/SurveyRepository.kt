/*
 * Exposes survey loading, answer loading and answer posting as cold flows that run on the IO
 * dispatcher. The load flows first check SurveyDao and emit the cached value if there is one.
 * Otherwise they emit a loading result, call SurveyDataSource, and pass the response to a parse
 * function. The parse functions build objects with Parser, store them in SurveyDao, and wrap them
 * in a Result that carries the caller's action. Non-success statuses are passed on through
 * updateAndRetrieve.
 */
package com.talravan.data.survey

import android.content.Context

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObject
import com.talravan.di.RepositoryEntryPoint
import com.talravan.helper.parser.Parser

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SurveyRepository(
    val dataSource: SurveyDataSource
) {

    suspend fun getSurvey(action: ResultState.Action, surveyId: Int): Flow<Result<Survey>> {
        return flow {
            // The cache key is the survey id as a string. On a cache hit the flow emits a single
            // success and never calls the data source, so a cached survey is returned until it is
            // replaced.
            val survey = SurveyDao.get(surveyId.toString())
            if (survey != null)
                emit(Result.success(survey, action = action))
            else {
                // Loading is emitted only on a cache miss, so collectors see either one success or
                // loading followed by the parsed result.
                emit(Result.loading(action = action))
                val result = dataSource.getSurvey(surveyId)
                emit(parseGetSurvey(result, action))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun getSurveyAnswers(action: ResultState.Action, surveyId: Int, userId: String?): Flow<Result<SurveyAnswers>> {
        return flow {
            // Answers are cached per survey id and user id, and a null userId is passed through
            // unchanged to both the cache and the data source.
            val answers = SurveyDao.getAnswers(surveyId.toString(), userId)
            if (answers != null)
                emit(Result.success(answers, action = action))
            else {
                emit(Result.loading(action = action))
                val result = dataSource.getSurveyAnswers(surveyId, userId)
                emit(parseGetSurveyAnswers(result, action, userId))
            }
        }.flowOn(Dispatchers.IO)
    }

    suspend fun postSurveyAnswers(
        action: ResultState.Action,
        surveyId: Int,
        answers: HashMap<String, String>?
    ): Flow<Result<Survey>> {
        return flow {
            val result = dataSource.postSurveyAnswers(surveyId, answers)
            emit(parsePostSurveyAnswers(result, action, surveyId))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun postSurveyRequest(action: ResultState.Action, surveyId: Int, userId: String): Flow<Result<Unit>> {
        return flow {
            val result = dataSource.postSurveyRequest(surveyId, userId)
            // Only SUCCESS maps to a Unit result. Any other status is emitted again through
            // updateAndRetrieve with this action.
            when (result.status) {
                ResultState.Status.SUCCESS -> emit(Result.success(Unit, action = action))
                else -> emit(result.updateAndRetrieve(action = action))
            }
        }.flowOn(Dispatchers.IO)
    }

    fun parseGetSurvey(result: Result<ApiReturnObject>, action: ResultState.Action): Result<Survey> {
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                // The nested also blocks return early only when the response, its data object and
                // the parsed survey are all non-null. If any of them is null, control falls
                // through to the null success below.
                result.data?.also { data ->
                    data.data?.also { obj ->
                        Parser.parseSurvey(obj, data.included)?.also { survey ->
                            SurveyDao.update(survey)
                            return Result.success(survey, action = action)
                        }
                    }
                }
                // A successful response that yields nothing parseable still reports SUCCESS with
                // null data and writes nothing to the cache.
                return Result.success(null, action = action)
            }
            else -> return result.updateAndRetrieve(action = action)
        }
    }

    fun parseGetSurveyAnswers(
        result: Result<ApiReturnObject>,
        action: ResultState.Action,
        userId: String?
    ): Result<SurveyAnswers> {
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                result.data?.also { data ->
                    data.data?.also { obj ->
                        Parser.parseSurveyAnswers(obj, data.included, userId)?.also { answers ->
                            SurveyDao.updateAnswers(answers)
                            return Result.success(answers, action = action)
                        }
                    }
                }
                return Result.success(null, action = action)
            }
            else -> return result.updateAndRetrieve(action = action)
        }
    }

    fun parsePostSurveyAnswers(
        result: Result<ApiReturn>,
        action: ResultState.Action,
        surveyId: Int
    ): Result<Survey> {
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                // Removes the cached answers keyed by this survey and the id from
                // AccountDao.get(), which is null when that returns null.
                SurveyDao.deleteAnswers(surveyId.toString(), AccountDao.get()?.id)
                // A successful post carries no survey, so the caller receives null data.
                return Result.success(null, action = action)
            }
            else -> return result.updateAndRetrieve(action = action)
        }
    }

    companion object {
        /**
         * Resolves the repository from the Hilt entry point on the application context rather than
         * on the given context.
         */
        fun getSurveyRepository(context: Context): SurveyRepository {
            return EntryPointAccessors.fromApplication(context.applicationContext, RepositoryEntryPoint::class.java)
                .surveyRepository()
        }
    }
}
