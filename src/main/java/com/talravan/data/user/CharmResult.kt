/*
 * Holds the charm outcome for one distant user, with optional charm and counter.
 */
package com.talravan.data.user

import com.talravan.data.user.userType.Charm

data class CharmResult(
        val distantUserId: String,
        val charm: Charm? = null,
        val counterCharms: Int? = null
)
