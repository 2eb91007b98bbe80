/*
 * Drives a first start of the app through every registration step against the test server, then
 * through the onboarding into the logged activity. register() walks the steps in a fixed order,
 * awaiting each by its fragment tag and filling its views; at the birthdate and email steps it
 * also waits until the stored registration holds the entry. The test then reads the member the
 * server created and answers the onboarding pages in the same launch activity. The AppRun is
 * closed after each test.
 */
package com.talravan.ui.registration

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import com.talravan.App
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.data.registration.RegistrationDao
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import com.talravan.ui.LaunchActivity
import com.talravan.ui.LoggedActivity
import com.talravan.ui.home.HomeFragment
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RegistrationTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    /**
     * Waits until the fragment with this tag is in the activity and returns its view, from which
     * each step reads its widgets.
     */
    private fun LaunchActivity.step(tag: String): View = run.awaitFragment(this, tag).requireView()

    private fun <T : View> View.view(id: Int): T = findViewById<T>(id)

    private fun Spinner.choose(value: String) {
        // Selects the first row whose text equals value exactly, so "06" matches but "6" would
        // not; when no row matches, first throws and the test fails here.
        val index = (0 until adapter.count).first { adapter.getItem(it).toString() == value }
        setSelection(index)
    }

    // A photo as CameraFragment leaves it, in the app's files.
    private fun photo(): Uri {
        // An 800x800 bitmap filled with blue is written as a JPEG at quality 90 to the app's files
        // directory, and the file's Uri is returned.
        val bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawColor(Color.BLUE)
        val file = File(App.context.filesDir, "capture.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** A first start goes straight to the registration: every step, up to the onboarding. */
    private fun register(): LaunchActivity {
        val launch = run.startSignedOut()

        val gender = launch.step("Reg_Gender")
        run.screenshot(launch, "registration_gender")
        // Nothing chosen: next can't be pressed.
        assertFalse(gender.view<View>(R.id.reg_gender_next).isEnabled)
        gender.view<View>(R.id.reg_gender_girl).performClick()
        // The wait lets the enabling that follows the click run before next is pressed.
        awaitUntil { gender.view<View>(R.id.reg_gender_next).isEnabled }
        gender.view<View>(R.id.reg_gender_next).performClick()

        val birthdate = launch.step("Reg_Birthdate")
        birthdate.view<Spinner>(R.id.birthdate_date_years).choose("1995")
        birthdate.view<Spinner>(R.id.birthdate_date_months).choose("06")
        birthdate.view<Spinner>(R.id.birthdate_date_days).choose("15")
        // The three spinners together give the stored birthdate in year-month-day form,
        // 1995-06-15; the wait holds until that value is stored.
        awaitUntil { RegistrationDao.get()?.birthdate == "1995-06-15" }
        run.screenshot(launch, "registration_birthdate")
        birthdate.view<View>(R.id.reg_birthdate_next).performClick()

        val pseudo = launch.step("Reg_Pseudo")
        pseudo.view<EditText>(R.id.reg_pseudo).setText("Zoe")
        // Next is only pressed once the typed pseudo has enabled it.
        awaitUntil { pseudo.view<View>(R.id.reg_pseudo_next).isEnabled }
        run.screenshot(launch, "registration_pseudo")
        pseudo.view<View>(R.id.reg_pseudo_next).performClick()

        val pictures = launch.step("Reg_Pictures")
        // The photo taken comes back from the camera to its analyse screen, and is sent from there.
        launch.toMinorFrag("Minor_Camera_Analyse", Bundle().apply {
            // The picture's Uri and the step it comes from go to the analyse fragment as its
            // arguments.
            putParcelable("capture_picture", photo())
            putString("FROM", "Reg_Pictures")
        })
        val analyse = launch.step("Minor_Camera_Analyse")
        run.screenshot(launch, "camera_analyse")
        analyse.view<View>(R.id.capture_send).performClick()
        // Sending leads back to the pictures step; both its enabled next and its visible fragment
        // are awaited before the click.
        awaitUntil { pictures.view<View>(R.id.reg_pictures_next).isEnabled && FragmentHelper.findFragment(launch, "Reg_Pictures")!!.isVisible }
        run.screenshot(launch, "registration_pictures")
        pictures.view<View>(R.id.reg_pictures_next).performClick()

        // The member lets the app read the location.
        val geolocation = launch.step("Reg_Geolocation")
        run.screenshot(launch, "registration_geolocation")
        // Permissions and a last known network location are set before next is pressed, so the
        // step can read 48.85, 2.35, which the test later checks on the member within 0.01.
        shadowOf(App.context as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = App.context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            latitude = 48.85
            longitude = 2.35
        })
        geolocation.view<View>(R.id.reg_geoloc_next).performClick()

        val emailPassword = launch.step("Reg_Email_Password")
        // Typed one after the other, each stored before the next.
        emailPassword.view<EditText>(R.id.reg_email).setText("zoe@test.io")
        // The password is typed only after the email is stored.
        awaitUntil { RegistrationDao.get()?.email == "zoe@test.io" }
        emailPassword.view<EditText>(R.id.reg_password).setText("secret1")
        // The terms not agreed to: the app tells so and sends nothing.
        awaitUntil { emailPassword.view<View>(R.id.reg_finish).isEnabled }
        emailPassword.view<View>(R.id.reg_finish).performClick()
        // The refusal is awaited as a broadcast whose action is the package name followed by
        // DISPLAY_NOTIFICATION, carrying the terms message.
        awaitUntil {
            shadowOf(App.context as Application).broadcastIntents.any {
                it.action == App.context.packageName + "DISPLAY_NOTIFICATION" &&
                    it.getStringExtra("MESSAGE") == App.getString(R.string.privacy_checkbox_need_terms_privacy)
            }
        }
        assertTrue(run.server.state.members.isEmpty())
        // With both boxes checked, the second press of finish creates the member.
        emailPassword.view<CheckBox>(R.id.reg_terms_privacy_check).isChecked = true
        emailPassword.view<CheckBox>(R.id.reg_privacy_sensible_data_check).isChecked = true
        run.screenshot(launch, "registration_email_password")
        emailPassword.view<View>(R.id.reg_finish).performClick()

        // Reaching the onboarding ends the registration; the same activity is returned for the
        // onboarding pages.
        run.awaitFragment(launch, "Onboarding")
        return launch
    }

    @Test
    fun aNewMemberRegistersThroughEveryStepThenOnboardsAndLandsOnTheHome() {
        val launch = register()

        // Registered and signed in, its picture uploaded: the onboarding follows.
        val member = run.server.state.members.single { it.email == "zoe@test.io" }
        assertEquals(1, member.sex)
        assertEquals("1995-06-15", member.birthdate)
        assertEquals("Zoe", member.pseudo)
        assertEquals(48.85, member.lat!!, 0.01)
        assertEquals(2.35, member.lng!!, 0.01)
        // The upload is awaited, since it may end after the onboarding shows; that one picture
        // must be the cover.
        awaitUntil { run.server.state.pictures.any { it.memberId == member.id } }
        assertTrue(run.server.state.pictures.single { it.memberId == member.id }.cover)

        // The onboarding: the pictures, then the sought genders, several at once.
        val onboarding = run.awaitFragment(launch, "Onboarding")
        run.screenshot(launch, "onboarding_pictures")
        onboarding.requireView().findViewById<View>(R.id.next).performClick()
        // Next leads to the sought genders page; once it has two rows, a click on each label
        // chooses both, stored as "0,1".
        awaitUntil { onboarding.requireView().findViewById<ViewGroup?>(R.id.search_setting_single_choice_layout)?.childCount == 2 }
        val rows = onboarding.requireView().findViewById<ViewGroup>(R.id.search_setting_single_choice_layout)
        (0 until rows.childCount).forEach { rows.getChildAt(it).findViewById<View>(R.id.label).performClick() }
        run.screenshot(launch, "onboarding_sought_genders")
        onboarding.requireView().findViewById<View>(R.id.next).performClick()
        // The wait reads the server's member object itself, so it sees the settings once the app
        // has sent them.
        awaitUntil { member.searchSettings["sought_genders"] == "0,1" }

        // A profile field of the onboarding configuration.
        awaitUntil { onboarding.requireView().findViewById<EditText?>(R.id.edittext) != null }
        onboarding.requireView().findViewById<EditText>(R.id.edittext).setText("I like trains")
        run.screenshot(launch, "onboarding_profile_field")
        onboarding.requireView().findViewById<View>(R.id.next).performClick()
        awaitUntil { member.others["description"] == "I like trains" }
        // The remaining pages skipped, up to the logged activity.
        repeat(5) {
            // A skip is pressed only while the launch activity has started no other activity, so
            // skipping stops once the logged activity is requested; at most five skips.
            if (shadowOf(launch).peekNextStartedActivity() == null) {
                onboarding.requireView().findViewById<View>(R.id.skip).performClick()
                awaitUntil { true }
            }
        }

        // follow starts the activity the launch activity asked for, which must be the logged one,
        // and the home fragment is awaited there.
        val logged = run.follow(launch, LoggedActivity::class.java)
        awaitUntil { FragmentHelper.findFragment(logged, "Home") is HomeFragment }
    }
}
