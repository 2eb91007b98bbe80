/*
 * Turns events from a profile view model into actions on the swipe fragment. These actions open
 * bottom sheets, swipe the top card, route to a thread or a user list, or send a gallery
 * broadcast. Observation starts in init with the fragment as lifecycle owner, and onDestroy
 * removes the same observer instance.
 */
package com.talravan.ui.swipe

import androidx.lifecycle.Observer
import com.talravan.data.account.AccountDao
import com.talravan.data.survey.Survey
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.user.profile.UserProfileHelper
import com.talravan.helper.user.profile.staticfield.MatchingSurveyHelper
import com.talravan.ui.base.bsd.show
import com.talravan.ui.profile.ProfileScreenViewModel
import com.talravan.ui.profile.astrolove.AstroloveBSD
import com.talravan.ui.reward.magicmode.MagicModeProfileBSD
import com.talravan.util.event.Event
import com.talravan.util.event.Events

class SwipeCardUserController(fragment: SwipeFragment, var profileScreenViewModel: ProfileScreenViewModel) {
    /**
     * Kept as a field so that onDestroy can remove exactly this instance. Only events with
     * non-null content reach handleAction.
     */
    val userViewModelEventsObserver = Observer<Event<Events>> {
        it.contentIfNotHandled?.let { events -> handleAction(events, fragment) }
    }

    init {
        // The observer is bound to the fragment's lifecycle, so events are delivered only while
        // the fragment is at least started.
        profileScreenViewModel.events.observe(fragment, userViewModelEventsObserver)
    }

    fun handleAction(events: Events, fragment: SwipeFragment) {
        when (events) {
            is Events.ClickOnMagicModeButtonProfileOther -> {
                MagicModeProfileBSD.newInstance(events.user.id)?.let { it.show(fragment.mActivity) }
            }

            is Events.ClickOnRightButtonProfileOther -> {
                // Reads the action from the current top card's view model, not from
                // profileScreenViewModel. A missing card model or a different view model type
                // gives null.
                val actionButton = (fragment.topCard.cardModel?.screenViewModel as? ProfileScreenViewModel)?.getRightButtonAction()
                // Only DISCUSS opens the thread. A null action or any other action falls through
                // to a right swipe.
                if (actionButton == UserProfileHelper.ButtonAction.DISCUSS) {
                    fragment.processCharmAndGoToThread(
                        (fragment.topCard.cardModel?.screenViewModel as? ProfileScreenViewModel)?.getData()?.id,
                        BiTrackerHelper.SourceType.PROFILE.type,
                        BiTrackerHelper.SourceValue.CLICK.value
                    )
                } else {
                    fragment.topCard.swipeRight()
                }
            }

            is Events.ClickOnLeftButtonProfileOther -> {
                fragment.topCard.swipeLeft()
            }

            is Events.ClickOnMatchingSurvey -> {
                // Other survey states do nothing.
                if (events.state == Survey.MatchingSurveyState.SURVEY_NOT_COMPLETED) {
                    // If no account or user is stored, the click is ignored.
                    AccountDao.get()?.user?.let {
                        MatchingSurveyHelper.openMatchingSurveyBSD(fragment.mActivity, it.id)
                    }
                }
            }

            is Events.ClickOnAstroLove -> {
                AstroloveBSD(events.user).show(fragment.mActivity)
            }

            is Events.ClickOnHashtag -> fragment.mActivity.toUserList("hashtags", events.hashtag)

            is Events.ClickOnFreemiumRestrictedProfile -> {
                // Only a broadcast is sent here, and the fragment's state is not touched.
                BroadcastHelper.throwBroadcast("TO_PICTURE_GALLERY", hashMapOf("FREEMIUM" to true))
            }

            else -> {}
        }
    }

    /**
     * Because profileScreenViewModel is a var, reassigning it before this call makes the removal
     * target the new view model rather than the one observed in init.
     */
    fun onDestroy() {
        profileScreenViewModel.events.removeObserver(userViewModelEventsObserver)
    }
}
