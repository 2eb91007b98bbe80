package com.talravan.helper.user.profile.staticfield

import com.talravan.ui.base.BaseActivity
import com.talravan.ui.base.bsd.show
import com.talravan.ui.survey.MatchingSurveyBSD

object MatchingSurveyHelper {

    /**
     * Opens the matching survey sheet for the member userId (the account's own member).
     */
    fun openMatchingSurveyBSD(activity: BaseActivity, userId: String) {
        MatchingSurveyBSD.newInstance(userId).show(activity)
    }
}
