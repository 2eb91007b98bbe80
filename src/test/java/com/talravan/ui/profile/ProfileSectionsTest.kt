package com.talravan.ui.profile

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.ui.AppRun
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The profile sections come from the configuration files in the app's assets, filled with the
 * field values that the server holds for the member shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its instrumentation differs), as ProfileEditTest: the app syncs the profile
// fields once in a sandbox.
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.profile.composable"])
class ProfileSectionsTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun myProfileAndAnotherMembersShowTheirSections() {
        val me = run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = run.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        // Extra profile fields go into `others`: description and height for me, job and hobbies
        // for Anna.
        run.server.state.members.first { it.id == me }.others.apply {
            put("description", "I like trains")
            put("height", 182)
        }
        run.server.state.members.first { it.id == anna }.others.apply {
            put("job", "Pilot")
            // A hobby is a map of id, value and hashtag; only its value is expected on screen.
            put("hobbies", listOf(mapOf("id" to "3", "value" to "Travel", "hashtag" to "travel")))
        }
        val logged = run.startSignedIn("me@test.io", "secret")

        // The profile tab: my sections with my values.
        logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_profile
        val mine = run.awaitFragment(logged, "My_Profile").requireView()
        // The description arriving shows the fields are loaded; the height is then read once from
        // the same texts.
        awaitUntil { run.composeTexts(mine).any { "I like trains" in it } }
        val myTexts = run.composeTexts(mine)
        // The height is stored as a number and shown as text; on failure the message lists every
        // text.
        assertTrue(myTexts.toString(), myTexts.any { "182" in it })
        run.screenshot(logged, "my_profile")

        // Back home, a cell opens Anna's profile with her sections.
        logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_home
        val home = run.awaitFragment(logged, "Home").requireView()
        awaitUntil { run.composeTexts(home).any { "Anna" in it } }
        // Tapping her name in her cell opens her profile.
        run.clickText(home, "Anna")
        val profile = run.awaitFragment(logged, "Swipe").requireView()
        awaitUntil { run.composeTexts(profile).any { "Pilot" in it } }
        run.screenshot(logged, "other_profile")
        // The hobby's value, not its hashtag, is shown.
        assertTrue(run.composeTexts(profile).toString(), run.composeTexts(profile).any { "Travel" in it })
    }
}
