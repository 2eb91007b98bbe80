// Stand-in for the app's reCAPTCHA helper (Google reCAPTCHA client, not to be had here): no token is ever issued.
package com.talravan.helper

/**
 * Gives a reCAPTCHA token for a sign-in or registration action. Without the reCAPTCHA service no
 * verification is possible, so every request ends in errorCallback, the path callers take when
 * the service fails (registration is then posted without a nonce).
 */
object RecaptchaHelper {

    enum class RecaptchaCustomAction(val action: String) {
        REGISTER("register"),
        TEST("test")
    }

    fun getRecaptchaToken(
        action: RecaptchaCustomAction,
        callback: (String) -> Unit,
        errorCallback: () -> Unit
    ) {
        errorCallback()
    }
}
