/*
 * Handles the server reply to a report, block or other action on one user in the swipe deck. On
 * success it flags the user, saves it, shows a confirmation dialog or the response's notification,
 * and swipes the top card left if it is this user. Errors, unknown statuses and network failures
 * go to APIError.
 */
package com.zenneto.ui.swipe

import com.zenneto.AumApp
import com.zenneto.R
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.user.User
import com.zenneto.data.user.UserDao
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.network.APIError
import com.zenneto.ui.base.dialog.OkDialog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwipeFragmentMessageCallback(private val action: String, private val user: User, private val fragment: SwipeFragment) : Callback<ApiReturn> {

  override fun onResponse(@Suppress("UNUSED_PARAMETER") call: Call<ApiReturn>, response: Response<ApiReturn>) {
    when (val status = response.getStatus()) {
      CallbackStatus.SUCCESS, CallbackStatus.SUCCESS_EMPTY -> {

        when {
          // Any other action string sets no flag, but the user is still saved below.
          action == "REPORT" -> user.setIsFaked(true)
          action == "BLOCK" -> user.setIsBlocked(true)
        }

        UserDao.update(user)

        when {
          action == "REPORT" -> OkDialog(fragment.mActivity, AumApp.getString(R.string.report_confirmation_title), AumApp.getString(R.string.report_confirmation_text))
          action == "BLOCK" -> OkDialog(fragment.mActivity, AumApp.getString(R.string.block_confirmation_title), AumApp.getString(R.string.block_confirmation_text, user.summary?.pseudo))
          else -> response.body()?.displayNotification()
        }

        when {
          action == "REPORT" || action == "BLOCK" -> {
            // Compared by id, so if the deck has already moved to another card, nothing is swiped.
            if (fragment.topCard.cardModel?.id == user.id) fragment.topCard.swipeLeft()
          }
        }
      }
      CallbackStatus.ERROR -> APIError.showErrorMessage(response)
      else -> APIError.logWrongResponseParsing(status)
    }
  }

  override fun onFailure(@Suppress("UNUSED_PARAMETER") call: Call<ApiReturn>, t: Throwable) {
    APIError.showFailureMessage(t)
  }
}
