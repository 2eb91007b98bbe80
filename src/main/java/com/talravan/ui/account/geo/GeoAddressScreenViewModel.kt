/*
 * View model for the geo address screen. It wraps a GeoAddressDataViewModel built from the
 * repository, shares this screen's result and event streams with it, and exposes its current data
 * as a GeoAddress.
 */
package com.talravan.ui.account.geo

import com.talravan.data.account.geo.GeoAddressDataViewModel
import com.talravan.data.account.geo.GeoResultRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState

class GeoAddressScreenViewModel(
        private val geoResultRepository: GeoResultRepository
): BaseScreenViewModel<NeedHandleUiState>() {

    // Loads

    val geoAddressDataViewModel = GeoAddressDataViewModel(geoResultRepository)

    init {
        geoAddressDataViewModel.setLiveData(
                resultStateLiveData,
                this.eventsLiveData
        )
    }

    // Handlers

    fun getData(): GeoAddressDataViewModel.GeoAddress? {
        // A null value passes through this cast, but a value of any other type throws
        // ClassCastException.
        return geoAddressDataViewModel.data.value as GeoAddressDataViewModel.GeoAddress?
    }

    override fun provideInitialState(): NeedHandleUiState {
        return NeedHandleUiState()
    }
}
