/*
 * Checks the astrolove line on another member's profile, which is built from both members'
 * birthdates, and the sheet it opens. The test registers two members on the server and opens
 * Anna's profile signed in as Me. It then compares the sheet's title and text with expected
 * strings and screenshots the sheet's window. Last, it recreates the activity and expects the
 * sheet to be gone.
 */
package com.talravan.ui.profile

import android.widget.TextView
import com.talravan.R
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Another member's astrolove field and sheet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.profile.astrolove"])
class AstroloveTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun theAstroloveFieldShowsTheCompatibilityOfTheTwoBirthdatesAndOpensItsSheet() {
        // Me is born on 1 May and Anna on 1 September, which fall under Taurus and Virgo; the
        // sheet's title shows Anna's sign, Virgo.
        app.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = app.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1993-09-01")
        val (logged, fragment) = app.openProfile("me@test.io", "secret", anna)

        // A Taurus and a Virgo (two earth signs).
        app.awaitText(fragment.requireView(), "Taurus and Virgo: 90 % compatible")
        app.clickText(fragment.requireView(), "Taurus and Virgo")
        val sheet = dialog(logged, "ASTRO")
        app.screenshot(logged, "profile_astrolove", sheet.requireDialog().window!!.decorView)
        assertEquals("Virgo", sheet.requireView().findViewById<TextView>(R.id.bsd_user_astro_title).text.toString())
        assertEquals("Taurus and Virgo: 90 % compatible", sheet.requireView().findViewById<TextView>(R.id.astro_bloc_text).text.toString())

        // Turned, the phone makes the screen and its sheet again; the sheet knows no member any more and closes.
        val again = app.recreate(logged) as LoggedActivity
        // The check passes once no fragment tagged ASTRO remains in the recreated activity's
        // manager.
        awaitRunning { again.supportFragmentManager.findFragmentByTag("ASTRO") == null }
    }
}
