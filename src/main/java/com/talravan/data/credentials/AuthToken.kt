/*
 * Parses a token response with Gson and copies the refresh value nested inside attributes up to
 * the top-level refresh field. The companion also builds request bodies: email/password login
 * sends type 4, and refresh-token login sends type 2.
 */
package com.talravan.data.credentials

import androidx.annotation.Keep
import com.google.gson.Gson

class AuthToken {
    var id: String? = null
        private set

    /**
     * Set only by Gson through reflection, and read once in fromJson.
     */
    private var attributes: Attributes? = null
    var refresh: String? = null

    @Keep
    inner class Attributes {
        val refresh: String? = null
    }

    companion object {
        fun fromJson(json: String): AuthToken {
            // The !! throws a NullPointerException when Gson returns null instead of an object.
            val authToken: AuthToken = Gson().fromJson(json, AuthToken::class.java)!!
            // The refresh token is delivered inside the attributes object
            authToken.refresh = authToken.attributes?.refresh
            return authToken
        }

        fun getRequestBodyByEmailPassword(email: String, password: String): HashMap<String, Any> {
            // The credentials entry is the Credential serialized to a JSON string, so the body
            // nests JSON as text.
            return hashMapOf(
                "credentials" to Credential(email, password).getJson(),
                "type" to 4
            )
        }

        fun getRequestBodyByRefreshToken(refreshToken: String): HashMap<String, Any> {
            return hashMapOf(
                "credentials" to refreshToken,
                "type" to 2
            )
       }
    }
}
