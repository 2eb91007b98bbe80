package com.talravan.ui.thread.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.talravan.data.thread.Thread
import com.talravan.data.thread.list.ThreadListItemDataViewModel
import com.talravan.util.event.Event
import com.talravan.util.event.Events

/**
 * One row of the conversation list: it holds the row's data view model and reports clicks through
 * the list screen's events.
 */
class ThreadListItemScreenViewModel : ViewModel() {

    /**
     * Replaced by the list screen with the row's own data view model right after construction.
     */
    var threadListItemDataViewModel: ThreadListItemDataViewModel = ThreadListItemDataViewModel()

    /**
     * Swapped for the list screen's events, so the row's clicks reach that screen.
     */
    var eventsLiveData: MutableLiveData<Event<Events>> = MutableLiveData()

    /**
     * Null until the row's data view model holds a thread.
     */
    val data: Thread?
        get() = threadListItemDataViewModel.data.value

    /**
     * Posts a thread click event carrying the thread's user; a thread without user posts nothing.
     */
    fun onClick() {
        data?.user?.let { eventsLiveData.postValue(Event(Events.ClickOnThread(it))) }
    }

    fun onClickOnPicture() {
        // A thread without user posts nothing.
        data?.user?.let { eventsLiveData.postValue(Event(Events.ClickOnUser(it))) }
    }
}
