package com.talravan.ui.swipe

import android.os.Looper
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
import com.talravan.ui.profile.ProfileScreenViewModel
import java.time.Duration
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1400dp")
class SwipeTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /** Runs the main looper with its clock (delays, animations) until [condition] holds. */
    private fun awaitRunning(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 20 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The member signed in, on the home grid, pulled to refresh (as the home grid does): the
     * account is stored.
     */
    private fun signIn(email: String, password: String, onTheForm: Boolean = false): LoggedActivity {
        val logged = if (onTheForm) {
            // The form's sign-in also reads the application config (its modules).
            val launch = app.startSignedOut()
            val form = app.awaitFragment(launch, "Launch").requireView()
            form.findViewById<EditText>(R.id.mail).setText(email)
            form.findViewById<EditText>(R.id.password).setText(password)
            form.findViewById<View>(R.id.signin).performClick()
            app.follow(launch, LoggedActivity::class.java).also { awaitRunning { FragmentHelper.findFragment(it, "Home") is HomeFragment } }
        } else app.startSignedIn(email, password)
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        home.homeScreenViewModel.homeDataViewModel.data.value!!.account
            .getAccount(true, true, true, true, false, true, ResultState.Action.GET_ACCOUNT_TRIGGER)
        awaitRunning { AccountDao.get() != null && !home.homeScreenViewModel.state.value.products.isNullOrEmpty() }
        return logged
    }

    private fun swipe(activity: LoggedActivity): SwipeFragment {
        awaitRunning { (FragmentHelper.findFragment(activity, "Swipe") as? SwipeFragment)?.view != null }
        return FragmentHelper.findFragment(activity, "Swipe") as SwipeFragment
    }

    /** The member of the top card, once the card holds the member's data (an answer sends it). */
    private fun topUser(fragment: SwipeFragment): String? =
        fragment.topCard.cardModel?.takeIf { (it.screenViewModel as? ProfileScreenViewModel)?.getData() != null }?.id

    @Test
    fun theCharmCarouselRunsToItsEndAndMovesOnToTheSecretAdmirers() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")
        server.state.charms.add(Charm(anna, me, System.currentTimeMillis() - 2000))
        server.state.charms.add(Charm(lea, me, System.currentTimeMillis() - 1000))

        val logged = signIn("me@test.io", "secret", onTheForm = true)
        awaitRunning { MetaNotificationDao.get()?.counterCharms == 2 }
        FragmentHelper.findFragment(logged, "Home")!!.requireView().findViewById<View>(R.id.home_charm).performClick()
        val fragment = swipe(logged)
        awaitRunning { topUser(fragment) == lea.toString() }
        app.screenshot(logged, "swipe_charm_carousel")

        // Lea's charm accepted with the header's button (a contact, once the app has its answer), Anna's refused.
        app.tap(fragment.topCard, logged.getString(R.string.carousel_charms_accept).uppercase())
        awaitRunning {
            server.state.charms.any { it.from == me && it.to == lea } && UserDao.get(lea.toString())?.summary?.inContact == true &&
                topUser(fragment) == anna.toString()
        }
        fragment.topCard.swipeLeft()
        awaitRunning { server.state.charms.any { it.from == anna && it.to == me && it.refused } }

        // No charm left: the end of the carousel moves on to the secret admirers once its video ends.
        awaitRunning {
            fragment.swipeScreenViewModel.state.value.swipeType == Constants.SwipeType.SECRET_ADMIRERS &&
                UserListDao.get(Constants.SwipeType.SECRET_ADMIRERS.key)?.users?.isNotEmpty() == true
        }
        val video = shadowOf(fragment.requireView().findViewById<VideoView>(R.id.swipe_videoview_animation))
        awaitRunning { video.onCompletionListener != null }
        video.onCompletionListener.onCompletion(null)
        awaitRunning { topUser(fragment) == zoe.toString() }
        app.screenshot(logged, "swipe_secret_admirers")
        assertEquals(UserDao.get(lea.toString())?.summary?.inContact, true)
    }

    @Test
    fun aProfileFromHomeIsSwipedThroughTheRecommendationsWithACharmAPassAndAContact() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")

        // Zoe charms the member once signed in (a charm waiting at the start opens the charm carousel).
        val logged = signIn("me@test.io", "secret")
        server.state.charms.add(Charm(zoe, me, System.currentTimeMillis()))
        // The recommendations come most recently seen first: Zoe, then Lea.
        server.state.members.first { it.id == lea }.lastSeen -= 60_000
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        home.homeScreenViewModel.state.value.products!!
            .first { (it.userDataViewModel.data.value as User).id == anna.toString() }.onClickOnUser()

        // The profile opened is the top card; the recommendations follow it.
        val fragment = swipe(logged)
        awaitRunning { topUser(fragment) == anna.toString() }
        app.screenshot(logged, "swipe_profile")
        fragment.topCard.swipeRight()
        awaitRunning { server.state.charms.any { it.from == me && it.to == anna } && topUser(fragment) == zoe.toString() }
        fragment.topCard.swipeRight()

        // Zoe had charmed the member: the charm answered makes a contact, on the server and in the app.
        awaitRunning { UserDao.get(zoe.toString())?.summary?.inContact == true && topUser(fragment) == lea.toString() }
        assertTrue(server.state.charms.any { it.from == me && it.to == zoe })
        fragment.topCard.swipeLeft()
        awaitRunning { server.state.passes.any { it.from == me && it.to == lea } }

        // The members answered, the passed one included, are not recommended again.
        val recommended = runBlocking { app.api.callback.getResponse { app.api.apiService.getRecommendations(20, hashMapOf()) } }
        assertEquals(emptyList<String>(), recommended.data?.data?.map { it.id } ?: emptyList<String>())
    }
}
