/*
 * Fetches or saves the e-mail settings on the IO dispatcher. Each flow makes one data source call
 * and hands the answer to storeResult. Its callback sends the single result and then closes the
 * flow.
 */
package com.talravan.data.notification.emailSettings

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.helper.parser.Parser.parseObject
import com.talravan.helper.parser.Parser.parseObjects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

class EmailSettingsRepository(private val emailSettingsDataSource: EmailSettingsDataSource) {

    /**
     * Fetches the settings and stores them in place of the old ones; the result comes once they
     * are stored.
     */
    fun getEmailSettings(action: ResultState.Action): Flow<Result<List<EmailSetting>>> = callbackFlow {
        val result = emailSettingsDataSource.getEmailSettings()
        storeResult(result, action) {
            trySend(it)
            close()
        }
        // callbackFlow requires awaitClose: it suspends here until close() in the store callback
        // ends the flow.
        awaitClose { }
    }.flowOn(Dispatchers.IO)

    /**
     * Sends the settings; the server answers with all of them as they now stand, which are stored.
     */
    fun postEmailSettings(action: ResultState.Action, settings: HashMap<String, Int>): Flow<Result<List<EmailSetting>>> = callbackFlow {
        val result = emailSettingsDataSource.postEmailSettings(settings)
        storeResult(result, action) {
            trySend(it)
            close()
        }
        awaitClose { }
    }.flowOn(Dispatchers.IO)

    private fun storeResult(
        result: Result<ApiReturn>,
        action: ResultState.Action,
        onComplete: (Result<List<EmailSetting>>) -> Unit
    ) {
        if (result.status == ResultState.Status.SUCCESS) {
            // Resources that fromJson turns to null are dropped. An answer with no data gives an
            // empty list, which clears every stored setting.
            val emailSettings = (result.data?.data ?: emptyList())
                .parseObjects { apiObject -> apiObject.parseObject { EmailSetting.fromJson(it) } }
                .filterNotNull()
            // The success result is sent only from replaceAll's completion, so a collector that
            // then reads the DAO finds the new rows.
            EmailSettingsDao.replaceAll(emailSettings) {
                onComplete(Result.success(emailSettings, result.headers, action))
            }
        } else {
            // A failed call stores nothing and completes at once, with the answer passed on under
            // this action.
            onComplete(result.updateAndRetrieve(action = action))
        }
    }
}
