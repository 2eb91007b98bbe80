package com.zenneto.helper

import com.zenneto.R

object VerifyHelper {

    /*
        Verify if an Email is valid
     */

    fun checkEmail(email: String?): Int? {
        if (email != null) {
            // The whole string must match: at least three local characters, an "@", a domain, a
            // dot and a letters-only suffix of two or more.
            if (!matchPattern(email, "[\\p{L}\\p{N}._+-]{3,}@[\\p{L}.-]{2,}\\.[\\p{L}]{2,}")) {
                return R.string.email_pattern_not_valid
            }
        }

        // A null email passes, so callers wanting it required must check separately.
        return null
    }

    /*
        Verify if an password is contains one capital letter, one number and ⩾ 8 characters
     */

    fun checkPassword(password: String?): Int? {
        // Checks run in order and only the first failing rule is reported; a null password passes.
        if (password != null) {
            if (password.length < 8) {
                return R.string.error_length_password
            }
            if (!matchPattern(password, ".*[0-9]+.*")) {
                return R.string.password_pattern_num
            }
            if (!matchPattern(password, ".*[\\p{Lu}]+.*")) {
                return R.string.password_pattern_cap
            }
        }

        return null
    }

    fun getVoucherCode(path: String?): String? {
        if (path != null) {
            // The lookbehind returns only the word characters after "/discount/", which may be
            // empty.
            val regex = Regex("(?<=/discount/)\\w*").find(path, 0)

            if (regex != null) {
                return regex.value
            }
        }

        return null
    }

    /*
        Check a regex pattern
     */

    fun matchPattern(string: String, pattern: String): Boolean {
        return Regex(pattern).matches(string)
    }
}
