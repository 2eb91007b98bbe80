/*
 * Loads the countries, regions and cities for the address editor and keeps each list in the one
 * GeoAddress that dataLiveData holds. Each getter launches in viewModelScope, collects the
 * repository flow and passes every result to update. On success, update sets only its own list on
 * that object and posts it again. Lists already loaded stay in place while another list is being
 * fetched.
 */
package com.talravan.data.account.geo

import androidx.lifecycle.viewModelScope
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

/**
 * The lists of the address editor: each answer fills its own list in the one GeoAddress value.
 */
class GeoAddressDataViewModel(private val geoResultRepository: GeoResultRepository) : BaseDataViewModel<GeoAddressDataViewModel.GeoAddress>() {

    class GeoAddress {
        var countries: List<GeoResult>? = null
        var regions: List<GeoResult>? = null
        var citiesInRegion: List<GeoResult>? = null
        var cities: List<GeoResult>? = null
    }

    init {
        // This is set at once, not posted, so the first update already finds a GeoAddress to
        // change.
        dataLiveData.value = GeoAddress()
    }

    fun getCountries() {
        viewModelScope.launch {
            geoResultRepository.getCountries(ResultState.Action.GET_COUNTRIES).collect {
                update(it) { countries = it.data }
            }
        }
    }

    fun getRegions(country: String) {
        viewModelScope.launch {
            geoResultRepository.getRegions(ResultState.Action.GET_REGIONS, country).collect {
                update(it) { regions = it.data }
            }
        }
    }

    fun getCitiesInRegion(country: String, region: String, city: String) {
        viewModelScope.launch {
            geoResultRepository.getCitiesInRegion(ResultState.Action.GET_CITIES_IN_REGION, country, region, city).collect {
                update(it) { citiesInRegion = it.data }
            }
        }
    }

    fun getCities(country: String, zip: String) {
        viewModelScope.launch {
            geoResultRepository.getCities(ResultState.Action.GET_CITIES, country, zip).collect {
                update(it) { cities = it.data }
            }
        }
    }

    /**
     * The list is set before the result state goes out, so observers read the new list.
     */
    private fun update(result: Result<List<GeoResult>>, set: GeoAddress.() -> Unit) {
        if (result.status == ResultState.Status.SUCCESS) {
            // A fresh GeoAddress is used only if data was cleared, and then the other lists start
            // empty.
            val geoAddress = data.value ?: GeoAddress()
            geoAddress.set()
            dataLiveData.postValue(geoAddress)
        }
        // This is posted for every status, loading and errors included, while the list changes
        // only on success.
        resultStateLiveData.postValue(result)
    }
}
