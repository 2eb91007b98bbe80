/*
 * Base activity that ties broadcast receivers, the in-app notification display, in-app update
 * launchers, session switching and sign-out cleanup to the activity lifecycle. onCreate builds the
 * device and session receivers and registers the two update launchers. onResume creates or
 * restarts the notification display manager and registers all three receivers, and onPause stops
 * the manager's queue and unregisters them. Incoming broadcasts become device posts, session
 * switches or queued notifications. removePref and cleanLocalDataBaseOnSignOut clear stored
 * credentials, preferences and local data.
 */
package com.talravan.ui.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import com.talravan.Constants
import com.talravan.data.account.AccountDao
import com.talravan.data.boost.BoostDao
import com.talravan.data.notification.NotificationDisplayManager
import com.talravan.data.notification.pushSettings.PushSettings
import com.talravan.data.notification.queuedNotification.QueuedNotification
import com.talravan.data.registration.RegistrationDao
import com.talravan.data.search.MagicSearchGeneratorProfileCriteriaDao
import com.talravan.data.search.SearchSettingDao
import com.talravan.data.util.session.Session
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.FragmentHelper
import com.talravan.helper.InAppUpdateHelper
import com.talravan.helper.PermissionHelper
import com.talravan.helper.preferences.PreferencesAccountHelper
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.profile.MyProfileFragment
import com.talravan.util.broadcast.BroadcastListener

open class TalravanActivity : BaseActivity() {

    // Receivers

    private var mHandleNotificationReceiver: BroadcastReceiver? = null
    /**
     * Created in onCreate through initHandlers, which is why onResume can use the !! operator on
     * this and mHandleSession.
     */
    private var mHandleDeviceUpdateReceiver: BroadcastReceiver? = null
    private var mHandleSession: BroadcastReceiver? = null

    // Notification

    var notificationDisplayManager: NotificationDisplayManager? = null
        /**
         * Stays null until the first onResume, and only this class assigns it.
         */
        private set

    // InAppUpdate

    var appUpdateImmediateRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
        private set
    var appUpdateFlexibleRequestLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
        private set

    // Remove preferences

    fun removePref() {
        PreferencesCredentialsHelper.removeAuthTokens()
        PreferencesAccountHelper.removeAccountPref()
        // The inner apply is Kotlin's scope function that runs the remove, and the outer apply is
        // Editor.apply, which writes the change asynchronously.
        SharedPreferencesHelper.get().edit().apply {
            remove(Constants.Preference.LOCATION_GEOLOC_ENABLED.key)
        }.apply()
    }

    // Init

