package com.talravan.ui.account

import android.view.View
import com.talravan.R
import com.talravan.data.account.awaitUntil
import com.talravan.helper.FragmentHelper
import com.talravan.ui.AppRun
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountConfirmTest {

    private val run = AppRun()

    @After
    fun tearDown() = run.close()

    @Test
    fun aMemberConfirmsTheEmailThroughTheMailLinkAndTheBannerGoes() {
        val id = run.server.registerMember("ann@test.io", "pw", "Ann", sex = 1, birthdate = "1990-01-01")
        val logged = run.startSignedIn("ann@test.io", "pw")
        val home = run.awaitFragment(logged, "Home").requireView()
        val banner = home.findViewById<View>(R.id.confirm_account)
        awaitUntil { banner.visibility == View.VISIBLE }
        run.screenshot(logged, "home_confirm_banner")

        // The banner leads to the confirmation screen; the member then follows the mail's link.
        banner.performClick()
        run.awaitFragment(logged, "Minor_ConfirmAccount")
        run.screenshot(logged, "account_confirm")
        val member = run.server.state.members.single { it.id == id }
        val link = URL(run.server.baseUrl + "api/users/confirm?token=" + member.confirmationToken)
        assertEquals(200, (link.openConnection() as HttpURLConnection).responseCode)
        assertTrue(member.confirmed)

        // Back on the home, the account is read again and the banner is gone.
        logged.onBackPressedDispatcher.onBackPressed()
        awaitUntil { FragmentHelper.findFragment(logged, "Home")!!.isVisible && banner.visibility == View.GONE }
    }
}
