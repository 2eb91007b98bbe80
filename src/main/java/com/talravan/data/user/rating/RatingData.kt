package com.talravan.data.user.rating

/**
 * What the rating screens show: the member's rating, the criterion the account gave them (if
 * any) and whether the account has rated them.
 */
data class RatingData(
    val rating: Rating? = null,
    val criteria: Rating.Companion.Criteria? = null,
    val hasRated: Boolean = false
) {
    /**
     * Another name for criteria, reading the same value.
     */
    val ratedCriteria: Rating.Companion.Criteria?
        get() = criteria

    /**
     * Another name for hasRated, reading the same value.
     */
    val hasVoted: Boolean
        get() = hasRated
}
