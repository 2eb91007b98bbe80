package com.talravan.ui.profile

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import apiserver.SurveyAnswer
import com.talravan.R
import com.talravan.data.account.AccountDao
import com.talravan.ui.AppRun
import com.talravan.ui.pixelAt
import com.talravan.ui.readableAt
import com.talravan.ui.withinWindow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The matching survey from another member's profile. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.survey"])
class MatchingSurveyTest {

    private val app = AppRun()

    @After
    fun tearDown() = app.close()

    @Test
    fun theMatchingSurveyIsAnsweredFromAProfileWithoutItsUnansweredQuestionThenItsCompatibilityShown() {
        val server = app.server
        val me = server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        val anna = server.registerMember("anna@test.io", "pw", "Anna", sex = 0, birthdate = "1992-02-02")
        // Anna answered question 1 with "11" and question 2 with "21". The member's "12" differs
        // on the only question both answer, hence "0% compatible" at the end.
        server.state.surveyAnswers.add(SurveyAnswer(1, anna, linkedMapOf("1" to "11", "2" to "21")))
        val (logged, fragment) = app.openProfile("me@test.io", "secret", anna)

        // The member's own survey is to do: the field opens it.
        app.awaitText(fragment.requireView(), "Matching survey to complete")
        app.clickText(fragment.requireView(), "Matching survey to complete")
        val sheet = dialog(logged, "MATCHING_SURVEY")
        // Both choices shown within the window: the second picked.
        awaitRunning { listOf("Mountains", "Sea").all { sheet.requireView().withText(it)?.getGlobalVisibleRect(Rect()) == true } }
        app.screenshot(logged, "profile_matching_survey", sheet.requireDialog().window!!.decorView)
        // Picking a choice moves on to the next question, whose choice "Morning" is awaited.
        sheet.requireView().withText("Sea")!!.performClick()

        // The second question left unanswered: only the first answer is sent.
        awaitRunning { sheet.requireView().withText("Morning") != null }
        // Back on the first question: the picked choice and the other are both readable on the sheet, and told apart.
        sheet.requireView().findViewById<View>(R.id.previous_button).performClick()
        awaitRunning { sheet.requireView().withText("Sea") != null }
        val (sea, mountains) = listOf("Sea", "Mountains").map { sheet.requireView().withText(it) as TextView }
        val (onSea, onMountains) = listOf(sea, mountains).map { choice ->
            val at = IntArray(2).also { choice.getLocationInWindow(it) }
            // Checked 8 px inside the right edge at mid-height, against the text's own colour.
            assertTrue("${choice.text}", choice.readableAt(at[0] + choice.width - 8, at[1] + choice.height / 2, choice.currentTextColor))
            choice.pixelAt(at[0] + choice.width - 8, at[1] + choice.height / 2)
        }
        // The same spot is sampled on both choices: the picked one must differ there from the
        // other.
        assertNotEquals(onSea, onMountains)
        sheet.requireView().findViewById<View>(R.id.next_button).performClick()
        awaitRunning { sheet.requireView().withText("Morning") != null }
        val finish = sheet.requireView().findViewById<TextView>(R.id.finish_button)
        assertTrue(finish.withinWindow() && finish.text.toString() == logged.getString(R.string.finish))
        finish.performClick()
        awaitRunning { server.state.surveyAnswers.any { it.memberId == me && it.answers.isNotEmpty() } }
        // Only question 1 is stored, with Sea's "12". Question 2, never answered, is absent.
        assertEquals(mapOf("1" to "12"), server.state.surveyAnswers.first { it.memberId == me }.answers)
        // The completed page says so.
        awaitRunning { sheet.requireView().findViewById<View>(R.id.complete_title).withinWindow() }
        app.screenshot(logged, "profile_matching_survey_completed", sheet.requireDialog().window!!.decorView)

        // Back on the home, which reads the account again as it shows, the profile opened again shows the compatibility.
        sheet.requireView().findViewById<View>(R.id.finish_button).performClick()
        logged.onBackPressedDispatcher.onBackPressed()
        // Waits for the stored account to record the completion, so the profile opened next reads
        // it.
        awaitRunning { AccountDao.get()?.user?.fields?.isMatchingSurveyCompleted() == true }
        val again = openFromHome(logged, anna)
        awaitRunning { "0% compatible" in app.composeTexts(again.requireView()) }
    }
}
