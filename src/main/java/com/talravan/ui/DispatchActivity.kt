/*
 * Routes each launch or new intent to either the logged-in screen or the launch screen, carrying
 * along any redirection decoded from a deep link path or from intent extras. onCreate does
 * one-time startup work and then passes its own intent to onNewIntent. onNewIntent parses the
 * intent into the redirection, userId and magicSearchText fields, and init may then clean the
 * local database and picks a destination by whether an access token is stored. The chosen
 * navigation method forwards those fields as extras and finishes this activity. A POST_AUTHTOKEN
 * result from the credentials view model can trigger the same navigation.
 */
package com.talravan.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.thread.Thread
import com.talravan.data.thread.ThreadDao
import com.talravan.data.util.ratingCondition.RatingCondition
import com.talravan.data.util.ratingCondition.RatingConditionDao
import com.talravan.databinding.DispatchActivityBinding
import com.talravan.helper.VerifyHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.PushNotificationHelper
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.shop.VoucherHelper
import com.talravan.helper.test.abtest.ABtestHelper
import com.talravan.helper.tracking.appsflyer.AppsFlyerHelper
import com.talravan.network.APIError
import com.talravan.network.worker.ApiWorker
import com.talravan.ui.base.TalravanActivity
import com.talravan.ui.launch.CredentialsScreenViewModel
import java.util.concurrent.TimeUnit

/**
 * Dispatch Activity to handle the logged in status or not and launch the right Activity
 */
class DispatchActivity : TalravanActivity() {
    private lateinit var bind: DispatchActivityBinding
    /**
     * Target screen parsed from the current intent; when it is null, the navigation methods add no
     * redirect extras.
     */
    private var redirection: Constants.Redirect? = null
    val credentialsScreenViewModel: CredentialsScreenViewModel by viewModels()
    /**
     * "-1" means no user id; a profile deep link path or the ID extra sets it, and it is forwarded
     * only when it differs.
     */
    private var userId: String = "-1"
    private var magicSearchText: String? = null

    fun checkIntentForDeepLink(intent: Intent) {
        val pushType = intent.getStringExtra("TYPE")
        if (pushType != null) PushNotificationHelper.sendPushTypeLog(pushType, false)

        val path = intent.data?.path
        // Branches are tried in order, so payment and secret admirers paths win over the profile
        // and voucher patterns; a matching profile or voucher path whose id or code cannot be
        // extracted yields null rather than falling back to the REDIRECT extra.
        redirection = when {
            path?.contains(getString(R.string.deeplink_payment)) == true -> Constants.Redirect.SHOP_DEEPLINK

            path?.contains(getString(R.string.deeplink_secret_admirers_carousel)) == true -> Constants.Redirect.CAROUSEL_SECRET_ADMIRERS

            path?.let { Regex(getString(R.string.deeplink_profile)).matches(it) } == true -> {
                VerifyHelper.getUserIdFromPath(path)?.let {
                    userId = it
                    Constants.Redirect.PROFILE
                }
            }
            path?.let { Regex(getString(R.string.deeplink_voucher)).matches(it) } == true -> {
                VerifyHelper.getVoucherCodeFromPath(path)?.let {
                    VoucherHelper.setDeeplinkVoucherCode(it)
                    Constants.Redirect.VOUCHER_DEEPLINK
                }
            }

            else -> intent.extras?.let { extras ->
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    extras.getSerializable("REDIRECT", Constants.Redirect::class.java)
                else
                    extras.getSerializable("REDIRECT") as? Constants.Redirect)
                    // A shortcut (AppShortcutHelper) gives the redirection by its name.
                    ?: Constants.Redirect.entries.firstOrNull { it.name == extras.getString("REDIRECT") }
            }
        }
        // The ID extra is read only when a profile path did not already supply the id.
        if (userId == "-1")
            userId = intent.getStringExtra("ID") ?: "-1"
        magicSearchText = intent.getStringExtra("MAGIC_SEARCH_QUERY")

