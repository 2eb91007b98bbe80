package com.talravan.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.talravan.data.ResultState
import com.talravan.util.event.Event
import com.talravan.util.event.Events
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base of the screen view models: a state flow of the screen state S, and the result states and
 * one-shot events of the data view models it hosts (they get this view model's LiveData through
 * their setLiveData).
 */
abstract class BaseScreenViewModel<S> : ViewModel() {

    // Built on first use, so a subclass may read its own constructor values in provideInitialState.
    @Suppress("PropertyName")
    val _state: MutableStateFlow<S> by lazy { MutableStateFlow(provideInitialState()) }
    /**
     * Also lazy, and a read-only view of _state.
     */
    val state: StateFlow<S> by lazy { _state.asStateFlow() }

    /**
     * Exposed as plain fields to Java callers.
     */
    @JvmField
    var resultStateLiveData: MutableLiveData<ResultState> = MutableLiveData()
    @JvmField
    var eventsLiveData: MutableLiveData<Event<Events>> = MutableLiveData()

    // Getters, so observers attached after setLiveData see the shared instances.
    val resultState: LiveData<ResultState>
        get() = resultStateLiveData
    val events: LiveData<Event<Events>>
        get() = eventsLiveData

    /**
     * Called once, on the first read of _state or state.
     */
    abstract fun provideInitialState(): S

    fun getResultStateLiveData(): MutableLiveData<ResultState> = resultStateLiveData

    fun getEventsLiveData(): MutableLiveData<Event<Events>> = eventsLiveData

    /**
     * Replaces both LiveData fields, so this view model reports to the caller's observers; call
     * this before observing.
     */
    open fun setLiveData(resultStateLiveData: MutableLiveData<ResultState>, eventsLiveData: MutableLiveData<Event<Events>>) {
        // Observers already attached to the old instances receive nothing posted after this.
        this.resultStateLiveData = resultStateLiveData
        this.eventsLiveData = eventsLiveData
    }
}
