package com.talravan.ui.shop.voucherCode

import androidx.lifecycle.ViewModel
import com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel
import com.talravan.data.shop.voucherCode.VoucherCodeRepository

/**
 * Screen side of the voucher code sheet, over its data view model.
 */
class VoucherCodeScreenViewModel(voucherCodeRepository: VoucherCodeRepository) : ViewModel() {

    /**
     * Built here from the repository, so there is one per screen view model.
     */
    val voucherCodeDataViewModel = VoucherCodeDataViewModel(voucherCodeRepository)
}