        // For a thread redirection, the stored thread for this user is marked with the NEW filter
        // status before navigation.
        if(redirection == Constants.Redirect.THREAD){
            ThreadDao.getFromUserId(userId)?.also {
                it.status = Thread.Companion.ThreadListFilter.NEW.filter
                ThreadDao.update(it)
            }
        }
    }

    private fun init() {
        var counter = SharedPreferencesHelper.get().getInt(Constants.Preference.SINCE_CLEAN_DATABASE.key, 0)
        // The counter counts inits since the last cleanup; with a redirection, no network or a
        // stored value of 2 or less it is only incremented, so stored values 0, 1 and 2 become 1,
        // 2 and 3, and the next init with network and no redirection runs the cleanup, whose
        // callback resets it to 0.
        if (redirection != null || counter <= 2 || !App.hasNetwork()) {
            SharedPreferencesHelper.get().edit().putInt(Constants.Preference.SINCE_CLEAN_DATABASE.key, ++counter).apply()
        }
        else {
            TalravanRealmModule.cleanAllExceptAccount {
                SharedPreferencesHelper.get().edit().putInt(Constants.Preference.SINCE_CLEAN_DATABASE.key, 0).apply()
            }
        }
        // A stored access token alone decides between the logged and launch screens, and both
        // paths finish this activity.
        if (PreferencesCredentialsHelper.getAccessToken() != null)
            toLoggedActivity()
        else
            toLaunchActivity()
    }

    fun initFirstLaunchDate(){
        // -1 marks an unset date, so the first launch time is written once and later calls keep
        // it.
        if (SharedPreferencesHelper.get().getLong(Constants.Preference.APPREVIEW_FIRST_LAUNCH.key, -1L) == -1L){
            SharedPreferencesHelper.get().edit().putLong(Constants.Preference.APPREVIEW_FIRST_LAUNCH.key, System.currentTimeMillis()).apply()
        }
    }





    /**
     * onNewIntent is called with the launch intent so the first launch gets the same parsing and
     * navigation as later intents; it requests finish before the A/B test id and first launch date
     * are set, which still run because finish does not stop this method.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = DispatchActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initObservers()

        // Runs ApiWorker every 60 minutes under one unique name; CANCEL_AND_REENQUEUE replaces any
        // existing request on each creation.
        val request = PeriodicWorkRequest.Builder(ApiWorker::class.java, 60, TimeUnit.MINUTES).build()
        WorkManager
                .getInstance(this)
                .enqueueUniquePeriodicWork("refreshApplicationConfig", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request)
        initHelperRealm()
        TalravanRealmModule.cleanStartApp()
        NotificationManagerCompat.from(this).cancelAll()
        onNewIntent(intent)
        ABtestHelper.setUUID()
        initFirstLaunchDate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AppsFlyerHelper.appsFlyer.performOnDeepLinking(intent, this)
        checkIntentForDeepLink(intent)
        init()
    }

    private fun initObservers(){
        credentialsScreenViewModel.resultState.observe(this){
            // Only POST_AUTHTOKEN results pass; LOADING is forwarded, but handleApiAction only
            // logs it.
            if (!canHandleApiAction(it)) return@observe
            when (it.status) {
                ResultState.Status.SUCCESS,
                ResultState.Status.LOADING,
                ResultState.Status.ERROR,
                ResultState.Status.FAILURE  -> {
                    this.handleApiAction(it)
                }
                else -> APIError.logWrongResponseParsing(it)
            }
        }
    }

    fun handleApiAction(resultState: ResultState){
        when (resultState.status) {
            ResultState.Status.SUCCESS  -> {
                when (resultState.action) {
                    ResultState.Action.POST_AUTHTOKEN -> toLoggedActivity()
                    else -> APIError.logWrongResponseParsing(resultState)
                }
            }
            // A failed token request falls back to the launch screen and shows the error message
            // as a notification.
            ResultState.Status.ERROR,
            ResultState.Status.FAILURE  -> {
                toLaunchActivity()
                NotificationHelper.displayNotification(resultState.errorMessage)
            }
            else                        -> APIError.logWrongResponseParsing(resultState)
        }
    }

    fun toLaunchActivity() {
        val intentLaunch = Intent(this, LaunchActivity::class.java)
        // NEW_TASK with CLEAR_TASK replaces the existing task, so the launch screen becomes its
        // root.
        intentLaunch.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (redirection != null)
            intentLaunch.putExtra("REDIRECT", redirection)
        startActivity(intentLaunch)
        finish()
    }

    fun toLoggedActivity() {
        val intentLogged = Intent(this, LoggedActivity::class.java)
        intentLogged.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (redirection != null) {
            intentLogged.putExtra("REDIRECT", redirection)
            // Extras are added only with a redirection, and the id only when it is not "-1"; the
            // search text is put even when null.
            if (userId != "-1")
                intentLogged.putExtra("ID", userId)
            intentLogged.putExtra("MAGIC_SEARCH_QUERY", magicSearchText)
        }
        startActivity(intentLogged)
        finish()
    }

    fun initHelperRealm(){
        val rating = RatingConditionDao.get()
        // A default RatingCondition is stored when none exists or it has no reference date.
        if (rating?.referenceDate == null)
            RatingConditionDao.update(RatingCondition())
    }

    fun canHandleApiAction(resultState: ResultState) : Boolean {
        return when (resultState.action) {
            ResultState.Action.POST_AUTHTOKEN -> true
            else -> false
        }
    }
}
