/*
 * Holds the magic mode screen state and forwards ninja toggles to a NinjaDataViewModel built from
 * the given repository. The init block hands that helper this view model's result and event
 * LiveData, so post and delete results reach the sheet's resultState observer. It also registers
 * updateUI, so each returned Result can update isNinjaEnabled in the state.
 */
package com.talravan.ui.reward.magicmode

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.ninja.NinjaData
import com.talravan.data.ninja.NinjaDataViewModel
import com.talravan.data.ninja.NinjaRepository
import com.talravan.ui.base.BaseScreenViewModel

class MagicModeScreenViewModel(
    ninjaRepository: NinjaRepository
) : BaseScreenViewModel<MagicModeState>() {

    val ninjaDataViewModel = NinjaDataViewModel(ninjaRepository)

    init {
        ninjaDataViewModel.setUpdateScreenViewModel(::updateUI)
        ninjaDataViewModel.setLiveData(
            this.resultStateLiveData,
            this.eventsLiveData
        )
    }

    /* *******************************************************************************************
     * EXPOSED USER ACTIONS
     * *******************************************************************************************/

    override fun provideInitialState() = MagicModeState()

    /**
     * true posts ninja mode and false deletes it; the outcome comes back through the LiveData and
     * callback set in init, not as a return value.
     */
    fun toggleNinja(isEnabled: Boolean) {
        if (isEnabled) {
            ninjaDataViewModel.postNinja()
        } else {
            ninjaDataViewModel.deleteNinja()
        }
    }

    /* *******************************************************************************************
     * PRIVATE FUNCTIONS
     * *******************************************************************************************/

    private fun updateUI(result: Result<NinjaData>) {
        // Only a SUCCESS result carrying data changes the flag: SUCCESS with data.isNinjaEnabled =
        // true gives true, while SUCCESS with null data or any other status keeps the current
        // value. The casts rely on the state being the MagicModeState from provideInitialState.
        val isNinjaEnabled = if (result.status == ResultState.Status.SUCCESS) {
            result.data?.isNinjaEnabled ?: (_state.value as MagicModeState).isNinjaEnabled
        } else {
            (_state.value as MagicModeState).isNinjaEnabled
        }

        _state.value = (_state.value as MagicModeState).copy(
            isNinjaEnabled = isNinjaEnabled
        )
    }
}
