/*
 * Collects a pair of availability flags from a flow and writes them into the view model's state:
 * the first sets isHelpVisible and the second sets isSubscriptionVisible, leaving other fields
 * unchanged.
 */
package com.talravan.ui

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class GlobalScreenViewModelCheckFaqAvailability2(private val viewModel: GlobalScreenViewModel) : FlowCollector<Pair<Boolean, Boolean>> {
    // Implementation of emit method to handle the Pair<Boolean, Boolean>
    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val (faqUrlCheckValue, subscriptionIdCheckValue) = value
        viewModel._state.update {
            it.copy(
                isHelpVisible = faqUrlCheckValue,
                isSubscriptionVisible = subscriptionIdCheckValue
            )
        }
    }
}
