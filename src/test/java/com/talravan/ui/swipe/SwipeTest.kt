package com.talravan.ui.swipe

import android.os.Looper
import apiserver.Charm
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.user.User
import com.talravan.data.user.UserDao
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.home.HomeFragment
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SwipeTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /** Runs the main looper with its clock (delays, animations) until [condition] holds. */
    private fun awaitRunning(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not met in 8 s" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The member signed in, on the home grid, pulled to refresh (as the home grid does): the
     * account is stored.
     */
    private fun signIn(email: String, password: String): LoggedActivity {
        val logged = app.startSignedIn(email, password)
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

    private fun topUser(fragment: SwipeFragment): String? = fragment.topCard.cardModel?.id

    @Test
    fun aProfileFromHomeIsSwipedThroughTheRecommendationsWithACharmAPassAndAContact() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")
        server.state.charms.add(Charm(zoe, me, System.currentTimeMillis()))

        val logged = signIn("me@test.io", "secret")
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        awaitRunning { !home.homeScreenViewModel.state.value.products.isNullOrEmpty() }
        home.homeScreenViewModel.state.value.products!!
            .first { (it.userDataViewModel.data.value as User).id == anna.toString() }.onClickOnUser()

        // The profile opened is the top card; the recommendations follow it.
        val fragment = swipe(logged)
        awaitRunning { topUser(fragment) == anna.toString() }
        app.screenshot(logged, "swipe_profile")
        fragment.topCard.swipeRight()
        awaitRunning { server.state.charms.any { it.from == me && it.to == anna } && topUser(fragment) == lea.toString() }
        fragment.topCard.swipeLeft()
        awaitRunning { server.state.passes.any { it.from == me && it.to == lea } && topUser(fragment) == zoe.toString() }
        fragment.topCard.swipeRight()

        // Zoe had charmed the member: the charm answered makes a contact, on the server and in the app.
        awaitRunning { UserDao.get(zoe.toString())?.summary?.inContact == true }
        assertTrue(server.state.charms.any { it.from == me && it.to == zoe })

        // The members answered, the passed one included, are not recommended again.
        val recommended = runBlocking { app.api.callback.getResponse { app.api.apiService.getRecommendations(20, hashMapOf()) } }
        assertEquals(emptyList<String>(), recommended.data?.data?.map { it.id } ?: emptyList<String>())
    }
}
