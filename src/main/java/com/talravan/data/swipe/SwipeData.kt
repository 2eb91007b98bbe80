/*
 * Carries either a fetched list of users or a secret admirers count.
 */
package com.talravan.data.swipe

import com.talravan.data.user.User

data class SwipeData(
    val users : List<User>? = null,
    val secretAdmirersCount : Int? = null
)
