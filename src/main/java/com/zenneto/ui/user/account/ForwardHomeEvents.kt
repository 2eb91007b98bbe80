/*
 * Forwards account events to the home event LiveData.
 */
package com.zenneto.ui.user.account

import androidx.lifecycle.MutableLiveData
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

class ForwardHomeEvents(private val homeEvents: MutableLiveData<Event<Events>> ) : (Event<out Events>) -> Unit {

    override fun invoke(data: Event<out Events>) {

        // Rewraps the peeked content in a fresh Event for home.
        homeEvents.postValue(Event(data.peekContent()))
    }
}
