package com.talravan.ui.swipe

import android.view.View
import android.widget.EditText
import android.widget.VideoView
import apiserver.Charm
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.user.User
import com.talravan.data.user.UserDao
import com.talravan.data.user.userlist.UserListDao
import com.talravan.data.util.metaNotification.MetaNotificationDao
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.profile.awaitOnTop
import com.talravan.ui.profile.awaitRunning
import com.talravan.ui.thread.closeAndDrain
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Robolectric with native graphics on a fixed 360 by 800 dp screen, which the screenshots and the
 * on-top checks are taken on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class SwipeTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own run, closed and drained
     * after it.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.closeAndDrain()

    /**
     * The member signed in, on the home grid, pulled to refresh (as the home grid does): the
     * account is stored.
     */
    private fun signIn(email: String, password: String, onTheForm: Boolean = false): LoggedActivity {
        // onTheForm signs in by typing into the launch form instead of using startSignedIn.
        val logged = if (onTheForm) {
            // The form's sign-in also reads the application config (its modules).
            val launch = app.startSignedOut()
            val form = app.awaitFragment(launch, "Launch").requireView()
            form.findViewById<EditText>(R.id.mail).setText(email)
            form.findViewById<EditText>(R.id.password).setText(password)
            form.findViewById<View>(R.id.signin).performClick()
            // The wait is needed because the cast that follows fails until Home is a HomeFragment.
            app.follow(launch, LoggedActivity::class.java).also { awaitRunning { FragmentHelper.findFragment(it, "Home") is HomeFragment } }
        } else app.startSignedIn(email, password)
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        // The refresh is triggered by hand. The wait needs both the stored account and a non-empty
        // product list, because the recommendations test picks Anna from those products with a
        // non-null assertion.
        home.homeScreenViewModel.homeDataViewModel.data.value!!.account
            .getAccount(true, true, true, true, false, true, ResultState.Action.GET_ACCOUNT_TRIGGER)
        awaitRunning { AccountDao.get() != null && !home.homeScreenViewModel.state.value.products.isNullOrEmpty() }
        return logged
    }

    private fun swipe(activity: LoggedActivity): SwipeFragment {
        // The fragment can be found before its view exists, so the wait is on the view and the
        // cast comes after it.
        awaitRunning { (FragmentHelper.findFragment(activity, "Swipe") as? SwipeFragment)?.view != null }
        return FragmentHelper.findFragment(activity, "Swipe") as SwipeFragment
    }

    @Test
    fun theCharmCarouselRunsToItsEndAndMovesOnToTheSecretAdmirers() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")
        val mia = server.registerMember("mia@test.io", "pw", "Mia", sex = 0, birthdate = "1996-07-07")
        // Mia was seen a minute before Zoe, so Zoe is the admirer on top once the carousel reaches
        // the secret admirers.
        server.state.members.first { it.id == mia }.lastSeen -= 60_000
        // Anna's charm is 2 s old and Lea's 1 s old. Lea's, the newer one, is awaited on top
        // first.
        server.state.charms.add(Charm(anna, me, System.currentTimeMillis() - 2000))
        server.state.charms.add(Charm(lea, me, System.currentTimeMillis() - 1000))

        val logged = signIn("me@test.io", "secret", onTheForm = true)
        // Both seeded charms must be counted before the home charm button is clicked.
        awaitRunning { MetaNotificationDao.get()?.counterCharms == 2 }
        FragmentHelper.findFragment(logged, "Home")!!.requireView().findViewById<View>(R.id.home_charm).performClick()
        val fragment = swipe(logged)
        val accept = logged.getString(R.string.carousel_charms_accept).uppercase()
        val refuse = logged.getString(R.string.carousel_charms_refuse).uppercase()
        val onTop = app.awaitOnTop(fragment, "Lea", accept)
        app.screenshot(logged, "swipe_charm_carousel")

        // Lea's charm accepted with the header's button of the card on top (a contact, once the
        // app has its answer), then Anna's refused.
        app.tap(onTop, accept)
        // The contact is checked in the app as well as on the server, and it is asserted again at
        // the end of the test.
        awaitRunning { server.state.charms.any { it.from == me && it.to == lea } && UserDao.get(lea.toString())?.summary?.inContact == true }
        app.tap(app.awaitOnTop(fragment, "Anna", refuse), refuse)
        awaitRunning { server.state.charms.any { it.from == anna && it.to == me && it.refused } }

        // No charm left: the end of the carousel moves on to the secret admirers once its video ends.
        awaitRunning {
            // The switch and a loaded admirer list are both awaited before the video is ended.
            fragment.swipeScreenViewModel.state.value.swipeType == Constants.SwipeType.SECRET_ADMIRERS &&
                UserListDao.get(Constants.SwipeType.SECRET_ADMIRERS.key)?.users?.isNotEmpty() == true
        }
        val video = shadowOf(fragment.requireView().findViewById<VideoView>(R.id.swipe_videoview_animation))
        // Robolectric plays no video, so completion is fired by hand once the listener is set,
        // with no player passed.
        awaitRunning { video.onCompletionListener != null }
        video.onCompletionListener.onCompletion(null)
        val background = fragment.requireView().findViewById<View>(R.id.swipe_bg_animation)
        // A hidden background means the end animation is over and the admirer cards can be tapped.
        awaitRunning { background.visibility == View.GONE }

        // The admirer shown on top, Zoe, is the one that the accept charms.
        val admirerAccept = logged.getString(R.string.secret_admirers_accept).uppercase()
        val admirer = app.awaitOnTop(fragment, "Zoe", admirerAccept)
        app.screenshot(logged, "swipe_secret_admirers")
        app.tap(admirer, admirerAccept)
        awaitRunning { server.state.charms.any { it.from == me && it.to == zoe } }
        // Only the admirer on top is charmed. Mia, further down, gets nothing.
        assertTrue(server.state.charms.none { it.from == me && it.to == mia })
        assertEquals(UserDao.get(lea.toString())?.summary?.inContact, true)
    }

    @Test
    fun aProfileFromHomeIsSwipedThroughTheRecommendationsWithACharmAPassAndAContact() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")
        val mia = server.registerMember("mia@test.io", "pw", "Mia", sex = 0, birthdate = "1996-07-07")

        // Zoe charms the member once signed in (a charm waiting at the start opens the charm carousel).
        val logged = signIn("me@test.io", "secret")
        server.state.charms.add(Charm(zoe, me, System.currentTimeMillis()))
        // The recommendations come most recently seen first: Zoe, Lea, then Mia.
        server.state.members.first { it.id == lea }.lastSeen -= 60_000
        server.state.members.first { it.id == mia }.lastSeen -= 120_000
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        // Anna is picked by id, not by position among the products.
        home.homeScreenViewModel.state.value.products!!
            .first { (it.userDataViewModel.data.value as User).id == anna.toString() }.onClickOnUser()

        // The profile opened is the card on top; the recommendations follow it. Each member is
        // answered with the header's buttons of the card on top, where they are drawn.
        val fragment = swipe(logged)
        val charm = logged.getString(R.string.profile_btn_charm).uppercase()
        val pass = logged.getString(R.string.action_user_pass).uppercase()
        val onTop = app.awaitOnTop(fragment, "Anna", charm)
        app.screenshot(logged, "swipe_profile")
        app.tap(onTop, charm)
        awaitRunning { server.state.charms.any { it.from == me && it.to == anna } }
        // After the opened profile, the recommendations start with Zoe, the most recently seen.
        app.tap(app.awaitOnTop(fragment, "Zoe", charm), charm)

        // Zoe had charmed the member: the charm answered makes a contact, on the server and in the app.
        awaitRunning { UserDao.get(zoe.toString())?.summary?.inContact == true }
        assertTrue(server.state.charms.any { it.from == me && it.to == zoe })
        app.tap(app.awaitOnTop(fragment, "Lea", pass), pass)
        // A pass is stored apart from charms, in the server's passes.
        awaitRunning { server.state.passes.any { it.from == me && it.to == lea } }
        // Anna's card, refilled with Mia, comes back on top clear of the answer icon and filter of its swipe.
        val mias = app.awaitOnTop(fragment, "Mia", pass).binding
        // Alpha 0 on both answer icons and the filter means nothing of the previous swipe is left
        // on the reused card.
        assertTrue(listOf(mias.swipeResponseLeft, mias.swipeResponseRight, mias.colorFilter).all { it.alpha == 0f })

        // The members answered, the passed one included, are not recommended again.
        val recommended = runBlocking { app.api.callback.getResponse { app.api.apiService.getRecommendations(20, hashMapOf()) } }
        // A null response compares as an empty list, so a failed call shows as a mismatch, not a
        // crash.
        assertEquals(listOf(mia.toString()), recommended.data?.data?.map { it.id } ?: emptyList<String>())
    }
}
