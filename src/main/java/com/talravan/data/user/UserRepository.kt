package com.talravan.data.user

import android.content.Context
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.data.user.userType.Charm
import com.talravan.di.RepositoryEntryPoint
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.ParserAccountUser
import com.talravan.helper.tracking.bi.BiTrackerHelper
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class UserRepository(private val userDataSource: UserDataSource) {

    /**
     * The member as stored, completed from the API with the fields and includes asked (none
     * asked: the stored member only). The fetched member is stored before it is sent.
     */
    suspend fun getUser(
        action: ResultState.Action,
        user: User,
        fieldsAndIncludes: HashMap<String, String>,
        trackHeader: BiTrackerHelper.Track,
        showLoading: Boolean = true
    ): Flow<Result<User>> = flow {
        // An empty map means no call and no loading state: the stored member is sent as success.
        if (fieldsAndIncludes.isEmpty()) {
            emit(Result.success(User.fromRealm(user), action = action))
            return@flow
        }
        // Callers pass false to refresh in the background without showing a loading state.
        if (showLoading) emit(Result.loading(action = action))

        // needSilent stays set until a visit of this member is counted in postVisit.
        val result = userDataSource.getUser(user.id, fieldsAndIncludes, trackHeader, user.needSilent)
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                // When there is no data or no first item, the stored member is sent instead.
                val fetched = result.data?.let { apiReturn ->
                    with(ParserAccountUser) { apiReturn.firstItem?.parseUser(apiReturn.included) }
                } ?: User.fromRealm(user)
                // The member is stored before the emit, so a collector reading UserDao finds the
                // fetched member.
                store(fetched)
                emit(Result.success(fetched, action = action))
            }
            else -> emit(result.updateAndRetrieve(action = action))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends a charm. On success the stored member is marked charmed (and a contact when the
     * answer says so, or when the charm accepts one received); the result carries the charm and
     * the charms counter of the answer.
     */
    suspend fun postCharm(
        userId: String,
        trackHeader: BiTrackerHelper.Track,
        isCharmAccept: Boolean = false
    ): Flow<Result<CharmResult>> = flow {
        val result = userDataSource.postCharm(userId, trackHeader)
        when (result.status) {
            ResultState.Status.SUCCESS -> {
                val charm = result.data?.firstItem.parseObject("charm") { Charm.fromJson(it) }
                // Only a member already stored gets the charm written; when it is not stored, the
                // result is still success.
                UserDao.get(userId)?.let { user ->
                    user.charm(charm, result.status)
                    // Accepting a charm received makes the member a contact, whatever the answer
                    // says.
                    if (isCharmAccept) user.setInContact(true)
                    store(user)
                }
                emit(Result.success(CharmResult(userId, charm, counterCharms(result)), action = ResultState.Action.POST_CHARM))
            }
            else -> emit(result.updateAndRetrieve(CharmResult(userId, counterCharms = counterCharms(result)), ResultState.Action.POST_CHARM))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Refuses a charm received (or passes a card).
     */
    suspend fun refuseCharm(userId: String, trackHeader: BiTrackerHelper.Track): Flow<Result<CharmResult>> = flow {
        val result = userDataSource.refuseCharm(userId, trackHeader)
        // Nothing is written locally; success and failure both go through updateAndRetrieve.
        emit(result.updateAndRetrieve(CharmResult(userId, counterCharms = counterCharms(result)), ResultState.Action.POST_CHARM))
    }.flowOn(Dispatchers.IO)

    /**
     * Counts a visit of the profile, once per stored member.
     */
    suspend fun postVisit(userId: String, trackHeader: BiTrackerHelper.Track): Flow<Result<Unit>> = flow {
        val result = userDataSource.postVisit(userId, trackHeader)
        if (result.status == ResultState.Status.SUCCESS) {
            UserDao.get(userId)?.let { user ->
                user.alreadyVisited = true
                // Once a visit is counted, later fetches of this member are no longer silent.
                user.needSilent = false
                store(user)
            }
            emit(Result.success(Unit, action = ResultState.Action.NONE))
        } else {
            emit(result.updateAndRetrieve(action = ResultState.Action.NONE))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Blocks the member; on success the stored member is blocked (no longer a contact).
     */
    suspend fun blockUser(user: User): Flow<Result<User>> = flow {
        emit(Result.loading(action = ResultState.Action.BLOCK_USER))
        val result = userDataSource.blockUser(user.id)
        if (result.status == ResultState.Status.SUCCESS) {
            // The blocked state is written on the copy from User.fromRealm, and that copy is
            // stored and sent.
            val stored = User.fromRealm(user)
            stored.setIsBlocked(true)
            store(stored)
            emit(Result.success(stored, action = ResultState.Action.BLOCK_USER))
        } else {
            emit(result.updateAndRetrieve(user, ResultState.Action.BLOCK_USER))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Reports the member for the reason chosen.
     */
    suspend fun reportUser(user: User, reportReasonId: Long?, trackHeader: BiTrackerHelper.Track): Flow<Result<User>> = flow {
        emit(Result.loading(action = ResultState.Action.REPORT_USER))
        val result = userDataSource.reportUser(user.id, reportReasonId, trackHeader)
        emit(result.updateAndRetrieve(user, ResultState.Action.REPORT_USER))
    }.flowOn(Dispatchers.IO)

    /**
     * A null at any level of the answer gives null.
     */
    private fun counterCharms(result: Result<ApiReturn>): Int? = result.data?.meta?.notifications?.counterCharms

    /**
     * Writes the member and waits for the write, so a read that follows finds it.
     */
    private suspend fun store(user: User) {
        // The coroutine resumes only when update calls performAfter once the write is done.
        suspendCancellableCoroutine { continuation ->
            UserDao.update(user) { continuation.resume(Unit) }
        }
    }

    companion object {
        /**
         * For callers outside injection; the application context is used, so no activity is held.
         */
        fun getUserRepository(context: Context): UserRepository {
            return EntryPointAccessors.fromApplication(
                context.applicationContext,
                RepositoryEntryPoint::class.java
            ).userRepository()
        }
    }
}
