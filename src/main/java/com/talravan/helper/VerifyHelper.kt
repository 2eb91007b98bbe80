package com.talravan.helper

object VerifyHelper {

    /*
        Extract the member id of a profile deep link path ("/profile/123")
     */

    fun getUserIdFromPath(path: String?): String? {
        if (path != null) {
            // The lookbehind returns only the digits after "/profile/".
            val regex = Regex("(?<=/profile/)\\d+").find(path, 0)

            if (regex != null) {
                return regex.value
            }
        }

        return null
    }

    /*
        Extract the voucher code of a discount deep link path ("/discount/CODE")
     */

    fun getVoucherCodeFromPath(path: String?): String? {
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
}
