/*
 * Exposes user ratings as cold flows that run on the IO dispatcher and emit a loading state before
 * any network call. getRatings first checks a cached rating and stops early when it is fresh.
 * Fetched and posted ratings both pass through parseRatings, which stores the new rating on the
 * cached user. Non-success network results go through updateAndRetrieve with the caller's action.
 */
package com.talravan.data.user.rating

import android.content.Context
import com.talravan.Constants
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.user.UserDao
import com.talravan.di.RepositoryEntryPoint
import com.talravan.helper.TimestampHelper
import com.talravan.helper.parser.Parser
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RatingRepository(
        private val ratingDataSource: RatingDataSource
) {

    suspend fun getRatings(action: ResultState.Action, userId: String): Flow<Result<Rating>> =
            flow {
                // A cached rating younger than 20 minutes is served without a network call
                RatingDao.get(userId)?.let { rating ->
                    if (!TimestampHelper.isTimestampExpired(
                                    rating.createdDate,
                                    Constants.Interval.MINUTES_20.milliseconds
                            )
                    ) {
                        emit(Result.success(rating, action = action))
                        // Ends the flow here, so no loading state or network request follows the
                        // cached emission.
                        return@flow
                    }
                }
                emit(Result.loading(action = action))
                ratingDataSource.getRatings(userId).let { apiReturnResult ->
                    emit(parseRatings(apiReturnResult, action, userId))
                }
            }.flowOn(Dispatchers.IO)

    suspend fun getRated(action: ResultState.Action, userId: String): Flow<Result<List<Rating.Companion.Criteria>>> =
            flow {
                emit(Result.loading(action = action))
                ratingDataSource.getRated(userId).let { apiReturnResult ->
                    emit(parseRated(apiReturnResult, action))
                }
            }.flowOn(Dispatchers.IO)

    suspend fun postRating(action: ResultState.Action, userId: String, criteria: Rating.Companion.Criteria): Flow<Result<Rating>> =
            flow {
                emit(Result.loading(action = action))
                val params = hashMapOf<String, String>().apply {
                    // Builds a single entry whose key embeds the criteria id and whose value is
                    // that same id; for example, id 3 gives "criteria[3]" = "3".
                    criteria.id.toString().let { this["criteria[$it]"] = it }
                }

                ratingDataSource.postRatings(userId, params).let { apiReturnResult ->
                    emit(parseRatings(apiReturnResult, action, userId))
                }

            }.flowOn(Dispatchers.IO)

    /**
     * On success, the first item is parsed into a Rating, or an empty Rating(userId) is used when
     * there is none. That rating is assigned to the cached user's ratingForUser and the user is
     * written back. The success result carries user?.rating rather than the parsed rating, so its
     * data is null when no user is cached.
     */
    private fun parseRatings(apiReturnResult: Result<ApiReturn>, action: ResultState.Action, userId: String): Result<Rating> = when (apiReturnResult.status) {
        ResultState.Status.SUCCESS -> {
            (apiReturnResult.data?.firstItem?.let {
                Parser.parseRating(it)
            } ?: Rating(userId)).let { newRating ->
                (UserDao[userId] ?: null).let { user ->
                    user?.ratingForUser = newRating
                    UserDao.update(user)

                    return@let Result.success(
                            user?.rating,
                            action = action
                    )
                }
            }
        }
        else -> apiReturnResult.updateAndRetrieve(action = action)
    }

    /**
     * On success, each parsed criteria entry is mapped through Rating.getCriteriaFromType. A
     * missing first item or criteria list yields an empty list instead of null.
     */
    private fun parseRated(apiReturnResult: Result<ApiReturn>, action: ResultState.Action): Result<List<Rating.Companion.Criteria>> = when (apiReturnResult.status) {
        ResultState.Status.SUCCESS -> Result.success(
                apiReturnResult.data?.firstItem?.let {
                    Parser.parseRated(it)
                }?.criteria?.map { Rating.getCriteriaFromType(it) }
                        ?: emptyList(),
                action = action
        )
        else -> apiReturnResult.updateAndRetrieve(action = action)
    }

    companion object {
        fun getRatingRepository(
                context: Context
        ): RatingRepository {
            // Passes the application context, so the instance comes from the application-level
            // Hilt component whatever Context the caller supplies.
            return EntryPointAccessors.fromApplication(
                    context.applicationContext,
                    RepositoryEntryPoint::class.java
            ).ratingRepository()
        }
    }
}
