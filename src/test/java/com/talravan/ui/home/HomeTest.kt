package com.talravan.ui.home

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.user.User
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.readableAt
import com.talravan.ui.withinWindow
import com.talravan.ui.compose.UiState
import com.talravan.ui.profile.awaitText
import com.talravan.ui.thread.closeAndDrain
import com.talravan.ui.user.userlist.UserListFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its instrumentation differs), as ProfileEditTest: the home's searches and
// lists start from the app's first state.
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.home"])
class HomeTest {

    private val run = AppRun()

    // Compose's pending frames run at the end, or the next test's grid shows no words.
    @After
    fun tearDown() = run.closeAndDrain()

    /**
     * A set, so the order of the grid and any repeated cells do not count.
     */
    private fun HomeFragment.pseudos() = homeScreenViewModel.state.value.products.orEmpty()
        .map { (it.userDataViewModel.data.value as User).summary?.pseudo }.toSet()

    private fun start(): Pair<LoggedActivity, HomeFragment> {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        run.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        run.server.registerMember("tom@test.io", "pw", "Tom", sex = 1, birthdate = "1991-03-03")
        val logged = run.startSignedIn("me@test.io", "secret")
        val home = run.awaitFragment(logged, "Home") as HomeFragment
        // The home tab tapped again reads the grid from the server (the run's screens share their data).
        home.toTop()
        // The grid reload comes from the server, so it may take longer than one awaitUntil.
        awaitLong { home.pseudos() == setOf("Anna", "Tom") }
        return logged to home
    }

    /** The first screen of a run is slow to come: a longer wait than [awaitUntil]'s. */
    private fun awaitLong(condition: () -> Boolean) {
        // Up to five tries whose timeouts are ignored, then a sixth whose failure is thrown: six
        // times awaitUntil's wait in all.
        repeat(5) { if (runCatching { awaitUntil(condition) }.isSuccess) return }
        awaitUntil(condition)
    }

    /**
     * Depth-first, returning the first TextView whose whole text equals the given text.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** [pseudo]'s cell of the grid: its (white) name and age drawn within the window, the name readable on the cell. */
    private fun assertCellShown(logged: LoggedActivity, home: HomeFragment, pseudo: String) {
        val window = logged.window.decorView
        run.awaitText(window, pseudo)
        // The age is read from the User behind the cell. single fails if two cells share the
        // pseudo.
        val age = home.homeScreenViewModel.state.value.products.orEmpty().map { it.userDataViewModel.data.value as User }
            .single { it.summary?.pseudo == pseudo }.summary!!.age.toString()
        val (name, ageShown) = listOf(pseudo, age).map { text -> run.composeNodes(window).first { it.second == text }.first.boundsInWindow }
        // left >= 2 keeps the point read just left of the name inside the window.
        listOf(name, ageShown).forEach { assertTrue("$pseudo at $it", it.top >= 0 && it.bottom <= window.height && it.left >= 2 && it.right <= window.width) }
        // The point sampled is 2 px left of the name, at its mid height, so it lies on the cell
        // and not on the letters.
        assertTrue(window.readableAt(name.left.toInt() - 2, name.center.y.toInt(), 0xFFF5F5F5.toInt()))
    }

    /** [entry] of the home's toolbar, touched as a finger does, opens the list of [type]; Back comes home again. */
    private fun assertOpensList(logged: LoggedActivity, entry: View, type: String) {
        // A tap goes through the touch path that a finger uses, unlike performClick.
        run.tap(entry)
        awaitUntil { (FragmentHelper.findFragment(logged, "User_List") as? UserListFragment)?.userListViewModel?.userListType == type }
        logged.onBackPressedDispatcher.onBackPressed()
        // The main looper is run forward while waiting, so the pop of the list can finish.
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); FragmentHelper.findFragment(logged, "User_List")?.isAdded != true }
    }

    @Test
    fun theGridsFirstRowShowsTheToolbarsEntriesOpenTheirListsAndASearchWithNoneShowsTheEmptyState() {
        val (logged, home) = start()
        assertCellShown(logged, home, "Anna")
        assertCellShown(logged, home, "Tom")
        run.screenshot(logged, "home")
        assertOpensList(logged, home.bind.homeVisit, "user_visits")
        assertOpensList(logged, home.bind.homeCharm, "user_charms")
        val query = home.bind.searchBar.bind.searchQueryText

        query.setText("tom")
        // The keyboard's search key, sent straight to the field, runs the query.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitUntil { home.pseudos() == setOf("Tom") }

        query.setText("nobody")
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        awaitUntil { home.homeScreenViewModel.state.value.uiState.state == UiState.State.EMPTY }
        run.awaitText(logged.window.decorView, logged.getString(R.string.no_results_search))
        // awaitText waits for the words. shown then checks that they are on screen.
        run.shown(logged.window.decorView, logged.getString(R.string.no_results_search))
        run.screenshot(logged, "home_magic_search_empty")
    }

    @Test
    fun theSearchSettingsSavedFromHomeReloadTheGridUnderTheServersFilter() {
        val (logged, home) = start()

        // The sought genders (a "multiple" setting) show with their label and choices; a choice
        // tapped is saved with the validate button, whose word shows within the window.
        fun choose(gender: String, saved: String) {
            home.bind.searchSettingButton.performClick()
            val settings = run.awaitFragment(logged, "Search_Settings").requireView()
            // The choices come after the sheet opens, so wait for them before reading the label.
            awaitUntil { settings.withText(gender) != null }
            // The !! makes the test fail if the label is missing.
            settings.withText(logged.getString(R.string.search_settings_label_sought_genders))!!
            settings.withText(gender)!!.performClick()
            val validate = settings.findViewById<TextView>(R.id.search_settings_validate)
            run.screenshot(logged, "search_settings")
            assertTrue(validate.withinWindow() && validate.text.toString() == logged.getString(R.string.search_button))
            validate.performClick()
            // The server keeps the sought genders as a comma list: Women alone "1", Men alone "0",
            // both "0,1".
            awaitUntil { run.server.state.members.first { it.pseudo == "Me" }.searchSettings["sought_genders"] == saved }
        }
        choose("Women", "1")
        awaitUntil { home.pseudos() == setOf("Tom") }
        // Men added to Women: both sought.
        choose("Men", "0,1")
        awaitUntil { home.pseudos() == setOf("Anna", "Tom") }
        // Both read back checked: Women taken off leaves Men.
        choose("Women", "0")
        awaitUntil { home.pseudos() == setOf("Anna") }
    }
}
