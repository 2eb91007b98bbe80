package com.talravan.ui

import android.app.Activity
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.TestApiServer
import com.talravan.data.user.User
import com.talravan.helper.FragmentHelper
import com.talravan.helper.realm.TalravanRealmModule
import com.talravan.ui.home.HomeFragment
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode

// The app's own screens keep Realm instances open, so that their data can't be deleted: drawn as
// the start draws them, they run in a sandbox of their own, apart from the data-layer tests.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    private val api = TestApiServer()
    private val started = mutableListOf<ActivityController<out Activity>>()

    /**
     * The same set-up as AppRun's, done before any activity is built.
     */
    init {
        AppRun.bindServices()
        AppRun.stopAnimations()
        AppRun.initNativeGraphics()
    }

    @After
    fun tearDown() {
        // Their view models end their work before the data is dropped.
        started.forEach { it.pause().stop().destroy() }
        api.stop()
        // The data is dropped only after the activities are destroyed and the server is stopped.
        TalravanRealmModule.deleteRealmDatabase()
    }

    @Test
    fun theLauncherOpensTheSignInFormWhichLeadsToTheHomeGrid() {
        api.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        api.server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        api.server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")

        // No token stored: the launcher hands on to the sign-in form.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java).setup().get()
        // Taking the intent removes it from the queue.
        val toLaunch = shadowOf(dispatch).nextStartedActivity
        assertEquals(LaunchActivity::class.java.name, toLaunch.component!!.className)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java, toLaunch).setup().also { started += it }.get()
        awaitUntil { FragmentHelper.findFragment(launch, "Launch")?.view != null }
        val form = FragmentHelper.findFragment(launch, "Launch")!!.requireView()

        // A wrong password is refused with the app's error, and the form stays.
        form.findViewById<EditText>(R.id.mail).setText("me@test.io")
        form.findViewById<EditText>(R.id.password).setText("wrong")
        form.findViewById<android.view.View>(R.id.signin).performClick()
        // The button is enabled again once the sign-in request has finished.
        awaitUntil { form.findViewById<android.view.View>(R.id.signin).isEnabled }
        // The app's notice is a broadcast whose action is the package name followed directly by
        // DISPLAY_NOTIFICATION.
        val shown = shadowOf(App.context as android.app.Application).broadcastIntents
            .filter { it.action == App.context.packageName + "DISPLAY_NOTIFICATION" }
        assertTrue(shown.any { !it.getStringExtra("MESSAGE").isNullOrEmpty() })
        // No activity was started, so the form is still the screen.
        assertNull(shadowOf(launch).nextStartedActivity)

        // A banned member's sign-in: the banned page stays up on the server's recovery page, and
        // its sign-out shows the form again.
        api.server.state.members.first { it.pseudo == "Me" }.banned = true
        form.findViewById<EditText>(R.id.password).setText("secret")
        form.findViewById<android.view.View>(R.id.signin).performClick()
        // Waits for both the banned page and the end of the request, so that the form's state is
        // settled.
        awaitUntil { FragmentHelper.findFragment(launch, "Minor_BannedAccount")?.isVisible == true && form.findViewById<android.view.View>(R.id.signin).isEnabled }
        val banned = FragmentHelper.findFragment(launch, "Minor_BannedAccount")!!.requireView()
        assertTrue(banned.isShown && !form.isShown)
        // The page's URL is fetched from the test server itself.
        assertTrue(URL(shadowOf(banned.findViewById<WebView>(R.id.webview)).lastLoadedUrl).readText().contains("The account of Me is suspended."))
        // Its sign-out icon (tinted black) shows on its toolbar.
        val signOut = banned.findViewById<android.view.View>(R.id.menu_signout)
        val at = IntArray(2).also { signOut.getLocationInWindow(it) }
        // The colour is sampled 2 px inside the icon's left edge, at half its height, against the
        // black of the icon.
        assertTrue(signOut.withinWindow() && signOut.readableAt(at[0] + 2, at[1] + signOut.height / 2, android.graphics.Color.BLACK))
        banned.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_signout, 0)
        awaitUntil { form.isShown && !banned.isShown }
        // Cleared so that the next sign-in succeeds.
        api.server.state.members.first { it.pseudo == "Me" }.banned = false

        // The right one opens the logged activity on the home grid of the server's members.
        form.findViewById<EditText>(R.id.password).setText("secret")
        form.findViewById<android.view.View>(R.id.signin).performClick()
        // Peeking leaves the intent queued for the next line.
        awaitUntil { shadowOf(launch).peekNextStartedActivity() != null }
        val toLogged = shadowOf(launch).nextStartedActivity
        assertEquals(LoggedActivity::class.java.name, toLogged.component!!.className)
        val logged = Robolectric.buildActivity(LoggedActivity::class.java, toLogged).setup().also { started += it }.get()
        awaitUntil { FragmentHelper.findFragment(logged, "Home") is HomeFragment }
        val home = FragmentHelper.findFragment(logged, "Home") as HomeFragment
        // The product list is null until the grid's members are loaded.
        awaitUntil { !home.homeScreenViewModel.state.value.products.isNullOrEmpty() }
        val pseudos = home.homeScreenViewModel.state.value.products!!
            .map { (it.userDataViewModel.data.value as User).summary?.pseudo }
        // The order is not checked, and the signed-in member is not among them.
        assertEquals(setOf("Anna", "Lea"), pseudos.toSet())
    }
}
