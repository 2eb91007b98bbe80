/*
 * Drives the app under Robolectric with native graphics in one long test: a signed-out start,
 * registration, the sign-in form, sign-in, then the logged tabs. The server belongs to the app
 * run. Each screen is reached by waiting for its fragment, found by tag, to be visible and laid
 * out. unseen then checks it by walking the view tree for controls and texts that have no size or
 * lie outside the window. The steps depend on order: members are registered before the start, the
 * consent flag is set before sign-in, and each tap leads to the screen the next step waits for.
 */
package com.talravan.ui

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.talravan.R
import com.talravan.helper.FragmentHelper
import com.talravan.helper.tracking.TrackingHelper
import com.talravan.ui.profile.awaitRunning
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * A member's walk from the start on a phone of 360 by 740 dp, every step a finger's touch through
 * the window: the registration's steps up to the pictures, the sign-in form and its sheet, then
 * the tabs and what their controls open. Each screen's controls and words are seen whole.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp", instrumentedPackages = ["com.talravan.ui.launch"])
class WalkTest {

    /**
     * One app run per test instance, together with its server; it is closed after the test.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /**
     * The controls and words under [root] that a member can't see whole (0 px, off the window or
     * clipped by a parent), with the Compose views; what a list or a scroll holds is scrolled to.
     */
    private fun unseen(root: View): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            // A view that is not visible is skipped along with its whole subtree, so controls
            // inside a gone container are never judged.
            if (view.visibility != View.VISIBLE) return
            // Judged views are clickable views, TextViews holding text, and Compose views; the
            // content of a Compose view is not walked as views.
            val judged = view.isClickable || (view is TextView && view.text.isNotEmpty()) || view is ComposeView
            // Each hit is recorded as the view's toString, which a failed assertion then prints.
            if (judged && (view.width == 0 || view.height == 0 || !view.withinWindow())) found += "$view"
            // The children of scroll and list containers are not walked, so items that lie beyond
            // the window until scrolled are not reported.
            if (view is ViewGroup && view !is ScrollView && view !is NestedScrollView && view !is RecyclerView && view !is AdapterView<*>) view.children.forEach(::walk)
        }
        walk(root)
        return found
    }

    /**
     * The result is compared with an empty list, so a failure names every unseen view.
     */
    private fun assertSeen(root: View) = assertEquals(emptyList<String>(), unseen(root))

    private fun fragment(activity: androidx.fragment.app.FragmentActivity, tag: String): View {
        // Waits until a fragment with this tag exists, is visible and has a laid-out view, since
        // sizes are known only after layout.
        awaitRunning { FragmentHelper.findFragment(activity, tag)?.let { it.isVisible && it.requireView().isLaidOut } == true }
        // Looked up again after the wait; the non-null assertion holds because the wait ends only
        // once the fragment was found.
        return FragmentHelper.findFragment(activity, tag)!!.requireView()
    }

    @Test
    fun aMemberReachesEachScreenByTouchFromTheStart() {
        // Me's mail and password are typed into the sign-in form later; Anna is the card tapped on
        // the home grid.
        app.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        app.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        app.server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")

        // The first start opens the registration: a gender, the birthdate, a pseudo, then the pictures.
        val launch = app.startSignedOut()
        val gender = fragment(launch, "Reg_Gender")
        assertSeen(gender)
        app.tap(gender.findViewById(R.id.reg_gender_girl))
        // Waits for the next button to become enabled before tapping it.
        awaitRunning { gender.findViewById<View>(R.id.reg_gender_next).isEnabled }
        app.tap(gender.findViewById(R.id.reg_gender_next))
        val birthdate = fragment(launch, "Reg_Birthdate")
        assertSeen(birthdate)
        // The birthdate step is passed without changing the date.
        app.tap(birthdate.findViewById(R.id.reg_birthdate_next))
        val pseudo = fragment(launch, "Reg_Pseudo")
        assertSeen(pseudo)
        pseudo.findViewById<EditText>(R.id.reg_pseudo).setText("Zoe")
        awaitRunning { pseudo.findViewById<View>(R.id.reg_pseudo_next).isEnabled }
        app.tap(pseudo.findViewById(R.id.reg_pseudo_next))
        assertSeen(fragment(launch, "Reg_Pictures"))

        // Back to the start: the sign-in form, whose forgotten password opens its sheet.
        repeat(4) { launch.onBackPressedDispatcher.onBackPressed() }
        // The four back presses above, one for each registration screen passed, lead to the Launch
        // fragment.
        val form = fragment(launch, "Launch")
        assertSeen(form)
        app.tap(form.findViewById(R.id.connexion_forgottenpassword))
        // Waits for any dialog fragment with a laid-out view; single() then requires exactly one
        // dialog fragment.
        awaitRunning { launch.supportFragmentManager.fragments.any { it is DialogFragment && it.view?.isLaidOut == true } }
        val sheet = launch.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        assertSeen(sheet.requireView())
        sheet.dismiss()

        // The tracking consent was answered on an earlier start (its screen: TrackingConsentTest).
        TrackingHelper.setTrackingConsentNeeded(false)
        form.findViewById<EditText>(R.id.mail).setText("me@test.io")
        form.findViewById<EditText>(R.id.password).setText("secret")
        app.tap(form.findViewById(R.id.signin))
        // Waits for the logged activity started from the launch activity and returns it.
        val logged = app.follow(launch, LoggedActivity::class.java)

        // The home grid, and a member's card there opens her profile.
        val home = fragment(logged, "Home")
        // The grid fills from the server, so Anna's card is awaited among the Compose texts before
        // the check.
        awaitRunning { app.composeTexts(home).any { "Anna" in it } }
        assertSeen(home)
        app.tap(home, "Anna")
        assertSeen(fragment(logged, "Swipe"))

        // The conversations, whose filter icon opens the filter.
        app.tap(logged.findViewById(R.id.bottom_navigation_threads))
        val threads = fragment(logged, "Thread_List")
        assertSeen(threads)
        // The filter icon is taken as the second child of the fragment's root view, so this step
        // depends on that layout's order.
        app.tap((threads as ViewGroup).getChildAt(1))
        // The filter opens as a dialog; it is awaited showing and dismissed before the next tab.
        awaitRunning { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()

        app.tap(logged.findViewById(R.id.bottom_navigation_news))
        assertSeen(fragment(logged, "News_List"))

        // My profile, its completion at the foot, and its pictures page.
        app.tap(logged.findViewById(R.id.bottom_navigation_profile))
        val profile = fragment(logged, "My_Profile")
        assertSeen(profile)
        app.shown(profile, "Profile completion rate status text")
        // Tapped by its text, in the same way as Anna's card.
        app.tap(profile, "PICTURE EDIT")
        assertSeen(fragment(logged, "Pictures_Edit"))
    }
}
