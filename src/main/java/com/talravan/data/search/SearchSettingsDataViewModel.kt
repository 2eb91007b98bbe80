package com.talravan.data.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravan.Constants
import com.talravan.data.Result
import com.talravan.data.ResultState.Action
import com.talravan.data.base.BaseDataViewModel
import com.talravan.helper.PermissionHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.ui.search.SearchSettingsFragment
import java.util.HashMap
import kotlinx.coroutines.launch

/**
 * Subclass of [BaseDataViewModel] dedicated to handle settings search liveDatas
 *
 * @property searchSettingsRepository [SearchSettingsRepository] in charge of calling the given
 * service
 */
class SearchSettingsDataViewModel(
    private val searchSettingsRepository: SearchSettingsRepository
) : BaseDataViewModel<List<SearchSetting>>() {

    /**
     * Aligns the stored geoloc state with the current permission grant and tells the server
     * whenever that stored state turns to enabled or drops from enabled to disabled.
     */
    fun synchronizedGeoPermission() {
        val isEnabled = PermissionHelper.arePermissionsGranted(PermissionHelper.geoPermissions)
        val value = SharedPreferencesHelper.get().getInt(
            Constants.Preference.LOCATION_GEOLOC_ENABLED.key,
            SearchSettingsFragment.Companion.GeolocEnable.NULL.state
        )

        // NULL is both the read default and a stored value, so an unset preference is treated as
        // never having been decided.
        if (value == SearchSettingsFragment.Companion.GeolocEnable.NULL.state)
            SharedPreferencesHelper.setLocationGeolocEnabled(
                if (isEnabled) {
                    // Only an enable is posted on first decision; a first-time disable is stored
                    // locally without a server call.
                    postSearchSettings(
                        hashMapOf<String, Any>(
                            "geoloc_enabled" to SearchSettingsFragment.Companion.GeolocEnable.ENABLE.state
                        )
                    )
                    SearchSettingsFragment.Companion.GeolocEnable.ENABLE
                } else {
                    SearchSettingsFragment.Companion.GeolocEnable.DISABLE
                }
            )
        else if (value == SearchSettingsFragment.Companion.GeolocEnable.ENABLE.state && !isEnabled) {
            postSearchSettings(
                hashMapOf<String, Any>(
                    "geoloc_enabled" to SearchSettingsFragment.Companion.GeolocEnable.DISABLE.state
                )
            )
            SharedPreferencesHelper.setLocationGeolocEnabled(SearchSettingsFragment.Companion.GeolocEnable.DISABLE)
        }

    }

    /**
     * Starts the search settings api call.
     *
     * @param forceRefresh If true you want to force the refresh of the webservice call
     */
    fun getSearchSettings(forceRefresh: Boolean = false) {
        viewModelScope.launch {
            searchSettingsRepository.getSearchSettings(
                Action.GET_SEARCH_SETTINGS,
                forceRefresh
            ).collect {
                updateLiveData(it)
            }
        }
    }

    fun postSearchSettings(
        params: HashMap<String, Any>,
        action: Action = Action.POST_SEARCH_SETTINGS
    ) {
        // An empty map launches no request and leaves both LiveDatas untouched.
        if (params.isNotEmpty()) {
            viewModelScope.launch {
                searchSettingsRepository.postSearchSettings(
                    action,
                    params
                ).collect {
                    updateLiveData(it)
                }
            }
        }
    }

    /**
     * Updates LiveData with the given result.
     *
     * @param result Type of [Result] dedicated to hold Search Settings object and
     * ApiReturn if we want to update the current ResultStateLiveData
     */
    fun updateLiveData(result: Result<List<SearchSetting>>) {
        // Notifies the data observer if data received and ignores it on errors
        result.data?.let {
            // An empty list keeps the previous data on screen, while the result state is still
            // posted below.
            if (it.isNotEmpty())
                (dataLiveData as MutableLiveData).postValue(it)
        }
        // Update UI regarding the resultState
        resultStateLiveData.postValue(result)
    }
}
