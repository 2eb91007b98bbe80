/*
 * Wraps the device calls of DeviceDataSource in single-emission flows on Dispatchers.IO.
 */
package com.talravan.data.device

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.api.ApiReturn
import com.talravan.helper.tracking.appsflyer.AppsFlyerHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Registers the device's push token (with the AppsFlyer id when tracking is allowed) and removes
 * it at sign-out.
 */
class DeviceRepository(private val deviceDataSource: DeviceDataSource) {

    suspend fun postDevice(pushToken: String?): Flow<Result<ApiReturn>> = flow {
        // The AppsFlyer id is read anew on each post. The result is emitted as the data source
        // returned it, with its action untouched.
        emit(deviceDataSource.postDevice(pushToken, AppsFlyerHelper.getAppsFlyerID()))
    }.flowOn(Dispatchers.IO)

    suspend fun deleteDevice(pushToken: String): Flow<Result<ApiReturn>> = flow {
        val result = deviceDataSource.deleteDevice(pushToken)
        // The result keeps its data but is retagged DELETE_DEVICE, so observers can tell a removal
        // apart from a registration.
        emit(result.updateAndRetrieve(result.data, ResultState.Action.DELETE_DEVICE))
    }.flowOn(Dispatchers.IO)
}
