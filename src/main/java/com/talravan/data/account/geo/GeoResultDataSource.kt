/*
 * Passes each geo request of ApiService through the shared BaseSuspendCallback, so every call
 * returns a Result wrapping the raw ApiReturn; GeoResultRepository is the one that turns it into
 * GeoResult lists.
 */
package com.talravan.data.account.geo

import com.talravan.data.Result
import com.talravan.data.api.ApiReturn
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService

/**
 * Holds no state: every method builds a fresh call from its arguments, passed on unchanged.
 */
class GeoResultDataSource(val apiService: ApiService, private val callback: BaseSuspendCallback) {

    suspend fun getCountries(): Result<ApiReturn> =
            callback.getResponse { apiService.getCountries() }

    suspend fun getRegions(country: String): Result<ApiReturn> =
            callback.getResponse { apiService.getRegions(country) }

    /**
     * The region and city arguments go to the API as given; nothing here checks or trims them.
     */
    suspend fun getCitiesInRegion(country: String, region: String, city: String): Result<ApiReturn> =
            callback.getResponse { apiService.getCitiesInRegion(country, region, city) }

    suspend fun getCities(country: String, zip: String): Result<ApiReturn> =
            callback.getResponse { apiService.getCities(country, zip) }
}
