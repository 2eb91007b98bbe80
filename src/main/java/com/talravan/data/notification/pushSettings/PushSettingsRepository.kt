/*
 * Fetches and posts push notification settings for a push token through PushSettingsDataSource.
 * Each request is a cold Flow that emits one Result and runs on Dispatchers.IO. A successful fetch
 * is parsed with Parser.parsePushSettings and stored through PushSettingsDao.update, and a failed
 * one is passed back through updateAndRetrieve. Posting first turns the settings into a map, then
 * either re-fetches and stores the settings or calls PushSettings.finishSync, depending on
 * forceUpdate.
 */
package com.talravan.data.notification.pushSettings

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiObject
import com.talravan.data.api.ApiReturn
import com.talravan.helper.DebugFeature
import com.talravan.helper.parser.Parser
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PushSettingsRepository (private val pushSettingsDataSource: PushSettingsDataSource) {

    fun getPushSettings(
        action: ResultState.Action,
        pushToken: String
    ): Flow<Result<PushSettings?>> = flow {
        val result = pushSettingsDataSource.getPushSettings(pushToken)

        // Parsing and the DAO update run only on SUCCESS. When the response has no first item,
        // PushSettingsDao.update is called with null.
        val pushSettings: PushSettings? = when (result.status) {
            ResultState.Status.SUCCESS -> {
                val apiReturn: ApiReturn? = result.data
                val data: ApiObject? = apiReturn?.firstItem
                if (apiReturn != null && data != null) {
                    Parser.parsePushSettings(data, apiReturn.included)
                } else {
                    null
                }.also { parsed -> PushSettingsDao.update(parsed) }
            }
            else -> null
        }

        emit(
            when (result.status) {
                // The success value can still be null when the response carried no data.
                ResultState.Status.SUCCESS -> Result.success(pushSettings, action = action)
                else -> result.updateAndRetrieve(action = action)
            }
        )
    }.flowOn(Dispatchers.IO)

    fun postPushSettings(
        action: ResultState.Action,
        pushSettings: PushSettings,
        forceUpdate: Boolean,
    ): Flow<Result<Boolean>> = flow {
        val token = pushSettings.token
        val fields = buildPushSettingsMap(pushSettings)
        // The token is checked again here so it can be used as non-null. Either null value ends
        // the flow with one error Result that has no message, and no request is sent.
        if (token == null || fields == null) {
            emit(Result.error(action = action, errorMessage = null))
            return@flow
        }

        val result = pushSettingsDataSource.postPushSettings(token, fields)

        emit(
            when (result.status) {
                ResultState.Status.SUCCESS -> {
                    // With forceUpdate, a second GET with the same token runs before success is
                    // emitted. Its outcome never changes the emitted Result.
                    if (forceUpdate)
                        refreshPushSettings(token)
                    else
                        PushSettings.finishSync()
                    Result.success(true, action = action)
                }
                else -> result.updateAndRetrieve(action = action)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Build the `settings[{id}]` -> value map for the postPushSettings request.
     * Returns null when there is nothing valid to push (invalid PushSettings).
     */
    private fun buildPushSettingsMap(pushSettings: PushSettings): HashMap<String, Int>? {
        val token = pushSettings.token
        val pushTypes = pushSettings.pushTypes
        // Logs a non-fatal error and returns null, so the caller emits an error.
        if (token == null || pushTypes.isEmpty()) {
            FirebaseCrashlyticsHelper.logError(
                DebugFeature.NOTIFICATION,
                "PushSettingsRepository",
                Exception("postPushSettings null input: " + buildString {
                    if (token == null) append("token=null; ")
                    append("pushTypes.size=${pushTypes.size}")
                })
            )
            return null
        }

        val map = HashMap<String, Int>()
        pushTypes.forEach {
            val id = it.id
            // A push type with id 7 and actualValue 1 adds "settings[7]" -> 1. Types with a null
            // id are skipped.
            if (id != null) map["settings[$id]"] = it.actualValue
        }
        // If every id is null, the map is empty and null is returned, but nothing is logged.
        return if (map.isEmpty()) null else map
    }

    /**
     * Repeats the parse-and-store steps of getPushSettings without emitting anything. A
     * non-success result leaves the DAO untouched.
     */
    private suspend fun refreshPushSettings(pushToken: String) {
        val result = pushSettingsDataSource.getPushSettings(pushToken)

        if (result.status == ResultState.Status.SUCCESS) {
            val apiReturn: ApiReturn? = result.data
            val data: ApiObject? = apiReturn?.firstItem
            if (apiReturn != null && data != null) {
                Parser.parsePushSettings(data, apiReturn.included)
            } else {
                null
            }.also { parsed -> PushSettingsDao.update(parsed) }
        }
    }
}
