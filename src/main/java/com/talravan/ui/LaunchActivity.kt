/*
 * Runs the signed-out entry flow: a launch screen, the registration steps, tracking consent and
 * onboarding, each shown as a tagged fragment in one content container, until toLoggedActivity
 * hands off to LoggedActivity. A fresh start clears stored accounts and shows "Launch". A restore
 * instead reloads the saved redirect and dark-theme flag. registrationStart, registrationNext and
 * registrationEnd step through the registration chain, whose next tag comes from
 * RegistrationHelper, and registrationEnd leads into launchOnboarding. The redirect that
 * checkRedirection reads, together with the current tag and firstOnboardingTag, decides whether
 * the voucher reminder banner shows. Back presses first step the onboarding fragment back, then
 * pop the activity's fragment back stack.
 */
package com.talravan.ui

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.edit
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.talravan.App
import com.talravan.Constants.Preference.ACCOUNT_CONFIRMATION_LIST
import com.talravan.Constants.Preference.APP_ALREADY_LAUNCH
import com.talravan.Constants.Redirect
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.registration.Registration
import com.talravan.data.registration.RegistrationDao
import com.talravan.databinding.LaunchActivityBinding
import com.talravan.extension.DevExtension
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.DelayHelper
import com.talravan.helper.FragmentHelper
import com.talravan.helper.ThemeHelper
import com.talravan.helper.dev.DevSettingsHelper
import com.talravan.helper.location.LocationHelper
import com.talravan.helper.notification.push.LocalPushNotificationHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.helper.registration.RegistrationHelper
import com.talravan.helper.shop.VoucherHelper
import com.talravan.helper.test.fetcher.EspressoIdlingResource
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.helper.tracking.gtm.GTMEventHelper
import com.talravan.ui.account.AccountBannedFragment
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.CoreActivity
import com.talravan.ui.onboarding.OnboardingFragment

class LaunchActivity : CoreActivity() {

    @Suppress("ConstPropertyName")
    companion object {
    }

    // ViewBinding --------------------
    lateinit var bind: LaunchActivityBinding
    // Vars ---------------------------
    private val saveInstanceRedirect = "saveInstanceRedirect"
    /**
     * Bundle keys that onSaveInstanceState writes and onCreate reads back for redirection and
     * needForceDarkTheme.
     */
    private val saveInstanceForceDarkTheme = "saveInstanceForceDarkTheme"
    /**
     * Set from the intent's REDIRECT extra by checkRedirection, or from the saved bundle. It is
     * forwarded to LoggedActivity, and VOUCHER_DEEPLINK is the only value that can show the
     * voucher banner.
     */
    private var redirection: Redirect? = null
    /**
     * Any non-null value hides the voucher banner in the restore check and in
     * isPromotionalMessageVisible.
     */
    private var firstOnboardingTag: String? = null
    /**
     * Starts true, so the launch and registration screens use the dark theme. launchOnboarding
     * clears it, and it is saved so a recreated activity keeps the user's saved mode once
     * onboarding has begun.
     */
    private var needForceDarkTheme = true

    // LIFECYCLE ----------------------
    override fun onCreate(savedInstanceState: Bundle?) {

        // Must be read before the theme call below, because the theme is applied ahead of
        // super.onCreate.
        savedInstanceState?.let {
            needForceDarkTheme =
                savedInstanceState.getBoolean(saveInstanceForceDarkTheme, true)
        }

        // Applied before super.onCreate and inflation, so the views inflated below pick up the
        // chosen mode.
        ThemeHelper.applyThemeLocally(
            activity = this,
            themeMode = if (needForceDarkTheme) { ThemeHelper.ThemeMode.DARK } else { ThemeHelper.savedMode }
        )
        super.onCreate(savedInstanceState)

        // Views

        bind = LaunchActivityBinding.inflate(layoutInflater)
        setContentView(bind.root)
        super.setEdgeToEdge(view = bind.root, navBarColor = null)
        // The background video is composed only when App reports AV1 support.
        if (App.isAV1CodecSupported) launchBackgroundVideo()

        /* NOTE: Restore instances */

        if (savedInstanceState != null) {
            // On API 33 and up the typed getSerializable is used; older versions cast instead, so
            // a missing or foreign value becomes null.
            redirection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable(saveInstanceRedirect, Redirect::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getSerializable(saveInstanceRedirect) as? Redirect
                }
            // The banner is rebuilt with the registration text, because the text and visibility of
            // views are not stored in the bundle above.
            setPromotionalMessage(
                isVisible = redirection == Redirect.VOUCHER_DEEPLINK && firstOnboardingTag == null,
                isLaunchFragment = false
            )
        } else {

            /* NOTE: Starting the launch activity now, so start the reg/connexion/onboarding flux */

            toFragment(fragmentTag = "Launch")
            GTMEventHelper.sendNotLoggedEvent()

            // A fresh start drops any stored account before the launch flow runs, so the user
            // begins signed out.
            AccountDao.deleteAll()
            TalravanRealmModule.cleanAllExceptAccount()
        }

        // Routes system back presses to onBackPressedCallback. The callback is tied to this
        // activity's lifecycle.
        onBackPressedDispatcher.addCallback(owner = this) { onBackPressedCallback() }

        with(DevExtension) { bind.debugCompose.setupLogScreen() }
    }

