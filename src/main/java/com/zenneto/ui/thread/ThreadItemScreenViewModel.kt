/*
 * Wraps one thread for a list item, builds a UserViewModel for its user on the same event
 * LiveData, and posts ClickOnThread with that user when clicked.
 */
package com.zenneto.ui.thread

import androidx.lifecycle.MutableLiveData

import com.zenneto.data.thread.Thread
import com.zenneto.ui.user.UserViewModel
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

class ThreadItemScreenViewModel (
    private val events: MutableLiveData<Event<Events>>,
    val thread: Thread
) {
    val userViewModel: UserViewModel = UserViewModel(user = thread.user, events = events)

    fun onClick() {
        events.postValue(Event(Events.ClickOnThread(user = thread.user)))
    }
}
