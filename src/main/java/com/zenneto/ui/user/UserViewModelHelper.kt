/*
 * Builds an Observer that passes each event's contentIfNotHandled, when it is not null, to
 * handleAction.
 */
package com.zenneto.ui.user

import androidx.lifecycle.Observer

import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

object UserViewModelHelper{
    fun getUserViewModelEventsObserver(handleAction: (Events) -> Unit): Observer<Event<Events>> {
        return Observer {
            it.contentIfNotHandled?.apply {
                handleAction.invoke(this)
            }
        }
    }
}