    /**
     * Only the two vars are stored. The framework restores the added fragments itself, which is
     * why onCreate skips toFragment when a bundle exists.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // Don't save the instances of your fragments here (only views & others)
        super.onSaveInstanceState(outState)
        // Vars
        outState.putSerializable(saveInstanceRedirect, redirection)
        outState.putBoolean(saveInstanceForceDarkTheme, needForceDarkTheme)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Runs on every pause, not only when the activity closes, so a delayed reminder push is
     * scheduled whenever registrationActualCRMKey is non-null. A null key schedules nothing.
     */
    override fun onPause() {
        super.onPause()
        // Create local push if registration account not ended
        with(LocalPushNotificationHelper) {
            registrationActualCRMKey?.let { crmKey ->
                createLocalPushNotificationWithDelay(
                    localPushNotificationType = crmKey,
                    delayKey = DelayHelper.DelayKey.LOCAL_PUSH_REGISTRATION_AFTER_CLOSE
                )
            }
        }
    }

    // Activity Listener --------------
    fun onBackPressedCallback() {
        // When canGoBack returns false, the press is ignored entirely and nothing is popped or
        // finished.
        if (!canGoBack()) return
        // Check if the onboarding flux is entering in action and go back
        (FragmentHelper.findFragment(this, "Onboarding") as OnboardingFragment?)?.let { onboardingFragment ->
            if (onboardingFragment.isVisible) {
                // A visible onboarding fragment consumes the press by moving to its previous page,
                // and the back stack is left unchanged.
                onboardingFragment.onPrevious()
                return
            }
        }
        // With two or more entries, the top entry is dropped and the new top is shown again with
        // its saved bundle. For example, [Launch, Reg_A, Reg_B] becomes [Launch, Reg_A] and Reg_A
        // is shown. With one entry or none, the activity finishes.
        if (fragmentBackStack.fragmentBackStack.size > 1) {
            fragmentBackStack.fragmentBackStack.removeAt(fragmentBackStack.fragmentBackStack.size - 1)
            fragmentBackStack.fragmentBackStack[fragmentBackStack.fragmentBackStack.size - 1].let {
                val tag = it.tag
                val bundle = it.bundle
                showFragmentFromBackstack(
                    fragmentTag = tag,
                    bundle = bundle,
                    containerID = bind.content,
                    false
                )
                // The banner is recomputed for the uncovered tag, and the connexion text is used
                // only when that tag is Launch.
                setPromotionalMessage(isPromotionalMessageVisible(fragmentTag = it.tag), it.tag == "Launch")
            }
        } else finish()
    }

    // Activity Process ---------------

    /**
     * Start the registration flux
     */
    fun registrationStart() {
        // Create a new Registration object or use the last saved
        RegistrationDao.update(RegistrationDao.get() ?: Registration())
        // Open the first registration fragment from the order list
        registrationNext()
        // Runs after registrationNext, so this visibility, which checks only the redirect,
        // replaces the per-tag visibility that registrationNext just set.
        setPromotionalMessage(isVisible = redirection == Redirect.VOUCHER_DEEPLINK, isLaunchFragment = false)
    }

    /**
     * Launch the next registration fragment
     * @param currentFragmentTag: String? Tag of the current registration fragment
     */
    fun registrationNext(currentFragmentTag: String? = null) {
        // Get the next fragment tag by comparing with the order registration fragment list
        val nextFragmentTag = RegistrationHelper.registrationNextFragmentTag(currentFragmentTag)
        // For the next fragment, display or not promotional voucher
        val promotionalMessageVisible = isPromotionalMessageVisible(fragmentTag = nextFragmentTag)
        // Only visibility changes here. The text stays as setPromotionalMessage last set it.
        bind.launchPromotionalMessage.visibility = if (promotionalMessageVisible) View.VISIBLE else View.GONE
        // Display the next registration fragment
        toFragment(fragmentTag = nextFragmentTag, fadeAnimation = false)
    }

