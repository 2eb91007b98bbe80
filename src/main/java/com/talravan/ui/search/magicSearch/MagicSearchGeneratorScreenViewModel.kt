/*
 * Screen view model for the magic search generator, wrapping one MagicSearchGeneratorDataViewModel
 * over the injected repository and routing its results and events into this screen's live data.
 */
package com.talravan.ui.search.magicSearch

import com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel
import com.talravan.data.search.magicSearch.MagicSearchGeneratorRepository
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.base.state.NeedHandleUiState

class MagicSearchGeneratorScreenViewModel(
    private val magicSearchGeneratorRepository: MagicSearchGeneratorRepository
) : BaseScreenViewModel<NeedHandleUiState>() {

    /**
     * Its data (the stored criteria) is read by the search settings binding.
     */
    val magicSearchGeneratorDataViewModel = MagicSearchGeneratorDataViewModel(magicSearchGeneratorRepository)

    init {
        // Done in init so the data model already reports to this screen before anything is loaded
        // through it.
        magicSearchGeneratorDataViewModel.setLiveData(resultStateLiveData, eventsLiveData)
    }

    override fun provideInitialState(): NeedHandleUiState {
        return NeedHandleUiState()
    }
}
