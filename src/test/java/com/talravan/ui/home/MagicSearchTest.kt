/*
 * Runs the home screen's search against the test server: start() registers three members, gives
 * Anna a hobby in the server's state, signs in and returns the home fragment, and each test then
 * drives the search bar, the search settings' generator sheet or the legal terms dialog. Results
 * are checked in the home view model's grid, in the generator's stored criteria or in the server's
 * state. Every wait polls through awaitUntil, and awaitLong only retries it for screens that are
 * slow to come.
 */
package com.talravan.ui.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.search.MagicSearchGeneratorProfileCriteriaDao
import com.talravan.data.user.User
import com.talravan.ui.AppRun
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.dialog.WebViewDialog
import com.talravan.ui.search.magicSearch.MagicSearchGeneratorProfileCriteriaBSD
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its instrumentation differs from the other screen tests'): no static state
// of an earlier class (a dialog, a sheet, a search) reaches these.
@Config(instrumentedPackages = ["com.talravan.ui.search"])
class MagicSearchTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own run and
     * server, closed again in tearDown.
     */
    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * The grid as a set of names: order and duplicates don't count, and a null product list gives
     * an empty set.
     */
    private fun HomeFragment.pseudos() = homeScreenViewModel.state.value.products.orEmpty()
        .map { (it.userDataViewModel.data.value as User).summary?.pseudo }.toSet()

    /**
     * Depth first, in child order: the first TextView whose whole text equals [text], or null when
     * none does.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /** The first screen of a run is slow to come: a longer wait than [awaitUntil]'s. */
    private fun awaitLong(condition: () -> Boolean) {
        // runCatching swallows a failed wait up to five times; the sixth wait is outside it, so
        // its failure is the one the test reports.
        repeat(5) { if (runCatching { awaitUntil(condition) }.isSuccess) return }
        awaitUntil(condition)
    }

    /** Me, and Anna (music among her hobbies) and Tom (no hobby) on the grid. */
    private fun start(): Pair<LoggedActivity, HomeFragment> {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = run.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        run.server.registerMember("tom@test.io", "pw", "Tom", sex = 1, birthdate = "1991-03-03")
        // Set straight in the server's state after registration: Anna's profile carries the
        // "Music" hobby and Tom's none, so a search on that word should leave only Anna.
        run.server.state.members.first { it.id == anna }.others["hobbies"] = mapOf("id" to "1", "label" to "Music", "hashtag" to "music")
        val logged = run.startSignedIn("me@test.io", "secret")
        return logged to run.awaitFragment(logged, "Home") as HomeFragment
    }

    @Test
    fun theSearchBarProposesTheServersExamplesAndATapRunsOne() {
        val (logged, home) = start()
        val query = home.bind.searchBar.bind.searchQueryText

        // The examples (the words of the members' profiles) are the search bar's sample query.
        awaitLong { query.hint?.toString() == "Music" }
        run.screenshot(logged, "home_magic_search_example", home.bind.searchBar)

        // Tapping the field with no text of its own runs the example: the query takes the word and
        // the grid narrows to Anna.
        query.performClick()
        awaitUntil { query.text.toString() == "Music" && home.pseudos() == setOf("Anna") }
    }

    @Test
    fun theGeneratorsCriteriaArePickedStoredAndTheirSearchRunFromThePreview() {
        val (logged, home) = start()
        home.bind.searchSettingButton.performClick()
        val settings = run.awaitFragment(logged, "Search_Settings").requireView()

        settings.findViewById<View>(R.id.magic_search_generator_container).performClick()
        // Found in the fragment manager by type rather than by tag; a non-null view means the
        // sheet is created.
        awaitLong { logged.supportFragmentManager.fragments.any { it is MagicSearchGeneratorProfileCriteriaBSD && it.view != null } }
        val sheet = logged.supportFragmentManager.fragments.first { it is MagicSearchGeneratorProfileCriteriaBSD } as MagicSearchGeneratorProfileCriteriaBSD
        // The criteria of config_magic_search_generator.json with the words of their profile fields.
        awaitUntil { sheet.requireView().withText("Music") != null }
        run.screenshot(logged, "magic_search_generator", sheet.requireDialog().window!!.decorView)

        sheet.requireView().withText("Music")!!.performClick()
        // Picking the chip stores one criterion of type "hobbies" with the single value "Music" in
        // the DAO.
        awaitUntil { MagicSearchGeneratorProfileCriteriaDao.getAll().any { it.type == "hobbies" && it.values.toList() == listOf("Music") } }
        // The sheet is dismissed so the settings screen underneath shows the stored criterion in
        // its preview.
        sheet.dismiss()

        val preview = settings.findViewById<TextView>(R.id.magic_search_preview)
        awaitUntil { preview.text.toString() == "Music" }
        run.screenshot(logged, "search_settings_generator")

        preview.performClick()
        // Tapping the preview runs its search and brings the home back with Anna alone on the
        // grid.
        awaitLong { home.isVisible && home.pseudos() == setOf("Anna") }
    }

    @Test
    fun newLegalTermsAreShownOnHomeAndTheirAcceptanceIsSent() {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        // "0" marks the only member as not having accepted the terms, so the app shows them after
        // the sign-in.
        run.server.state.members.first().termsAccepted = "0"
        val logged = run.startSignedIn("me@test.io", "secret")

        // The account, then the terms, are read from the server.
        awaitLong { logged.supportFragmentManager.fragments.any { it is WebViewDialog && it.view != null } }
        val dialog = logged.supportFragmentManager.fragments.first { it is WebViewDialog } as WebViewDialog
        run.screenshot(logged, "legal_terms", dialog.requireDialog().window!!.decorView)

        dialog.requireView().findViewById<View>(R.id.accept_button).performClick()
        // Accepting must reach the server: any value other than "0" means it was sent.
        awaitUntil { run.server.state.members.first().termsAccepted != "0" }
        awaitUntil { logged.supportFragmentManager.fragments.none { it is WebViewDialog } }
    }
}
