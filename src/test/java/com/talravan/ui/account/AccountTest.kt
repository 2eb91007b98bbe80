/*
 * Drives the account screen of a signed-in member against the test server held by AppRun, checking
 * both what the screen shows and what the server's state records. Each test starts from
 * openAccount, which registers the member "Me" and goes from the profile tab to its settings item.
 * member() then reads that same record back from the server, so every assertion sees the effect of
 * the app's calls. Refusals are checked by waiting for the dialog to close, idling the main looper
 * one more second, then asserting that the server value has not changed.
 */
package com.talravan.ui.account

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.data.account.awaitUntil
import com.talravan.fcm.MyFcmMessagingService
import com.talravan.helper.ThemeHelper
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.profile.MyProfileFragment
import com.talravan.ui.profile.dialog
import com.talravan.ui.profile.edit.ProfileEditBirthdateFragment
import com.talravan.ui.webview.WebviewFragment
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * The fixed 360x800 dp screen gives the layout checks below (checkbox beside its label, buttons
 * under the question) one known size to run on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class AccountTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRun and its own
     * server, closed again in tearDown.
     */
    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    /**
     * The member is looked up again on each call rather than kept, so each check reads the
     * server's current email, password, birthdate, settings or deleted flag; first throws if
     * openAccount has not registered "Me".
     */
    private fun member() = app.server.state.members.first { it.pseudo == "Me" }

    /** Signed in, my profile tab, then its settings item: the account screen. */
    private fun openAccount(): Pair<LoggedActivity, AccountFragment> {
        // These credentials are reused later: "secret" is the current password typed in the
        // password and deletion tests.
        app.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val logged = app.startSignedIn("me@test.io", "secret")
        logged.findViewById<View>(R.id.bottom_navigation_profile).performClick()
        val profile = app.awaitFragment(logged, "My_Profile") as MyProfileFragment
        // performIdentifierAction runs the settings item's handler as a tap would, without the
        // toolbar menu having to be drawn.
        profile.bind.toolbar.menu.performIdentifierAction(R.id.menu_settings, 0)
        val account = app.awaitFragment(logged, "Account") as AccountFragment
        // Waiting for the stored e-mail to show means the account has been loaded before any test
        // acts on the screen.
        awaitUntil { account.bind.accountEmail.text.toString() == "me@test.io" }
        return logged to account
    }

    @Test
    fun theAccountScreenChangesTheEmailAndThePasswordAndShowsALegalPage() {
        val (logged, account) = openAccount()
        app.screenshot(logged, "account")

        // An empty e-mail is refused by the app; nothing reaches the server.
        account.bind.accountEmail.performClick()
        // The dialog is filled in and accepted through its own views, as a member's typing and tap
        // would.
        dialog(logged, "CancelableEditTextDialog").requireView().apply {
            findViewById<EditText>(R.id.edittext).setText("")
            findViewById<View>(R.id.accept_button).performClick()
        }
        awaitUntil { logged.supportFragmentManager.findFragmentByTag("CancelableEditTextDialog") == null }
        // The dialog being gone only shows the click was handled; the extra second lets any
        // request it queued reach the server before the unchanged address is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("me@test.io", member().email)

        account.bind.accountEmail.performClick()
        dialog(logged, "CancelableEditTextDialog").requireView().apply {
            findViewById<EditText>(R.id.edittext).setText("new@test.io")
            findViewById<View>(R.id.accept_button).performClick()
        }
        // Both sides must change: the server's record and the address shown again on the account
        // screen.
        awaitUntil { member().email == "new@test.io" && account.bind.accountEmail.text.toString() == "new@test.io" }

        // A wrong current password is refused: the server keeps the old one.
        account.bind.accountPassword.performClick()
        dialog(logged, "AccountEditPasswordDialog").requireView().apply {
            findViewById<EditText>(R.id.password).setText("wrong")
            findViewById<EditText>(R.id.password_confirm).setText("better")
            findViewById<View>(R.id.accept_button).performClick()
        }
        awaitUntil { logged.supportFragmentManager.findFragmentByTag("AccountEditPasswordDialog") == null }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The server still holds "secret", so the "wrong" current password was refused.
        assertEquals("secret", member().password)
        account.bind.accountPassword.performClick()
        // As the result below shows, the password field takes the current password and
        // password_confirm the new one: "secret" then "better" makes "better" the server's
        // password.
        dialog(logged, "AccountEditPasswordDialog").requireView().apply {
            findViewById<EditText>(R.id.password).setText("secret")
            findViewById<EditText>(R.id.password_confirm).setText("better")
            findViewById<View>(R.id.accept_button).performClick()
        }
        awaitUntil { member().password == "better" }

        // A legal page opens in the web view screen, on the server's page of the terms.
        account.bind.accountGeneralConditionOfUse.performClick()
        val page = app.awaitFragment(logged, "Minor_Webview") as WebviewFragment
        val url = shadowOf(page.bind.webview).lastLoadedUrl
        // The URL is the failure message; the page must come from the test API's address, and its
        // body, fetched over HTTP, must contain the terms text.
        assertTrue(url, url.startsWith(app.api.url) && URL(url).readText().contains("Terms of use"))
    }

    @Test
    fun theBirthdateChangedIsSavedWhenLeftWithBack() {
        val (logged, account) = openAccount()
        account.bind.accountBirthdateContainer.performClick()
        val page = app.awaitFragment(logged, "Birthdate_Edit") as ProfileEditBirthdateFragment
        // Waiting until the year spinner shows 1990, from the stored "1990-05-01", means the
        // selection made next replaces the loaded value rather than coming before it.
        awaitUntil { page.bind.birthdateDateYears.selectedItem?.toString() == "1990" }
        val years = page.bind.birthdateDateYears
        // The index of "1992" is searched in the adapter instead of computed, so it does not
        // depend on the first year listed; first throws if 1992 is not offered.
        years.setSelection((0 until years.adapter.count).first { years.adapter.getItem(it).toString() == "1992" })
        // Idling lets the spinner's selection callbacks run before the screenshot.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        app.screenshot(logged, "birthdate_edit")
        // Back removes the page once its fade-out has run.
        logged.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Only the year changes: "1990-05-01" becomes "1992-05-01", month and day kept.
        awaitUntil { member().birthdate == "1992-05-01" }
        // The account screen shows the new year once it has read the account again.
        awaitUntil { "1992" in account.bind.accountBirthdate.text }
    }

    @Test
    fun pushAndEmailSettingsAreSavedAndTheThemeChanged() {
        val (logged, _) = openAccount()
        // The device's push token arrives as Firebase hands it over; the account screen shown
        // again reads its push settings.
        Robolectric.setupService(MyFcmMessagingService::class.java).onNewToken("push-token-1")
        // The token handed to the service must reach the server as a device before the settings
        // can be read for it.
        awaitUntil { app.server.state.devices.any { it.token == "push-token-1" } }
        logged.onBackPressedDispatcher.onBackPressed()
        // Waiting until the old account fragment is gone makes the next awaitFragment find the new
        // one, not the one being removed.
        awaitUntil { logged.supportFragmentManager.findFragmentByTag("Account") == null }
        (app.awaitFragment(logged, "My_Profile") as MyProfileFragment).bind.toolbar.menu.performIdentifierAction(R.id.menu_settings, 0)
        val account = app.awaitFragment(logged, "Account") as AccountFragment
        // Both lists must have rows before any row's layout is measured.
        awaitUntil { account.bind.accountPushSettings.childCount > 0 && account.bind.accountEmailSettings.childCount > 0 }
        app.screenshot(logged, "account_settings")
        // Each setting's checkbox stands beside its label, on the label's row.
        (account.bind.accountPushSettings.children + account.bind.accountEmailSettings.children).forEach { row ->
            val (label, box) = row.findViewById<TextView>(R.id.label) to row.findViewById<CheckBox>(R.id.checkbox)
            // The label's right edge lies left of the box and their vertical ranges overlap, so
            // the two share a row; the label text names the failing row.
            assertTrue("${label.text}", label.right <= box.left && label.top < box.bottom && box.top < label.bottom)
        }

        // The check below expects the "mail" setting at 0 under the device's token and in the
        // e-mail settings, so the first row of each list is the one toggled.
        account.bind.accountPushSettings.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        account.bind.accountEmailSettings.getChildAt(0).findViewById<CheckBox>(R.id.checkbox).performClick()
        // The changes are sent together once the member stops changing them for 3 s.
        awaitUntil { ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS); member().pushSettings["push-token-1"]?.get("mail") == 0 && member().emailSettings["mail"] == 0 }

        account.view!!.findViewById<View>(R.id.radio_dark).performClick()
        // Checked right after the click with no wait, so the mode is saved within the click
        // handler.
        assertEquals(ThemeHelper.ThemeMode.DARK, ThemeHelper.savedMode)
    }

    @Test
    fun logOutLandsOnTheSignInFormWithTheMembersDataGone() {
        val (logged, account) = openAccount()
        // The sign-out item asks for confirmation before anything is cleared.
        account.bind.toolbar.menu.performIdentifierAction(R.id.menu_signout, 0)
        // The question above its buttons, each word readable on the dialog drawn over the dimmed screen; a finger on Confirm.
        val ask = dialog(logged, "CancelableDialog")
        val (question, cancel, confirm) = listOf(R.id.explaination_text, R.id.cancel_button, R.id.accept_button).map { ask.requireView().findViewById<TextView>(it) }
        // unreadableOverApp is expected to return an empty list for the question and both buttons;
        // the name given is that of the screenshot.
        assertEquals(emptyList<String>(), app.unreadableOverApp(logged, ask.requireDialog(), "account_logout_ask", listOf(question, cancel, confirm)))
        // Both buttons start at or under the question's bottom edge.
        assertTrue(cancel.top >= question.bottom && confirm.top >= question.bottom)
        app.tap(confirm)
        val launch = app.follow(logged, LaunchActivity::class.java)
        app.awaitFragment(launch, "Launch")
        // Both the local account and the stored access token must be gone after sign-out.
        assertNull(AccountDao.get())
        assertNull(PreferencesCredentialsHelper.getAccessToken())
    }

    @Test
    fun deletingTheAccountDeletesItOnTheServer() {
        val (logged, account) = openAccount()
        account.bind.accountSupportAccountDeletion.performClick()
        dialog(logged, "AccountDeletionDialog").requireView().apply {
            findViewById<EditText>(R.id.password).setText("secret")
            findViewById<View>(R.id.accept_button).performClick()
        }
        // The deletion goes straight to the launch activity; nextStartedActivity is polled until
        // it is that one.
        awaitUntil { shadowOf(logged).nextStartedActivity?.component?.className == LaunchActivity::class.java.name }
        // The server marks the member deleted.
        assertTrue(member().deleted)
    }
}
