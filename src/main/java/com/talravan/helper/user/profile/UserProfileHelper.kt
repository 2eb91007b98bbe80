/*
 * Builds the toolbar menu shown on another member's profile and sends its item clicks back to the
 * caller. updateMenu first clears the menu and inflates it only for a user that can still be acted
 * on. It then routes reports and blocks to the onReport and onBlock callbacks, opens the rating
 * sheet itself, and finally hides items that do not fit this user's summary.
 */
package com.talravan.helper.user.profile

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar

import com.talravan.R
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.user.User
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.show
import com.talravan.ui.base.dialog.CancelableDialog
import com.talravan.ui.user.rating.UserRatingBSD

object UserProfileHelper {

    /**
     * What the left and right buttons of another member's profile do, with their label.
     */
    enum class ButtonAction(@StringRes val string: Int) {
        CHARM_REFUSE(R.string.carousel_charms_refuse),
        SECRET_ADMIRER_REFUSE(R.string.action_user_pass),
        SWIPE_PASS(R.string.action_user_pass),
        CHARM_ACCEPT(R.string.carousel_charms_accept),
        SECRET_ADMIRER_ACCEPT(R.string.secret_admirers_accept),
        SEND_CHARM(R.string.profile_btn_charm),
        DISCUSS(R.string.profile_btn_thread)
    }

    // ---------- MENU  ---------- //
    fun updateMenu(activity: LoggedActivity, toolbar: Toolbar, user: User?, onReport: (User) -> Unit, onBlock: (User) -> Unit) {
        toolbar.menu.clear()
        // Because && binds tighter than ||, the menu stays empty for a null or hidden user, or for
        // one whose summary is both faked and blocked.
        if (user == null || user.isHidden || user.summary?.isFaked == true && user.summary?.isBlocked == true) return

        toolbar.inflateMenu(R.menu.menu_profile_other)
        toolbar.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_fake -> onReport(user)
                R.id.menu_user_rating -> UserRatingBSD.newInstance(user.id, false).show(activity)
                R.id.menu_block -> CancelableDialog(activity, object : CancelableDialog.OnActionListener {
                    override fun onAccepted() {
                        onBlock(user)
                    }
                }, user.userBlockWarning)
            }
            // Returning true marks every click as handled, including item ids not listed above.
            true
        }
        // Each item shows only when its flag is exactly false, so a null summary hides both report
        // and block.
        toolbar.menu?.findItem(R.id.menu_fake)?.isVisible = user.summary?.isFaked == false
        toolbar.menu?.findItem(R.id.menu_block)?.isVisible = user.summary?.isBlocked == false
        toolbar.menu?.findItem(R.id.menu_user_rating)?.isVisible = ApplicationDao.isModuleUserRatingEnabled()
    }
}
