/*
 * Shows that the developer tools of the sign-in form change where the app's calls go. Two servers
 * run: AppRun's and a second ApiServer, where alone the member exists, so signing in can only
 * succeed once the app uses the second one. The test turns on the API log in the developer
 * settings, sets the second server's address in the environment dialog, signs in, and checks the
 * tokens on that server, the logged calls to its address and the overlay on the logged screen.
 */
package com.talravan.ui.dev

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import apiserver.ApiServer
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.network.ApiLogStore
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.home.HomeFragment
import com.talravan.helper.FragmentHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The developer tools of the sign-in form: the developer settings, the choice of the API
 * environment, and the overlay that lists the API calls.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DevToolsTest {

    private val run = AppRun()
    /**
     * Started only inside the test and stopped in tearDown after the app run is closed.
     */
    private val other = ApiServer()

    @After
    fun tearDown() {
        run.close()
        other.stop()
    }

    @Test
    fun theSignInFormOpensTheDevSettingsAndAnEnvironmentChosenThereTakesTheNextCalls() {
        // The member exists only on the other server.
        other.start(0)
        // start(0) takes any free port; baseUrl then gives the address typed into the environment
        // dialog.
        other.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val launch = run.startSignedOut()
        val form = run.awaitFragment(launch, "Launch").requireView()

        // The developer settings, where the API log is switched on.
        val devEntry = form.findViewById<TextView>(R.id.activity_dev_settings)
        assertEquals(View.VISIBLE, devEntry.visibility)
        assertTrue(devEntry.text.isNotEmpty())
        devEntry.performClick()
        val settings = run.follow(launch, DevSettingsActivity::class.java)
        run.screenshot(settings, "dev_settings")
        // Every row shares the dev_setting_key id, so the log row is found by its title text;
        // single fails unless exactly one view matches, and its parent is the row holding the
        // switch.
        val logRow = settings.window.decorView.descendants()
            .single { it is TextView && it.id == R.id.dev_setting_key && it.text == settings.getString(R.string.dev_log_title) }.parent as View
        logRow.findViewById<SwitchCompat>(R.id.dev_setting_switch).performClick()

        // The other server chosen as environment.
        form.findViewById<View>(R.id.api_environment).performClick()
        val dialog = run.awaitFragment(launch, "DevEnvChoiceDialog").requireView()
        // The switch is set directly rather than clicked.
        dialog.findViewById<SwitchCompat>(R.id.env_switch).isChecked = true
        dialog.findViewById<EditText>(R.id.env_value).setText(other.baseUrl)
        dialog.findViewById<View>(R.id.validate_button).performClick()

        // Signing in goes to it, and the logged screen lists the calls made.
        form.findViewById<EditText>(R.id.mail).setText("me@test.io")
        form.findViewById<EditText>(R.id.password).setText("secret")
        form.findViewById<View>(R.id.signin).performClick()
        val logged = run.follow(launch, LoggedActivity::class.java)
        awaitUntil { FragmentHelper.findFragment(logged, "Home") is HomeFragment }
        // A token issued by the second server proves the sign-in went there.
        assertTrue(other.state.tokens.isNotEmpty())
        // The logged calls must include one to the second server's address.
        awaitUntil { ApiLogStore.logs.value.any { it.url.startsWith(other.baseUrl) } }
        // With the log turned on, the debug overlay shows on the logged screen.
        assertEquals(View.VISIBLE, logged.findViewById<View>(R.id.debug_compose).visibility)
        run.screenshot(logged, "api_log_overlay")
    }

    /**
     * Lists the view and all views under it, depth-first, each parent before its children.
     */
    private fun View.descendants(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).descendants() } } ?: emptyList())
}