    @Deprecated("Use live data instead")
    private fun initHandlers() {
        mHandleDeviceUpdateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Broadcasts with no extras are ignored; a missing PUSH_TOKEN reaches postDevice
                // as null.
                val extra = intent.extras
                if (extra != null) {
                    val msg = extra.getString("PUSH_TOKEN")
                    globalScreenViewModel.deviceDataViewModel.postDevice(msg)
                }
            }
        }
        mHandleSession = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Get msg extra
                val extras = intent?.extras
                // A missing intent, missing extras or a missing key all give -1, which falls
                // through to the else branch.
                val msg = extras?.getInt("SESSION_LOGGED", -1) ?: -1
                // Get extra value
                when (msg) {
                    0 -> {
                        // Session Launch
                        Session.endMiscSession(Session.Companion.Type.LOGGED) {
                            // The new session starts only from the callback of endMiscSession, so
                            // it comes after the old one ends.
                            Session.startMiscSession(Session.Companion.Type.LAUNCH)
                        }
                    }
                    1 -> {
                        // Session Logged
                        Session.endMiscSession(Session.Companion.Type.LAUNCH) {
                            Session.startMiscSession(Session.Companion.Type.LOGGED)
                        }
                    }
                    else -> {
                        // With no explicit value, the activity type decides the session: for
                        // example, -1 in a LoggedActivity ends LAUNCH and starts LOGGED, and any
                        // other subclass does nothing.
                        val act = this@TalravanActivity
                        if (act is LaunchActivity) {
                            Session.endMiscSession(Session.Companion.Type.LOGGED) {
                                Session.startMiscSession(Session.Companion.Type.LAUNCH)
                            }
                        } else if (act is LoggedActivity) {
                            Session.endMiscSession(Session.Companion.Type.LAUNCH) {
                                Session.startMiscSession(Session.Companion.Type.LOGGED)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so this is called
     * from onCreate; a later call throws IllegalStateException.
     */
    fun initRequestLaunchers() {
        appUpdateImmediateRequestLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { _ ->
                // Result is ignored
            }
        // Any result other than RESULT_OK checks for an update again, but only when the first
        // visible fragment is MyProfileFragment, using its snackbar view; otherwise nothing
        // happens.
        appUpdateFlexibleRequestLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode != Activity.RESULT_OK) {
                    // If the update is canceled or fails, check again from the visible profile screen
                    (FragmentHelper.getFirstVisibleFragment(this) as? MyProfileFragment)
                        ?.run {
                            InAppUpdateHelper.checkAppUpdate(this@TalravanActivity, this.bind.inappupdateSnackbar)
                        }
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initHandlers()
        initRequestLaunchers()

        lifecycle.addObserver(BroadcastListener(this))
    }

    @CallSuper
    override fun onResume() {
        super.onResume()

        // Remove or create notification
        notificationDisplayManager.let { n ->
            if (n != null) {
                // An existing manager resumes its queue after onPause stopped it, and it is built
                // only once per activity instance.
                n.needStopManagerQueue(false)
            } else {
                // Create manager
                notificationDisplayManager = NotificationDisplayManager(
                    this, // Current activity
                    window.decorView.rootView, // Main layout
                    this::onRefreshNotificationCounters // Callback when a notification is needed to display
                )
            }
        }

        // This creates a new notification receiver each time; the one from the previous resume was
        // unregistered in onPause.
        setNotificationReceiver()

        // Register
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandleDeviceUpdateReceiver!! to "DEVICE_UPDATE"),
            hashMapOf(mHandleSession!! to "SESSION")
        )
    }

    @CallSuper
    override fun onPause() {
        super.onPause()

        // Remove notification
        notificationDisplayManager?.needStopManagerQueue(true)

        // Unregister
        BroadcastHelper.unregisterBroadcast(
            *listOfNotNull(mHandleNotificationReceiver,
            mHandleDeviceUpdateReceiver,
            mHandleSession).toTypedArray()
        )
    }

    // Permission management

    open fun onRefreshNotificationCounters() {}

    fun askPushNotificationPermission() {
        // If permissions isn't granted ask it
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !PermissionHelper.arePermissionsGranted(PermissionHelper.PUSH_NOTIFICATION_NEEDED_PERMISSION)) {
            // The runtime request is made only on API 33 and above, and only when the permission
            // is not yet granted.
            askPermissions(PermissionHelper.PermissionRequestCode.POST_NOTIFICATIONS, PermissionHelper.PUSH_NOTIFICATION_NEEDED_PERMISSION)
        }
        // This flag is set even when no request was made, for example on older API levels or when
        // the permission is already granted.
        PermissionHelper.setAlreadyAskForPushNotificationPermission(true)
    }

    fun updateNotificationReceiverForLoggedActivity() {
        // Remove receiver
        if (mHandleNotificationReceiver != null) {
            // The old receiver is unregistered first, so that only the new one from
            // setNotificationReceiver stays registered.
            BroadcastHelper.unregisterBroadcast(mHandleNotificationReceiver!!)
        }
        // reinit
        setNotificationReceiver()
    }

    fun setNotificationReceiver() {
        // Replaces the field with a new receiver; the previous one is unregistered only by onPause
        // or by updateNotificationReceiverForLoggedActivity.
        mHandleNotificationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val extra = intent.extras
                if (extra != null) {
                    // A missing NOTIF_UPDATE becomes false, and the notification is dropped if the
                    // manager does not exist yet.
                    notificationDisplayManager?.enqueueAndDisplayNotification(
                            QueuedNotification(
                                    msg = extra.getString("MESSAGE"),
                                    notifId = extra.getString("NOTIF_ID"),
                                    needUpdateNotification = extra.getBoolean("NOTIF_UPDATE")
                            )
                    )
                }
            }
        }
        // Add a filter to receive update
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandleNotificationReceiver!! to "DISPLAY_NOTIFICATION")
        )
    }

    /**
     * Clears the registration, account, Realm, boost, search setting and search criteria data,
     * then signs push settings out; cleanAllExceptAccount leaves account data to the
     * AccountDao.deleteAll call before it.
     */
    fun cleanLocalDataBaseOnSignOut() {
        // Remove Local data
        RegistrationDao.delete()
        AccountDao.deleteAll()
        TalravanRealmModule.cleanAllExceptAccount()
        BoostDao.deleteAll()
        SearchSettingDao.deleteAll()
        MagicSearchGeneratorProfileCriteriaDao.deleteAll()
        PushSettings.signOut()
    }
}