    /**
     * End the registration flux that start the onboarding flux
     */
    fun registrationEnd() {
        // GTM hit
        GTMEventHelper.sendRegistrationEvent()
        // Save the account id registered in preferences for the account confirmation
        AccountDao.get()?.let { SharedPreferencesHelper.saveArrayList(ACCOUNT_CONFIRMATION_LIST.key, it.id) }
        // Clean the registration object in Realm
        RegistrationDao.delete()
        // Display the onboarding fragment flux
        launchOnboarding()
        // Remove registration fragments
        RegistrationHelper.removeAllRegistrationFragments(activity = this)
        setPromotionalMessage(isVisible = false, isLaunchFragment = false)
    }

    // Other Tasks --------------------
    fun setPromotionalMessage(isVisible: Boolean, isLaunchFragment: Boolean) {
        // The insets listener is installed again on each call. It pads the container's top by the
        // system-bar inset, so a 24 px inset gives 24 px of padding. It returns CONSUMED, so the
        // insets are not passed on to the container's children.
        ViewCompat.setOnApplyWindowInsetsListener(bind.launchPromotionalContainer) { view, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.updatePadding(top = insets.top)
            WindowInsetsCompat.CONSUMED
        }
        bind.launchPromotionalMessage.visibility = if (isVisible) View.VISIBLE else View.GONE
        // The Launch screen gets the connexion reminder and every other step gets the registration
        // reminder. Both embed VoucherHelper.deeplinkVoucherCode.
        bind.launchPromotionalMessage.text = if (isLaunchFragment) App.getString(R.string.connexion_voucher_reminder, VoucherHelper.deeplinkVoucherCode)
        else App.getString(R.string.registration_voucher_reminder, VoucherHelper.deeplinkVoucherCode)
    }

    fun isPromotionalMessageVisible(fragmentTag: String?): Boolean {
        val excludedFragments = listOf("Reg_Pictures", "Minor_Camera", "Minor_Camera_Analyse")
        // True only for a voucher deeplink with no onboarding tag and a step outside the picture
        // and camera screens. For example, Reg_Pictures gives false even with a voucher, while a
        // null tag gives true.
        return redirection == Redirect.VOUCHER_DEEPLINK && firstOnboardingTag == null && fragmentTag !in excludedFragments
    }

    /**
     * Launch the onboarding fragment flux
     */
    fun launchOnboarding() {
        // With the dev cut-onboarding setting on, the activity goes straight to LoggedActivity,
        // and the fragment cleanup and theme reset below are skipped.
        if (DevSettingsHelper.isCutOnBoarding()) {
            toLoggedActivity()
        } else {
            killRegistrationFragments()
            // Leaving the forced dark theme: the flag is cleared so a later restore keeps the
            // saved mode, and the saved mode is applied right away.
            needForceDarkTheme = false
            ThemeHelper.applyThemeLocally(activity = this, themeMode = ThemeHelper.savedMode)
            toFragment(fragmentTag = "Onboarding")
            // Signals the Espresso idling resource once onboarding has been requested.
            EspressoIdlingResource.decrement()
        }
    }

    /**
     * Display the fragment depending on its tag
     */
    fun toFragment(fragmentTag: String, bundle: Bundle? = null, fadeAnimation: Boolean = true) {
        // Onboarding is not shown while the banned-account screen is visible, so it cannot cover
        // that screen.
        if (fragmentTag == "Onboarding" && (FragmentHelper.findFragment(this, "Minor_BannedAccount") as AccountBannedFragment?)?.isVisible == true) {
            return
        }
        // Reg_Geolocation goes through toInscriptionGeoloc, which may skip the step. Every other
        // tag is added to bind.content.
        when(fragmentTag) {
            "Reg_Geolocation" -> toInscriptionGeoloc()
            else -> addFragment(fragmentTag = fragmentTag, bundle = bundle, containerID = bind.content, fadeAnimation = fadeAnimation)
        }
    }

    fun toInscriptionGeoloc() {
        // Check if we already have the location
        if (LocationHelper.location != null) {
            // When a location is already known, the geolocation step is skipped by asking for the
            // step that follows Reg_Geolocation.
            registrationNext(currentFragmentTag = "Reg_Geolocation")
        } else {
            addFragment(fragmentTag = "Reg_Geolocation", containerID = bind.content, fadeAnimation = false)
        }
    }

    fun toMinorFrag(tag: String, bundle: Bundle? = null, killFragment: Boolean = false) {
        // Uses the same container as toFragment but bypasses its Onboarding and geolocation
        // checks, and passes killFragment on to addFragment.
        addFragment(fragmentTag = tag, bundle = bundle, containerID = bind.content, killFragment = killFragment)
    }

