package com.talravan.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity

/**
 * Base of the screens (fragments named by tag, see FragmentHelper). On view creation it sets the
 * host's bars for the screen, then runs the init steps in order; when a hidden screen is shown
 * again, the bars and the UI are set again.
 */
abstract class BaseFragment : Hilt_BaseFragment() {

    // The tag the screen is shown under; by default the fragment manager's tag.
    open val fragmentTag: String
        get() = tag ?: ""

    /**
     * The JVM name avoids a clash with getLoggedActivity below; the same holds for launchActivity.
     */
    val loggedActivity: LoggedActivity?
        @JvmName("loggedActivityOrNull") get() = activity as? LoggedActivity

    val launchActivity: LaunchActivity?
        @JvmName("launchActivityOrNull") get() = activity as? LaunchActivity

    fun getLoggedActivity(): LoggedActivity? = loggedActivity

    fun getLaunchActivity(): LaunchActivity? = launchActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLayoutConfiguration()
        setToolbar()
        // Observers are attached before initUi, so they catch the results of the requests it
        // starts.
        initObservers()
        initUi(true)
        initOnClickListeners()
        initOtherListeners()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skipped when there is no view, before creation or after destruction. Observers are not
        // attached again here.
        if (!hidden && view != null) {
            setLayoutConfiguration()
            setToolbar()
            initUi(false)
        }
    }

    // Screens call the other setLayoutConfiguration with what they need.
    open fun setLayoutConfiguration() {}

    /**
     * Sets the host for this screen; a null value leaves that part as it is.
     * @param containerId view of this screen that takes the status bar height as top padding
     * @param hideLogo hides the launch logo (LaunchActivity)
     * @param addBackButton shows the action bar's up button, when the host has an action bar
     * @param statusBarLight / navBarLight dark icons on the status / navigation bar
     * @param displayToolbar / showToolbar / hideGlobalAppBar the logged toolbar (LoggedActivity)
     * @param displayBottomBar / showFooter the bottom navigation (LoggedActivity)
     * @param showMenu whether this screen adds items to the options menu
     */
    fun setLayoutConfiguration(
        containerId: Int? = null,
        hideLogo: Boolean? = null,
        addBackButton: Boolean? = null,
        statusBarLight: Boolean? = null,
        navBarLight: Boolean? = null,
        displayToolbar: Boolean? = null,
        showToolbar: Boolean? = null,
        hideGlobalAppBar: Boolean? = null,
        displayBottomBar: Boolean? = null,
        showFooter: Boolean? = null,
        showMenu: Boolean? = null
    ) {
        // Does nothing while detached. Only non-null arguments act; for pairs the first non-null
        // wins: displayToolbar, then showToolbar, then the inverse of hideGlobalAppBar;
        // displayBottomBar, then showFooter.
        val host = activity ?: return
        containerId?.let { id ->
            view?.findViewById<View>(id)?.let { container ->
                ViewCompat.setOnApplyWindowInsetsListener(container) { v, windowInsets ->
                    v.updatePadding(top = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
                    windowInsets
                }
                // Applies the padding now instead of at the next inset dispatch.
                ViewCompat.requestApplyInsets(container)
            }
        }
        hideLogo?.let { launchActivity?.hideLogo(it) }
        addBackButton?.let { (host as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(it) }
        if (statusBarLight != null || navBarLight != null) {
            // The controller is fetched only when at least one bar flag is given.
            WindowCompat.getInsetsController(host.window, host.window.decorView).apply {
                statusBarLight?.let { isAppearanceLightStatusBars = it }
                navBarLight?.let { isAppearanceLightNavigationBars = it }
            }
        }
        (displayToolbar ?: showToolbar ?: hideGlobalAppBar?.not())?.let { visible ->
            loggedActivity?.bind?.toolbarAnimation?.root?.isVisible = visible
        }
        (displayBottomBar ?: showFooter)?.let { loggedActivity?.setBottomNavigationVisibility(it) }
        // setHasOptionsMenu is deprecated in the fragment library but still used here.
        @Suppress("DEPRECATION")
        showMenu?.let { setHasOptionsMenu(it) }
    }

    open fun setToolbar() {}

    open fun initObservers() {}

    /**
     * @param fromViewCreated true on view creation, false when the hidden screen is shown again
     */
    open fun initUi(fromViewCreated: Boolean) {}

    open fun initOnClickListeners() {}

    open fun initOtherListeners() {}

    // Called after a subscription bought from the contextual shop (BroadcastAccountSubStateListener).
    open fun refreshAfterSubPurchasedFromContextualShop() {}
}
