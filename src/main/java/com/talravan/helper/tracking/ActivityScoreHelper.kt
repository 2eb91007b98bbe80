package com.talravan.helper.tracking

/**
 * The member's activity score: actions that count for it, and whether the account they are made
 * with is confirmed.
 */
object ActivityScoreHelper {

    enum class ActivityScoreAction {
        CHARM_REFUSE,
        RECOMMENDATIONS_REFUSE
    }

    /**
     * Held in memory only: false until set, and false again after a restart.
     */
    var isAccountConfirmed = false
        private set

    fun setAccountIsConfirmed(isConfirmed: Boolean) {
        isAccountConfirmed = isConfirmed
    }
}
