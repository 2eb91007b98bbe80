package com.zenneto.helper.user.profile

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import com.zenneto.AumApp
import com.zenneto.R
import com.zenneto.cardswipe.CardContainer
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.user.User
import com.zenneto.data.user.UserDao
import com.zenneto.databinding.ProfileOtherBlocBinding
import com.zenneto.extension.ResourceExtension
import com.zenneto.helper.FragmentHelper
import com.zenneto.helper.MagicModeHelper
import com.zenneto.helper.error.ErrorHelper
import com.zenneto.helper.report.ReportHelper
import com.zenneto.helper.swipe.CardContainerUserHelper
import com.zenneto.helper.tracking.bi.BiTrackerHelper
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.dialog.CancelableDialog
import com.zenneto.ui.profile.MyProfileFragment
import com.zenneto.ui.swipe.SwipeCardUserController
import com.zenneto.ui.swipe.SwipeFragment
import jp.wasabeef.blurry.Blurry

object UserProfileHelper {

  fun bindNotFullProfile(activity: LoggedActivity, cardContainer: CardContainer, profileBinding: ProfileOtherBlocBinding, user: User, needRefreshMatchingSurvey: Boolean = false, trackHeader: BiTrackerHelper.Track?) {
    CardContainerUserHelper.getUserForCard(activity, cardContainer, profileBinding, user, needRefreshMatchingSurvey, trackHeader)
  }

  fun bindFullProfile(activity: LoggedActivity, profileBinding: ProfileOtherBlocBinding, user: User) {
    ChipsHelper.setHashtags(user, profileBinding.blocProfileHeader.profileHashtags, false)
    UserProfileViewHelper.constructProfileSections(activity, profileBinding.profileSectionsContent, user, isMe = false)

    // Blocked users never get the magic mode button.
    if (MagicModeHelper.isActivated() && user.summary?.isBlocked != true) MagicModeHelper.setMagicModeButton(activity, user, profileBinding)
    else profileBinding.magicModeLogo.isGone = true
  }

  // ---------- ERROR ---------- //
  fun bindErrorProfile(activity: LoggedActivity, cardContainer: CardContainer? = null, userId: String? = null, profileBinding: ProfileOtherBlocBinding, cardController: SwipeCardUserController, errorText: String, errorType: ErrorHelper.ErrorType) {
    // The blur is applied once per card; later errors only replace the error layout so blurs do
    // not stack.
    if (!cardController.blurred) {
      // Any earlier blur overlay is removed before a new one is drawn.
      Blurry.delete(profileBinding.layout_2)
      val mBlurry = Blurry.with(activity)
        .radius(35)
        .color(ResourceExtension.getColor(R.color.gray_dark_translucent50))
        .animate(300)
      postOnto(mBlurry, activity, cardContainer, userId, profileBinding, errorText, errorType)
      cardController.blurred = true
    } else setErrorLayout(activity, cardContainer, userId, profileBinding, errorText, errorType)
  }

  /**
   * Blurs a hidden profile more strongly and shows no error view or retry.
   */
  fun bindHiddenProfile(activity: LoggedActivity, profileBinding: ProfileOtherBlocBinding, cardController: SwipeCardUserController) {
    if (!cardController.blurred) {
      Blurry.delete(profileBinding.layout_2)
      val mBlurry = Blurry.with(activity)
        .radius(120)
      postOnto(mBlurry, profileBinding)
      cardController.blurred = true
    }
  }

  // ---------- POST ---------- //
  fun postOnto(mBlurry: Blurry.Composer, profileBinding: ProfileOtherBlocBinding) {
    // Posting waits until the layout has been measured, since the blur works from the view's drawn
    // content.
    profileBinding.layout_2.post {
      try {
        profileBinding.errorContainer.background = null
        mBlurry.onto(profileBinding.layout_2)
      } catch (e: Exception) {
        // If blurring fails, a translucent background stands in so the content is still covered.
        profileBinding.errorContainer.setBackgroundColor(ResourceExtension.getColor(R.color.gray_dark_translucent70))
      }
      // Clears the left and right button actions so the covered profile cannot be acted on.
      UserProfileHeaderHelper.setButtonsAction(null, null, profileBinding.btnLeft, profileBinding.btnRight)
    }
  }

