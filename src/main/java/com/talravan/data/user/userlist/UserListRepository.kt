/*
 * Loads user lists for a given list type, keeps them cached in UserListDao along with the
 * next-page url in UtilNextUrlDao, and exposes each load as a flow of Result running on
 * Dispatchers.IO. The entry flows emit a cached, loading or refresh state first and then route the
 * request through getUserListApiCall. That method tries getSwipeApiCall when swipe options are
 * given and otherwise getListApiCall; both pick an endpoint from the short user type. Each fetched
 * user list then goes through parseUserList, which parses it by type, drops excluded ids, replaces
 * or extends the cache, waits for it to be persisted and stores the next url. The charms counter
 * found in response metadata is shared through counterCharms.
 */
package com.talravan.data.user.userlist

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.user.User
import com.talravan.data.util.temporizedIds.TemporizedIdsDao
import com.talravan.data.util.utilNextUrl.UtilNextUrl
import com.talravan.data.util.utilNextUrl.UtilNextUrlDao
import com.talravan.helper.DebugFeature
import com.talravan.helper.ListHelper
import com.talravan.helper.parser.Parser
import com.talravan.helper.parser.ParserAccountUser
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UserListRepository(private val userListDataSource: UserListDataSource) {

    /**
     * Stays null until a response carries a charms counter; only parseUserList writes it, so it
     * reflects the latest response that had one.
     */
    private val _counterCharms = MutableStateFlow<Int?>(null)
    val counterCharms: StateFlow<Int?> = _counterCharms.asStateFlow()

    suspend fun getUserList(
        action: ResultState.Action,
        userType: String,
        forceRefresh: Boolean,
        uiRefresh: Boolean,
        skipCache: Boolean = false,
        swipeOptions: SwipeOptions? = null
    ): Flow<Result<List<User>>> = flow {
        // Check cache for current config
        val userList = UserListDao.getUsers(userType)
        // An empty cached list counts as a miss, so the full loader is shown instead of an empty
        // success.
        if (skipCache.not() && userList != null && userList.isNotEmpty()) {
            emit(Result.success(data = userList, action = action))
            if (forceRefresh.not()) return@flow // Cached list already emitted and no refresh requested
            if (uiRefresh) {
                emit(Result.loadingRefresh(action)) // If called through a swipe refresh ui, shows the refresh
            }
        } else {
            emit(Result.loading(action = action)) // without a refresh ui, everything is behind a loader
        }

        // Call api services
        val userListResponse = getUserListApiCall(userType, action = action, swipeOptions = swipeOptions)
        // needDeleteList is true here, so this page replaces the cached list for userType instead
        // of being appended, and temporized ids are cleared; excludeIds removes users the swipe
        // screen already has.
        emit(parseUserList(userListResponse, action, userType, true, swipeOptions?.excludeIds))
    }.flowOn(Dispatchers.IO)

    suspend fun getUserListMagicSearch(
        action: ResultState.Action,
        userType: String,
        query: String,
        trackHeader: BiTrackerHelper.Track
    ): Flow<Result<List<User>>> = flow {
        // Magic search never reads the cache; it always shows the refresh state and, through
        // needDeleteList, replaces what is cached for userType.
        emit(Result.loadingRefresh(action))
        val userListResponse = getUserListApiCall(userType, query = query, action = action, trackHeader = trackHeader)
        emit(parseUserList(userListResponse, action, userType, true))
    }.flowOn(Dispatchers.IO)

    suspend fun getUserListApiCall(
        userType: String,
        query: String? = null,
        action: ResultState.Action? = null,
        swipeOptions: SwipeOptions? = null,
        trackHeader: BiTrackerHelper.Track? = null
    ): Result<ApiReturn>? {
        // Only the short type selects the endpoint; the full userType stays the key for caches,
        // next urls and log messages.
        val shortUserType = ListHelper.getShortUserType(userType)

        // Swipe requests first, falling back to the regular list requests
        if (swipeOptions != null) {
            // A null swipe result (unknown swipe type or no stored next url) falls through to
            // getListApiCall with the same short type, which logs a wrong userType unless that
            // type also matches a list case.
            getSwipeApiCall(shortUserType, userType, swipeOptions)?.let { return it }
        }
        return getListApiCall(shortUserType, userType, query, action, trackHeader)
    }

    suspend fun getListApiCall(
        shortUserType: String,
        userType: String,
        query: String?,
        action: ResultState.Action?,
        trackHeader: BiTrackerHelper.Track?
    ): Result<ApiReturn>? {
        // A null return means no request was made; parseUserList turns it into the generic error
        // result.
        return when (shortUserType) {
            "user_charms" -> userListDataSource.getCharms()
            "local_products" -> userListDataSource.getLocalProducts()

            "user_visits" ->
                when (action) {
                    // Visits need a hidden (the pull to refresh's too) or non-hidden filter action; any other action is logged
                    // and yields null, which parseUserList turns into an error result.
                    ResultState.Action.GET_USERS_FILTER_HIDDEN,
                    ResultState.Action.GET_USER_FILTER_HIDDEN_CLEAN_CACHE -> userListDataSource.getVisits(true)
                    // Any other action, including null from callers that pass no action, reaches
                    // the else branch.
                    ResultState.Action.GET_USERS_FILTER_NON_HIDDEN -> userListDataSource.getVisits(false)
                    else -> {
                        FirebaseCrashlyticsHelper.logError(
                            DebugFeature.USER_LIST,
                            this.toString(),
                            Exception("get visits list for $userType incorrect combined action $action")
                        )
                        return null
                    }
                }

            "hashtags" -> {
                // Hashtag lists need a non-empty more type derived from the full userType; an
                // empty one is logged and yields null.
                val moreUserType = ListHelper.getMoreUserType(userType)
                if (moreUserType.isNotEmpty())
                    userListDataSource.getHashtagUsers(moreUserType)
                else {
                    FirebaseCrashlyticsHelper.logError(
                        DebugFeature.USER_LIST,
                        this.toString(),
                        Exception("get hashtag list for $userType")
                    )
                    return null
                }
            }

            "magic_search" ->
                if (query != null && trackHeader != null)
                    // getUserList passes neither a query nor a track header, so this endpoint is
                    // reached only through getUserListMagicSearch; a missing argument yields null
                    // without a log entry.
                    userListDataSource.getMagicSearchProducts(query, trackHeader)
                else
                    null

            else -> {
                FirebaseCrashlyticsHelper.logError(DebugFeature.USER_LIST, this.toString(), Exception("wrong userType $userType"))
                return null
            }
        }
    }

    suspend fun getSwipeApiCall(
        shortUserType: String,
        userType: String,
        swipeOptions: SwipeOptions
    ): Result<ApiReturn>? {
        return when (shortUserType) {
            "swipe_user_and_recommendations" -> {
                when {
                    // The localProduct flag wins over recommendations, so recommendationsCount is
                    // ignored when it is set.
                    swipeOptions.localProduct -> userListDataSource.getLocalProducts()
                    else -> userListDataSource.getRecommendations(swipeOptions.recommendationsCount)
                }
            }

            "swipe_user_and_list" -> {
                // Pages using the next url that parseUserList stored under the full userType;
                // without one, the error is logged and null lets getUserListApiCall fall back to
                // the list requests.
                val utilNextUrl = UtilNextUrlDao.get(userType)
                utilNextUrl?.nextUrl
                    ?.let { userListDataSource.getNext(it) }
                    ?: run {
                        FirebaseCrashlyticsHelper.logError(
                            DebugFeature.SWIPE,
                            this.toString(),
                            Exception("no nextUrl for $userType")
                        )
                        return null
                    }
            }

            "swipe_charms_carousel" -> userListDataSource.getCarousel()

            "swipe_secret_admirers" -> {
                // Uses the same recommendations endpoint as swipe_user_and_recommendations, but
                // parseUserList sets fromRecommendations only for that other type.
                userListDataSource.getRecommendations(swipeOptions.recommendationsCount)
            }

            else -> {
                FirebaseCrashlyticsHelper.logError(DebugFeature.SWIPE, this.toString(), Exception("wrong userType $userType"))
                return null
            }
        }
    }

    suspend fun getRivals(action: ResultState.Action, distantUserId: String): Flow<Result<List<User>>> = flow {
        // The cache key is built per distant user, so distantUserId "42" is cached under
        // "user_rivals42".
        val userType = "user_rivals$distantUserId"
        // Check cache for current config
        val userList = UserListDao.get(userType)
        // Unlike getUserList, a cached rivals list is never refreshed here.
        if (userList != null && !userList.users.isNullOrEmpty()) {
            emit(Result.success(data = userList.users, action = action))
            return@flow // cached list emitted, nothing more to load
        }

        emit(Result.loading(action = action)) // without a refresh ui, everything is behind a loader
        // Call api services
        val userListResponse = userListDataSource.getRivals(distantUserId)
        // needDeleteList stays false, so the page is appended to any cached entry for this key and
        // temporized ids are kept.
        emit(parseUserList(userListResponse, action, userType))
    }.flowOn(Dispatchers.IO)

    suspend fun getUserListNext(
        action: ResultState.Action,
        key: String,
        swipeOptions: SwipeOptions? = null
    ): Flow<Result<List<User>>> = flow {
        when {
            swipeOptions != null -> {
                emit(Result.loading(true, action))

                val userCopy = getUserListApiCall(userType = key, swipeOptions = swipeOptions)
                // Swipe paging appends the new page to the cached list under key, dropping users
                // in excludeIds.
                emit(parseUserList(userCopy, action, key, excludeIds = swipeOptions.excludeIds))
            }

            else -> {
                // Without swipe options, paging relies only on the next url stored by the previous
                // parseUserList call for this key.
                val utilNextUrl = UtilNextUrlDao.get(key)
                utilNextUrl?.nextUrl?.let { nextUrl ->
                    emit(Result.loading(true, action))

                    val userCopy = userListDataSource.getNext(nextUrl)
                    emit(parseUserList(userCopy, action, key))
                } ?: let {
                    // No next page url for this key
                    val exitUserList = UserListDao.getUsers(key)
                    when {
                        // If the cache still holds at least one non-hidden user, the flow ends
                        // without emitting anything.
                        exitUserList?.any { !it.isHidden } == true -> return@flow
                        // Hidden visits are exhausted here, so the first page of non-hidden visits
                        // is fetched and appended to the cached visits; the emitted result carries
                        // GET_USERS_FILTER_NON_HIDDEN rather than the caller's action.
                        key == "user_visits" && action == ResultState.Action.GET_USERS_FILTER_HIDDEN -> {
                            // No more hidden visits, so get directly the first page of not hidden visits
                            val newUserList =
                                getUserListApiCall(key, action = ResultState.Action.GET_USERS_FILTER_NON_HIDDEN)
                            emit(parseUserList(newUserList, ResultState.Action.GET_USERS_FILTER_NON_HIDDEN, key, false))
                        }
                        else -> {
                            // Nothing to load
                        }
                    }
                }
            }
        }

    }.flowOn(Dispatchers.IO)

    suspend fun getSecretAdmirersLimit(
        action: ResultState.Action,
        treatedCharms: Int
    ): Flow<Result<Int>> = flow {
        emit(Result.loading(action = action))

        // Unlike the list loaders, this result is neither cached nor passed through parseUserList.
        val result = userListDataSource.getSecretAdmirersLimit(treatedCharms)

        when (result.status) {
            ResultState.Status.SUCCESS -> {
                // A missing first item, an unparseable limit or a null value each give a limit of
                // 0.
                val limit =
                    result.data?.firstItem?.let { apiReturnData ->
                        Parser.parseLimit(apiReturnData)?.attributes?.value ?: 0
                    } ?: 0
                emit(Result.success(data = limit, action = action))
            }
            else -> {
                // Any non-success result is converted to Result<Int> with the caller's action,
                // keeping its status.
                emit(result.updateAndRetrieve<Int>(action = action))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Turns an API result into the list result that callers emit, and keeps the cache, the next
     * url and the charms counter in step with it. needDeleteList chooses between replacing and
     * extending the cached list.
     */
    suspend fun parseUserList(
        result: Result<ApiReturn>?,
        action: ResultState.Action,
        userType: String,
        needDeleteList: Boolean = false,
        excludeIds: List<String>? = null
    ): Result<List<User>> {
        // Null comes from the api-call methods when no request could be chosen.
        if (result == null) {
            return Result.error(action = action, message = App.context.getString(R.string.error))
        }

        // Check if charms counter have to be updated
        result.data?.meta?.notifications?.counterCharms?.let { _counterCharms.value = it }

        // The counter above is read before the status check, so a failed response that carries
        // metadata still updates it.
        return when (result.status) {
            ResultState.Status.SUCCESS -> {
                if (needDeleteList) { // a full new list clears the temporized ids
                    TemporizedIdsDao.deleteAll()
                }

                // The parser is chosen by short type; null entries are dropped and excluded ids
                // removed, e.g. parsed [a, b] with excludeIds [a] gives [b].
                val users =
                    result.data
                        ?.let { apiReturn ->
                            apiReturn.data
                                ?.let { apiReturnData ->
                                    when (ListHelper.getShortUserType(userType)) {
                                        "user_charms" -> with(ParserAccountUser) { apiReturnData.parseCharmsUsers(apiReturn.included) }
                                        "user_visits" -> with(ParserAccountUser) { apiReturnData.parseVisitsUsers(apiReturn.included) }
                                        "magic_search" -> with(ParserAccountUser) { apiReturnData.parseMagicSearchUsers(apiReturn.included) }
                                        else -> with(ParserAccountUser) { apiReturnData.parseUsers(apiReturn.included) }
                                    }
                                }
                        }.orEmpty().filterNotNull().filter { user -> excludeIds?.contains(user.id) != true }
                // Marks each user from this type as coming from recommendations before they are
                // cached.
                if (ListHelper.getShortUserType(userType) == "swipe_user_and_recommendations") {
                    users.forEach { it.fromRecommendations = true }
                }

                // Append to the cached list, or start a new one, then persist it
                val userListDao = UserListDao.get(userType).takeUnless { needDeleteList }
                // With needDeleteList the cache is ignored and a new UserList holds only this
                // page; otherwise the cached object's list is extended in place, or a new one is
                // made when nothing is cached.
                val userList = userListDao?.apply { this.users.addAll(users) } ?: UserList(userType, users)

                // Suspends until the update callback fires, so the list is persisted before the
                // next url is stored and success is returned; if the callback never runs, the flow
                // stays suspended.
                suspendCancellableCoroutine<Unit> { continuation ->
                    UserListDao.update(userType, userList.users) {
                        continuation.resume(Unit)
                    }
                }

                // Store the next page url for this userType
                UtilNextUrlDao.update(UtilNextUrl(userType, result.data))
                // Returns the whole accumulated list, not only the page just fetched.
                Result.success(data = userList.users, action = action)
            }
            else -> {
                // Falls back to the generic error message when the failed result cannot be
                // converted.
                result.updateAndRetrieve(action = action)
                    ?: Result.error(
                        action = action,
                        message = App.context.getString(R.string.error)
                    )
            }
        }

    }

}
