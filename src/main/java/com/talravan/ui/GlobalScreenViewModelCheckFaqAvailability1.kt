package com.talravan.ui

class GlobalScreenViewModelCheckFaqAvailability1 {
    // Invoke operator to make the class callable like a function
    suspend operator fun invoke(faqUrl: String?, subscriptionId: String?): Pair<Boolean, Boolean> {
        // Each flag is true only when the matching value is non-null; an empty string still counts
        // as present.
        return Pair(faqUrl != null, subscriptionId != null)
    }
}
