/*
 * A Robolectric screen test: it registers two members on the test server, signs one in, and opens
 * the other's profile with the OtherProfileRun helpers. It then picks the rating item of the
 * toolbar menu and taps a criterion in the rating sheet. It checks that the server holds the
 * rating, that the sheet closes, and that a notification broadcast carries the feedback. Each step
 * waits through awaitRunning for the state the previous step produces.
 */
package com.talravan.ui.profile

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import com.talravan.App
import com.talravan.R
import com.talravan.ui.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Another member rated from their profile's menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.user.rating"])
class OtherProfileRatingTest {

    /**
     * One app run per test instance, closed after the test.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun aCriterionPickedInTheRatingSheetIsHeldByTheServerAndTheSheetClosesWithItsFeedback() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val (logged, fragment) = app.openProfile("me@test.io", "secret", anna)

        menu(fragment, R.id.menu_user_rating)
        val sheet = dialog(logged, "USER_RATING")
        app.awaitText(sheet.requireView(), "USER RATING SOFT")
        app.screenshot(logged, "profile_rating", sheet.requireDialog().window!!.decorView)

        // A criterion is picked by tapping its animation, above its name.
        val nodes = app.composeNodes(sheet.requireView())
        // composeNodes pairs each semantics node with its texts; this is the horizontal centre of
        // the criterion's name.
        val soft = nodes.first { it.second == "USER RATING SOFT" }.first.boundsInRoot.center.x
        // The first clickable node whose horizontal span contains that centre gets its click
        // action invoked directly, with no touch dispatched.
        nodes.map { it.first }.first { SemanticsActions.OnClick in it.config && soft in it.boundsInRoot.left..it.boundsInRoot.right }
            .config[SemanticsActions.OnClick].action!!.invoke()
        awaitRunning { server.state.ratings.any { it.from == me && it.to == anna } }
        // single() also fails if more than one rating was stored.
        assertEquals(setOf("2"), server.state.ratings.single().criteria)

        // With no stats to show, the sheet closes and tells the member.
        awaitRunning { logged.supportFragmentManager.findFragmentByTag("USER_RATING") == null }
        // The action is the package name joined directly to DISPLAY_NOTIFICATION, with no
        // separator.
        val shown = shadowOf(App.context as Application).broadcastIntents
            .filter { it.action == App.context.packageName + "DISPLAY_NOTIFICATION" }.map { it.getStringExtra("MESSAGE") }
        assertEquals(listOf("User rating feedback"), shown)
    }
}