  fun postOnto(mBlurry: Blurry.Composer, activity: LoggedActivity, cardContainer: CardContainer?, userId: String?, profileBinding: ProfileOtherBlocBinding, errorText: String, errorType: ErrorHelper.ErrorType) {
    profileBinding.layout_2.post {
      try {
        profileBinding.errorContainer.background = null
        mBlurry.onto(profileBinding.layout_2)
      } catch (e: Exception) {
        profileBinding.errorContainer.setBackgroundColor(ResourceExtension.getColor(R.color.gray_dark_translucent70))
      }
      setErrorLayout(activity, cardContainer, userId, profileBinding, errorText, errorType)
    }
  }

  fun setErrorLayout(activity: LoggedActivity, cardContainer: CardContainer?, userId: String?, profileBinding: ProfileOtherBlocBinding, errorText: String, errorType: ErrorHelper.ErrorType) {
    val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

    // Removes any earlier error view so only one is shown when errors repeat.
    profileBinding.errorContainer.removeAllViews()
    profileBinding.errorContainer.addView(ErrorHelper.getErrorView(errorText, errorType, true, object : ErrorHelper.ErrorCallback {
      override fun canUpdate() {
        // The retry runs only while the activity is resumed, re-initialising a visible swipe
        // screen before cache timers are reset.
        activity.doIfResumed {
          val fragment = FragmentHelper.getFirstVisibleFragment(activity)
          if (fragment is SwipeFragment) fragment.init()
          refreshProfile(activity, userId)
        }
      }
    }), layoutParams)
    profileBinding.errorContainer.visibility = View.VISIBLE
    profileBinding.blocProfileHeader.profileHashtags.visibility = View.GONE
    profileBinding.profileSectionsContent.visibility = View.GONE
    UserProfileHeaderHelper.setButtonsAction(null, null, profileBinding.btnLeft, profileBinding.btnRight)
    // INVISIBLE rather than GONE keeps the button space so the layout does not shift.
    profileBinding.btnLeft.visibility = View.INVISIBLE
    profileBinding.btnRight.visibility = View.INVISIBLE
  }

  // ---------- MENU  ---------- //
  fun updateMenu(activity: LoggedActivity, toolbar: Toolbar, user: User?, sendActionCallback: (user: User, sourceType: String) -> BaseCallback<ApiReturn?>) {
    // The menu is cleared first so hidden, missing or both faked and blocked users end up with no
    // menu at all.
    toolbar.menu.clear()
    // Because && binds tighter than ||, the last check needs both faked and blocked to be true.
    if (user == null || user.isHidden || user.summary?.isFaked == true && user.summary?.isBlocked == true) return

    toolbar.inflateMenu(R.menu.menu_profile_other)
    toolbar.setOnMenuItemClickListener { menuItem ->
      when (menuItem.itemId) {
        R.id.menu_fake -> ReportHelper.reportUserOld(activity, user, BiTrackerHelper.SourceType.PROFILE, BiTrackerHelper.SourceValue.CLICK, sendActionCallback)
        R.id.menu_block -> CancelableDialog(activity, object : CancelableDialog.DialogCallback {
          override fun onChoice(choice: CancelableDialog.Choice) {
            if (choice == CancelableDialog.Choice.YES) sendActionCallback(user, BiTrackerHelper.SourceValue.BLOCK)
          }
        }, user.userBlockWarning, AumApp.getString(R.string.dialog_confirm))
      }
      // Returning true marks every item click as handled, including unknown ids.
      true
    }
    // Each entry shows only when its flag is explicitly false; a missing summary hides both.
    toolbar.menu?.findItem(R.id.menu_fake)?.isVisible = user.summary?.isFaked == false
    toolbar.menu?.findItem(R.id.menu_block)?.isVisible = user.summary?.isBlocked == false
  }

  fun refreshProfile(activity: LoggedActivity, userId: String?, needRefreshMyProfile: Boolean = false) {
    // My profile is refreshed only if that fragment exists and is visible.
    if (needRefreshMyProfile) (FragmentHelper.findFragment(activity, "My_Profile") as MyProfileFragment?)?.takeIf { it.isVisible }?.refreshProfile()
    // Once the cache timers are reset, a visible swipe screen is re-initialised so it reloads.
    UserDao.resetAllCacheTimers(userId) {
      (FragmentHelper.getFirstVisibleFragment(activity) as? SwipeFragment)?.init()
    }
  }

}
