/*
 * Builds an optional clickable astrology row for a profile: addAstroOnProfile returns a labelled
 * percentage view whose click opens AstroloveBSD for that user, or null when the row should not
 * appear.
 */
package com.zenneto.helper.user.profile.staticfield

import android.view.View
import com.zenneto.AumApp
import com.zenneto.R
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.user.User
import com.zenneto.helper.user.profile.UserProfileSubViewHelper
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.base.bsd.show
import com.zenneto.ui.profile.astrolove.AstroloveBSD

object AstroHelper {

    fun addAstroOnProfile(activity: LoggedActivity, user: User?, needExtraTopSpace: Boolean) : View? {
        // Shown only for a non-null user whose me flag is false, with the module enabled and astro
        // data available; toInt truncates, so 72.9 shows as 72.
        if(user != null && !user.me && ApplicationDao.isModuleAstroLoveEnable() && user?.fields?.isAstroAvailable() == true) {
            return UserProfileSubViewHelper.getClickableLabelTextView(
            AumApp.getStringFromStringKey("profile_staticfield_astrolove"),
            AumApp.getString(R.string.percent, user.fields?.astroPercent?.toInt()),
                value = true,
                needExtraTopSpace = needExtraTopSpace,
                listener = { AstroloveBSD(user).show(activity) })
        }
            return null
    }
}
