/*
 * Serves the waiting-list screen: a shop click posts a ClickOnShop event, and a started loop keeps
 * replacing topPercent in the state until stopAnimation cancels it.
 */
package com.talravan.ui.waitingList

import androidx.lifecycle.viewModelScope
import com.talravan.ui.base.BaseScreenViewModel
import com.talravan.ui.compose.UiState
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.random.Random

class WaitingListScreenViewModel : BaseScreenViewModel<WaitingListState>() {
    private var animationJob: Job? = null
    fun onShopButtonClick() {
        eventsLiveData.postValue(Event(Events.ClickOnShop()))
    }

    fun startAnimation() {
        // Ignores repeat starts while the loop is active, so only one loop writes the state.
        if (animationJob?.isActive == true) return
        animationJob = viewModelScope.launch {
            while (true) {
                // Jitter the position slightly around 50 at random intervals
                val topPercent = Random.nextFloat().times(2).minus(1).times(0.8f).plus(50f)
                // The pause lasts from 5000 to 9999 ms, because the upper bound is exclusive.
                val waitTime = Random.nextLong(5000L, 10000L)
                // topPercent falls in [49.2, 50.8); for example, nextFloat 0.75 becomes 0.5, then
                // 0.4, then 50.4.
                _state.value = _state.value.copy(
                    topPercent = topPercent
                )
                delay(waitTime)
            }
        }
    }

    fun stopAnimation() {
        animationJob?.cancel()
        animationJob = null
    }

    override fun provideInitialState(): WaitingListState {
        return WaitingListState(UiState(UiState.State.SUCCESS))
    }
}
