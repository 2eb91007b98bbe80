/*
 * Immutable record of one finished swipe: the target user, the button action used and the result
 * status.
 */
package com.talravan.ui.swipe

import com.talravan.data.ResultState
import com.talravan.helper.user.profile.UserProfileHelper

data class CompletedSwipeAnswer (val userId: String, val buttonAction: UserProfileHelper.ButtonAction, val status: ResultState.Status)
