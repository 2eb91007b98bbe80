package com.zenneto.data.user.account

import com.zenneto.data.Result
import com.zenneto.data.ResultState.Action
import com.zenneto.data.ResultState.Status
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.util.utilTimer.UtilTimerDao
import com.zenneto.helper.parser.ParserAccountUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepository(val accountDataSource: AccountDataSource) {

    suspend fun getAccount(action: Action, forceRefresh: Boolean, fieldsAndIncludes: HashMap<String, String>): Flow<Result<Account>> {
        return flow {
            var account = AccountDao.get()

            // A cached account is emitted at once; an empty cache emits loading first, so
            // collectors always get a first value before the network call.
            if (account != null) {
                val timer = UtilTimerDao.get("Account")
                // A valid "Account" timer without forceRefresh ends the flow on the cached value
                // and skips the network.
                if (timer != null && timer.isTimerValid() && !forceRefresh) {
                    emit(Result.success(account, action = action))
                    return@flow
                }

                // GET_ACCOUNT_TRIGGER skips the stale cached emission, so its collectors see only
                // the refreshed result.
                if (action != Action.GET_ACCOUNT_TRIGGER)
                    emit(Result.success(account, action = action))
            } else {
                emit(Result.loading(action = action))
            }

            emit(parseAccount(accountDataSource.getAccount(fieldsAndIncludes), action))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun editAccount(action: Action, params: HashMap<String, String>, fieldsAndIncludes: HashMap<String, String>): Flow<Result<Account>> {
        return flow {
            emit(parseAccount(accountDataSource.editAccount(params, fieldsAndIncludes), action))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * On success the parsed account, or null when the response has no first item, replaces the
     * stored one and notifies observers; other statuses pass through relabelled with the given
     * action.
     */
    fun parseAccount(result: Result<ApiReturn>, action: Action): Result<Account> {
        return when(result.status) {
            Status.SUCCESS -> {
                val data = result.data
                var account: Account? = null

                if (data != null && data.firstItem != null)
                    account = ParserAccountUser.parseAccount(data.firstItem!!, data.included)

                AccountDao.update(account, notify = true)
                Result.success(account, action = action, message = result.data?.meta?.message)
            }

            else -> result.updateAndRetrieve(action = action)
        }
    }
}
