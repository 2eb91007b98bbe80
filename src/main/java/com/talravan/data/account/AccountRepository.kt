/*
 * Serves the stored account and refreshes it from the data source, handing each answer back as a
 * Result in a flow that runs on the IO dispatcher. getAccount reads the local copy first and may
 * stop there; otherwise it fetches. getAccount and editAccount both send their API result through
 * parseAccount, which parses the first item and writes it back to AccountDao. Deactivation and
 * confirmation mail pass their API result through updateAndRetrieve with the caller's action.
 */
package com.talravan.data.account

import com.talravan.Constants
import com.talravan.data.Result
import com.talravan.data.ResultState.Action
import com.talravan.data.ResultState.Status
import com.talravan.data.api.ApiReturn
import com.talravan.data.util.utilTimer.UtilTimerDao
import com.talravan.helper.parser.ParserAccountUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepository(val accountDataSource: AccountDataSource) {

    /**
     * Emits one or two results. With a stored account, a valid timer and no forceRefresh, it emits
     * one success with no fetch. With a stored account but an invalid timer, it emits the cached
     * success and then the fetched one. Under GET_ACCOUNT_TRIGGER it emits only the fetched one.
     * With no stored account, it emits loading and then the fetched result.
     */
    suspend fun getAccount(action: Action, forceRefresh: Boolean, fieldsAndIncludes: HashMap<String, String>): Flow<Result<Account>> {
        return flow {
            var account = AccountDao.get()

            if (account != null) {
                val timer = UtilTimerDao.get(Constants.Timer.ACCOUNT)
                // The timer is read only when an account is stored, and forceRefresh skips the
                // cached answer even while the timer is valid.
                if (timer != null && timer.isTimerValid() && !forceRefresh) {
                    emit(success(account, action, null))
                    return@flow
                }

                if (action != Action.GET_ACCOUNT_TRIGGER)
                    emit(success(account, action, null))
            } else {
                emit(Result.loading(action = action))
            }

            emit(parseAccount(accountDataSource.getAccount(fieldsAndIncludes), action))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun editAccount(action: Action, params: HashMap<String, String>, fieldsAndIncludes: HashMap<String, String>, trackHeader: String = ""): Flow<Result<Account>> {
        return flow {
            emit(parseAccount(accountDataSource.editAccount(params, fieldsAndIncludes, trackHeader), action))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * On success the account stays null when the answer has no first item, and AccountDao.update
     * is still called with that null and needUpdateTimer set. Any other status goes through
     * updateAndRetrieve with the action.
     */
    fun parseAccount(result: Result<ApiReturn>, action: Action): Result<Account> {
        return when(result.status) {
            Status.SUCCESS -> {
                val data = result.data
                var account: Account? = null

                if (data != null && data.firstItem != null)
                    account = with(ParserAccountUser) { data.firstItem!!.parseAccount(data.included) }

                AccountDao.update(account, needUpdateTimer = true)
                success(account, action, result.data?.meta?.message)
            }

            else -> result.updateAndRetrieve(action = action)
        }
    }

    suspend fun deactivateAccount(action: Action, permanently: Int?, password: String?): Flow<Result<Any>> {
        return flow {
            emit(accountDataSource.deactivateAccount(permanently, password).updateAndRetrieve<Any>(action = action))
        }.flowOn(Dispatchers.IO)
    }

    suspend fun resendConfirmationMail(action: Action): Flow<Result<Account>> {
        return flow {
            val result = accountDataSource.resendConfirmationMail()
            // The answer carries no account: the stored one is handed back on success
            emit(if (result.status == Status.SUCCESS) success(AccountDao.get(), action, result.data?.meta?.message)
                 else result.updateAndRetrieve(action = action))
        }.flowOn(Dispatchers.IO)
    }

    // Result.success with a nullable account, typed as the flows are
    private fun success(account: Account?, action: Action, message: String?): Result<Account> =
        Result.success<Account?>(account, action = action, message = message).updateAndRetrieve(account)
}
