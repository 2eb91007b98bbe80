/*
 * Hosts the signed-in screen: a bottom navigation bar, a main content container and, on tablets in
 * landscape, a second container beside it for the open conversation. Every redirection method
 * (from the navigation bar, push notifications, launch intents or broadcasts) sets
 * `mCurrentStack`, adds a fragment through the inherited `addFragment`/`addSecondFragment`, then
 * calls `updateBottomNavigation` so the selected tab follows the stack. Back presses unwind the
 * inherited `fragmentBackStack` and restore the previous fragment and tab. Broadcast receivers are
 * built once in `onCreate`, registered in `onResume` and unregistered in `onPause`. The boost
 * flow, the contextual shop and sign-out are chains of API calls, dialogs and short coroutine
 * delays that end by releasing the boost button or by clearing local data and returning to
 * `LaunchActivity`.
 */
package com.zenneto.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.talravan.extension.BundleExtension
import com.zenneto.AumApp
import com.zenneto.Constants
import com.zenneto.Constants.Redirect
import com.zenneto.Constants.SwipeType
import com.zenneto.R
import com.zenneto.data.FragmentBackStack
import com.zenneto.data.account.Account
import com.zenneto.data.account.AccountDao
import com.zenneto.data.api.ApiReturn
import com.zenneto.data.api.Meta
import com.zenneto.data.boost.BoostDao
import com.zenneto.data.config.application.ApplicationDao
import com.zenneto.data.notification.Notification
import com.zenneto.data.notification.pushSettings.PushSettings
import com.zenneto.data.notification.pushSettings.PushSettingsDao
import com.zenneto.data.registration.RegistrationDao
import com.zenneto.data.reminder.Reminder
import com.zenneto.data.reward.RewardDao
import com.zenneto.data.search.MagicSearchGeneratorProfileCriteriaDao
import com.zenneto.data.search.SearchSettingDao
import com.zenneto.data.thread.messages.ThreadMessageDao
import com.zenneto.data.user.User
import com.zenneto.data.user.hashtag.Hashtag
import com.zenneto.data.util.metaNotification.MetaNotification
import com.zenneto.data.util.metaNotification.MetaNotificationDao
import com.zenneto.data.util.session.Session
import com.zenneto.databinding.BadgeBottomNavigationBinding
import com.zenneto.databinding.LoggedActivityBinding
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.getStatus
import com.zenneto.helper.ActionLimiterHelper
import com.zenneto.helper.AppShortcutHelper
import com.zenneto.helper.BroadcastHelper
import com.zenneto.helper.FragmentHelper.Stack
import com.zenneto.helper.FragmentHelper.findFragment
import com.zenneto.helper.FragmentHelper.getFirstVisibleFragment
import com.zenneto.helper.KeyboardHelper
import com.zenneto.helper.ListHelper
import com.zenneto.helper.MagicModeHelper
import com.zenneto.helper.RewardHelper
import com.zenneto.helper.SoundHelper
import com.zenneto.helper.boost.BoostHelper
import com.zenneto.helper.log.LogHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.notification.push.LocalPushNotificationHelper
import com.zenneto.helper.notification.push.PushNotificationHelper
import com.zenneto.helper.parser.Parser
import com.zenneto.helper.parser.ParserAccountUser
import com.zenneto.helper.preferences.SharedPreferencesHelper
import com.zenneto.helper.realm.TalravanRealmModule
import com.zenneto.helper.shop.ContextualShopBSDHelper
import com.zenneto.helper.shop.ContextualShopHelper.ContextualShopType
import com.zenneto.helper.thread.SendingThreadHelper
import com.zenneto.helper.tracking.ActivityScoreHelper
import com.zenneto.helper.tracking.TrackingHelper
import com.zenneto.helper.tracking.bi.BiHelper
import com.zenneto.helper.tracking.bi.BiTrackerHelper
import com.zenneto.helper.tracking.bi.BiTrackerHelper.BaseSourceType
import com.zenneto.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.zenneto.helper.tracking.bi.BiTrackerHelper.BuySourceValue
import com.zenneto.helper.tracking.firebase.FirebaseCrashlyticsHelper
import com.zenneto.helper.tracking.firebase.FirebaseEventHelper
import com.zenneto.helper.tracking.gtm.GTMEventHelper
import com.zenneto.network.APIError
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.base.BaseFragment
import com.zenneto.ui.base.CoreActivity
import com.zenneto.ui.base.dialog.CancelableDialog
import com.zenneto.ui.base.dialog.ProgressDialog
import com.zenneto.ui.home.HomeFragment
import com.zenneto.ui.news.NewsListFragment
import com.zenneto.ui.profile.MyProfileFragment
import com.zenneto.ui.shop.ShopFragment
import com.zenneto.ui.swipe.SwipeFragment
import com.zenneto.ui.thread.list.ThreadListFragment
import com.zenneto.util.broadcast.BroadcastBoostListener
import com.zenneto.util.broadcast.BroadcastLoggedListener
import com.zenneto.util.broadcast.BroadcastThreadListener
import com.zenneto.util.ui.UIUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Owns the shared navigation state: `mCurrentStack` decides which tab `updateBottomNavigation`
 * selects, and `isBottomNavigationVisible` decides whether the bar comes back after the keyboard
 * closes.
 */
class LoggedActivity : CoreActivity() {


    /**
     * Cached account, read in `onCreate` and reloaded in `toShop` and after a successful account
     * response; the shop tab and the shop redirection both depend on its `canGoShop()`.
     */
    private var mAccount: Account? = null

    lateinit var bind: LoggedActivityBinding

    /**
     * Activity-scoped view model; `onResume` asks it for in-app promos and `initObservers` turns
     * its `data` into the shop badge.
     */
    val loggedViewModel : LoggedViewModel by viewModels()

    /**
     * All seven receivers are lateinit; `initHandlers` in `onCreate` must run before `onResume`
     * registers them, or accessing them throws `UninitializedPropertyAccessException`.
     */
    private lateinit var mHandleCountersUpdate: BroadcastReceiver
    private lateinit var mHandleShopRedirection: BroadcastReceiver
    private lateinit var mHandleContextualShopRedirection: BroadcastReceiver
    private lateinit var mHandleBadgeRefresh: BroadcastReceiver
    private lateinit var mHandleReward: BroadcastReceiver
    private lateinit var mHandleMagicModeStatusUpdate: BroadcastReceiver
    private lateinit var mHandleProfileEditRedirection: BroadcastReceiver

    /**
     * Set only through `setBottomNavigationVisibility`; the keyboard-closed callback in `onCreate`
     * reads it, so a screen that hid the bar keeps it hidden after typing.
     */
    private var isBottomNavigationVisible = true
    /**
     * Held so `signOut` and `failedSignOut` can dismiss the dialog built in `actionBeforeSignOut`;
     * it stays null until a sign-out starts.
     */
    private var dialogProgress: ProgressDialog? = null

    /**
     * Built in `initCallbacks`; on a response it parses the account, writes it to the DAO and
     * reloads `mAccount` when the status is SUCCESS.
     */
    private var accountCallback: BaseCallback<ApiReturn>? = null

    /**
     * The stack of the fragment currently shown; tab handlers, redirections and back presses write
     * it, and `updateBottomNavigation` maps it to a menu item.
     */
    private var mCurrentStack: Stack? = Stack.HOME

    // ==============================
    // LIFE CYCLE
    // ==============================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The order in `onCreate` matters: the binding must exist before the handlers, observers
        // and navigation listener touch views, and the listener must be set before `toHome()` so
        // that selecting the Home item adds the Home fragment.
        super.onCreate(savedInstanceState)

