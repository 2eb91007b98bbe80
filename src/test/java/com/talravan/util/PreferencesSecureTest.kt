/*
 * Saves an access token through the credentials helper and checks that the plain preference file
 * holds neither its key nor its value. It reads the token back through the secured view, then
 * removes the tokens and expects no access token left.
 */
package com.talravan.util

import android.content.Context
import com.talravan.App
import com.talravan.Constants
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreferencesSecureTest {

    @Test
    fun tokensAreKeptEncryptedAndReadBack() {
        PreferencesCredentialsHelper.saveAccessToken("access-token-1234")

        // The app's preference file holds neither the token nor its key in clear.
        val stored = App.context.getSharedPreferences("AUM_Preferences", Context.MODE_PRIVATE).all
        assertFalse(stored.containsKey(Constants.Preference.AUTH_TOKEN_ACCESS.key))
        // Every stored value is turned into text, so the token is caught under any key, not only
        // its own.
        assertFalse(stored.values.any { it.toString().contains("access-token-1234") })

        // A fresh secured view of the same file reads it back.
        assertEquals("access-token-1234", SharedPreferencesHelper.getSecured().getString(Constants.Preference.AUTH_TOKEN_ACCESS.key))

        PreferencesCredentialsHelper.removeAuthTokens()
        assertNull(PreferencesCredentialsHelper.getAccessToken())
    }
}
