package com.talravan.ui.search.magicSearch.example

import androidx.lifecycle.viewModelScope
import com.talravan.data.ResultState
import com.talravan.data.search.magicSearch.example.LoopExample
import com.talravan.data.search.magicSearch.example.MagicSearchExampleRepository
import com.talravan.ui.base.BaseScreenViewModel
import kotlinx.coroutines.launch

/**
 * Screen side of the magic search examples, over their repository: its state is the examples
 * that the search bar proposes.
 */
class MagicSearchExampleScreenViewModel(val magicSearchExampleRepository: MagicSearchExampleRepository) :
    BaseScreenViewModel<List<LoopExample>>() {

    override fun provideInitialState(): List<LoopExample> = emptyList()

    /**
     * Each call starts another collector in viewModelScope. All of them are cancelled when the
     * view model is cleared.
     */
    fun getMagicSearchExamples() {
        viewModelScope.launch {
            magicSearchExampleRepository.getMagicSearchExamples(ResultState.Action.NONE).collect { result ->
                result.data?.let { _state.value = it }
                resultStateLiveData.postValue(result)
            }
        }
    }
}