        bind = LoggedActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)
        // Passes the bottom bar and the toolbar animation view to the inherited edge-to-edge setup
        // so both are laid out around the system bars.
        setEdgeToEdge(bottomNavigationView = bind.bottomNavigation, backgroundView = bind.toolbarAnimation.animation)



        // Init account
        mAccount = AccountDao.get()

        // Creates the receivers that `onResume` registers; it has to run before the first
        // `onResume`.
        initHandlers()
        initCallbacks()
        initObservers()

        // Init toolbar
        setTitle(null)

        // Init bottom navigation
        initBottomNavigationListener()


        // Update the reminder visibility according to the current session
        Reminder.setReminderVisibilityBySession()

        // Call the Home fragment on first launch only
        if (savedInstanceState == null) {

            // Only on a fresh start; after recreation the fragment manager already holds the
            // fragments, and selecting Home again would add another one.
            toHome()

            // Check that Google Play services is available
            if (!checkPlayServices())
                // `checkPlayServices` has already shown a resolution dialog or finished the
                // activity; this step only records the missing services as a non-fatal error.
                FirebaseCrashlyticsHelper.logError(toString(), Exception("No valid Google Play Services APK found."))
        }

        // Detect when the keyboard is opened and closed
        val v = window.decorView.rootView
        // The first lambda runs when the keyboard opens and always hides the bar; the second runs
        // when it closes and shows the bar again only if no screen asked for it to stay hidden.
        keyboardEvent(v, bind.root, {
            updateBottomNavigationVisibility(false)
        }, {
            if (isBottomNavigationVisible)
                updateBottomNavigationVisibility(true)
        })

        // Send the push notification accepted log
        PushNotificationHelper.sendAcceptedLog()

        // Send root state log
        sendRootStateLog(RootBeer(this).isRooted)

        // Launch the check to update FCM token and AppsFlyer id
        sendFCMTokenAndAppsFlyerId()

        // Registration of lifecycle methods of BroadcastLoggedListener
        lifecycle.addObserver(BroadcastLoggedListener(this))

        // Registration of lifecycle methods of BroadcastThreadListener
        lifecycle.addObserver(BroadcastThreadListener(this))

        // Registration of lifecycle methods of BroadcastBoostListener
        lifecycle.addObserver(BroadcastBoostListener(this))


        // Get the back press callback
        onBackPressedDispatcher.addCallback(this@LoggedActivity) {
            // Routed through the dispatcher so every back press, gesture or key, goes through the
            // custom stack handling in `onBackPressedCallback` and never the default behaviour.
            onBackPressedCallback()
        }



    }

    /**
     * Runs on every return to the foreground, so promo refresh, pending-message retry, receiver
     * registration and badge refresh all happen again each time the activity becomes visible.
     */
    override fun onResume() {
        super.onResume()

        // Launch API to get inapp promo pending
        loggedViewModel.getInappPromos()

        // Change the sending status of all thread messages being sent
        ThreadMessageDao.unsetLoadingThreadMessagesDraft {
            // Check thread message pending to send
            SendingThreadHelper.checkPendingThreadMessage()
        }

        // Runs after the draft-unsetting call is started; the pending-message check itself is
        // chained in that call's completion lambda, not here.
        TalravanRealmModule.cleanResumeApp()

        // Update the settings to correctly generate notification if LoggedActivity is visible or not
        updateNotificationReceiverForLoggedActivity()

        // Register broadcasts
        BroadcastHelper.registerBroadcast(
            hashMapOf(mHandleCountersUpdate to "COUNTERS_UPDATE"),
            hashMapOf(mHandleBadgeRefresh to "REFRESH_BADGES"),
            hashMapOf(mHandleShopRedirection to "SHOP_REDIRECTION"),
            hashMapOf(mHandleContextualShopRedirection to "CONTEXTUAL_SHOP_REDIRECTION"),
            hashMapOf(mHandleReward to "REWARD"),
            hashMapOf(mHandleMagicModeStatusUpdate to "MAGICMODE_STATUS_UPDATE"),
            hashMapOf(mHandleProfileEditRedirection to "PROFILE_EDIT_REDIRECTION")
        )

        // Init the audio service
        initAudioService()

        // Launch the boost result broadcast
        BroadcastHelper.throwBroadcast("BOOST_RESULT")

        // Show or hide the shop menu
        bind.bottomNavigation.menu.findItem(R.id.bottom_navigation_shop).isVisible = mAccount?.canGoShop() == true

        // Show or hide notifications badges according to the counters
        setNotificationsBadges(MetaNotificationDao.get())
    }

    /**
     * Unregisters the same seven receivers `onResume` registered, so broadcasts such as
     * SHOP_REDIRECTION or CONTEXTUAL_SHOP_REDIRECTION are handled here only while the activity is
     * resumed.
     */
    override fun onPause() {
        super.onPause()

        // Unregister broadcasts
        BroadcastHelper.unregisterBroadcast(
            mHandleCountersUpdate,
            mHandleBadgeRefresh,
            mHandleShopRedirection,
            mHandleContextualShopRedirection,
            mHandleReward,
            mHandleMagicModeStatusUpdate,
            mHandleProfileEditRedirection
        )
    }

    /**
     * The sound service is released before `super.onDestroy()`, while the activity is still a
     * valid context.
     */
    override fun onDestroy() {
        // Destroy the audio service
        SoundHelper.destroySoundService()

        super.onDestroy()
    }

    /**
     * Pops one entry from `fragmentBackStack` and shows the new top entry, restoring its state,
     * the tablet side panel and the selected tab; with one entry or none it finishes the activity.
     */
    private fun onBackPressedCallback() {
        // `canGoBack()` is inherited; when it returns false the press is consumed and nothing
        // changes.
        if (!canGoBack()) {
            return
        }
        // Any exception while unwinding is logged and swallowed, so a bad stack entry leaves the
        // screen as it was instead of crashing.
        try {
            // Return block from need home's features first
            if (specificFeaturesOnBackPressedAndReturnBlockNeed()) {
                // The Home fragment consumed the press (for example, to close the keyboard or
                // clear the search), so the stack is left untouched.
                return
            }

            // The side panel is hidden first; only the Thread_List branch below shows it again.
            bind.contentSecondBloc.visibility = View.GONE

            // Check whether the backstack contains at least two fragments, if so fetch the current fragment
            if (fragmentBackStack.fragmentBackStack.size > 1) {
                // Keep the home fragment at the bottom of the stack
                if(fragmentBackStack.fragmentBackStack.last().stackAndTag == "HOMEHome") {
                    // Example: [A, B, HOMEHome] becomes [HOMEHome, A, B, HOMEHome]; the removal
                    // below drops the last entry and leaves [HOMEHome, A, B], so B is shown and
                    // Home stays at the bottom.
                    fragmentBackStack.fragmentBackStack.add(0, fragmentBackStack.fragmentBackStack.last())
                }

                // Remove the current fragment from the stack for a return
                fragmentBackStack.fragmentBackStack.removeAt(fragmentBackStack.fragmentBackStack.lastIndex)

                // Obtaining the minor and major fragments to be activated / deactivated
                val fragment = fragmentBackStack.fragmentBackStack.last()
                // Tag and bundle of the new top entry are what `showFragmentFromBackstack` needs
                // to bring that fragment back with its original arguments.
                val tag = fragment.tag
                val bundle = fragment.bundle

                // Activation of the new displayed fragment
                showFragmentFromBackstack(
                    tag = tag,
                    bundle = bundle,
                    fragmentWrapper = bind.content
                )

                // Restore the last state of the currently displayed fragment
                restoreLastState(fragment)

                // Display second fragment
                if (fragment.tag == "Thread_List" && UIUtils.isTabletLandscape()) {
                    // On a tablet in landscape, returning to the thread list also puts back the
                    // conversation panel next to it, with no bundle, as on first entry.
                    bind.contentSecondBloc.visibility = View.VISIBLE
                    addSecondFragment(
                        tag = "Thread",
                        bundle = null,
                        fragmentWrapper = bind.contentSecond
                    )
                }

                // Displays the stack of the currently displayed fragment
                mCurrentStack = fragment.stack

                // The stack is written before this call because `updateBottomNavigation` derives
                // the selected item from `mCurrentStack`.
                updateBottomNavigation()

            } else {
                // With one entry or none there is nothing to go back to, so the activity closes.
                finish()
            }
        } catch (e: Exception) {
            // The exception does not propagate; the back press ends without navigating.
            LogHelper.e(exception = e)
        }
    }

    /**
     * Returns true only when a Home fragment exists and reports through
     * `needBackPressedOtherwiseCleanSearchQuery()` that it handled the press itself. Otherwise the
     * first visible SwipeFragment, if any, gets `onBackPressed()` and false is returned, so the
     * normal stack pop still follows.
     */
    fun specificFeaturesOnBackPressedAndReturnBlockNeed(): Boolean {
        // Gets the current visible fragment if tag is good
        val homeFragment = findFragment(this, "Home") as HomeFragment?
        homeFragment?.let {
            // Needed to know if the event can be consumed to close the keyboard or delete the search query if tags selected
            if(!it.needBackPressedOtherwiseCleanSearchQuery()) {
                // Returning true stops `onBackPressedCallback` before it hides the side panel or
                // touches the stack.
                return true
            }
        }
        (getFirstVisibleFragment(this) as? SwipeFragment)?.onBackPressed()

        // A SwipeFragment's own `onBackPressed()` does not block the stack pop that follows.
        return false
    }

    /**
     * Only the Home tag is handled; any other fragment is shown without state restoration.
     */
    fun restoreLastState(fragment: FragmentBackStack.Fragment?) {
        // Restore the last state of the home fragment
        if (fragment?.tag == "Home") {
            // Looked up by tag, so this works even though `showFragmentFromBackstack` has just
            // been called with the new fragment.
            val homeFragment = findFragment(this, "Home") as HomeFragment?
            homeFragment?.restoreLastStateAndDropIt()
        }
    }

    /**
     * Check push notification to know if the user have to navigate to
     */
    fun checkRedirectionFromPush(notification: Notification) {
        // Set id with the user id if found
        val id = notification.user?.id ?: -1
        // Parse the redirect value if it exists
        val redirection = notification.redirect?.let {
            // A redirect string with no matching entry gives null (or whatever `getByBackendName`
            // returns), and `handleRedirection` then reports it as unhandled.
            Redirect.getByBackendName(it)
        }
        // Launch redirection
        handleRedirection(
            redirection = redirection,
            userId = id,
            user = notification.user
        )
    }


    /**
     * Check when app is ready if needed redirection with local push notification
     */
    fun checkRedirectionFromIntent() {
        // -1 is the "no id" marker that `handleRedirection` tests for the THREAD case.
        val id = intent.getLongExtra("ID", -1)
        // Reads the `Redirect` enum that the launching intent stored under "REDIRECT"; a missing
        // extra gives null.
        val redirect = BundleExtension.getSerializable(
            bundle = intent.extras,
            key = "REDIRECT",
            className = Redirect::class.java
        )

        // The `intent` is passed so the magic-search case can read its MAGIC_SEARCH_TEXT extra.
        val redirectionIsHandled = handleRedirection(
            redirection = redirect,
            userId = id,
            intent = intent,
            user =  null
        )

        // The fallbacks run only when no redirection took place; tracking consent wins over the
        // charms carousel, so both never open on the same launch.
        if (!redirectionIsHandled) {
            // Displays the tracking consent or the charms carousel in some cases
            val metaNotifications = MetaNotificationDao.get()

            // Defaults to 0, so on the first check the 24-hour condition below holds as soon as
            // there is at least one charm.
            val carouselForcingTimeLaunch = SharedPreferencesHelper.get().getLong(Constants.Preference.CAROUSEL_FORCING_LAUNCH.key, 0)
            val currentTimeLaunch = System.currentTimeMillis()

            // Consent comes first and returns at once, so the carousel timestamp is not updated on
            // that launch.
            if (TrackingHelper.isTrackingConsentNeeded()) {
                toMinorFrag(tag = "Minor_Tracking_Consent")
                return
            }

            // Launch the forced carousel if 24 hours have passed since the last launch
            if ((metaNotifications?.counterCharms ?: 0) >= 1 && currentTimeLaunch >= carouselForcingTimeLaunch + 24*3600*1000) {

                // Update last time launch
                val prefsEditor = SharedPreferencesHelper.get().edit()
                // The timestamp is stored before navigating; with a launch at time T, the next
                // forced carousel can open only at T + 86,400,000 ms or later.
                prefsEditor.putLong(Constants.Preference.CAROUSEL_FORCING_LAUNCH.key, currentTimeLaunch)
                prefsEditor.apply()

                // Reached only when `counterCharms` is 1 or more and 24 hours have passed since
                // the stored timestamp.
                toCharmCarousel()
            }
        }
    }

    /**
     * Store the root state and log it when it changes
     */
    fun sendRootStateLog(isRooted: Boolean) {
        // The state is stored as the text "true" or "false"; the first run finds null, which never
        // equals either, so a first event is always sent.
        if (SharedPreferencesHelper.get().getString(Constants.Preference.ROOT_DETECTED_STATE.key, null) != isRooted.toString()) {
            val prefsEditor = SharedPreferencesHelper.get().edit()
            prefsEditor.putString(Constants.Preference.ROOT_DETECTED_STATE.key, isRooted.toString())
            prefsEditor.apply()
            // Sent only on a change, so a device that stays rooted or not rooted logs one event,
            // not one per launch.
            FirebaseEventHelper.sendDeviceRootState(isRooted, mAccount)
        }
    }

    /**
     * Find the intended redirection
     */
    fun handleRedirection(redirection: Redirect?, userId: Long, user: User? = null, intent: Intent? = null): Boolean {
        // Starts as handled; only the `else` branch sets false, so a null or unlisted redirect
        // gives false.
        var redirectionIsHandled = true
        // Each branch only navigates; the shop branches tag the purchase source (push, deep link
        // or voucher) so the shop can tell where the visit came from.
        when (redirection) {
            Redirect.HOME_MAGIC_SEARCH -> toMagicSearch(intent?.getStringExtra("MAGIC_SEARCH_TEXT"))
            Redirect.SHOP -> toShop(sourceValue = BuySourceValue.PUSH_NOTIFICATION)
            Redirect.SHOP_DEEPLINK -> toShop(sourceValue = BuySourceValue.DEEPLINK)
            Redirect.SHOP_BASKET_LEFT_SUB,
            Redirect.SHOP_BASKET_LEFT_PACK,
            Redirect.SHOP_BASKET_LEFT_BOOST,
            Redirect.SHOP_REMIND_SUB,
            Redirect.SHOP_REMIND_PACK,
            Redirect.SHOP_REMIND_BOOST -> toShopFromLocalPushNotification(to = redirection)
            Redirect.VOUCHER_DEEPLINK -> toShop(sourceValue = BuySourceValue.VOUCHER_DEEPLINK)
            Redirect.VISITS -> toVisits(user)
            // A THREAD redirect with id -1 opens nothing but still returns true, so
            // `checkRedirectionFromIntent` skips its consent and carousel fallbacks.
            Redirect.THREAD -> {
                if (userId != -1L)
                    toThread(userId = userId)
            }
            Redirect.CAROUSEL_CHARMS -> toCharms()
            Redirect.CAROUSEL_SECRET_ADMIRERS -> toSecretAdmirersCarousel()
            Redirect.PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD -> toEditProfile(
                BiTrackerHelper.SessionSourceType.PROFILE_EDITION_BY_PUSH_REENGAGE_BY_PROFILE_FIELD)
            else -> redirectionIsHandled = false
        }
        // Callers use this to decide whether to run their own default navigation.
        return redirectionIsHandled
    }

    /**
     * Sends the GTM login event at most once per intent: the SIGN_IN flag is read and then
     * overwritten.
     */
    fun sendLoggingEvent(account: Account?) {
        if (intent.getBooleanExtra("SIGN_IN", false)) {
            GTMEventHelper.sendLoggingEvent(account)
            // Writing false back means later calls on the same intent, such as after recreation,
            // do not send the event again.
            intent.putExtra("SIGN_IN", false)
        }
    }

    /**
     * The callback is built once and stored in `accountCallback` for later account requests;
     * `onFailure` ignores errors.
     */
    private fun initCallbacks() {
        accountCallback = BaseCallback(this, object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                // Null when the body or its first item is missing; `included` is passed so related
                // records can be resolved while parsing.
                val account = response.body()?.firstItem?.let { ParserAccountUser.parseAccount(it, response.body()?.included) }

                // Update account data in database
                AccountDao.update(account, true)

                // The DAO is written before the status check, so `mAccount` is reloaded from the
                // database only when the status is SUCCESS.
                when (response.getStatus()) {
                    CallbackStatus.SUCCESS -> {
                        // Update main activity
                        mAccount = AccountDao.get()
                    }
                    else -> APIError.logWrongResponseParsing(response.getStatus())
                }
            }

            // Network failures are ignored; `mAccount` keeps its previous value.
            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {}
        })
    }

    /**
     * Observed with the activity as lifecycle owner, so updates arrive only while the activity is
     * started.
     */
    private fun initObservers(){

        // Update the shop badge with the pending inapp promos
        loggedViewModel.data.observe(this@LoggedActivity, Observer {
            // Any non-list value or a missing field counts as 0, which `setBadge` renders as no
            // badge.
            val inappPromoSize = (it.inappPromo?.data?.value as? List<*>)?.size ?: 0
            setBadge(Stack.SHOP.id, inappPromoSize)
        })
    }

    // ==============================
    // CONFIGURATION
    // ==============================
    fun initHandlers() {

        // Reacts to counter changes: it reloads the counters, refreshes the Home toolbar if Home
        // is visible, then refreshes the bottom badges.
        mHandleCountersUpdate = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Read once and shared by the toolbar and the badges, so both show the same
                // values.
                val metaNotifications = MetaNotificationDao.get()

                // Update counters on Home
                val homeFragment = findFragment(this@LoggedActivity, "Home") as HomeFragment?
                if (homeFragment != null && homeFragment.isVisible) {
                    homeFragment.updateToolbarCounters(metaNotifications)
                }

                // Update counters on bottom navigation
                setNotificationsBadges(metaNotifications)
            }
        }

        // Refreshes only the bottom-bar badges; the Home toolbar counters are left as they are.
        mHandleBadgeRefresh = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                setNotificationsBadges(MetaNotificationDao.get())
            }
        }

        // Opens the shop unless a visible ShopFragment already exists, which avoids stacking a
        // second shop.
        mHandleShopRedirection = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Fetch the current fragment, if it is the visible shop, do nothing
                val fragment = findFragment(this@LoggedActivity, "Shop") as ShopFragment?
                if (fragment != null && fragment.isVisible) {
                    return
                }

                // Without a SOURCE_VALUE extra the visit is tagged FORCE_SHOP.
                val sourceValue = BundleExtension.getSerializable(intent.extras, "SOURCE_VALUE",
                    BaseSourceValue::class.java) ?: BuySourceValue.FORCE_SHOP
                toShop(sourceValue = sourceValue)
            }
        }

        // Opens the contextual shop sheet from the type, source and freemium flag sent by
        // `openContextualShop`; if the type or source is missing it falls back to the full shop.
        mHandleContextualShopRedirection = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Fetch the current fragment, if it is the visible shop, do nothing
                val fragment = findFragment(this@LoggedActivity, "Shop") as ShopFragment?
                if (fragment != null && fragment.isVisible) {
                    return
                }

                // Both extras must deserialize; a null for either takes the fallback branch below.
                val contextualShopType = BundleExtension.getSerializable(intent.extras, "CONTEXTUAL_SHOP_TYPE",
                    ContextualShopType::class.java)

                val sourceValue = BundleExtension.getSerializable(intent.extras, "SOURCE_VALUE",
                    BaseSourceValue::class.java)

                if(contextualShopType != null && sourceValue != null) {
                    // Missing extras give false, which shows the sheet in its non-freemium form.
                    val fromFreemium = intent.extras?.getBoolean("FREEMIUM", false) ?: false
                    // The dismiss action matters for the boost flow: when a BOOST sheet closes,
                    // the boost button is released so the user can tap it again.
                    ContextualShopBSDHelper.setShopContextualBSD(
                        activity = this@LoggedActivity,
                        type = contextualShopType,
                        sourceValue = sourceValue,
                        isFreemium = fromFreemium,
                        onDismissAction = {
                            if (contextualShopType == ContextualShopType.BOOST) {
                                // Home may be null here; `releaseBoostAction` accepts null and
                                // still releases the limiter.
                                releaseBoostAction(findFragment(this@LoggedActivity, "Home") as HomeFragment?)
                            }
                        }
                    )
                } else {
                    // Fall back on the standard shop redirection
                    BroadcastHelper.throwBroadcast("SHOP_REDIRECTION")
                }
            }
        }

        // Hands a serialized `Meta.Reward` from the extras to `RewardHelper`; missing extras or a
        // missing reward do nothing.
        mHandleReward = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Check reward
                intent.extras?.let {
                    // The inner `it` shadows the bundle and is the deserialized reward.
                    val reward = BundleExtension.getSerializable(it, "REWARD", Meta.Reward::class.java)
                    reward?.let { RewardHelper.parseReward(this@LoggedActivity, it) }
                }
            }
        }

        // Resets the stored magic-mode progress, toggles the Home magic-mode action and reloads a
        // visible swipe list in magic mode.
        mHandleMagicModeStatusUpdate = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                // Reset magic mode counter in database
                val magicModeRewardFromRealm = RewardDao.get("magic")
                // If no "magic" reward exists, this assignment is skipped and null is passed to
                // `update`.
                magicModeRewardFromRealm?.progress = 0F
                RewardDao.update(magicModeRewardFromRealm)

                // Update counter UI
                val fragment = findFragment(this@LoggedActivity, "Home") as HomeFragment?
                fragment?.let {
                    // `actionVisible` is the opposite of the counter's visibility: a visible
                    // counter gives false, a hidden or gone counter gives true.
                    MagicModeHelper.setActionByState(
                        activity = this@LoggedActivity,
                        bind = it.bind,
                        actionVisible = !(it.bind.homeMagicmodeCounter.visibility == View.VISIBLE),
                        animateVisibility = true
                    )
                }

                // Launch the list reload if the swipe card list is visible
                val swipeFragment = getFirstVisibleFragment(this@LoggedActivity) as? SwipeFragment
                // Only the first visible fragment is checked, so a SwipeFragment under another
                // screen is not reloaded.
                swipeFragment?.init(isMagicSwipe = true)
            }
        }

        // Opens profile editing; a missing SOURCE_TYPE extra gives null, which `toEditProfile`
        // accepts and then skips tagging the session source.
        mHandleProfileEditRedirection = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val sourceType = BundleExtension.getSerializable(intent.extras, "SOURCE_TYPE",
                    BaseSourceType::class.java)
                toEditProfile(sourceType = sourceType)
            }
        }

    }

    /**
     * Changes only the views; unlike `setBottomNavigationVisibility` it does not touch the
     * remembered flag, so the keyboard callbacks use this one to avoid overwriting it.
     */
    fun updateBottomNavigationVisibility(visible: Boolean) {
        bind.bottomNavigationSeparator.visibility = if (visible) View.VISIBLE else View.GONE
        bind.bottomNavigation.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // ==============================
    // DISPLAY
    // ==============================

    fun checkPlayServices(): Boolean {
        // Returns true only for SUCCESS. A resolvable error shows the system dialog with request
        // code 9000; an unresolvable one finishes the activity; either way false is returned.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val result = googleApiAvailability.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(result)) {
                // `getErrorDialog` can return null, in which case nothing is shown.
                googleApiAvailability.getErrorDialog(this, result, 9000)?.show()
            } else {
                LogHelper.d(message = "This device is not supported.")
                // Closes the screen, since nothing can be done on this device.
                finish()
            }
            return false
        }
        return true
    }

    // ==============================
    // BOTTOM NAVIGATION
    // ==============================
    fun initBottomNavigationListener() {
        // Replaces any earlier listener; `updateBottomNavigation` relies on this by removing it
        // and then calling this method again.
        bind.bottomNavigation.setOnItemSelectedListener {

            // Hide the second content
            toFragment()

            // Each branch sets the stack and either adds the tab's root fragment or, if that
            // fragment is already the first visible one, scrolls it to the top with `toTop()`.
            when (it.itemId) {
                R.id.bottom_navigation_home -> {

                    // The stack is set before `addFragment` because the same value is passed as
                    // the fragment's stack.
                    mCurrentStack = Stack.HOME

                    // Only the first visible fragment is checked: if Home exists but another
                    // fragment covers it, a new Home is added.
                    val homeFragment = getFirstVisibleFragment(this) as? HomeFragment
                    if(homeFragment == null) {
                        addFragment(
                            tag = "Home",
                            stack = mCurrentStack,
                            bundle = null,
                            fragmentWrapper = bind.content
                        )
                    } else {
                        homeFragment.toTop()
                    }
                }

                // On tablets in landscape the conversation panel is added next to the list with
                // `singleInstance = true`.
                R.id.bottom_navigation_threads -> {

                    mCurrentStack = Stack.THREADS
                    // Move to the thread list
                    val threadListFragment = getFirstVisibleFragment(this) as? ThreadListFragment
                    if (threadListFragment == null) {
                        addFragment(
                            tag = "Thread_List",
                            stack = mCurrentStack,
                            bundle = null,
                            fragmentWrapper = bind.content
                        )
                    } else {
                        threadListFragment.toTop()
                    }

                    if (UIUtils.isTabletLandscape()) {
                        bind.contentSecondBloc.visibility = View.VISIBLE
                        addSecondFragment(
                            tag = "Thread",
                            bundle = null,
                            fragmentWrapper = bind.contentSecond,
                            singleInstance = true
                        )
                    }
                }

                R.id.bottom_navigation_news -> {
                    mCurrentStack = Stack.NEWS
                    val newsListFragment = getFirstVisibleFragment(this) as? NewsListFragment
                    if (newsListFragment == null) {
                        addFragment(
                            tag = "News_List",
                            stack = mCurrentStack,
                            bundle = null,
                            fragmentWrapper = bind.content
                        )
                    } else {
                        newsListFragment.toTop()
                    }
                }
                // Unlike the other branches this one does not set `mCurrentStack`; `toShop` sets
                // it, and only when the account can reach the shop.
                R.id.bottom_navigation_shop -> {

                    // Get the current fragment
                    val shopFragment = getFirstVisibleFragment(this) as? ShopFragment

                    // If current fragment is shop, do nothing else, move to the shop
                    if (shopFragment !is ShopFragment) {
                        // The click is tagged CLICK_MENU; if the account cannot reach the shop, no
                        // fragment is added.
                        toShop(sourceValue = BuySourceValue.CLICK_MENU)
                    }
                }
                // Same pattern as Home: add My_Profile, or call `toTop()` on the one already
                // visible.
                R.id.bottom_navigation_profile -> {

                    mCurrentStack = Stack.PROFILE
                    val accountFragment = getFirstVisibleFragment(this) as? MyProfileFragment
                    if(accountFragment == null) {
                        addFragment(
                            tag = "My_Profile",
                            stack = mCurrentStack,
                            bundle = null,
                            fragmentWrapper = bind.content
                        )
                    } else {
                        accountFragment.toTop()
                    }
                }
            }
            // Returning true always marks the tapped item as selected, even when the shop branch
            // adds nothing.
            true
        }
    }

    /**
     * `position` is used as the child index inside the menu view, so callers pass `Stack.X.id`,
     * which must match that item's place in the bar.
     */
    fun setBadge(position: Int, number: Int) {

        // The first child of the bottom navigation view is assumed to be the menu view; the casts
        // throw if the layout differs.
        val menuView = bind.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(position) as BottomNavigationItemView

        // Any earlier badge is removed first, so repeated calls replace the count instead of
        // stacking views.
        itemView.children.firstOrNull { it.id == R.id.badge_bottom_navigation }?.let { itemView.removeView(it) }

        // Example: 3 unread mails adds a badge "3"; a later call with 0 removes it and adds
        // nothing.
        if (number > 0) {
            val binding = BadgeBottomNavigationBinding.inflate(LayoutInflater.from(this), itemView, false)
            binding.badgeBottomNavigationText.text = number.toString()
            itemView.addView(binding.root)
        }
    }

    /**
     * Make the initialization of the audio service
     */
    fun initAudioService() {
        SoundHelper.initSoundService()
    }

    // ==============================
    // REDIRECTIONS
    // ==============================
    fun toHome() {
        // Setting the selected item fires the item listener, which adds the Home fragment or
        // scrolls an existing one to the top.
        bind.bottomNavigation.selectedItemId = R.id.bottom_navigation_home
    }

    /** THREAD REDIRECTIONS */
    fun toThread(userId: Long?, bundle: Bundle = Bundle()) {
        // Check the parameter id
        if (userId == null) return
        // The id is passed as text under "ID"; the same bundle goes to both the list and the
        // conversation on tablets.
        bundle.putString("ID", userId.toString())

        // Move to the thread list
        toFragment()

        // Tablet landscape shows the list in the main container (added only if it is missing or
        // hidden) and the conversation in the side panel; other layouts put the conversation in
        // the main container.
        if (UIUtils.isTabletLandscape()) {
            // A list that exists but is hidden is added again rather than reused.
            val threadListFragment = findFragment(this, "Thread_List") as ThreadListFragment?
            if (threadListFragment == null || !threadListFragment.isVisible) {
                addFragment(
                    tag = "Thread_List",
                    stack = Stack.THREADS,
                    bundle = bundle,
                    fragmentWrapper = bind.content
                )
            }
            // The side panel is made visible before the conversation is added into it.
            bind.contentSecondBloc.visibility = View.VISIBLE
            addSecondFragment(
                tag = "Thread",
                bundle = bundle,
                fragmentWrapper = bind.contentSecond
            )
        } else {
            // On phones and in portrait, the conversation replaces the main content in the THREADS
            // stack.
            addFragment(
                tag = "Thread",
                stack = Stack.THREADS,
                bundle = bundle,
                fragmentWrapper = bind.content
            )
        }
        // Set after navigation so `updateBottomNavigation` selects the messages tab without
        // running its listener again.
        mCurrentStack = Stack.THREADS
        updateBottomNavigation()
    }

    /**
     * Goes through the item listener, like a tap on the messages tab.
     */
    fun toThreads() {
        bind.bottomNavigation.selectedItemId = R.id.bottom_navigation_threads
    }

    /** HOME REDIRECTIONS */

    fun toMagicSearch(query: String?) {

        // Go to Home
        toHome()

        // Home is opened first, so a disabled loop module still lands on Home, just without a
        // search.
        if(!ApplicationDao.isModuleLoopEnable()) return

        // Find the home fragment, if available replace the text
        val homeFragment = findFragment(this, "Home") as HomeFragment?
        homeFragment?.resetSearchBar()
        // A null query leaves the search bar reset and starts no search.
        query?.let {
            // Display the query in the search bar
            homeFragment?.bind?.searchBar?.bind?.searchQueryText?.text = it

            // Launch the search
            homeFragment?.enqueueMagicSearch(it)
        }
    }

    /** PROFILE REDIRECTIONS */

    fun toProfile() {
        // Goes through the item listener, like a tap on the profile tab.
        bind.bottomNavigation.selectedItemId = R.id.bottom_navigation_profile
    }

    /**
     * Tags the session source when given, switches to the profile tab, then after 500 ms scrolls a
     * visible My_Profile to its first empty field.
     */
    fun toEditProfile(sourceType: BaseSourceType?) {

        // Set source type
        sourceType?.let { BiTrackerHelper.setSessionProfileEditionSourceType(it) }

        // Move to the profile
        toProfile()

        // Launch method to move to the first empty field with a delay
        CoroutineScope(Dispatchers.Main).launch {
            // Gives the profile fragment time to be added and shown before `showFirstEmptyField()`
            // runs.
            delay(500)

            // If the profile is missing or no longer visible after the delay, nothing happens.
            val myProfileFragment = findFragment(this@LoggedActivity, "My_Profile") as MyProfileFragment?
            myProfileFragment?.let {
                if (it.isVisible) it.showFirstEmptyField()
            }
        }
    }

    /**
     * Opens another user's profile card in a Swipe fragment; blocked or removed users get a
     * notification instead.
     */
    fun toProfileOther(user: User?, from: String, bundle: Bundle = Bundle()) {

        // Display bottom navigation here
        updateBottomNavigationVisibility(true)

        // Store the ID of the user and display his profile, ids below 10 are ignored
        if (user == null || user.id < 10L) return
        // Checked before anything is written to the bundle, so a blocked user leaves the caller's
        // bundle unchanged.
        user.summary?.isBlocked?.let {
            if (it) {
                NotificationHelper.displayNotification(
                    messageId = R.string.thread_error_user_not_available
                )
                return@toProfileOther
            }
        }
        user.summary?.dead?.let {
            if (it) {
                NotificationHelper.displayNotification(
                    messageId = R.string.thread_error_user_not_available
                )
                return@toProfileOther
            }
        }
        // ID is written as text and FROM keeps the origin list, for example "user_visits".
        bundle.putString("ID", user.id.toString())
        bundle.putString("FROM", from)

        // Display the fragment by passing it the bundle
        toFragment()
        // Profiles opened from Home go to PROFILE_OTHER, which `updateBottomNavigation` still maps
        // to the Home tab; from any other stack the card joins that stack.
        val stack = if (mCurrentStack == Stack.HOME) Stack.PROFILE_OTHER else mCurrentStack
        bundle.putSerializable(
            "SWIPE_TYPE", SwipeFragment.getSwipeTypeWithFromValue(ListHelper.getShortUserType(from))
        )

        
        // Add the fragment after a short delay
        CoroutineScope(Dispatchers.Main).launch {
            // The Swipe fragment is added 50 ms later, on the main thread, with `singleInstance =
            // true`.
            delay(50)
            addFragment(
                tag = "Swipe",
                stack = stack,
                bundle = bundle,
                fragmentWrapper = bind.content,
                singleInstance = true
            )
        }
    }

    /*
     * Move to the account details
     */
    fun toAccount() {
        // Unlike `toPicturesEdit`, this does not update `mCurrentStack` or the selected tab.
        toFragment()
        addFragment(
            tag = "Account",
            stack = Stack.PROFILE,
            bundle = null,
            fragmentWrapper = bind.content
        )
    }

    /**
     * Move to the pictures editing section
     */
    fun toPicturesEdit() {
        // Hides the side panel, adds the editor to the PROFILE stack, then selects the profile tab
        // to match.
        toFragment()
        addFragment(
            tag = "Pictures_Edit",
            stack = Stack.PROFILE,
            bundle = null,
            fragmentWrapper = bind.content
        )
        // The tab is synced here because this screen can be opened from other stacks.
        mCurrentStack = Stack.PROFILE
        updateBottomNavigation()
    }

    /**
     * Move to the birthdate editing section
     */
    fun toBirthdateEdit() {
        toFragment()
        addFragment(
            tag = "Birthdate_Edit",
            stack = Stack.PROFILE,
            bundle = null,
            fragmentWrapper = bind.content
        )
    }

    /** USER LIST REDIRECTIONS */

    fun toUserList(userType: String, hashtag: Hashtag? = null) {
        // USER_TYPE names the list; a hashtag filter adds its id under "ID".
        val bundle = Bundle()
        bundle.putString("USER_TYPE", userType)
        hashtag?.let { bundle.putString("ID", it.id) }
        toFragment()
        addFragment(
            tag = "User_List",
            stack = Stack.HOME,
            bundle = bundle,
            fragmentWrapper = bind.content,
            singleInstance = true
        )
    }

    /**
     * Opens the charms carousel when there are unseen charms, otherwise the charms user list.
     */
    fun toCharms() {
        val metaNotifications = MetaNotificationDao.get()

        // Missing counters or a count of 0 lead to the list.
        if(metaNotifications != null && metaNotifications.counterCharms > 0) {
            toCharmCarousel()
        } else {
            toUserList("user_charms")
        }
    }

    /**
     * A Swipe fragment in carousel mode, added to HOME as a single instance so repeated calls do
     * not stack copies.
     */
    fun toCharmCarousel() {
        val bundle = Bundle()
        bundle.putSerializable("SWIPE_TYPE", SwipeType.CHARMS_CAROUSEL)
        toFragment()
        addFragment(
            tag = "Swipe",
            stack = Stack.HOME,
            bundle = bundle,
            fragmentWrapper = bind.content,
            singleInstance = true
        )
    }

    /**
     * Returns early when the secret admirers module is off, so a push for it opens nothing.
     */
    fun toSecretAdmirersCarousel() {
        if (!ApplicationDao.isModuleSecretAdmirersEnable()) return
        val bundle = Bundle()
        bundle.putSerializable("SWIPE_TYPE", SwipeType.SECRET_ADMIRERS)
        toFragment()
        addFragment(
            tag = "Swipe",
            stack = Stack.HOME,
            bundle = bundle,
            fragmentWrapper = bind.content,
            singleInstance = true
        )
    }

    /**
     * A visits push that carries a user opens that profile; otherwise it opens the visits list.
     */
    fun toVisits(user: User? = null) {
        user?.let {
            toProfileOther(it, "user_visits")
        } ?: toUserList("user_visits")
    }

    /** MINOR REDIRECTIONS */

    /**
     * Move to any minor fragment
     */
    fun toMinorFrag(tag: String, bundle: Bundle? = null, killFragment: Boolean = false) {
        // Adds the fragment to the current stack, so the selected tab stays as it is;
        // `killFragment` is passed on as `singleInstance`.
        toFragment()
        addFragment(
            tag = tag,
            stack = mCurrentStack,
            bundle = bundle,
            fragmentWrapper = bind.content,
            singleInstance = killFragment
        )
    }

    /** UTILS REDIRECTIONS */

    /**
     * Hide the second content before moving to another fragment
     */
    fun toFragment() {
        // Every redirection calls this first so the tablet side panel does not stay open over an
        // unrelated screen.
        bind.contentSecondBloc.visibility = View.GONE
    }

    /** SHOP REDIRECTIONS */

    fun toShop(sourceValue: BaseSourceValue, forceVoucherFocus : Boolean = false) {
        // Reloaded on each call so a subscription change made elsewhere is taken into account.
        mAccount = AccountDao.get()
        // When the account is missing or cannot reach the shop, this is a no-op: no fragment, no
        // stack or tab change.
        if(mAccount != null && mAccount!!.canGoShop()) {
            val bundle = Bundle().apply {
                putSerializable("SOURCE_VALUE", sourceValue)
                putSerializable("FORCE_VOUCHER_FOCUS", forceVoucherFocus)
            }
            // The bundle carries the purchase source and whether the shop should focus the voucher
            // field.
            addFragment(
                tag = "Shop",
                stack = Stack.SHOP,
                bundle = bundle,
                fragmentWrapper = bind.content
            )

            // The stack and tab are updated only after the shop fragment has been added.
            mCurrentStack = Stack.SHOP
            updateBottomNavigation()
        }
    }

    /**
     * Specific redirection to open contextual shop
     */
    fun openContextualShop(contextualShopType: ContextualShopType, sourceValue: BaseSourceValue, isFreemium: Boolean = false) {
        // Goes through the CONTEXTUAL_SHOP_REDIRECTION broadcast, handled by
        // `mHandleContextualShopRedirection`, which this activity registers only between
        // `onResume` and `onPause`.
        BroadcastHelper.throwBroadcast(
            name = "CONTEXTUAL_SHOP_REDIRECTION",
            data = hashMapOf(
                Pair("CONTEXTUAL_SHOP_TYPE", contextualShopType),
                Pair("SOURCE_VALUE", sourceValue),
                Pair("FREEMIUM", isFreemium)
            )
        )
    }

    /**
     * Maps each basket-left or reminder redirect to a shop type and tracking source: SUB to SUB,
     * PACK to CHARM, BOOST to BOOST.
     */
    fun toShopFromLocalPushNotification(to: Redirect?) {
        var contextualShopType: ContextualShopType? = null
        var sourceValue:BaseSourceValue? = null
        // Any other value leaves both null, and nothing opens.
        when (to) {
            Redirect.SHOP_BASKET_LEFT_SUB -> {
                contextualShopType = ContextualShopType.SUB
                sourceValue = BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_SUB}
            Redirect.SHOP_BASKET_LEFT_PACK -> {
                contextualShopType = ContextualShopType.CHARM
                sourceValue = BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_PACK
            }
            Redirect.SHOP_BASKET_LEFT_BOOST -> {
                contextualShopType = ContextualShopType.BOOST
                sourceValue = BuySourceValue.PUSH_NOTIFICATION_BASKET_LEFT_BOOST
            }
            Redirect.SHOP_REMIND_SUB -> {
                contextualShopType = ContextualShopType.SUB
                sourceValue = BuySourceValue.PUSH_NOTIFICATION_REMIND_SUB
            }
            Redirect.SHOP_REMIND_PACK -> {
                contextualShopType = ContextualShopType.CHARM
                sourceValue = BuySourceValue.PUSH_NOTIFICATION_REMIND_PACK
            }
            Redirect.SHOP_REMIND_BOOST -> {
                contextualShopType = ContextualShopType.BOOST
                sourceValue = BuySourceValue.PUSH_NOTIFICATION_REMIND_BOOST
            }
            else -> {}
        }

        // Launch the contextual shop with a delay
        contextualShopType?.let { csType->
            sourceValue?.let { sV ->
                CoroutineScope(Dispatchers.Main).launch {
                    // Opens the contextual shop 1000 ms later, on the main thread.
                    delay(1000)
                    openContextualShop(csType, sV)
                }
            }
        }
    }

    /** UTILS BOOST */
    fun boost(sourceValue: BaseSourceValue, forceSingleBoost: Boolean = false) {

        // If Boost durations are not yet available, get them first
        if (BoostDao.getAllDurations().isEmpty()) {
            // The boost choice needs durations; when none are stored they are fetched, saved, and
            // only then does the flow go on.
            ApiCall.getBoostDurations(
                BaseCallback(this@LoggedActivity, object : Callback<ApiReturn> {
                    override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {

                        when (response.getStatus()) {
                            CallbackStatus.SUCCESS -> {

                                // Accepted only if the list is not empty and has at least one
                                // duration whose count is 1; otherwise it is treated as null.
                                val parseBoostDurations =
                                    response.body()?.data?.let { Parser.parseBoostDurations(it) }?.takeIf { it.isNotEmpty() && it.any { boostDuration -> boostDuration.count == 1 } }

                                // A null here covers a missing body, an empty list and a list
                                // without a single-boost option.
                                if (parseBoostDurations != null) {

                                    // The flow continues in the DAO completion lambda, after the
                                    // durations are saved, so `activateBoost` sees them.
                                    BoostDao.updateDurations(parseBoostDurations) {
                                        useBoostOrOpenBoostShop(sourceValue, forceSingleBoost)
                                    }

                                } else {
                                    // Every failure path shows an error and releases the boost
                                    // button, so the user can try again.
                                    APIError.showErrorMessage(response)
                                    val fragment = findFragment(this@LoggedActivity, "Home") as HomeFragment?
                                    releaseBoostAction(fragment)
                                }
                            }
                            // Same handling as an unusable body: message, then release.
                            CallbackStatus.ERROR -> {
                                APIError.showErrorMessage(response)
                                val fragment = findFragment(this@LoggedActivity, "Home") as HomeFragment?
                                releaseBoostAction(fragment)
                            }
                            else -> APIError.logWrongResponseParsing(response.getStatus())
                        }
                    }

                    // Network failure also releases the button; otherwise it stays locked.
                    override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                        APIError.showFailureMessage(t)
                        val fragment = findFragment(this@LoggedActivity, "Home") as HomeFragment?
                        releaseBoostAction(fragment)
                    }
                })
            )
        } else {
            // Durations already stored: go straight to the subscription check.
            useBoostOrOpenBoostShop(sourceValue, forceSingleBoost)
        }
    }

    /**
     * Runs on the main thread: closes the keyboard if Home is visible, then either activates a
     * boost or opens the BOOST contextual shop.
     */
    fun useBoostOrOpenBoostShop(sourceValue: BaseSourceValue, forceSingleBoost: Boolean) {
        val homeFragment = findFragment(this, "Home") as HomeFragment?
        CoroutineScope(Dispatchers.Main).launch {
            // Close the keyboard
            if (KeyboardHelper.isKeyboardOpen(this@LoggedActivity) && homeFragment != null && homeFragment.isVisible) {
                // Only when the keyboard is open and Home is visible; the 100 ms delay lets it
                // close before a dialog appears.
                KeyboardHelper.closeKeyboard(homeFragment.bind.searchBar)
                delay(100)
            }
            // Open the Shop if the current subscription cannot benefit from the Boost
            val accountFromDao = AccountDao.get()
            // Read fresh from the DAO; a missing account or subscription goes to the shop.
            if (accountFromDao?.subscription?.canBoost() == true) {
                activateBoost(homeFragment, sourceValue, forceSingleBoost)
            } else {
                openContextualShop(ContextualShopType.BOOST, sourceValue)
            }
        }
    }

    /**
     * Ask how many boosts to use, then activate them
     */
    fun activateBoost(homeFragment: HomeFragment?, sourceValue: BaseSourceValue, forceSingleBoost: Boolean) {
        // Launch API call to activate boost
        if (forceSingleBoost) {
            // A forced single boost skips both confirmation dialogs.
            useBoost(1, homeFragment, sourceValue)
        } else if (BoostDao.getAllDurations().size > 1) {
            // Launch several-boost AlertDialog for asking how many boost to use
            BoostHelper.askForUseSeveralBoost(this@LoggedActivity,
                { count -> useBoost(count, homeFragment, sourceValue) },
                { releaseBoostAction(homeFragment) }
            )
        } else {
            // Launch one-boost AlertDialog for asking to use 1 boost
            BoostHelper.askForUseOneBoost(
                this@LoggedActivity, {
                    useBoost(1, homeFragment, sourceValue)
                }, { releaseBoostAction(homeFragment) })
        }
    }

    /**
     * Launch the call to activate boost
     */
    fun useBoost(count: Int, homeFragment: HomeFragment?, sourceValue: BaseSourceValue) {
        // Read fresh from the DAO so the balance is current at the moment of the request.
        val accountFromDao = AccountDao.get()
        // Example: asking for 3 boosts with too few left opens the BOOST contextual shop instead
        // of calling the API.
        if (accountFromDao?.subscription?.hasEnoughBoost(count) == true) {
            // Home is passed to the callback only if visible, so the result does not update a
            // hidden Home screen.
            ApiCall.postBoost(maxBoost = count, callback = BoostHelper.boostCallback(this, homeFragment?.takeIf { it.isVisible }))
        } else {
            openContextualShop(ContextualShopType.BOOST, sourceValue)
        }
    }

    /**
     * Delete boost action to let user can boost again
     */
    fun releaseBoostAction(homeFragment: HomeFragment?) {
        // Frees the "BOOST" action-limiter key so the boost button accepts a new tap.
        ActionLimiterHelper.releaseButton("BOOST")
        // The flag is true when the boost counter is not visible, which includes a null Home
        // fragment.
        BoostHelper.setActionByState(this, homeFragment, homeFragment?.bind?.homeBoostCounter?.visibility != View.VISIBLE)
    }

    /**
     * Allow to force refresh with toolbar
     */
    fun toolbarAnimationForceRefresh() {
        // A visible Home refreshes its own toolbar and the method returns; otherwise every visible
        // BaseFragment refreshes its toolbar.
        val currentTabFragment = findFragment(this, "Home") as HomeFragment?
        if(currentTabFragment != null && currentTabFragment.isVisible) {
            currentTabFragment.setToolbar()
            return
        }
        // Iterate the current list of fragments on the activity
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is BaseFragment && fragment.isVisible) {
                fragment.setToolbar()
            }
        }
    }

    /**
     * Syncs the selected tab with `mCurrentStack` without navigating.
     */
    fun updateBottomNavigation() {
        // The listener is removed first because setting `selectedItemId` would otherwise fire it
        // and add the tab's root fragment on top of the current screen.
        bind.bottomNavigation.setOnItemSelectedListener(null)
        // Example: after `toProfileOther` from Home, PROFILE_OTHER selects the Home item; a null
        // or unlisted stack also selects Home.
        bind.bottomNavigation.selectedItemId = when(mCurrentStack) {
            Stack.HOME, Stack.PROFILE_OTHER -> R.id.bottom_navigation_home
            Stack.THREADS -> R.id.bottom_navigation_threads
            Stack.NEWS -> R.id.bottom_navigation_news
            Stack.PROFILE -> R.id.bottom_navigation_profile
            Stack.SHOP -> R.id.bottom_navigation_shop
            else -> R.id.bottom_navigation_home
        }
        // Attaches the listener again so later taps navigate as usual.
        initBottomNavigationListener()
    }

    // ==============================
    // PUBLIC METHODS
    // ==============================
    fun setBottomNavigationVisibility(visible: Boolean) {
        // Remembered so the keyboard-closed callback does not bring back a bar this call hid.
        isBottomNavigationVisible = visible
        updateBottomNavigationVisibility(visible)
        // Notification handling depends on whether this screen is in front, so it is updated with
        // every visibility change.
        updateNotificationReceiverForLoggedActivity()
    }

    fun setNotificationsBadges(notifications: MetaNotification?) {
        // A null value leaves the current badges as they are, rather than clearing them.
        notifications?.let {
            setBadge(Stack.THREADS.id, it.counterMails)
            setBadge(Stack.NEWS.id, it.counterNews)
        }
    }

    // ==============================
    // LOG OUT
    // ==============================
    fun askLogOut(needCheckBeforeSignOutAction: Boolean = true) {
        // Launch confirmation dialog
        CancelableDialog(this, object : CancelableDialog.OnActionListener {
            // Only acceptance starts the sign-out; dismissing the dialog leaves the user signed
            // in.
            override fun onAccepted() {
                actionBeforeSignOut(needCheckBeforeSignOutAction)
            }
        }, getString(R.string.dialog_profile_disconnect))
    }

    /**
     * With the check enabled, the device's push token is deleted on the server first, then either
     * the given deactivation call or `signOut()` runs; without it, `signOut()` runs at once.
     */
    fun actionBeforeSignOut(
        needCheckBeforeSignOutAction: Boolean = true,
        deactivationPermanently: Boolean? = null,
        deactivateAccountApiCall: (() -> Unit)? = null
    ) {
        // The dialog text: logout when no deactivation call is given, deletion when it is
        // permanent, deactivation otherwise.
        val carouselTitle = when {
            deactivateAccountApiCall == null ->  R.string.account_logout_loading
            deactivationPermanently == true -> R.string.account_deletion_loading
            else -> R.string.account_deactivation_loading
        }

        // Build progress dialog
        dialogProgress = ProgressDialog(this, AumApp.getString(carouselTitle))

        // When false, `signOut()` runs at once and any `deactivateAccountApiCall` passed in is not
        // called here.
        if(needCheckBeforeSignOutAction) {
            // Delete device
            val finalSignOutAction = deactivateAccountApiCall ?: SignOutAction@{
                // Used only when no deactivation call is given; a given lambda is then responsible
                // for what follows.
                signOut()
            }
            // With no stored push settings or token there is no device to delete, so the final
            // action runs at once.
            val pushToken = PushSettingsDao.get()?.token ?: return finalSignOutAction.invoke()
            // The final action runs after both success and failure, so a failed device deletion
            // never blocks signing out.
            ApiCall.deleteDevice(pushToken, object : Callback<ApiReturn> {
                override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                    finalSignOutAction.invoke()
                }

                override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                    finalSignOutAction.invoke()
                }
            })
        } else {
            // Skips the device deletion and the deactivation call.
            signOut()
        }
    }

    /**
     * Dismiss the progress dialog after a failed sign out
     */
    fun failedSignOut() {
        // Used by the deactivation flow when it fails; only the dialog is closed and the user
        // stays signed in.
        dialogProgress?.dismissAllowingStateLoss()
    }

    /**
     * Make the sign out action
     */
    fun signOut(){

        // The id is read before `AccountDao.deleteAll()` below, so the session log still gets it.
        val accountId = AccountDao.get()?.id

        // End the current session
        Session.end {
            // Send closing session log
            BiHelper.logSession(accountId, it)

            // The new session starts only after the old one has ended, inside its callback, and is
            // announced as not logged.
            Session.start {
                // Notify that the new session is not logged
                BroadcastHelper.throwBroadcast("SESSION", hashMapOf(Pair("SESSION_LOGGED", 0)))
            }
        }

        // Dismiss the progress dialog
        dialogProgress?.dismissAllowingStateLoss()

        // Remove App shortcut
        AppShortcutHelper.removeAll()

        // Reset activity score activity
        ActivityScoreHelper.setAccountIsConfirmed(false)

        // Delete the preferences from SharedPreferences
        removePref()

        // Delete registration dao
        RegistrationDao.delete()

        // Delete class from Realm
        AccountDao.deleteAll()
        // The account rows were deleted just above; this clears the remaining Realm data.
        TalravanRealmModule.cleanAllExceptAccount()
        BoostDao.deleteAll()
        SearchSettingDao.deleteAll()
        MagicSearchGeneratorProfileCriteriaDao.deleteAll()

        // Stop counter animations
        MagicModeHelper.counterAnimator?.removeAllListeners()
        MagicModeHelper.counterAnimator?.end()
        BoostHelper.counterAnimator?.removeAllListeners()
        BoostHelper.counterAnimator?.end()

        // Cancel local push notifications
        LocalPushNotificationHelper.cancelAll()

        // Reset push notification settings
        PushSettings.deconnectionSettings()

        // Store that the app has been launched once on the device
        val prefsEditor = SharedPreferencesHelper.get().edit()
        // Written after `removePref()`, so this flag is stored whatever that call clears.
        prefsEditor.putBoolean(Constants.Preference.APP_ALREADY_LAUNCH.key, true)
        prefsEditor.apply()
        
        // Go to the login screen
        startActivity(Intent(this, LaunchActivity::class.java))
        // Finishing after starting `LaunchActivity` leaves no signed-in screen on the back stack.
        finish()
    }
}
