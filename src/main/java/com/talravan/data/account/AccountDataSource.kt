/*
 * Each method hands one account call of ApiService to callback.getResponse, which runs the suspend
 * call and gives back a Result<ApiReturn>. No method here tags an action; the callers do that.
 */
package com.talravan.data.account

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

class AccountDataSource(val apiService: ApiService, private val callback: BaseSuspendCallback) {

    suspend fun getAccount(fieldsAndIncludes: HashMap<String, String>): Result<ApiReturn> =
            callback.getResponse { apiService.getAccount(fieldsAndIncludes) }

    /**
     * trackHeader is the X-Track header of the call (BiTrackerHelper.Track.jsonString).
     */
    suspend fun editAccount(params: HashMap<String, String>, fieldsAndIncludes: HashMap<String, String>, trackHeader: String = ""): Result<ApiReturn> =
            callback.getResponse { apiService.editAccount(trackHeader, params, fieldsAndIncludes) }

    /**
     * Both arguments go to the API as given, null included.
     */
    suspend fun deactivateAccount(permanently: Int?, password: String?): Result<ApiReturn> =
            callback.getResponse { apiService.deactivateAccount(permanently, password) }

    suspend fun resendConfirmationMail(): Result<ApiReturn> =
            callback.getResponse { apiService.resendConfirmationMail() }
}
