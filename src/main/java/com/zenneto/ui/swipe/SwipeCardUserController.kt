/*
 * Turns profile-card events from a ProfileScreenViewModel into actions on a SwipeFragment: swipes
 * on the top card, bottom sheets, opening a thread, a broadcast or a survey request. The init
 * block subscribes one observer with the fragment as lifecycle owner, and each unhandled event is
 * passed to handleAction, which picks the action by the Events subtype. Matching-survey clicks go
 * through an extension on LoggedActivity that either asks the other user to complete the survey or
 * opens the logged-in user's own survey. onDestroy removes the observer from the view model it was
 * registered on, so it must be called when the controller is no longer needed.
 */
package com.zenneto.ui.swipe

import androidx.lifecycle.Observer

import com.zenneto.R
import com.zenneto.data.account.AccountDao
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.survey.Survey
import com.zenneto.data.user.User
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.helper.ActionLimiterHelper
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.tracking.bi.BiTrackerHelper
import com.zenneto.helper.user.profile.UserProfileHelper
import com.zenneto.helper.user.profile.staticfield.MatchingSurveyHelper
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.bsd.show
import com.zenneto.ui.profile.ProfileScreenViewModel
import com.zenneto.ui.profile.astrolove.AstroloveBSD
import com.zenneto.ui.reward.magicmode.MagicModeProfileBSD
import com.zenneto.util.event.Event
import com.zenneto.util.event.Events

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SwipeCardUserController(fragment: SwipeFragment, profileScreenViewModel: ProfileScreenViewModel) {
  private var profileScreenViewModel = profileScreenViewModel

  /**
   * Only a non-null contentIfNotHandled reaches handleAction, so an event already consumed is not
   * acted on again.
   */
  private val userViewModelEventsObserver = Observer<Event<Events>> {
    it.contentIfNotHandled?.let { event ->
      handleAction(event, fragment)
    }
  }

  init {
    // With the fragment as LifecycleOwner, LiveData delivers events only while the fragment is at
    // least started and drops the observer when it is destroyed.
    this.profileScreenViewModel.events.observe(fragment, userViewModelEventsObserver)
  }

  private fun handleAction(action: Events, fragment: SwipeFragment) {
    when (action) {
      is Events.ClickOnMagicModeButtonProfileOther -> MagicModeProfileBSD(action.user, action.user.hasMatchingSurveyCompatibility()).show(fragment.mActivity)
      is Events.ClickOnRightButtonProfileOther -> {
        // The right button opens the thread instead of swiping when the top card's profile offers a discussion
        val model = fragment.topCard.cardModel?.screenViewModel as? ProfileScreenViewModel
        // The model is read from the top card rather than from the controller's own view model. If
        // there is no card model or the cast fails, model is null and the button falls back to
        // swipeRight.
        if (model?.rightButtonAction == UserProfileHelper.ButtonAction.DISCUSS) {
          // With the legacy charm module off, the charm is deleted before the thread opens; with
          // it on, the thread opens directly.
          if (!ApplicationDao.isModuleLegacyCharmEnabled()) {
            processedCharmAndGoToThread(fragment.mActivity, model?.data?.id, BiTrackerHelper.SourceType.PROFILE.type, BiTrackerHelper.SourceValue.CLICK.value)
          } else {
            fragment.mActivity.toThread(model?.data?.id)
          }
        } else {
          fragment.topCard.swipeRight()
        }
      }
      is Events.ClickOnLeftButtonProfileOther -> fragment.topCard.swipeLeft()
      is Events.ClickOnMatchingSurvey -> {
        fragment.mActivity.handleOnClickSurveyMatching(action.state, action.user)
      }
      is Events.ClickOnAstroLove -> AstroloveBSD(action.user).show(fragment.mActivity)
      is Events.ClickOnFreemiumRestrictedProfile -> {
        // The only action here is a broadcast under "TO_PICTURE_GALLERY" carrying FREEMIUM = true.
        BroadcastHelper.throwBroadcast("TO_PICTURE_GALLERY", hashMapOf("FREEMIUM" to true))
      }
    }
  }

  /**
   * Only REQUEST_OTHER_COMPLETION and SURVEY_NOT_COMPLETED do anything; every other state falls to
   * the empty else branch.
   */
  private fun LoggedActivity.handleOnClickSurveyMatching(surveyMatchingState: Survey.MatchingSurveyState, user: User){
    when(surveyMatchingState){
      Survey.MatchingSurveyState.REQUEST_OTHER_COMPLETION -> {
        // The request is sent only when blockButton returns true for this user id under the
        // "SURVEY_ASK" key; otherwise the click does nothing.
        if (ActionLimiterHelper.blockButton(user.id, "SURVEY_ASK")) {
          ApiCall.postSurveyRequestOld(user.id, 1, BaseCallback<ApiReturn>(this, object : Callback<ApiReturn> {
            override fun onResponse(@Suppress("UNUSED_PARAMETER") call: Call<ApiReturn>, response: Response<ApiReturn>) {
              // SUCCESS and SUCCESS_EMPTY both show the confirmation, ERROR shows the server's
              // message, and any other status is only logged.
              when (val status = response.getStatus()) {
                CallbackStatus.SUCCESS, CallbackStatus.SUCCESS_EMPTY -> NotificationHelper.displayNotification(R.string.matching_survey_ask_to_complete_confirmation)
                CallbackStatus.ERROR -> APIError.showErrorMessage(response)
                else -> APIError.logWrongResponseParsing(status)
              }
            }

            override fun onFailure(@Suppress("UNUSED_PARAMETER") call: Call<ApiReturn>, t: Throwable) {
              APIError.showFailureMessage(t)
            }
          }))
        }
      }
      Survey.MatchingSurveyState.SURVEY_NOT_COMPLETED -> {
        // Uses the logged-in account's user, not the user from the event. Nothing happens if
        // AccountDao.get() or its user is null.
        AccountDao.get()?.user?.let {
          MatchingSurveyHelper.openMatchingSurveyBSD(this, it.id.toString())
        }
      }
      else -> {}
    }
  }


  private fun processedCharmAndGoToThread(activity: LoggedActivity, userId: Long?, sourceType: String?, sourceValue: String?, callback: BaseCallback<ApiReturn>? = null) {
    // The thread is opened right after the delete call starts, without waiting for its result. The
    // callback is null unless a caller passes one.
    ApiCall.deleteCharm(userId, callback, sourceType, sourceValue)
    activity.toThread(userId)
  }

  fun onDestroy() {
    // This must be the same observer instance registered in init, or it stays attached.
    profileScreenViewModel.events.removeObserver(userViewModelEventsObserver)
  }
}
