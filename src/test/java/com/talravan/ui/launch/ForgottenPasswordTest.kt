/*
 * Tests the sign-in form's forgotten-password flow under Robolectric. It starts signed out, goes
 * back from registration to the form, and types an e-mail there that the sheet must show. The
 * sheet's send button must reach the test server, and then the sheet closes. Each step waits for
 * the screen the previous one produced, so the order matters. A last step recreates the activity
 * with the sheet open and expects the sheet to be gone.
 */
package com.talravan.ui.launch

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.ui.AppRun
import com.talravan.ui.LaunchActivity
import com.talravan.ui.withinWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class ForgottenPasswordTest {

    /**
     * One AppRun per test gives the start helpers, the server whose state the test reads and the
     * screenshots; tearDown closes it.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun theSignInFormsForgottenPasswordSendsItsEmailToTheServerAndTheSheetCloses() {
        // A first start opens the registration; back leads to the sign-in form.
        val launch = app.startSignedOut()
        app.awaitFragment(launch, "Reg_Gender")
        launch.onBackPressedDispatcher.onBackPressed()
        val form = app.awaitFragment(launch, "Launch").requireView()
        // The link is tapped only once it lies within the window, and the e-mail is typed first so
        // the sheet can pick it up.
        awaitUntil { form.findViewById<View>(R.id.connexion_forgottenpassword).withinWindow() }
        form.findViewById<EditText>(R.id.mail).setText("me@test.io")
        app.tap(form.findViewById<TextView>(R.id.connexion_forgottenpassword))

        // The sheet opens with the form's e-mail; its send button sends it, and the sheet goes.
        awaitUntil { (launch.supportFragmentManager.findFragmentByTag("FORGOTTEN_PASSWORD") as? ForgottenPasswordBSD)?.view?.isLaidOut == true }
        val sheet = launch.supportFragmentManager.findFragmentByTag("FORGOTTEN_PASSWORD") as ForgottenPasswordBSD
        val view = sheet.requireView()
        app.screenshot(launch, "forgotten_password", view.rootView)
        assertEquals("me@test.io", view.findViewById<EditText>(R.id.mail).text.toString())
        val send = view.findViewById<TextView>(R.id.send)
        assertEquals(launch.getString(R.string.dialog_confirm), send.text.toString())
        app.tap(send)
        // The request list must equal a one-item list, so a second or duplicate request for the
        // address also keeps this wait from passing.
        awaitUntil { app.server.state.lostPasswordRequests == listOf("me@test.io") }
        awaitUntil { launch.supportFragmentManager.findFragmentByTag("FORGOTTEN_PASSWORD") == null }

        // Opened again and the phone turned: the form and its sheet are made again, and the sheet, without its form's callback, closes.
        app.tap(form.findViewById<TextView>(R.id.connexion_forgottenpassword))
        // Only the sheet's presence is awaited here, not its layout, before the activity is
        // recreated.
        awaitUntil { launch.supportFragmentManager.findFragmentByTag("FORGOTTEN_PASSWORD") != null }
        val again = app.recreate(launch) as LaunchActivity
        awaitUntil { again.supportFragmentManager.findFragmentByTag("FORGOTTEN_PASSWORD") == null }
    }
}
