/*
 * Checks Play for an app update and chooses between an immediate update and a popup inside the
 * given snackbar. The popup offers a flexible download, then a restart once the update is
 * downloaded. The popup text and the button's action both depend on mInappState.
 * setInAppUpdatePopup writes that state, and the click listener reads it on each tap. Because
 * mInappState lives on the object, one value is shared by every activity that calls this helper. A
 * listener registered on the AppUpdateManager moves the popup from downloading to restart, or back
 * to update when the download is cancelled or fails.
 */
package com.talravan.helper

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.talravan.App
import com.talravan.R
import com.talravan.data.config.application.ApplicationDao
import com.talravan.databinding.InappUpdateBinding
import com.talravan.helper.tracking.firebase.FirebaseEventHelper
import com.talravan.ui.base.TalravanActivity

/**
 * Play in-app update: an immediate update when the API asks for one and Play allows it, else a
 * popup in the given snackbar offering a flexible update, then a restart once it is downloaded.
 */
object InAppUpdateHelper {

    enum class InAppState { UPDATE, DOWNLOADING, RESTART }

    // The state the popup shows, null while none is shown.
    var mInappState: InAppState? = null

    /**
     * Asks Play for the update info; without Play (or without an update) nothing is shown.
     */
    fun checkAppUpdate(activity: TalravanActivity, appUpdateSnackbar: LinearLayout?) {
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        // The info arrives asynchronously. The activity and snackbar given here are the ones used
        // when it arrives.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            onAppUpdateInfo(activity, appUpdateSnackbar, appUpdateManager, appUpdateInfo)
        }
    }

    private fun onAppUpdateInfo(
        activity: TalravanActivity,
        appUpdateSnackbar: LinearLayout?,
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo
    ) {
        // An update already in progress counts as well, so a started immediate update is resumed
        // when this check runs again.
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE &&
            appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            return
        }
        // A null ApplicationDao entry or an empty redirectUpgrade gives false here, so
        // needImmediate is null and no immediate update is asked for.
        val needImmediate = needImmediateUpdate(appUpdateInfo, !ApplicationDao.get()?.redirectUpgrade.isNullOrEmpty())
        // Both conditions must hold. When the API asks for an update but Play does not allow the
        // immediate type, the flow falls through to the popup.
        if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && needImmediate != null) {
            // mInappState here is the state of an earlier popup, or null, so the logged text can
            // read "null_immediate_api".
            FirebaseEventHelper.sendLog("inapp_update", mInappState.toString() + "_immediate_" + needImmediate)
            // Without an immediate launcher on the activity, nothing is launched and no popup is
            // shown either.
            activity.appUpdateImmediateRequestLauncher?.let {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo, it, AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
            }
        } else if (appUpdateSnackbar != null) {
            val inAppState = when {
                // DOWNLOADED is tested first, so an already downloaded update offers the restart
                // even when the flexible type is not allowed.
                InstallStatus.DOWNLOADED == appUpdateInfo.installStatus() -> InAppState.RESTART
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> InAppState.UPDATE
                else -> null
            } ?: return
            // Clearing the snackbar first keeps repeated checks from stacking several popups in
            // it.
            appUpdateSnackbar.removeAllViews()
            val bind = InappUpdateBinding.inflate(LayoutInflater.from(activity), appUpdateSnackbar, true)
            appUpdateSnackbar.visibility = View.VISIBLE
            setInAppUpdatePopup(bind, inAppState)
            setUpdateAction(activity, bind, appUpdateManager, appUpdateInfo)
        }
    }

    /**
     * The reason for an immediate update ("api" when the API asks for one), or null.
     */
    fun needImmediateUpdate(appUpdateInfo: AppUpdateInfo, apiAskForUpdate: Boolean?): String? =
        if (apiAskForUpdate == true) "api" else null

    /**
     * Records the state so later taps see it. The progress bar and the downloading label show only
     * in DOWNLOADING. That state changes no text, so the explanation left by the previous state
     * stays.
     */
    fun setInAppUpdatePopup(bind: InappUpdateBinding, inAppState: InAppState) {
        mInappState = inAppState
        bind.inappUpdatePopupDownloading.visibility = if (inAppState == InAppState.DOWNLOADING) View.VISIBLE else View.GONE
        bind.inappUpdateProgressbar.visibility = if (inAppState == InAppState.DOWNLOADING) View.VISIBLE else View.GONE
        when (inAppState) {
            InAppState.UPDATE -> {
                bind.inappUpdateExplain.text = App.getString(R.string.inappUpdate_popup_update_explain)
                bind.inappUpdateText.text = App.getString(R.string.inappUpdate_popup_update_btn)
                bind.inappUpdateText.visibility = View.VISIBLE
            }
            InAppState.DOWNLOADING -> bind.inappUpdateText.visibility = View.GONE
            InAppState.RESTART -> {
                bind.inappUpdateExplain.text = App.getString(R.string.inappUpdate_popup_restart_explain)
                bind.inappUpdateText.text = App.getString(R.string.inappUpdate_popup_restart_btn)
                bind.inappUpdateText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The popup button: starts the flexible download (its progress shown until it is downloaded)
     * or, once downloaded, installs it and restarts the app.
     */
    fun setUpdateAction(
        activity: TalravanActivity,
        bind: InappUpdateBinding,
        appUpdateManager: AppUpdateManager,
        appUpdateInfo: AppUpdateInfo
    ) {
        bind.inappUpdateText.setOnClickListener {
            // The state is read at tap time, not when the listener is set. One listener therefore
            // serves UPDATE and later RESTART, and taps in DOWNLOADING do nothing.
            when (mInappState) {
                InAppState.UPDATE -> {
                    // Without a flexible launcher, the tap does nothing and nothing is logged.
                    val launcher = activity.appUpdateFlexibleRequestLauncher ?: return@setOnClickListener
                    FirebaseEventHelper.sendLog("inapp_update", mInappState.toString() + "_flexible")
                    // A fresh listener is registered on each UPDATE tap. Each listener unregisters
                    // itself on the final states handled below.
                    appUpdateManager.registerListener(object : InstallStateUpdatedListener {
                        override fun onStateUpdate(state: com.google.android.play.core.install.InstallState) {
                            when (state.installStatus()) {
                                InstallStatus.DOWNLOADING -> {
                                    // The popup switches once, so its views are not reset on every
                                    // progress event.
                                    if (mInappState != InAppState.DOWNLOADING) setInAppUpdatePopup(bind, InAppState.DOWNLOADING)
                                    val total = state.totalBytesToDownload()
                                    // An unknown size of zero leaves the bar as it is and avoids a
                                    // division by zero.
                                    if (total > 0) {
                                        bind.inappUpdateProgressbar.max = 100
                                        // The multiplication comes before the division on Long
                                        // values. For example, 3,000,000 of 12,000,000 bytes gives
                                        // 300,000,000 / 12,000,000 = 25.
                                        bind.inappUpdateProgressbar.progress = (state.bytesDownloaded() * 100 / total).toInt()
                                    }
                                }
                                InstallStatus.DOWNLOADED -> {
                                    appUpdateManager.unregisterListener(this)
                                    setInAppUpdatePopup(bind, InAppState.RESTART)
                                }
                                // Going back to UPDATE shows the button again, so the member can
                                // retry with a new listener.
                                InstallStatus.CANCELED, InstallStatus.FAILED -> {
                                    appUpdateManager.unregisterListener(this)
                                    setInAppUpdatePopup(bind, InAppState.UPDATE)
                                }
                                else -> {}
                            }
                        }
                    })
                    // The listener is registered before the flow starts, so the first download
                    // states reach it.
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, launcher, AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                    )
                }
                // Installs the downloaded update, which restarts the app.
                InAppState.RESTART -> appUpdateManager.completeUpdate()
                else -> {}
            }
        }
    }
}
