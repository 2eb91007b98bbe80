package com.talravan.ui.profile

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.chip.Chip
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.ui.AppRun
import com.talravan.ui.base.customView.LoveSeekbar
import com.talravan.ui.LoggedActivity
import com.talravan.ui.profile.edit.ProfileEditAddressFragment
import com.talravan.ui.profile.edit.ProfileEditBSD
import com.talravan.ui.profile.edit.ProfileEditChipFragment
import com.talravan.ui.profile.edit.ProfileEditSeekbarFragment
import com.talravan.ui.profile.edit.ProfileEditSpinnerFragment
import com.talravan.ui.profile.edit.ProfileEditTextFragment
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * My profile and its edition: the sheet of a section opened from a value, its page saved when the
 * sheet closes, the saved value on the server and on the page; an emptied text below its minimum
 * length is refused. One test only: the app syncs the profile fields once in a sandbox, and each
 * test's end drops the app's data.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (its instrumentation differs): the sections need the profile fields that
// the app syncs once in a sandbox.
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = ["com.talravan.ui.profile.edit"])
class ProfileEditTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    private fun me() = run.server.state.members.first { it.pseudo == "Me" }

    private fun openMyProfile(withSections: Boolean = true): Pair<LoggedActivity, View> {
        run.server.registerMember("me@test.io", "secret", "Me", sex = 1, birthdate = "1990-05-01")
        me().country = "it"
        me().others.apply {
            put("description", "I like trains")
            put("hobbies", listOf(mapOf("id" to "3", "value" to "Travel", "hashtag" to "travel")))
            put("height", 176)
            put("question_answer", "Long walks")
        }
        val logged = run.startSignedIn("me@test.io", "secret")
        logged.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.bottom_navigation_profile
        val mine = run.awaitFragment(logged, "My_Profile").requireView()
        if (withSections) awaitUntil { run.composeTexts(mine).any { "I like trains" in it } }
        return logged to mine
    }

    /** My profile's list scrolled, from its top, until [text] lies within it, as a member scrolls. */
    private fun scrollTo(mine: View, text: String) {
        val list = { run.composeNodes(mine).first { it.first.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }.first }
        list().config[SemanticsActions.ScrollBy].action!!(0f, -100000f)
        repeat(30) {
            val bounds = list().boundsInWindow
            if (run.composeNodes(mine).any { (node, words) -> text in words && node.boundsInWindow.top >= bounds.top && node.boundsInWindow.bottom <= bounds.bottom }) return
            list().config[SemanticsActions.ScrollBy].action!!(0f, 100f)
        }
    }

    /** The page of [type] in the edit sheet opened from the value [text] of my profile. */
    private fun <T : Any> editPage(logged: LoggedActivity, mine: View, text: String, type: Class<T>): Pair<ProfileEditBSD, T> {
        scrollTo(mine, text)
        run.clickText(mine, text)
        val sheet = run.awaitFragment(logged, "PROFILE_EDIT") as ProfileEditBSD
        awaitUntil { sheet.childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return sheet to type.cast(sheet.childFragmentManager.fragments.first { type.isInstance(it) })!!
    }

    @Test
    fun myProfileShowsItsValuesAndCompletionAndSavesATextAndAChoice() {
        val (logged, mine) = openMyProfile()
        // Four of the server's profile fields are filled: the completion shows their share.
        val fields = com.google.gson.JsonParser.parseString(java.io.File("stubs/apiserver/application-config.json").readText())
            .asJsonObject.getAsJsonObject("profile_fields").getAsJsonArray("data").size()
        val percent = "${(4f / fields * 100).toInt()} %"
        assertTrue(run.composeTexts(mine).toString(), run.composeTexts(mine).any { percent in it })
        // The header's completion button shows the same share, in the app's percent string.
        assertTrue(run.composeTexts(mine).toString(), "${(4f / fields * 100).toInt()}%" in run.composeTexts(mine))

        val (textSheet, textPage) = editPage(logged, mine, "I like trains", ProfileEditTextFragment::class.java)
        textPage.bind.edittext.setText("I like boats")
        run.screenshot(logged, "profile_edit_text", textSheet.requireDialog().window!!.decorView)
        textSheet.dismiss()
        awaitUntil { me().others["description"] == "I like boats" && run.composeTexts(mine).any { "I like boats" in it } }

        // The text emptied: below the field's minimum length (the server's min_length) the page
        // shows its warning and saves nothing when the member leaves it.
        val (addressSheet, emptied) = editPage(logged, mine, "I like boats", ProfileEditTextFragment::class.java)
        emptied.bind.edittext.setText("")
        assertEquals(logged.getString(R.string.profile_edit_text_warning_min, 5), emptied.bind.errorText.text.toString())
        assertEquals(View.VISIBLE, emptied.bind.errorText.visibility)
        run.screenshot(logged, "profile_edit_text_empty", addressSheet.requireDialog().window!!.decorView)
        // The address, on the same section's third page: another region, and its city.
        addressSheet.requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem = 2
        awaitUntil { addressSheet.childFragmentManager.fragments.any { it is ProfileEditAddressFragment && it.view != null } }
        val address = addressSheet.childFragmentManager.fragments.first { it is ProfileEditAddressFragment } as ProfileEditAddressFragment
        awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); address.bind.regionDropdown.adapter?.count == 2 }
        address.bind.regionDropdown.setSelection(1)
        awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); address.bind.regionCityDropdown.selectedItem?.toString() == "Milano" }
        run.screenshot(logged, "profile_edit_address", addressSheet.requireDialog().window!!.decorView)
        addressSheet.dismiss()
        // A city picked in the list is kept in lower case.
        awaitUntil { me().city.equals("Milano", ignoreCase = true) && me().regionId == "it-lm" }
        awaitUntil { run.composeTexts(mine).any { it.contains("Milano", ignoreCase = true) } }
        assertEquals("I like boats", me().others["description"])
        assertTrue(run.composeTexts(mine).any { "I like boats" in it })
        // Another country on the address page: its own regions are offered, and its region and
        // city are saved with it.
        val (countrySheet, _) = editPage(logged, mine, "I like boats", ProfileEditTextFragment::class.java)
        countrySheet.requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem = 2
        awaitUntil { countrySheet.childFragmentManager.fragments.any { it is ProfileEditAddressFragment && it.view != null } }
        val moved = countrySheet.childFragmentManager.fragments.first { it is ProfileEditAddressFragment } as ProfileEditAddressFragment
        awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); moved.bind.regionDropdown.adapter?.count == 2 }
        val countries = moved.bind.countryDropdown
        countries.setSelection((0 until countries.adapter.count).first { countries.adapter.getItem(it).toString() == "France" })
        awaitUntil { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); moved.bind.regionCityDropdown.selectedItem?.toString() == "Paris" }
        assertEquals("Ile-de-France", moved.bind.regionDropdown.selectedItem?.toString())
        countrySheet.dismiss()
        awaitUntil { me().country == "fr" && me().regionId == "fr-if" && me().city.equals("Paris", ignoreCase = true) }
        awaitUntil { run.composeTexts(mine).any { it.contains("Paris", ignoreCase = true) } }

        // A choice of several: one more chip checked on the section's chips page.
        val (sheet, page) = editPage(logged, mine, "Travel", ProfileEditChipFragment::class.java)
        val chips = { page.bind.chipGroup.children.map { it as Chip }.toList() }
        awaitUntil { chips().isNotEmpty() }
        assertTrue(chips().single { it.text == "Travel" }.isChecked)
        chips().single { it.text == "Music" }.performClick()
        run.screenshot(logged, "profile_edit_chips", sheet.requireDialog().window!!.decorView)
        sheet.dismiss()
        awaitUntil {
            me().others["hobbies"].toString().let { "Music" in it && "Travel" in it } &&
                run.composeTexts(mine).any { "Music" in it }
        }

        // The love section opened from its answer and closed untouched writes nothing; opened
        // again, the member's move of the first seekbar is saved, and only it.
        val (untouched, _) = editPage(logged, mine, "Long walks", ProfileEditSeekbarFragment::class.java)
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        untouched.dismiss()
        repeat(20) { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS); Thread.sleep(50) }
        assertTrue(me().others.toString(), me().others.keys.none { it.startsWith("love_") })
        val (love, cursors) = editPage(logged, mine, "Long walks", ProfileEditSeekbarFragment::class.java)
        val seekbar = cursors.bind.container.getChildAt(0).findViewById<LoveSeekbar>(R.id.seekbar)
        awaitUntil { seekbar.width > 0 }
        // A touch at seven tenths of the track, as a finger sets it.
        val x = seekbar.paddingLeft + (seekbar.width - seekbar.paddingLeft - seekbar.paddingRight) * 0.7f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { seekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, seekbar.height / 2f, 0)) }
        run.screenshot(logged, "profile_edit_love", love.requireDialog().window!!.decorView)
        love.dismiss()
        awaitUntil { me().others["love_romance"] == 7 && "Romance" in run.composeTexts(mine) }
        assertEquals(null, me().others["love_adventure"])

        // The stored height shows on the spinner of its page.
        val (again, stored) = editPage(logged, mine, "176", ProfileEditSpinnerFragment::class.java)
        awaitUntil { stored.bind.dropdown.selectedView?.withText("176 cm")?.isShown == true }
        run.screenshot(logged, "profile_edit_height", again.requireDialog().window!!.decorView)
        // Eyes, a choice: a second chip checked replaces the first.
        again.requireView().findViewById<ViewPager2>(R.id.viewpager).currentItem = 1
        awaitUntil { again.childFragmentManager.fragments.any { it is ProfileEditChipFragment && it.view != null } }
        val eyes = (again.childFragmentManager.fragments.first { it is ProfileEditChipFragment } as ProfileEditChipFragment).bind.chipGroup
        eyes.children.map { it as Chip }.first { it.text == "Green" }.performClick()
        eyes.children.map { it as Chip }.first { it.text == "Brown" }.performClick()
        assertEquals(listOf("Brown"), eyes.children.map { it as Chip }.filter { it.isChecked }.map { it.text.toString() }.toList())
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        run.screenshot(logged, "profile_edit_eyes", again.requireDialog().window!!.decorView)
        again.dismiss()
        awaitUntil { me().others["eyes"].toString().let { "Brown" in it && "Green" !in it } && run.composeTexts(mine).any { it == "Brown" } }
    }
}
