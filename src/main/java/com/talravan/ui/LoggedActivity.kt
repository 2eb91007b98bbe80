/*
 * Hosts the signed-in screens: the bottom navigation tabs and the many to* methods put fragments
 * into the main content area (and, on tablets in landscape, a second pane), while mCurrentStack
 * records which stack new fragments go on and which tab is shown as selected. Redirections arrive
 * from the launch intent, from pushes or from onAccountLoaded, and handleRedirection routes each
 * to a navigation method. Seven broadcast receivers are built once in onCreate, registered in
 * onResume and unregistered in onPause, so they only react while the activity is in the
 * foreground. Back presses walk the shared fragmentBackStack list by hand. Sign-out goes through
 * actionBeforeSignOut, which may first delete the device's push token and resumes through
 * signOutNextAction when the view model reports the deletion.
 */
package com.talravan.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.children
import com.talravan.App
import com.talravan.Constants
import com.talravan.Constants.Preference.CAROUSEL_FORCING_LAUNCH
import com.talravan.Constants.Preference.ROOT_DETECTED_STATE
import com.talravan.Constants.Redirect
import com.talravan.Constants.SwipeType
import com.talravan.R
import com.talravan.data.FragmentBackStack
import com.talravan.data.ResultState
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.api.Meta
import com.talravan.data.config.application.ApplicationDao
import com.talravan.data.notification.Notification
import com.talravan.data.notification.pushSettings.PushSettings
import com.talravan.data.notification.pushSettings.PushSettingsDao
import com.talravan.data.reminder.Reminder
import com.talravan.data.reward.RewardDao
import com.talravan.data.thread.messages.ThreadMessageDao
import com.talravan.data.user.User
import com.talravan.data.user.UserDao
import com.talravan.data.user.hashtag.Hashtag
import com.talravan.data.util.metaNotification.MetaNotification
import com.talravan.data.util.metaNotification.MetaNotificationDao
import com.talravan.data.util.session.Session
import com.talravan.databinding.BadgeBottomNavigationBinding
import com.talravan.databinding.LoggedActivityBinding
import com.talravan.extension.BundleExtension
import com.talravan.extension.ViewExtension.keyboardEvent
import com.talravan.extension.DevExtension
import com.talravan.helper.AppShortcutHelper
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.DebugFeature
import com.talravan.helper.FragmentHelper
import com.talravan.helper.FragmentHelper.Stack
import com.talravan.helper.FragmentHelper.Stack.HOME
import com.talravan.helper.FragmentHelper.Stack.NEWS
import com.talravan.helper.FragmentHelper.Stack.PROFILE
import com.talravan.helper.FragmentHelper.Stack.PROFILE_OTHER
import com.talravan.helper.FragmentHelper.Stack.SHOP
import com.talravan.helper.FragmentHelper.Stack.THREADS
import com.talravan.helper.ListHelper
import com.talravan.helper.MagicModeHelper
import com.talravan.helper.RewardHelper
import com.talravan.helper.SoundHelper
import com.talravan.helper.boost.BoostHelper
import com.talravan.helper.kotlin.Let
import com.talravan.helper.log.LogHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.LocalPushNotificationHelper
import com.talravan.helper.notification.push.PushNotificationHelper
import com.talravan.helper.notification.push.crm.ReengageByProfileFieldPushNotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.shop.ContextualShopBSDHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.helper.thread.SendingThreadHelper
import com.talravan.helper.tracking.ActivityScoreHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.bi.BiHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceType
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.helper.tracking.bi.BiTrackerHelper.BuySourceValue
import com.talravan.util.event.Events
import com.talravan.helper.tracking.bi.BiTrackerHelper.MagicSearchSourceValue
import com.talravan.helper.tracking.bi.BiTrackerHelper.SessionSourceType
import com.talravan.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.talravan.helper.tracking.firebase.FirebaseEventHelper
import com.talravan.helper.tracking.gtm.GTMEventHelper
import com.talravan.helper.waitingList.WaitingListHelper
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.CoreActivity
import com.talravan.ui.base.dialog.CancelableDialog
import com.talravan.ui.base.dialog.ProgressDialog
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.news.NewsListFragment
import com.talravan.ui.profile.MyProfileFragment
import com.talravan.ui.shop.ShopFragment
import com.talravan.ui.swipe.SwipeFragment
import com.talravan.ui.thread.list.ThreadListFragment
import com.talravan.ui.waitingList.WaitingListFragment
import com.talravan.util.broadcast.BroadcastLoggedListener
import com.talravan.util.broadcast.BroadcastThreadListener
import com.talravan.util.ui.UIUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoggedActivity : CoreActivity() {
    /**
     * Observed in initObservers for the shop badge; onResume asks it for in-app promos and
     * onRefreshNotificationCounters forwards to it.
     */
    val loggedViewModel: LoggedViewModel by viewModels()

    /**
     * Created by actionBeforeSignOut and dismissed by signOut or failedSignOut.
     */
    private var dialogProgress: ProgressDialog? = null
    lateinit var bind: LoggedActivityBinding
    /**
     * Read once in onCreate. Null means no account was stored at start; onAccountLoaded fills it
     * later, and toShop reloads it on each call.
     */
    private var mAccount: Account? = null
    /**
     * The stack that toMinorFrag and toProfileOther add to, and the value updateBottomNavigation
     * turns into the selected tab; starts on HOME.
     */
    private var mCurrentStack: Stack? = HOME

    /**
     * All seven receivers are assigned in initHandlers, called from onCreate, which must run
     * before onResume registers them, or the lateinit access throws.
     */
    private lateinit var mHandleNotificationCountersUpdate: BroadcastReceiver
    private lateinit var mHandleShopRedirection: BroadcastReceiver
    private lateinit var mHandleContextualShopRedirection: BroadcastReceiver
    private lateinit var mHandleBoostResult: BroadcastReceiver
    private lateinit var mHandleReward: BroadcastReceiver
    private lateinit var mHandleMagicModeStatusUpdate: BroadcastReceiver
    private lateinit var mHandleProfileEditRedirection: BroadcastReceiver

    /**
     * The wanted visibility, set only by setBottomNavigationVisibility; the keyboard callbacks in
     * onCreate hide the bar without touching it and restore the bar only when it is true.
     */
    private var isBottomNavigationVisible: Boolean = true

    /**
     * Step held while the device token is being deleted; run and cleared by the DELETE_DEVICE
     * observer in initObservers, or right away when there is no token.
     */
    var signOutNextAction: (() -> Unit)? = null


    /**
     * Reads the current intent's ID and REDIRECT extras and hands them to handleRedirection; only
     * when that returns false (no or unknown redirect) does it fall back to the tracking consent
     * screen or, at most once per day, the charm carousel.
     */
    fun checkRedirectionFromIntent() {
        with(intent) {
            // "-1" is the no-id value that the THREAD and PROFILE branches of handleRedirection
            // test for.
            val id = getStringExtra("ID") ?: "-1"
            val redirect = BundleExtension.getSerializable<Redirect?>(
                extras,
                "REDIRECT"
            )

            if(!handleRedirection(
                    redirect,
                    id,
                    intent = intent)
                ) {
                val meta = MetaNotificationDao.get()
                val current = System.currentTimeMillis()
                val preferences = SharedPreferencesHelper.get()
                // 0 when never stored, so the first check only depends on the charms counter.
                val carouselForcingLaunch = preferences.getLong(CAROUSEL_FORCING_LAUNCH.key, 0)

                if (TrackingHelper.isTrackingConsentNeeded()) {
                    toMinorFrag("Minor_Tracking_Consent")
                } else if ((meta?.counterCharms ?: 0) >= 1 && current >= carouselForcingLaunch + 86_400_000L) {
                    // The stamp is written before the carousel opens, so a second intent within
                    // the day is skipped.
                    val preferencesEditor = SharedPreferencesHelper.get().edit()
                    preferencesEditor.putLong(
                        CAROUSEL_FORCING_LAUNCH.key,
                        current
                    )
                    preferencesEditor.apply()
                    toCharmCarousel()
                }
            }
        }
    }

    /**
     * Sends the root state only when it differs from the last stored one, stored as "true" or
     * "false". Example: stored "false", now rooted → event sent and "true" stored; the next
     * launch, still rooted, sends nothing. A first run (nothing stored) always sends.
     */
    fun sendRootStateLog(isRooted: Boolean) {
        // Check if user already send the log
        val preferences = SharedPreferencesHelper.get()
        val key = preferences.getString(ROOT_DETECTED_STATE.key, null)
        if (key != isRooted.toString()) {
            val preferencesEditor = SharedPreferencesHelper.get().edit()
            preferencesEditor.putString(ROOT_DETECTED_STATE.key, isRooted.toString())
            preferencesEditor.apply()
            FirebaseEventHelper.sendDeviceRootState(isRooted, mAccount)
        }
    }

    /**
     * Ends the current session and, in its callback, logs it for the account captured here, then
     * starts a fresh session and broadcasts SESSION with SESSION_LOGGED 0. It then clears local
     * state and replaces this activity with LaunchActivity.
     */
    fun signOut() {
        // Read ahead of removePref and cleanLocalDataBaseOnSignOut further down.
        val userId = AccountDao.get()?.id
        Session.end { bestSession ->
            BiHelper.logSession(userId, bestSession)
            Session.start {
                BroadcastHelper.throwBroadcast(
                    "SESSION", hashMapOf("SESSION_LOGGED" to 0)
                )
            }
        }
        // Closes the dialog opened by actionBeforeSignOut; state loss is allowed because the
        // activity is about to finish.
        dialogProgress?.dismissAllowingStateLoss()
        AppShortcutHelper.removeAll()
        ActivityScoreHelper.setAccountIsConfirmed(false)
        removePref()
        cleanLocalDataBaseOnSignOut()
        // Listeners are removed before end() so ending the counter animations triggers none of
        // them.
        MagicModeHelper.counterAnimator?.removeAllListeners()
        MagicModeHelper.counterAnimator?.end()
        BoostHelper.counterAnimator?.removeAllListeners()
        BoostHelper.counterAnimator?.end()
        LocalPushNotificationHelper.cancelAll()
        val preferences = SharedPreferencesHelper.get().edit()
        // Written after the preference and database cleanup above, so LaunchActivity finds the
        // flag set.
        preferences.putBoolean(Constants.Preference.APP_ALREADY_LAUNCH.key, true)
        preferences.apply()
        with(Intent(this, LaunchActivity::class.java)) {
            startActivity(this)
        }
        // Removes the signed-in activity so back from LaunchActivity does not return here.
        finish()
    }

    /**
     * Each selection hides the second pane, sets mCurrentStack for the tab, then either scrolls
     * the tab's root fragment to the top when it is already the first visible one, or adds it on
     * that stack. Also reattached by updateBottomNavigation after a programmatic selection.
     */
    fun initBottomNavigationListener() {
        bind.bottomNavigation.apply {
            setOnItemSelectedListener {
                // The threads branch re-shows the second pane below; every other tab leaves it
                // hidden.
                toFragment()
                when (it.itemId) {
                    R.id.bottom_navigation_home -> {
                        mCurrentStack = HOME
                        val fragment =
                            FragmentHelper.getFirstVisibleFragment(this@LoggedActivity)
                        // Reselecting a tab whose root is on screen scrolls it instead of stacking
                        // a second copy.
                        if (fragment is HomeFragment) {
                            fragment.toTop()
                        } else {
                            addFragment("Home", mCurrentStack, null, bind.content)
                        }
                    }

                    R.id.bottom_navigation_threads -> {
                        mCurrentStack = Stack.THREADS
                        val fragment =
                            FragmentHelper.getFirstVisibleFragment(this@LoggedActivity)
                        if (fragment is ThreadListFragment) {
                            fragment.toTop()
                        } else {
                            addFragment(
                                "Thread_List",
                                mCurrentStack,
                                null,
                                bind.content
                            )
                        }
                        // In tablet landscape the thread list gets a Thread pane beside it, added
                        // with true as its last argument.
                        if (UIUtils.isTabletLandscape()) {
                            bind.contentSecondBloc.visibility = View.VISIBLE
                            addSecondFragment(
                                "Thread",
                                null,
                                bind.contentSecond,
                                true
                            )
                        }
                    }

                    R.id.bottom_navigation_news -> {
                        mCurrentStack = Stack.NEWS
                        val fragment = FragmentHelper.getFirstVisibleFragment(this@LoggedActivity)
                        if (fragment is NewsListFragment) {
                            fragment.toTop()
                        } else {
                            addFragment(
                                "News_List",
                                mCurrentStack,
                                null,
                                bind.content
                            )
                        }
                    }

                    // Unlike the other tabs, mCurrentStack is left to toShop, which sets SHOP only
                    // when the account can reach the shop.
                    R.id.bottom_navigation_shop -> {
                        if (FragmentHelper.getFirstVisibleFragment(this@LoggedActivity) !is ShopFragment) {
                            toShop(BuySourceValue.CLICK_MENU)
                        }
                    }

                    R.id.bottom_navigation_profile -> {
                        mCurrentStack = Stack.PROFILE
                        val fragment = FragmentHelper.getFirstVisibleFragment(this@LoggedActivity)
                        if (fragment is MyProfileFragment) {
                            fragment.toTop()
                        } else {
                            addFragment("My_Profile", mCurrentStack, null, bind.content)
                        }
                    }
                }
                // Returning true keeps the tapped item shown as selected.
                true
            }
        }

    }

    /**
     * position is the index of the item view inside the menu view; callers pass Stack ids, so
     * those ids must follow the menu item order. Any existing badge is removed first, so calls
     * never pile badges up: setBadge(THREADS.id, 3) shows "3", a later setBadge(THREADS.id, 0)
     * leaves none.
     */
    fun setBadge(position: Int, number: Int) {
        // Get bottom navigation view child
        val bottomNavigationMenu = bind.bottomNavigation.getChildAt(0) as BottomNavigationMenuView

        // Get bottom navigation item at corresponding position
        val bottomNavigationItemView = bottomNavigationMenu.getChildAt(position) as BottomNavigationItemView

        // Remove the badge view if it already exist
        bottomNavigationItemView.children.find { it.id == R.id.badge_bottom_navigation }?.let {
            bottomNavigationItemView.removeView(it)
        }

        // Populate bottom navigation item with badge view
        if (number > 0) {
            // Inflated without attaching so it can be added explicitly below.
            val badge = BadgeBottomNavigationBinding.inflate(
                LayoutInflater.from(this),
                bottomNavigationItemView,
                false
            )
            badge.badgeBottomNavigationText.text = number.toString()
            bottomNavigationItemView.addView(badge.root)
        }
    }

    /**
     * Builds the seven receivers; onResume binds each to its action name, so they only fire
     * between onResume and onPause.
     */
    fun initHandlers() {
        mHandleNotificationCountersUpdate = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Counters come from the local store, not from the broadcast's extras.
                val metaNotification = MetaNotificationDao.get()

                (FragmentHelper.findFragment(
                    this@LoggedActivity,
                    "Home"
                ) as HomeFragment?)?.let { homeFragment ->
                    if (homeFragment.isVisible) {
                        // The home toolbar counters are only touched while the home fragment is
                        // visible.
                        homeFragment.updateToolbarCounters(metaNotification)
                    }
                }


                // Tab badges are updated whichever fragment is on screen.
                setNotificationsBadges(metaNotification)
            }
        }

        // Opens the shop unless it is already visible, using the SOURCE_VALUE extra or FORCE_SHOP
        // when that is missing.
        mHandleShopRedirection = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val sourceValue = BundleExtension.getSerializable<BaseSourceValue>(
                    intent.extras,
                    "SOURCE_VALUE"
                )

                (FragmentHelper.findFragment(
                    this@LoggedActivity,
                    "Shop"
                ) as ShopFragment?)?.let {
                    // Returns from onReceive, so no second Shop is stacked over the visible one.
                    if (it.isVisible) return
                }

                toShop(sourceValue ?: BuySourceValue.FORCE_SHOP)
            }
        }

        // Opens the contextual shop sheet from the type and source extras sent by
        // openContextualShop; an already visible shop makes it do nothing.
        mHandleContextualShopRedirection = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                (FragmentHelper.findFragment(
                    this@LoggedActivity,
                    "Shop"
                ) as ShopFragment?)?.let {
                    if (it.isVisible) return
                }

                // Whenever the Let expression yields null, the ?: branch below sends a plain
                // SHOP_REDIRECTION, handled by mHandleShopRedirection.
                Let(BundleExtension.getSerializable<ContextualShopType>(
                    intent.extras,
                    "CONTEXTUAL_SHOP_TYPE"
                ), BundleExtension.getSerializable<BaseSourceValue>(
                    intent.extras,
                    "SOURCE_VALUE"
                )){ type, sourceValue ->
                    val isFreemium = intent.extras?.getBoolean("FREEMIUM") ?: false
                    ContextualShopBSDHelper.setShopContextualBSD(this@LoggedActivity, type, sourceValue, isFreemium){
                        // Only a BOOST sheet tells the home fragment to release its boost action
                        // when the sheet's callback runs.
                        if(type == ContextualShopType.BOOST){
                            (FragmentHelper.findFragment(
                                this@LoggedActivity,
                                "Home"
                            ) as HomeFragment?)?.releaseBoostAction()
                        }
                    }
                } ?: run {
                    BroadcastHelper.throwBroadcast("SHOP_REDIRECTION")
                }


            }
        }

        // A boost has ended (or the app came back): the home tab asks its boost and shows the result.
        mHandleBoostResult = object : BroadcastReceiver() {
            // Does nothing while no Home fragment exists; onResume sends BOOST_RESULT itself, so
            // this also runs on each resume.
            override fun onReceive(context: Context, intent: Intent) {
                (FragmentHelper.findFragment(
                    this@LoggedActivity,
                    "Home"
                ) as HomeFragment?)?.refreshBoost()
            }
        }

        mHandleReward = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // A missing or unreadable REWARD extra is ignored.
                BundleExtension.getSerializable<Meta.Reward?>(
                    intent.extras,
                    "REWARD"
                )?.let {
                    RewardHelper.parseReward(this@LoggedActivity, it)
                }
            }
        }

        mHandleMagicModeStatusUpdate = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The "magic" reward progress is reset to 0 and saved before the home and swipe
                // screens rebuild their state.
                val dao = RewardDao.get("magic")
                dao?.setProgress(0f)
                RewardDao.update(dao)
                (FragmentHelper.findFragment(
                    this@LoggedActivity,
                    "Home"
                ) as HomeFragment?)?.let {
                    // The third argument is the inverse of the counter's current visibility: true
                    // when the counter is hidden.
                    MagicModeHelper.setActionByState(
                        this@LoggedActivity,
                        it.bind,
                        !(it.bind.homeMagicmodeCounter.visibility == View.VISIBLE),
                        true
                    )
                }
                (FragmentHelper.getFirstVisibleFragment(this@LoggedActivity) as? SwipeFragment)
                    ?.init(false, true)
            }
        }

        // SOURCE_TYPE is optional; when absent, null is passed and toEditProfile keeps the
        // session's current source type.
        mHandleProfileEditRedirection = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                var sourceType: BaseSourceType? = null
                intent.extras?.let { bundle ->
                    (BundleExtension.getSerializable<BaseSourceType?>(
                        bundle,
                        "SOURCE_TYPE"
                    ))?.let {
                        sourceType = it
                    }
                }

                toEditProfile(sourceType)
            }
        }
    }

    /**
     * Changes the views only; isBottomNavigationVisible stays as it was, which is what the
     * keyboard callbacks rely on.
     */
    fun updateBottomNavigationVisibility(visible: Boolean) {
        bind.bottomNavigationSeparator.visibility = if (visible) View.VISIBLE else View.GONE
        bind.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onRefreshNotificationCounters() {
        loggedViewModel.refreshNotificationCounters()
    }

    private fun initObservers() {
        loggedViewModel.data.observe(this) { data ->
            val size = ((data.inappPromo?.data?.value as? List<*>)?.size ?: 0)
            setBadge(SHOP.id, size)
        }

        globalScreenViewModel.deviceDataViewModel.resultState.observe(this) { resultState ->
            if (resultState.action == ResultState.Action.DELETE_DEVICE) {
                signOutNextAction?.invoke()
                signOutNextAction = null
            }
        }

        // The account screen's links and entries, and the FAQ asked from anywhere.
        globalScreenViewModel.events.observe(this) { event ->
            when (val content = event.contentIfNotHandled) {
                is Events.ClickOnLink -> toMinorFrag("Minor_Webview", Bundle().apply { putString("URL", content.url) })
                is Events.ClickOnTrackingSettings -> toMinorFrag("Minor_Tracking_Settings")
                is Events.ClickOnShop -> toShop(BuySourceValue.CLICK_MENU)
                else -> {}
            }
        }
    }

    /**
     * The binding comes first since everything below reads it; handlers and observers are set
     * before any navigation. On a fresh start only, home is selected, Play services are checked
     * and pending fragment transactions are flushed so the intent's redirection is added above an
     * existing home.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = LoggedActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)
        super.setEdgeToEdge(bind.bottomNavigation, bind.toolbarAnimation.animation)
        // A null account here defers the shop tab and the redirection to onAccountLoaded.
        mAccount = AccountDao.get()

        initHandlers()
        initObservers()

        setTitle(null)
        initBottomNavigationListener()
        Reminder.setReminderVisibilityBySession()
        // Null only on a fresh start; after recreation the fragment manager restores the screens,
        // so home is not re-added and the redirection is not replayed.
        if (savedInstanceState == null) {
            toHome()
            // A failure is logged, and when checkPlayServices has finished the activity, onCreate
            // still runs to its end.
            if (!checkPlayServices()) {
                FirebaseCrashlyticsHelper.logError(
                    DebugFeature.GOOGLE_PLAY_SERVICE,
                    this.toString(),
                    Exception("No valid Google Play Services APK found.")
                )
            }
            // The redirection that the intent carries opens over the home tab, once that is there;
            // right after the sign-in, once the home has the account (onAccountLoaded).
            supportFragmentManager.executePendingTransactions()
            if (mAccount != null) checkRedirectionFromIntent()
        }

        // The keyboard opening hides the bar; closing it shows the bar again only when it is
        // wanted.
        window.decorView.rootView.keyboardEvent(bind.root, {
            updateBottomNavigationVisibility(false)
        }, {
            if (isBottomNavigationVisible) updateBottomNavigationVisibility(true)
        })

        // Send Log Event only on creation (accepted or missing or canceled)
        PushNotificationHelper.sendAcceptedLog()
        askPushNotificationPermission()
        // Rooted state is detected on every creation, but sendRootStateLog only reports a change.
        sendRootStateLog(RootBeer(this).isRooted)
        updateDeviceTokens()
        // Both listeners follow the activity's lifecycle from here on.
        lifecycle.addObserver(BroadcastLoggedListener(this))
        lifecycle.addObserver(BroadcastThreadListener(this))
        // Back presses go through onBackPressedCallback, which finishes the activity itself when
        // nothing is left to pop.
        onBackPressedDispatcher.addCallback(this) {
            onBackPressedCallback()
        }

        with(DevExtension) { bind.debugCompose.setupLogScreen() }
    }

    /**
     * setIntent makes checkRedirectionFromIntent and sendLoggingEvent read the new intent; unlike
     * onCreate, no account check is done first.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        checkRedirectionFromIntent()
    }

    override fun onResume() {
        super.onResume()
        loggedViewModel.getInappPromos()
        // Draft loading flags are cleared first; pending messages are checked once that is done.
        ThreadMessageDao.unsetLoadingThreadMessagesDraft {
            SendingThreadHelper.checkPendingThreadMessage()
        }
        TalravanRealmModule.cleanResumeApp()
        updateNotificationReceiverForLoggedActivity()
        // Registered on every resume and paired with unregisterBroadcast in onPause.
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandleNotificationCountersUpdate to "NOTIFICATION_COUNTERS_UPDATE"),
            hashMapOf(mHandleShopRedirection to "SHOP_REDIRECTION"),
            hashMapOf(mHandleContextualShopRedirection to "CONTEXTUAL_SHOP_REDIRECTION"),
            hashMapOf(mHandleBoostResult to "BOOST_RESULT"),
            hashMapOf(mHandleReward to "REWARD"),
            hashMapOf(mHandleMagicModeStatusUpdate to "MAGICMODE_STATUS_UPDATE"),
            hashMapOf(mHandleProfileEditRedirection to "PROFILE_EDIT_REDIRECTION")
        )
        initAudioService()

        // Sent after registration so mHandleBoostResult receives it and the home refreshes its
        // boost on each resume.
        BroadcastHelper.throwBroadcast("BOOST_RESULT")
        // Uses the stored mAccount, so the shop tab follows the last account read here or in
        // toShop.
        setShopNavigationVisibility(mAccount)
        setNotificationsBadges(MetaNotificationDao.get())
        WaitingListHelper.apply {
            updateNoSubTimestamp()
            sendWaitingListEligibilityEvent()
            // Added again on each resume while it applies;
            // specificFeaturesOnBackPressedAndReturnBlockNeed blocks back while it is visible.
            if (shouldShowWaitingList()) {
                addFragment("Minor_waiting_list", null, bind.content)
            }
        }
    }

    /**
     * Schedules the re-engagement push and unregisters the same seven receivers that onResume
     * registered.
     */
    override fun onPause() {
        super.onPause()
        // The member leaves: a re-engagement reminder is set for later.
        ReengageByProfileFieldPushNotificationHelper.programReengageByProfileFieldPush()
        BroadcastHelper.unregisterBroadcast(
            mHandleNotificationCountersUpdate, mHandleShopRedirection,mHandleContextualShopRedirection,
            mHandleBoostResult,
            mHandleReward, mHandleMagicModeStatusUpdate,
            mHandleProfileEditRedirection
        )
    }

    override fun onDestroy() {
        // The sound service started by initAudioService on each resume is released before the
        // activity is torn down.
        SoundHelper.destroySoundService()
        super.onDestroy()
    }

    /**
     * Does nothing unless canGoBack. Otherwise, unless a screen consumes the press, it drops the
     * last fragmentBackStack entry and shows the new last one, or finishes when one entry or none
     * is left. Any exception is logged and the press is dropped.
     */
    private fun onBackPressedCallback() {
        if (canGoBack()) {
            try {
                // return true if the backPressed don't need to kill the fragment
                return if (specificFeaturesOnBackPressedAndReturnBlockNeed()) Unit
                else {
                    bind.contentSecondBloc.visibility = View.GONE
                    if (fragmentBackStack.fragmentBackStack.size > 1) {
                        // A home root on top is copied to index 0 before removal. Example: [A, B,
                        // HOMEHome] becomes [HOMEHome, A, B, HOMEHome], then [HOMEHome, A, B], and
                        // B is shown; home stays at the bottom until only it remains and back
                        // finishes.
                        if (fragmentBackStack.fragmentBackStack.last().stackAndTag == "HOMEHome") {
                            fragmentBackStack.fragmentBackStack.add(
                                0,
                                fragmentBackStack.fragmentBackStack.last()
                            )
                        }

                        fragmentBackStack.fragmentBackStack.removeAt(
                            fragmentBackStack.fragmentBackStack.lastIndex
                        )
                        // The new top is shown from its saved tag and bundle in the main content,
                        // and the home regains its saved state when it is the one shown.
                        fragmentBackStack.fragmentBackStack.last().run {
                            showFragmentFromBackstack(
                                tag,
                                bundle,
                                bind.content
                            )
                            restoreLastState(this)
                            // Returning to the thread list in tablet landscape reopens the empty
                            // Thread pane next to it.
                            if (tag == "Thread_List" &&
                                UIUtils.isTabletLandscape()
                            ) {
                                bind.contentSecondBloc.visibility = View.VISIBLE
                                addSecondFragment(
                                    "Thread",
                                    null,
                                    bind.contentSecond
                                )
                            }
                            // mCurrentStack follows the shown entry, and the tab selection is
                            // resynced without triggering the tab listener.
                            mCurrentStack = stack
                            updateBottomNavigation()
                        }
                    } else {
                        // One entry or fewer: nothing to go back to.
                        finish()
                    }
                }
            } catch (e: Exception) {
                LogHelper.e(msg = e)
            }
        }
    }

    /**
     * Returns true when the press is consumed here. While the WaitingListFragment is visible and
     * the list still applies, back is blocked. Otherwise the home fragment decides: false consumes
     * the press; true, or no home at all, gives a visible SwipeFragment its own back handling and
     * returns false so the normal pop still happens.
     */
    fun specificFeaturesOnBackPressedAndReturnBlockNeed(): Boolean {
        return if (FragmentHelper.getFirstVisibleFragment(this@LoggedActivity) !is WaitingListFragment || !WaitingListHelper.shouldShowWaitingList()) {
            when (
                (FragmentHelper.findFragment(
                this@LoggedActivity,
                "Home"
            ) as HomeFragment?)?.needBackPressedOtherwiseCleanSearchQuery()
            ) {
                null, true -> {
                ( // SwipeBack
                    FragmentHelper.getFirstVisibleFragment(this) as? SwipeFragment
                        )?.onBackPressed(); false
            }

                false -> true
            }
        } else { // Block back navigation from WaitingListFragment
            true
        }
    }
    /**
     * Only an entry tagged "Home" has state to restore, and the home fragment drops that state
     * once restored.
     */
    fun restoreLastState(fragment: FragmentBackStack.Fragment?) {
        if (fragment?.tag == "Home") {
            (FragmentHelper.findFragment(this, "Home") as HomeFragment?)
                ?.restoreLastStateAndDropIt()
        }
    }

    /**
     * Pushes without a redirect do nothing; a push without a user uses "-1", and whether the
     * redirect was handled is ignored here.
     */
    fun checkRedirectionFromPush(notification: Notification) {
        val userId = notification.user?.id ?: "-1"
        notification.redirect?.let {
            handleRedirection(
                redirection = Redirect.getByBackendName(it),
                userId = userId,
                user = notification.user
            )
        }
    }

    /**
     * Returns true for every listed value even when its target does nothing (THREAD with "-1",
     * magic search without query), so only null or unlisted values let checkRedirectionFromIntent
     * fall back to its own screens.
     */
    fun handleRedirection(
        redirection: Redirect?,
        userId: String,
        user: User? = null,
        intent: Intent? = null
    ): Boolean = when (redirection) {
        Redirect.VISITS -> {
            toVisits(user)
            true
        }
        Redirect.THREAD -> {
            // A missing id still counts as handled.
            if (userId != "-1") toThread(userId)
            true
        }
        Redirect.CAROUSEL_CHARMS -> {
            toCharms()
            true
        }
        Redirect.CAROUSEL_SECRET_ADMIRERS -> {
            toSecretAdmirersCarousel()
            true
        }
        Redirect.PROFILE -> {
            handleProfileRedirection(userId)
            true
        }
        Redirect.SHOP -> {
            toShop(BuySourceValue.PUSH_NOTIFICATION)
            true
        }
        Redirect.SHOP_DEEPLINK -> {
            toShop(BuySourceValue.DEEPLINK)
            true
        }
        // These six local-push values open a contextual shop sheet through
        // toShopFromLocalPushNotification.
        Redirect.SHOP_BASKET_LEFT_SUB,
        Redirect.SHOP_BASKET_LEFT_PACK,
        Redirect.SHOP_BASKET_LEFT_BOOST,
        Redirect.SHOP_REMIND_SUB,
        Redirect.SHOP_REMIND_PACK,
        Redirect.SHOP_REMIND_BOOST -> {
            toShopFromLocalPushNotification(redirection)
            true
        }
        Redirect.VOUCHER_DEEPLINK -> {
            toShop(BuySourceValue.VOUCHER_DEEPLINK, forceVoucherFocus = true)
            true
        }
        Redirect.HOME_MAGIC_SEARCH_BY_REENGAGE_BY_PROFILE_FIELD -> {
            // The query only comes from an intent; from checkRedirectionFromPush, which passes
            // none, nothing opens but true is still returned.
            intent?.getStringExtra("MAGIC_SEARCH_QUERY")?.let {
                toMagicSearch(it, MagicSearchSourceValue.PUSH_REENGAGE_BY_PROFILE_FIELD)
            }
            true
        }
        Redirect.PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD -> {
            toEditProfile(SessionSourceType.PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD)
            true
        }
        else -> {
            false
        }
    }


    /**
     * Uses the stored user, or a new User carrying just the id, saves it, and opens the profile
     * from the save callback; "-1" does nothing.
     */
    fun handleProfileRedirection(userId: String) {
        if (userId != "-1") {
            val existingUser = UserDao.get(userId)
            val userToUpdate = existingUser ?: User().apply { id = userId }

            UserDao.update(userToUpdate) {
                toProfileOther(userToUpdate, "deeplink")
            }
        }
    }

    /**
     * The home has the account: with none stored at the start (a first start after the sign-in),
     * the shop tab and the intent's redirection, which follow the account, are set now.
     */
    fun onAccountLoaded() {
        // Only the first successful call acts; an empty store returns before assigning, so
        // mAccount stays null and a later call can try again.
        if (mAccount != null) return
        mAccount = AccountDao.get() ?: return
        setShopNavigationVisibility(mAccount)
        checkRedirectionFromIntent()
    }

    /**
     * The flag is cleared on the intent after sending, so repeated calls send once; a new intent
     * with SIGN_IN can send again.
     */
    fun sendLoggingEvent(account: Account?) {
        // Only sent once per sign-in intent
        if (intent.getBooleanExtra("SIGN_IN", false)) {
            GTMEventHelper.sendLoggingEvent(account)
            intent.putExtra("SIGN_IN", false)
        }
    }

    fun toHome() {
        // Selecting the item runs the tab listener, which adds the home or scrolls it to the top.
        bind.bottomNavigation.selectedItemId = R.id.bottom_navigation_home
    }

    fun initAudioService() {
        SoundHelper.initSoundService()
    }

    /**
     * A null id does nothing. The given bundle receives the ID. In tablet landscape the thread
     * list is kept in the main content, added if missing or hidden, and the thread opens in the
     * second pane; otherwise the thread fills the main content. Either way THREADS becomes the
     * current stack.
     */
    fun toThread(userId: String?, bundle: Bundle = Bundle()) {
        if (userId == null) {
            return
        }

        bundle.putString("ID", userId)

        toFragment()
        if (UIUtils.isTabletLandscape()) {

            val threadListFragment = FragmentHelper.findFragment(
                this@LoggedActivity,
                "Thread_List"
            ) as ThreadListFragment?

            if (threadListFragment == null || !threadListFragment.isVisible) {
                addFragment("Thread_List", THREADS, bundle, bind.content)
            }
            bind.contentSecondBloc.visibility = View.VISIBLE
            addSecondFragment(
                "Thread",
                bundle,
                bind.contentSecond
            )
        } else {
            addFragment("Thread", THREADS, bundle, bind.content)
        }
        mCurrentStack = THREADS
        updateBottomNavigation()
    }

    fun toThreads() {
        bind.bottomNavigation.selectedItemId = R.id.bottom_navigation_threads
    }

    /**
     * Switches to the home tab, then, only while the loop module is enabled, fills the home search
     * bar with the query before enqueueing the search. Without a Home fragment nothing further
     * happens.
     */
    fun toMagicSearch(query: String, sourceValue: MagicSearchSourceValue) {
        toHome()

        if (ApplicationDao.isModuleLoopEnabled()) {
            (
                FragmentHelper.findFragment(this, "Home")
                    as HomeFragment?
                )?.let { homeFragment ->
                homeFragment.resetSearchBar()
                homeFragment.bind.searchBar.bind.searchQueryText.text = query
                homeFragment.enqueueMagicSearch(query, sourceValue)
            }
        }
    }

    fun toProfile() {
        bind.bottomNavigation.selectedItemId = R.id.bottom_navigation_profile
    }

    /**
     * The 500 ms delay gives the profile tab selected by toProfile time to appear; if
     * MyProfileFragment is not visible by then, no field is focused.
     */
    fun toEditProfile(sourceType: BaseSourceType?) {
        sourceType?.let { BiTrackerHelper.setSessionProfileEditionSourceType(sourceType) }

        toProfile()

        CoroutineScope(Dispatchers.Main).launch {
            delay(500)
            val myProfileFragment = FragmentHelper.findFragment(
                this@LoggedActivity,
                "My_Profile"
            ) as MyProfileFragment?
            if (myProfileFragment != null && myProfileFragment.isVisible) {
                myProfileFragment.showFirstEmptyField()
            }
        }
    }

    /**
     * The bottom bar is shown first, even when one of the checks below returns early. A profile
     * opened from home goes on PROFILE_OTHER; from any other stack it stays on that stack, so back
     * returns within the same tab. SWIPE_TYPE is derived from the from value, and the fragment is
     * added after 50 ms.
     */
    fun toProfileOther(
        user: User?,
        from: String,
        bundle: Bundle = Bundle()
    ) {
        updateBottomNavigationVisibility(true)
        if (user?.id == null) return

        // Protection against push notifications containing bot users
        if (user.isBotUser()) return

        // Blocked or dead users get a notice instead of a screen.
        if (user.summary?.isBlocked == true || user.summary?.dead == true) {
            NotificationHelper.displayNotification(
                    R.string.thread_error_user_not_available
                )
            return
        }

        bundle.putString("ID", user.id)
        bundle.putString("FROM", from)
        toFragment()
        val stack: Stack?
        if (mCurrentStack == HOME) stack = PROFILE_OTHER
        else stack = mCurrentStack

        bundle.putSerializable(
            "SWIPE_TYPE",
            SwipeFragment.getSwipeTypeWithFromValue(ListHelper.getShortUserType(from)))

        CoroutineScope(Dispatchers.Main).launch {
            delay(50)
            addFragment("Swipe", stack, bundle, bind.content, true)
        }
    }

    /**
     * Adds to the PROFILE stack without changing mCurrentStack or the selected tab, unlike
     * toPicturesEdit.
     */
    fun toAccount() {
        toFragment()
        addFragment("Account", PROFILE, null, bind.content)
    }

    fun toPicturesEdit() {
        toFragment()
        addFragment("Pictures_Edit", PROFILE, null, bind.content)
        mCurrentStack = PROFILE
        updateBottomNavigation()
    }

    fun toBirthdateEdit() {
        toFragment()
        addFragment("Birthdate_Edit", PROFILE, null, bind.content)
    }

    /**
     * A hashtag's id goes into the ID extra when given; the list always goes on the HOME stack.
     */
    fun toUserList(userType: String, hashtag: Hashtag? = null) {
        val bundle = Bundle()
        bundle.putString("USER_TYPE", userType)
        hashtag?.let { bundle.putString("ID", hashtag.id) }

        toFragment()
        addFragment("User_List", HOME, bundle, bind.content, true)
    }

    /**
     * Opens the carousel when there is at least one charm; otherwise, or without stored counters,
     * the "user_charms" list.
     */
    fun toCharms() {
        MetaNotificationDao.get()?.let { meta ->
            if (meta.counterCharms > 0) {
                toCharmCarousel()
                return
            }
        }
        toUserList("user_charms")
    }

    fun toCharmCarousel() {
        val bundle = Bundle()
        bundle.putSerializable(
            "SWIPE_TYPE",
            SwipeType.CHARMS_CAROUSEL
        )

        toFragment()
        addFragment("Swipe", HOME, bundle, bind.content, true)
    }

    /**
     * Does nothing while the secret admirers module is disabled.
     */
    fun toSecretAdmirersCarousel() {
        if (!ApplicationDao.isModuleSecretAdmirersEnabled()) {
            return
        }

        val bundle = Bundle()
        bundle.putSerializable("SWIPE_TYPE", SwipeType.SECRET_ADMIRERS)

        toFragment()
        addFragment("Swipe", HOME, bundle, bind.content, true)
    }

    /**
     * With a user, that user's profile opens; without one, the visits list.
     */
    fun toVisits(user: User? = null) {
        if (user != null) {
            toProfileOther(user, "user_visits")
        } else {
            toUserList("user_visits")
        }
    }

    /**
     * Added on the current stack, so back returns to the screen that opened it.
     */
    fun toMinorFrag(tag: String, bundle: Bundle? = null, killFragment: Boolean = false) {
        toFragment()
        addFragment(tag, mCurrentStack, bundle, bind.content, killFragment)
    }

    /**
     * Hides the tablet second pane; every navigation method calls it before adding to the main
     * content, except toShop.
     */
    fun toFragment() {
        bind.contentSecondBloc.visibility = View.GONE
    }

    /**
     * Reloads the account and opens the shop only when there is one and canGoShop allows it;
     * otherwise nothing happens and the current stack is unchanged.
     */
    fun toShop(
        sourceValue: BaseSourceValue,
        forceVoucherFocus: Boolean = false
    ) {
        // Refresh the account to get its current shop status
        mAccount = AccountDao.get()
        mAccount?.let { account ->
            if (account.canGoShop()) {
                val bundle = Bundle()
                bundle.putSerializable("SOURCE_VALUE", sourceValue)
                bundle.putSerializable(
                    "FORCE_VOUCHER_FOCUS",
                    forceVoucherFocus
                )

                addFragment("Shop", SHOP, bundle, bind.content)
                mCurrentStack = SHOP
                updateBottomNavigation()
            }
        }
    }

    /**
     * Goes through a broadcast so mHandleContextualShopRedirection opens the sheet, which happens
     * only while that receiver is registered between onResume and onPause.
     */
    fun openContextualShop(
        contextualShopType: ContextualShopType,
        sourceValue: BaseSourceValue,
        isFreemium: Boolean = false
    ) {
            BroadcastHelper.throwBroadcast(
                "CONTEXTUAL_SHOP_REDIRECTION",
                hashMapOf(
                    "CONTEXTUAL_SHOP_TYPE" to contextualShopType,
                    "SOURCE_VALUE" to sourceValue,
                    "FREEMIUM" to isFreemium,
                )
            )

    }

    /**
     * Maps each local-push shop redirect to a sheet type and a buy source; other values do
     * nothing. Example: SHOP_REMIND_BOOST gives (BOOST, PUSH_NOTIFICATION_REMIND_BOOST), the sheet
     * opens after one second, and its callback releases the home boost action.
     */
    fun toShopFromLocalPushNotification(to: Redirect?){
        val pair: Pair<ContextualShopType, BaseSourceValue>? = when (to) {
            Redirect.SHOP_BASKET_LEFT_SUB -> {
                Pair<ContextualShopType, BaseSourceValue>(
                    ContextualShopType.SUB,
                    BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_SUB
                )
            }

            Redirect.SHOP_BASKET_LEFT_PACK -> {
                Pair<ContextualShopType, BaseSourceValue>(
                    ContextualShopType.CHARM,
                    BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_PACK

                )
            }

            Redirect.SHOP_BASKET_LEFT_BOOST -> {
                Pair<ContextualShopType, BaseSourceValue>(
                    ContextualShopType.BOOST,
                    BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_BOOST
                )
            }

            Redirect.SHOP_REMIND_SUB -> {
                Pair<ContextualShopType, BaseSourceValue>(
                    ContextualShopType.SUB,
                    BuySourceValue.PUSH_NOTIFICATION_REMIND_SUB
                )
            }

            Redirect.SHOP_REMIND_PACK -> {
                Pair<ContextualShopType, BaseSourceValue>(
                    ContextualShopType.CHARM,
                    BuySourceValue.PUSH_NOTIFICATION_REMIND_PACK
                )

            }
            Redirect.SHOP_REMIND_BOOST -> {
                Pair<ContextualShopType, BaseSourceValue>(
                    ContextualShopType.BOOST,
                    BuySourceValue.PUSH_NOTIFICATION_REMIND_BOOST
                )
            }

            else -> null
        }

        pair?.let {
            // The one-second delay lets the activity reach onResume and register its receivers
            // before the broadcast is sent.
            CoroutineScope(Dispatchers.Main).launch {
                delay(1000)
                openContextualShop(it.first, it.second)
            }
        }
    }

    /**
     * A visible home fragment has priority and ends the refresh; otherwise every visible
     * BaseFragment redraws its toolbar.
     */
    fun toolbarAnimationForceRefresh() {
        (FragmentHelper.findFragment(
            this@LoggedActivity,
            "Home"
        ) as HomeFragment?)?.let { homeFragment ->
            if (homeFragment.isVisible) {
                homeFragment.setToolbar()
                return
            }
        }

        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment && fragment.isVisible) {
                fragment.setToolbar()
            }
        }
    }
    fun updateBottomNavigation() {
        // The listener is removed while selectedItemId changes, so the programmatic selection
        // neither adds nor scrolls fragments.
        bind.bottomNavigation.setOnItemSelectedListener(null)
        bind.bottomNavigation.selectedItemId = when (mCurrentStack) {
            // A profile opened from home keeps the home tab selected.
            Stack.HOME, Stack.PROFILE_OTHER -> R.id.bottom_navigation_home
            THREADS -> R.id.bottom_navigation_threads
            NEWS -> R.id.bottom_navigation_news
            PROFILE -> R.id.bottom_navigation_profile
            SHOP -> R.id.bottom_navigation_shop
            else -> R.id.bottom_navigation_home
        }
        initBottomNavigationListener()
    }

    /**
     * Records the wanted state so keyboard closing honours it, then applies it.
     */
    fun setBottomNavigationVisibility(visible: Boolean) {
        isBottomNavigationVisible = visible
        updateBottomNavigationVisibility(visible)
        updateNotificationReceiverForLoggedActivity()
    }

    fun setShopNavigationVisibility(account: Account?) {
        // Hidden without an account or when canGoShop is false.
        bind.bottomNavigation.menu.findItem(R.id.bottom_navigation_shop).isVisible =
            (account != null && account.canGoShop())
    }

    fun setNotificationsBadges(notifications: MetaNotification?) {
        // Null counters leave the current badges untouched.
        if(notifications == null) return
        DebugFeature.NOTIFICATION.debug(
            "bagde",
            "mails: ${notifications.counterMails} | news: ${notifications.counterNews}"
        )
        setBadge(THREADS.id, notifications.counterMails)
        setBadge(NEWS.id, notifications.counterNews)
    }

    fun askLogOut(needCheckBeforeSignOutAction: Boolean = true) {
        // Confirming the dialog starts actionBeforeSignOut with the same check flag.
        CancelableDialog(
            this, object : CancelableDialog.OnActionListener {
                override fun onAccepted() {
                    actionBeforeSignOut(needCheckBeforeSignOutAction)
                }
            }, getString(R.string.dialog_profile_disconnect)
        )
    }


    /**
     * The dialog text follows the request: no API call is a logout, a permanent flag of true is a
     * deletion, anything else with a call is a deactivation. Without the check, signOut runs at
     * once and any API call passed is not run. With it, the call or signOut is stored, and it runs
     * after the device token is deleted, or right away when no token is stored.
     */
    fun actionBeforeSignOut(
        needCheckBeforeSignOutAction: Boolean = true,
        deactivationPermanently: Boolean? = null,
        deactivateAccountApiCall: (() -> Unit)? = null,
    ) {
        val message = when {
            deactivateAccountApiCall == null -> R.string.account_logout_loading
            deactivationPermanently == true -> R.string.account_deletion_loading
            else -> R.string.account_deactivation_loading
        }
        dialogProgress = ProgressDialog(
            this, App.getString(message)
        )

        if (!needCheckBeforeSignOutAction) {
            signOut()
        } else {
            // Kept until initObservers sees DELETE_DEVICE, since the deletion result arrives
            // through the view model.
            signOutNextAction = deactivateAccountApiCall ?: ::signOut
            PushSettingsDao.get<PushSettings>()?.token?.let { pushToken ->
                globalScreenViewModel.deviceDataViewModel.deleteDevice(deviceToken = pushToken)
            } ?: run {
                signOutNextAction?.invoke()
                signOutNextAction = null
            }
        }
    }

    /**
     * Only closes the progress dialog; a stored signOutNextAction stays in place.
     */
    fun failedSignOut() {
        dialogProgress?.dismissAllowingStateLoss()
    }

    /**
     * SUCCESS returns true. A resolvable error shows the Play services dialog with request code
     * 9000 and returns false; any other error finishes the activity and returns false.
     */
    fun checkPlayServices(): Boolean = with(GoogleApiAvailability.getInstance()) {
        val resultCode = isGooglePlayServicesAvailable(this@LoggedActivity)

        if (resultCode != ConnectionResult.SUCCESS) {
            if (isUserResolvableError(resultCode)) {
                getErrorDialog(this@LoggedActivity, resultCode, 9000)?.show()
            } else {
                DebugFeature.GOOGLE_PLAY_SERVICE.debug(
                    message = "This device is not supported."
                )
                finish()
            }
            return false
        }

        return true
    }
}
