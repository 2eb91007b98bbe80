/*
 * Fetches a user's profile from the network for a swipe card and pushes the result into the card
 * container. getUserForCard picks which fields to request and starts the call. getUserCallback
 * builds the callback that hides the card's loader and, once the activity is resumed, updates the
 * card.
 */
package com.zenneto.helper.swipe

import android.view.View
import com.zenneto.cardswipe.CardContainer
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.user.User
import com.zenneto.databinding.ProfileOtherBlocBinding
import com.zenneto.helper.tracking.bi.BiTrackerHelper
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity

object CardContainerUserHelper {

  fun getUserForCard(activity: LoggedActivity, cardContainer: CardContainer, profileBinding: ProfileOtherBlocBinding, user: User, needRefreshMatchingSurvey: Boolean, trackHeader: BiTrackerHelper.Track?) {
    // A survey-only refresh asks for the matching survey alone and never shows the loader. A full
    // load shows it and also asks for id, login, name and summary.
    val params = if (needRefreshMatchingSurvey) {
      user.getFieldsAndIncludes(
        needId = false,
        needLogin = false,
        needName = false,
        needSummary = false,
        needMatchingSurvey = true
      )
    } else {
      profileBinding.loader.visibility = View.VISIBLE
      user.getFieldsAndIncludes(
        needId = true,
        needLogin = true,
        needName = true,
        needSummary = true,
        needMatchingSurvey = true
      )
    }

    // If no user fields ended up in the request, no call is made.
    if (params["fields[user]"].isNullOrEmpty()) return
    ApiCall.getUserOld(user, params, getUserCallback(activity, cardContainer, profileBinding, user.needSilent), user.needSilent, trackHeader)
  }

  fun getUserCallback(activity: LoggedActivity, cardContainer: CardContainer, profileBinding: ProfileOtherBlocBinding, isSilentVisit: Boolean): BaseCallback<ApiReturn> {
    return BaseCallback(activity, object : BaseCallback.LoggedUserCallback {
      override fun success(data: ApiReturn) {
        setData(data.user)
      }

      override fun setData(user: User?) {
        activity.doIfResumed {
          profileBinding.loader.visibility = View.GONE

          // With a null summary or a silent visit the loader is still hidden, but the card keeps
          // its current data.
          if (user?.summary != null) {
            if (!isSilentVisit) cardContainer.displayOldUpdatedUser(user)
          }
        }
      }
    })
  }

}