    fun hideLogo(hide: Boolean) {
        // The logo is hidden first and shown again only when hide is false, so true ends GONE and
        // false ends VISIBLE.
        bind.logo.visibility = View.GONE
        if (!hide) {
            bind.logo.visibility = View.VISIBLE
        }
    }

    /**
     * Remove all registration fragments in the backstack
     */
    fun killRegistrationFragments() {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Every attached fragment whose tag appears in RegistrationHelper.registrationOrder is
        // removed in a single transaction.
        supportFragmentManager.fragments.filter { fragment -> RegistrationHelper.registrationOrder.contains(fragment.tag) }.forEach { frag ->
            fragmentTransaction.remove(frag)
        }
        // commitAllowingStateLoss lets this run even after state has been saved; in that case the
        // removal can be lost if the activity is later restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun checkRedirection(alreadyOnRegistration: Boolean = false) {
        // Get the redirection message from the intent extras
        val extras = intent.extras
        // Overwrites any restored redirect with the intent's REDIRECT extra. If the extra is
        // absent or of another type, redirection becomes null.
        redirection =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getSerializable("REDIRECT", Redirect::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras?.getSerializable("REDIRECT") as? Redirect
            }
        // If there is a registration already started, skip
        if (!alreadyOnRegistration) {
            // Check if the app was never launched, a registration is saved or a voucher deeplink is present
            if (!SharedPreferencesHelper.get().getBoolean(APP_ALREADY_LAUNCH.key, false)
                || RegistrationDao.get() != null
                || redirection == Redirect.VOUCHER_DEEPLINK) {
                // Start the registration flux
                registrationStart()
                // Don't go further
                SharedPreferencesHelper.get().edit { putBoolean(APP_ALREADY_LAUNCH.key, true) }
                // Registration starts on the first launch, with a saved Registration, or with a
                // voucher deeplink. A returning user with none of these falls through to the
                // consent check. APP_ALREADY_LAUNCH is written only on this path, and returning
                // here skips the consent step.
                return
            }
        }
        // Or check if the user should agree the tracking or not
        if (TrackingHelper.isTrackingConsentNeeded()) {
            // Reached whenever the registration branch did not return, including when
            // alreadyOnRegistration is true. If consent is not needed, nothing is added.
            toMinorFrag("Minor_Tracking_Consent")
            val promotionalMessageVisible = redirection == Redirect.VOUCHER_DEEPLINK
            setPromotionalMessage(isVisible = promotionalMessageVisible, isLaunchFragment = false)
        }
    }

    /**
     * Resets the forced theme, broadcasts SESSION with SESSION_LOGGED set to 1, then starts
     * LoggedActivity with the redirect and the sign-in flag.
     */
    fun toLoggedActivity(fromSignIn: Boolean = false) {
        ThemeHelper.unforceDarkTheme()
        notificationDisplayManager?.setOnActivityTransition(true)
        BroadcastHelper.throwBroadcast(broadcastKey = "SESSION", extras = hashMapOf("SESSION_LOGGED" to 1))
        startActivity(
            Intent(this, LoggedActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The redirect is put only when it is set, so otherwise LoggedActivity receives no
                // REDIRECT extra.
                redirection?.let { putExtra("REDIRECT", it) }
                putExtra("SIGN_IN", fromSignIn)
            }
        )
        // Finishing removes this activity, so pressing back in LoggedActivity does not return
        // here.
        finish()
    }
    fun launchBackgroundVideo() {
        // Returns early once content has been set, so repeated calls do not compose the screen a
        // second time.
        if (bind.launchCompose.hasComposition) return
        bind.launchCompose.apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, not when
            // the view detaches from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { LaunchComposableScreen() }
        }
    }

    /**
     * Remove registration fragments, onboarding and signed out the user
     */
    fun signOut(needBackPressed: Boolean) {
        RegistrationHelper.removeAllRegistrationFragments(activity = this)
        // A tag that is not found passes null as the fragment to removeFragmentFromBackstack.
        listOf("Onboarding", "Minor_Camera", "Minor_Camera_Analyse").forEach {
            FragmentHelper.removeFragmentFromBackstack(
                activity = this,
                fragment = FragmentHelper.findFragment(this, it) as BaseFragment?
            )
        }
        removePref()
        cleanLocalDataBaseOnSignOut()
        // Dispatches through the callback registered in onCreate, so it pops the fragment back
        // stack or finishes the activity.
        if (needBackPressed) onBackPressedDispatcher.onBackPressed()
    }

}
