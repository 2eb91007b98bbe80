/*
 * Relays successful rating results from a flow into the account view model's event stream.
 */
package com.zenneto.ui.user.account

import com.zenneto.data.Result
import com.zenneto.data.ResultState
import com.zenneto.data.user.rating.Rating
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events
import kotlinx.coroutines.flow.FlowCollector

class AccountRatingsCollector(private val viewModel: AccountViewModel) : FlowCollector<Result<Rating>> {

    override suspend fun emit(data: Result<Rating>) {

        // Results with any other status are dropped without posting an event.
        if (data.status == ResultState.Status.SUCCESS) {
            viewModel._events.postValue(Event(Events.UpdateRating(data.data)))
        }
    }
}
