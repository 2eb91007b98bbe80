/*
 * Handles a Play in-app update check result: when the availability is in the accepted set, it
 * starts the immediate update flow, or otherwise fills the update popup in bind with an update or
 * restart state. The optional callback is told at the end whether an immediate flow was started.
 */
package com.zenneto.helper

import android.widget.LinearLayout
import com.zenneto.databinding.InappUpdateBinding
import com.zenneto.helper.log.tracking.FirebaseHelper
import com.zenneto.ui.base.TalravanActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus

class CheckAppUpdateCallback(
    private val appUpdateAvailability: Set<Int>,
    private val apiAskForUpdate: Boolean?,
    private val activity: TalravanActivity,
    private val appUpdateSnackbar: LinearLayout?,
    private val onAfterCheckAppUpdate: ((Boolean) -> Unit)?,
    private val appUpdateManager: AppUpdateManager,
    private val bind: InappUpdateBinding
) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Set only where the immediate flow is actually launched, and the callback reads it.
        var appUpdateStarted = false
        if (appUpdateAvailability.contains(appUpdateInfo.updateAvailability())) {
            val needImmediate =
                InAppUpdateHelper.needImmediateUpdate(appUpdateInfo, apiAskForUpdate)
            // Needs both Play allowing an immediate update and a non-null helper result, which
            // also goes into the log label.
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) && needImmediate != null) {
                // --- mise à jour immédiate requise
                FirebaseHelper.sendLog(
                    "inapp_update",
                    InAppUpdateHelper.mInappState.toString() + "_immediate_" + needImmediate+"_664"
                )
                val appUpdateImmediateRequestLauncher =
                    activity.appUpdateImmediateRequestLauncher

                // Without a registered launcher nothing starts, and the popup branch below is not
                // tried either, so the callback gets false.
                appUpdateImmediateRequestLauncher?.let {
                    appUpdateStarted = true
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, appUpdateImmediateRequestLauncher, AppUpdateOptions
                            .newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }



            } else if (appUpdateSnackbar != null) {
                var inAppState: InAppUpdateHelper.InAppState? = null
                // Flexible takes priority: a downloaded install shows the restart state only when
                // a flexible update is not allowed, and with neither no popup is set.
                when {
                    appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> inAppState =
                        InAppUpdateHelper.InAppState.UPDATE
                    InstallStatus.DOWNLOADED == appUpdateInfo.installStatus() -> inAppState =
                        InAppUpdateHelper.InAppState.RESTART
                }
                if (inAppState != null) {
                    InAppUpdateHelper.apply {
                        setInAppUpdatePopup(bind, inAppState)
                        setUpdateAction(activity, bind, appUpdateManager, appUpdateInfo)
                    }

                }
            }
        }
        // Runs on every path, including an availability outside the set.
        onAfterCheckAppUpdate?.invoke(appUpdateStarted)
    }
}
