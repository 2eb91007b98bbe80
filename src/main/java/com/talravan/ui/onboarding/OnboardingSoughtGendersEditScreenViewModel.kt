/*
 * Owns a search settings data view model built on the repository, routes its results and events
 * into this screen's live data, and exposes the loaded settings list through data.
 */
package com.talravan.ui.onboarding

import com.talravan.data.search.SearchSetting
import com.talravan.data.search.SearchSettingsDataViewModel
import com.talravan.data.search.SearchSettingsRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState

class OnboardingSoughtGendersEditScreenViewModel(
    private val searchSettingsRepository: SearchSettingsRepository
) : BaseScreenViewModel<NeedHandleUiState>() {

    val searchSettingsDataViewModel = SearchSettingsDataViewModel(searchSettingsRepository)

    init {
        // The property above is declared first, so it is already initialized when this block runs.
        searchSettingsDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    /**
     * Reads the live data's current value on every access rather than caching it, so it is null
     * whenever that live data holds null.
     */
    val data: List<SearchSetting>?
        get() = searchSettingsDataViewModel.data.value

    override fun provideInitialState(): NeedHandleUiState {
        return NeedHandleUiState()
    }
}
