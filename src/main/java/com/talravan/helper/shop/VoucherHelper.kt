package com.talravan.helper.shop

/**
 * Keeps the voucher code of the discount deep link the app was opened with, for the
 * launch banner and the shop opened after sign in or registration. Held in memory only.
 */
object VoucherHelper {

    /**
     * Held in memory only, so it is lost when the process ends. Null means no voucher, and setting
     * null clears it.
     */
    private var voucherCode: String? = null

    val deeplinkVoucherCode: String?
        get() = voucherCode

    fun setDeeplinkVoucherCode(code: String?) {
        voucherCode = code
    }
}
