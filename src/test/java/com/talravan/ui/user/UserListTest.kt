package com.talravan.ui.user

import android.widget.TextView
import apiserver.Charm
import apiserver.Visit
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.awaitUntil
import com.talravan.data.user.User
import com.talravan.ui.AppRun
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.profile.awaitText
import com.talravan.ui.profile.openProfile
import com.talravan.ui.user.userlist.UserListFragment
import com.talravan.ui.user.userlist.UserClickAction
import com.talravan.ui.swipe.SwipeFragment
import com.talravan.helper.FragmentHelper
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserListTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * The pseudos in the list's current state, or an empty list while it has no users. Every
     * item's data is cast to User, so any other kind of item makes this fail.
     */
    private fun UserListFragment.pseudos() =
        userListViewModel.state.value.users.orEmpty().map { (it.data as User).summary?.pseudo }

    @Test
    fun theVisitsAndCharmsCountersOfHomeOpenTheListsOfTheServer() {
        val me = run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = run.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = run.server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        // Zoe has no visit and no charm for Me, so she belongs in neither list.
        run.server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1994-04-04")
        val now = System.currentTimeMillis()
        // Anna's visit is a visible one: the (empty) hidden visits come first, then the list goes on.
        run.server.state.visits.add(Visit(run.server.state.newId(), anna, me, now - 1000, false))
        // Lea's charm was already seen, so the counter opens the list rather than the carousel.
        run.server.state.charms.add(Charm(lea, me, now - 1000, seen = true))
        val logged = run.startSignedIn("me@test.io", "secret")
        val home = run.awaitFragment(logged, "Home") as HomeFragment

        home.bind.homeVisit.performClick()
        val visits = run.awaitFragment(logged, "User_List") as UserListFragment
        awaitUntil { visits.pseudos().isNotEmpty() }
        // The whole list is compared, so a member listed twice fails here.
        assertEquals(listOf("Anna"), visits.pseudos())
        assertEquals(logged.getString(R.string.title_visits), visits.requireView().findViewById<TextView>(R.id.title).text)
        awaitUntil { visits.isVisible }
        run.screenshot(logged, "user_list_visits")
        // A member of the list opens the profile (the grid cell's click).
        UserClickAction(false, visits.userListViewModel.state.value.users!!.first()).invoke()
        // The main looper is idled inside the wait so that the queued fragment transaction runs.
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); FragmentHelper.getFirstVisibleFragment(logged) is SwipeFragment }
        // The opened profile is Anna's: its "ID" argument is her id as text.
        assertEquals(anna.toString(), FragmentHelper.getFirstVisibleFragment(logged)!!.arguments?.getString("ID"))

        home.bind.homeCharm.performClick()
        // This waits on the list type because the fragment found under the tag may still be the
        // visits one.
        awaitUntil { (run.awaitFragment(logged, "User_List") as UserListFragment).userListViewModel.userListType == "user_charms" }
        val charms = run.awaitFragment(logged, "User_List") as UserListFragment
        awaitUntil { charms.pseudos().isNotEmpty() }
        assertEquals(listOf("Lea"), charms.pseudos())

        // The visits opened again: the list kept from the first opening shows while the server's
        // comes (no hidden visit, then the visible ones); Anna once.
        home.bind.homeVisit.performClick()
        // The view check keeps the assertions off a fragment that has not drawn its view yet.
        awaitUntil { (FragmentHelper.findFragment(logged, "User_List") as? UserListFragment)?.let { it.view != null && it.userListViewModel.userListType == "user_visits" } == true }
        val again = run.awaitFragment(logged, "User_List") as UserListFragment
        // About 2 seconds of idling, drawing and sleeping, so that both the kept list and the
        // server's answer land before the check.
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); run.composeNodes(again.requireView()); Thread.sleep(50) }
        assertEquals(listOf("Anna"), again.pseudos())
        // A pull to refresh (no hidden visit) goes on to the visible ones as the first load does: Anna once.
        val model = again.userListViewModel
        val pull = ResultState.Action.GET_USER_FILTER_HIDDEN_CLEAN_CACHE
        fun pullToRefresh() {
            model.getUserList(pull, forceRefresh = true, uiRefresh = true)
            repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        }
        pullToRefresh()
        assertEquals(listOf("Anna"), again.pseudos())
        // The grid's paging at the moment the empty hidden page comes, beside the list's own call
        // (as when the emptied list is drawn): the visible visits appended once.
        model.resultState.observe(again.viewLifecycleOwner) { result ->
            if (result.action == pull && result.status == ResultState.Status.SUCCESS && model.state.value.users.isNullOrEmpty()) {
                // This observer is registered after the first pull, so only the second pull runs
                // this extra paging call beside the list's own.
                model.getUserListNext(ResultState.Action.GET_USERS_FILTER_HIDDEN)
            }
        }
        pullToRefresh()
        assertEquals(listOf("Anna"), again.pseudos())
    }

    // A sandbox of its own (its instrumentation differs): a second profile screen in one sandbox shows no words.
    @Test
    @Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.user"])
    fun aHashtagChipOfAProfileOpensTheListOfTheMembersWithIt() {
        val server = run.server
        server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")
        // Anna and Lea share the travel hashtag, while Zoe's music one keeps her out of the list.
        listOf(anna, lea).forEach { id -> server.state.members.first { it.id == id }.others["hobbies"] = mapOf("id" to "3", "label" to "Travel", "hashtag" to "travel") }
        server.state.members.first { it.id == zoe }.others["hobbies"] = mapOf("id" to "1", "label" to "Music", "hashtag" to "music")
        val (logged, fragment) = run.openProfile("me@test.io", "secret", lea)

        run.awaitText(fragment.topCard, "Travel")
        run.screenshot(logged, "profile_hashtags")
        run.tap(fragment.topCard, "Travel")
        val list = run.awaitFragment(logged, "User_List") as UserListFragment
        awaitUntil { list.pseudos().isNotEmpty() }
        // The list is sorted because the order of the answer is not checked. Lea is listed even
        // though hers is the profile being shown.
        assertEquals(listOf("Anna", "Lea"), list.pseudos().sortedBy { it })
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); list.isVisible }
        run.screenshot(logged, "user_list_hashtag")
        listOf("Anna", "Lea").forEach { run.shown(list.requireView(), it) }
    }
}
