/*
 * Turns geo answers into GeoResult lists, each emitted once by a flow that runs on Dispatchers.IO.
 * Countries first look in GeoResultDao and reach the API only when nothing is stored. Regions and
 * cities are always fetched and never stored. Every path goes through parseGeo, which picks the
 * items of one geo type and tags the result with the caller's action.
 */
package com.talravan.data.account.geo

import com.talravan.data.Result
import com.talravan.data.ResultState.Action
import com.talravan.data.ResultState.Status
import com.talravan.data.api.ApiReturn
import com.talravan.helper.parser.ParserGeo.parseGeo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Countries, regions and cities of the geo API. Countries are kept in Realm: once stored they are
 * served from there.
 */
class GeoResultRepository(private val geoResultDataSource: GeoResultDataSource) {

    suspend fun getCountries(action: Action): Flow<Result<List<GeoResult>>> = flow {
        // An empty stored list counts as nothing stored and falls through to the network call
        // below.
        val stored = GeoResultDao.getAllCountries()
        if (stored.isNotEmpty()) {
            emit(Result.success(stored, action = action))
            // Returning here keeps the flow at a single emission and skips the API entirely.
            return@flow
        }
        val result = parseGeo(geoResultDataSource.getCountries(), "country", action)
        // Only a result with a non-null data list is written. Error statuses come from
        // updateAndRetrieve and are emitted without touching Realm.
        result.data?.let { GeoResultDao.updateAll(it) }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getRegions(action: Action, country: String): Flow<Result<List<GeoResult>>> = flow {
        emit(parseGeo(geoResultDataSource.getRegions(country), "region", action))
    }.flowOn(Dispatchers.IO)

    /**
     * Both city lookups parse with the "city" type, so they return the same kind of item and
     * differ only in the request sent.
     */
    suspend fun getCitiesInRegion(action: Action, country: String, region: String, city: String): Flow<Result<List<GeoResult>>> = flow {
        emit(parseGeo(geoResultDataSource.getCitiesInRegion(country, region, city), "city", action))
    }.flowOn(Dispatchers.IO)

    suspend fun getCities(action: Action, country: String, zip: String): Flow<Result<List<GeoResult>>> = flow {
        emit(parseGeo(geoResultDataSource.getCities(country, zip), "city", action))
    }.flowOn(Dispatchers.IO)

    /**
     * Keeps the items of the given geo type; other statuses pass through with the action.
     */
    private fun parseGeo(result: Result<ApiReturn>, geoType: String, action: Action): Result<List<GeoResult>> =
        when (result.status) {
            // On success, data is never null: a missing resource list becomes an empty list, and
            // null items from parseGeo are dropped. The meta message is kept for the caller.
            Status.SUCCESS -> Result.success(
                result.data?.data?.parseGeo(geoType)?.filterNotNull() ?: emptyList(),
                action = action,
                message = result.data?.meta?.message
            )
            else -> result.updateAndRetrieve(action = action)
        }
}
