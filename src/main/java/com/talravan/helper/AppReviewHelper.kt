/*
 * Decides when to ask for an app rating and handles the answer. setAppReviewEnable checks
 * shouldShowAppReviewDialog, which reads the stored first-launch time, last-dialog time and
 * don't-show-again flag, then opens the question dialog with this object as its listener. A yes
 * answer starts the Play in-app review flow and falls back to the store page. A no answer offers a
 * support contact instead.
 */
package com.talravan.helper

import android.content.Intent
import android.net.Uri
import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.config.faq.FaqLinkEntity
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.dialog.AppReviewQuestionDialog
import com.talravan.ui.base.dialog.MultipleChoiceDialog
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppReviewHelper : AppReviewQuestionDialog.OnActionListener {
    fun setAppReviewEnable(activity: LoggedActivity) {
        if (shouldShowAppReviewDialog()) {
            // The dialog appears five seconds later on the main thread, but the last-dialog time
            // below is stored at once, when the dialog is scheduled.
            CoroutineScope(Dispatchers.Main).launch {
                delay(5000)
                AppReviewQuestionDialog(activity, this@AppReviewHelper)
            }

            SharedPreferencesHelper.get().edit()
                .putLong(Preference.APPREVIEW_LAST_DIALOG.key, System.currentTimeMillis())
                .apply()
        }
    }

    fun shouldShowAppReviewDialog() : Boolean {
        val account = AccountDao.get()
        val firstTime = SharedPreferencesHelper.get().getLong(Preference.APPREVIEW_FIRST_LAUNCH.key, -1L)
        val lastDialog = SharedPreferencesHelper.get().getLong(Preference.APPREVIEW_LAST_DIALOG.key, -1L)
        val hasAgreedRating = SharedPreferencesHelper.get().getBoolean(Preference.APPREVIEW_DONTSHOWAGAIN.key, false)

        // This flag is set by showInAppReview, so after a yes answer the question is never asked
        // again.
        if (hasAgreedRating) return false

        // When payments are enabled, only subscribed accounts are asked; a null account counts as
        // not subscribed.
        if (ApplicationDao.isModulePaymentEnabled(account) && account?.subscription?.hasSub != true)
            return false

        return needShowAppReviewDialog(firstTime, lastDialog)
    }

    fun needShowAppReviewDialog(firstLaunchDate: Long, lastShowDate: Long) : Boolean {
        // With no recorded first launch the dialog is never due. A last-show value of -1 lets the
        // second check pass as soon as the first does.
        return if (firstLaunchDate == -1L) {
            false
        }
        else {
            val currentTime = System.currentTimeMillis()
            // 3 days after first launch, then at most once every 7 days
            currentTime >= 259200000L + firstLaunchDate &&
            currentTime >= 604800000L + lastShowDate
        }
    }

    override fun onAppReviewQuestionYes(activity: LoggedActivity) {
        FirebaseEventHelper.sendLog("rating", "yes")
        showInAppReview(activity)
    }

    override fun onAppReviewQuestionNo(activity: LoggedActivity) {
        FirebaseEventHelper.sendLog("rating", "no")
        // Only the first button does something, opening the opinion contact form; the later button
        // and dismissal just close the dialog.
        MultipleChoiceDialog(
            activity,
            R.string.appreview_redirect_to_support,
            App.getString(R.string.support_contact),
            App.getString(R.string.dialog_later),
            false,
            object : MultipleChoiceDialog.OnActionListener {
                override fun onFirstButtonClick() {
                    FirebaseEventHelper.sendLog("rating", "support")
                    activity.getGlobalScreenViewModel().onFaqClick(FaqLinkEntity.Companion.FaqLinkId.FORM_CONTACT_OPINION)
                }

                override fun onSecondButtonClick() {

                }

                override fun onDismiss() {

                }
            }
        )
    }

    fun showInAppReview(activity: LoggedActivity) {
        val manager = ReviewManagerFactory.create(activity)
        val request = manager.requestReviewFlow()

        // A failed request, an unsuccessful result or a failed launch all open the store page
        // instead.
        request.addOnCompleteListener {
            if (it.isSuccessful) {
                val flow = manager.launchReviewFlow(activity, it.result)
                flow.addOnCompleteListener {
                    FirebaseEventHelper.sendLog("rating", "shown_inappreview")
                }.addOnFailureListener { redirectToPlayStore(activity) }
            } else {
                redirectToPlayStore(activity)
            }
        }.addOnFailureListener { redirectToPlayStore(activity) }

        // The flag is stored as soon as the flow is requested, whatever its outcome.
        SharedPreferencesHelper.get().edit()
            .putBoolean(Preference.APPREVIEW_DONTSHOWAGAIN.key, true)
            .apply()
    }

    fun redirectToPlayStore(activity: LoggedActivity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }
}
