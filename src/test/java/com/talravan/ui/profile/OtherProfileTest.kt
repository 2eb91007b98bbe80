package com.talravan.ui.profile

import android.view.View
import android.widget.TextView
import com.talravan.R
import com.talravan.ui.AppRun
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Another member's profile, opened from the home grid as a card of the swipe screen: its menu. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.swipe"])
class OtherProfileTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun aBlockedThenAReportedMemberAreSentToTheServerAndTheirCardsTakenAway() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        val lea = server.registerMember("lea@test.io", "pw", "Lea", sex = 0, birthdate = "1994-04-04")
        val zoe = server.registerMember("zoe@test.io", "pw", "Zoe", sex = 0, birthdate = "1995-06-06")
        // Lea's last visit is a minute after registration. The cards after Anna's are expected to
        // be Lea's, then Zoe's.
        server.state.members.first { it.id == lea }.lastSeen += 60_000
        val (logged, fragment) = app.openProfile("me@test.io", "secret", anna)

        // Block: the question above its buttons, each word readable on the dialog drawn over the
        // dimmed profile as a phone shows it; a finger on Cancel sends nothing, on Confirm it is sent, told, and the card goes.
        menu(fragment, R.id.menu_block)
        val ask = dialog(logged, "CancelableDialog")
        val question = ask.requireView().findViewById<TextView>(R.id.explaination_text)
        val (cancel, confirm) = listOf(R.id.cancel_button, R.id.accept_button).map { ask.requireView().findViewById<TextView>(it) }
        // An empty list means the question and both buttons are readable over the dimmed profile.
        assertEquals(emptyList<String>(), app.unreadableOverApp(logged, ask.requireDialog(), "profile_block_ask", listOf(question, cancel, confirm)))
        // Both buttons lie wholly below the question.
        assertTrue(cancel.top >= question.bottom && confirm.top >= question.bottom)
        app.tap(cancel)
        awaitRunning { logged.supportFragmentManager.findFragmentByTag("CancelableDialog") == null }
        // Cancel leaves the block list empty.
        assertTrue(server.state.members.first { it.id == me }.blocked.isEmpty())
        menu(fragment, R.id.menu_block)
        // A second ask, this time confirmed.
        app.tap(dialog(logged, "CancelableDialog").requireView().findViewById(R.id.accept_button))
        awaitRunning { anna in server.state.members.first { it.id == me }.blocked }
        val blocked = dialog(logged, "OkDialog")
        app.screenshot(logged, "profile_blocked", blocked.requireView())
        assertEquals("Block Anna?", blocked.requireView().findViewById<TextView>(R.id.text).text.toString())
        blocked.requireView().findViewById<View>(R.id.ok).performClick()
        // Anna's card is gone and Lea's is on top.
        awaitRunning { fragment.topCard.cardModel?.id == lea.toString() }

        // Report: a reason chosen from the sheet, confirmed, sent, told, and the card goes.
        menu(fragment, R.id.menu_fake)
        val reasons = dialog(logged, "CHOICES")
        app.screenshot(logged, "profile_report_reasons", reasons.requireDialog().window!!.decorView)
        app.clickText(reasons.requireView(), "Inappropriate pictures")
        dialog(logged, "CancelableDialog").requireView().findViewById<View>(R.id.accept_button).performClick()
        awaitRunning { server.state.reports.any { it.from == me && it.to == lea } }
        // The one report sent carries reason id 2 for the chosen item.
        assertEquals(2L, server.state.reports.first().reasonId)
        dialog(logged, "OkDialog").requireView().findViewById<View>(R.id.ok).performClick()
        awaitRunning { fragment.topCard.cardModel?.id == zoe.toString() }

        // Charm: the header's charm button of the card on top, Zoe's, touched where it is drawn, sends it.
        val charm = logged.getString(R.string.profile_btn_charm).uppercase()
        val onTop = app.awaitOnTop(fragment, "Zoe", charm)
        app.screenshot(logged, "profile_header_buttons")
        // Tapped where the button is drawn on the card on top.
        app.tap(onTop, charm)
        awaitRunning { server.state.charms.any { it.from == me && it.to == zoe } }
    }
}
