/*
 * Checks that site links and launcher shortcuts open the app on their screen. open() resolves an
 * intent as Android would, asserts that DispatchActivity takes it, starts that activity with
 * Robolectric and follows it to LoggedActivity; signIn() registers Me and Anna and signs Me in
 * through the API, so the dispatch finds an account. Each test then checks the screen reached
 * through fragment tags and their "ID" argument, the "REDIRECT" extra, the voucher sheet's text or
 * the shortcut's id. The voucher test instead starts signed out and signs in through the launch
 * form.
 */
package com.talravan.ui.link

import android.content.Intent
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import apiserver.StoredFile
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravan.App
import com.talravan.Constants
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.thread.Thread
import com.talravan.data.user.User
import com.talravan.data.user.user.UserSummary
import com.talravan.helper.AppShortcutHelper
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.DispatchActivity
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.home.HomeFragment
import com.talravan.ui.shop.voucherCode.VoucherCodeBSD
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The links of the site and the launcher's shortcuts, each opening the app on its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LinkTest {

    private val run = AppRun()
    /**
     * A getter, so each use reads the run's current server.
     */
    private val server get() = run.server

    @After
    fun tearDown() = run.close()

    /** Opens [intent] as Android does: to the activity its filters name, DispatchActivity. */
    private fun open(intent: Intent): LoggedActivity {
        // Resolved with no flags through the manifest's intent filters; a null target fails the
        // assertion below.
        val target = App.context.packageManager.resolveActivity(intent, 0)
        assertEquals(DispatchActivity::class.java.name, target?.activityInfo?.name)
        // setClassName makes the intent explicit for buildActivity while keeping the link's action
        // and data; setup() takes the activity through create, start and resume.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, intent.setClassName(App.context, target!!.activityInfo.name)).setup().get()
        return run.follow(dispatch, LoggedActivity::class.java)
    }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com$path"))

    private fun signIn(): Long {
        server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        // Signed in through the API rather than the form, so the links' tests start with an
        // account in place.
        run.api.signIn("me@test.io", "secret")
        return anna
    }

    @Test
    fun linksToAProfileAndAVoucherReachTheAppAndAnOtherLinkStartsItPlainly() {
        val anna = signIn()
        val profile = open(link("/profile/$anna"))
        // The profile opens after a short delay of the app's.
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); FragmentHelper.findFragment(profile, "Swipe")?.view != null }
        // The profile opened is the linked member's: its "ID" argument is Anna's id as a string.
        assertEquals(anna.toString(), FragmentHelper.findFragment(profile, "Swipe")!!.arguments?.getString("ID"))
        run.screenshot(profile, "link_profile")

        // The voucher link hands its redirection to the logged activity.
        val voucher = open(link("/discount/SPRING24"))
        // The voucher link opens no screen of its own here; it only passes VOUCHER_DEEPLINK to
        // LoggedActivity as its "REDIRECT" extra.
        assertEquals(Constants.Redirect.VOUCHER_DEEPLINK, voucher.intent.getSerializableExtra("REDIRECT"))

        // No pattern takes it: the app starts on its home tab.
        val plain = open(link("/profile/someone"))
        awaitUntil { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); FragmentHelper.findFragment(plain, "Home") is HomeFragment }
        // A further 100 ms so any delayed profile opening would have run before asserting that
        // none did.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertNull(FragmentHelper.findFragment(plain, "Swipe"))
        // A link of another site is not the app's.
        assertNull(App.context.packageManager.resolveActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://elsewhere.org/profile/1")), 0))
    }

    @Test
    fun aVoucherLinkBeforeTheSignInOpensTheShopWithItsCodeOnceTheAccountIsThere() {
        server.registerMember("me@test.io", "secret", "Me", sex = 0, birthdate = "1990-05-01")
        // Built directly rather than through open(), since with no account the dispatch goes to
        // LaunchActivity, not LoggedActivity.
        val dispatch = Robolectric.buildActivity(DispatchActivity::class.java, link("/discount/WELCOME")).setup().get()
        // No token: the link starts the registration; the member goes back to the sign-in form.
        val launch = run.follow(dispatch, LaunchActivity::class.java)
        // The first step of the registration; Back leaves it for the sign-in form.
        run.awaitFragment(launch, "Reg_Gender")
        launch.onBackPressedDispatcher.onBackPressed()
        val form = run.awaitFragment(launch, "Launch").requireView()
        form.findViewById<EditText>(R.id.mail).setText("me@test.io")
        form.findViewById<EditText>(R.id.password).setText("secret")
        form.findViewById<View>(R.id.signin).performClick()

        // No account is stored yet: the shop opens with the link's code once the home has it.
        val logged = run.follow(launch, LoggedActivity::class.java)
        run.awaitFragment(logged, "Shop")
        // The voucher sheet is kept by the activity's bsdManager, so it is looked up there by its
        // type.
        awaitUntil { logged.bsdManager!!.getBSD(BSDType.VOUCHER_CODE)?.view != null }
        val sheet = logged.bsdManager!!.getBSD(BSDType.VOUCHER_CODE) as VoucherCodeBSD
        // The code is the link's last path segment, "WELCOME", put into the sheet's field.
        assertEquals("WELCOME", sheet.bind.voucherCodeEditText.text.toString())
        assertTrue(logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.findItem(R.id.bottom_navigation_shop).isVisible)
        // The bottom bar shows the shop's tab selected, the shop being what is shown.
        assertEquals(R.id.bottom_navigation_shop, logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId)
        run.screenshot(logged, "voucher_after_sign_in", sheet.dialog!!.window!!.decorView)
    }

    @Test
    fun aShortcutToAConversationIsMadeAndOpensIt() {
        val anna = signIn()
        // A stored 8 x 8 PNG, served at files/cover, gives the conversation's member a small cover
        // for the shortcut's icon.
        server.state.files.add(StoredFile("cover", anna, "image/png").apply {
            bytes = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        })
        val thread = Thread().apply {
            id = 1
            user = User().apply { id = anna.toString(); summary = UserSummary().apply { pseudo = "Anna"; coverUrlSmall = server.baseUrl + "files/cover" } }
        }

        // Shortcuts are made from the conversations passed; here one, with Anna.
        AppShortcutHelper.createThreadShortcuts(arrayListOf(thread))
        val shortcuts = App.context.getSystemService(ShortcutManager::class.java)
        // Polled, since the shortcut may be published after the call returns.
        awaitUntil { shortcuts.dynamicShortcuts.isNotEmpty() }
        val shortcut = shortcuts.dynamicShortcuts.single()
        // The id is "thread" followed by the other member's id, here Anna's, and not the
        // conversation's id of 1.
        assertEquals("thread$anna", shortcut.id)

        // The shortcut's own intent goes through open(), so it must resolve to DispatchActivity as
        // the links do.
        val logged = open(shortcut.intent!!)
        run.awaitFragment(logged, "Thread")
        run.screenshot(logged, "shortcut_thread")
    }
}
