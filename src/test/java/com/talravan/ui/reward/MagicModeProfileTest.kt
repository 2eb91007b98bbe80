/*
 * Checks the magic-mode sheet opened from another member's profile. Its rivals tab must list the
 * members who charmed Bob, and its survey tab must show Bob's answers, each screenshotted once
 * faded in. Bob, two charmers and a survey answer are put on the server before sign-in. The test
 * waits for Bob on Home, opens his profile and calls the profile view model's magic-mode handler.
 * It then takes the sheet from the activity's bsdManager, and a final recreation expects the sheet
 * to be gone.
 */
package com.talravan.ui.reward

import androidx.recyclerview.widget.RecyclerView
import apiserver.Charm
import apiserver.Picture
import apiserver.SurveyAnswer
import com.talravan.R
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.profile.awaitRunning
import com.talravan.ui.profile.openFromHome
import com.talravan.ui.profile.readAccount
import com.talravan.helper.FragmentHelper
import com.talravan.ui.profile.ProfileScreenViewModel
import com.talravan.data.user.User
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.reward.magicmode.MagicModeProfileBSD
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The magic-mode sheet of another member's profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.reward.magicmode"])
class MagicModeProfileTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun theMagicModeProfileShowsTheRivalsAndTheSurveyOfTheMember() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val bob = server.registerMember("bob@test.io", "pw", "Bob", sex = 0, birthdate = "1992-02-02")
        // Lea and Zoe each charm Bob a second in the past and get a cover picture; these are the
        // two rivals the rivals list must hold.
        listOf("Lea", "Zoe").map { server.registerMember("${it.lowercase()}@test.io", "pw", it, sex = 0, birthdate = "1994-04-04") }.forEach {
            server.state.charms.add(Charm(it, bob, System.currentTimeMillis() - 1000))
            server.state.pictures.add(Picture(server.state.newId(), it, "file$it", cover = true))
        }
        // One survey answer from Bob with two question-to-answer entries matches the two rows the
        // survey list must show.
        server.state.surveyAnswers.add(SurveyAnswer(1, bob, linkedMapOf("1" to "11", "2" to "21")))
        val logged = app.startSignedIn("me@test.io", "secret")
        readAccount(logged)
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        // Bob's profile is opened from Home only once the home view model's products include a
        // user with his id.
        awaitRunning { home.homeScreenViewModel.state.value.products.orEmpty().any { (it.userDataViewModel.data.value as User?)?.id == bob.toString() } }
        val fragment = openFromHome(logged, bob)
        // The magic-mode button of the profile's header (drawn while the member's magic mode runs) calls this.
        (fragment.topCard.cardModel!!.screenViewModel as ProfileScreenViewModel).onClickMagicModeButton()
        awaitRunning { logged.bsdManager!!.getBSD(BSDType.MAGIC_MODE_PROFILE)?.view?.isLaidOut == true }
        val sheet = logged.bsdManager!!.getBSD(BSDType.MAGIC_MODE_PROFILE) as MagicModeProfileBSD

        // Tab index 2 is the rivals tab; its list counts as ready when shown, fully faded in and
        // holding exactly two children.
        sheet.bind.magicModeTabLayout.getTabAt(2)!!.select()
        awaitRunning { sheet.requireView().findViewById<RecyclerView>(R.id.rivals_recyclerview)?.let { it.isShown && it.alpha == 1f && it.childCount == 2 } == true }
        app.screenshot(logged, "magic_mode_rivals", sheet.requireDialog().window!!.decorView)

        sheet.bind.magicModeTabLayout.getTabAt(3)!!.select()
        // The other member's answers shown under the survey's questions, once faded in.
        val survey = { sheet.requireView().findViewById<RecyclerView>(R.id.survey_recyclerview) }
        // A failed wait is rethrown as an AssertionError giving the list's visibility, alpha,
        // child count and adapter item count, with the first failure as its cause.
        runCatching { awaitRunning { survey()?.let { it.isShown && it.alpha == 1f && it.childCount == 2 } == true } }.onFailure {
            throw AssertionError("survey shown=${survey()?.isShown} alpha=${survey()?.alpha} children=${survey()?.childCount} items=${survey()?.adapter?.itemCount}", it)
        }
        app.screenshot(logged, "magic_mode_survey", sheet.requireDialog().window!!.decorView)

        // Turned, the phone makes the sheet again without its member: it closes instead of showing empty tabs.
        val again = app.recreate(logged) as LoggedActivity
        // The check looks for any MagicModeProfileBSD among the new activity's fragments rather
        // than for a tag.
        awaitRunning { again.supportFragmentManager.fragments.none { it is MagicModeProfileBSD } }
    }
}
