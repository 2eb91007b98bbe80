/*
 * Redeems a voucher code through the repository in the view model scope. Every result state is
 * posted, and data is set to true on success.
 */
package com.talravan.data.shop.voucherCode

import androidx.lifecycle.viewModelScope
import com.talravan.data.ResultState
import com.talravan.data.base.BaseDataViewModel
import kotlinx.coroutines.launch

class VoucherCodeDataViewModel(private val voucherCodeRepository: VoucherCodeRepository) :
    BaseDataViewModel<Boolean>() {

    /**
     * The outcome is posted on resultStateLiveData (POST_VOUCHER_CODE); data becomes true once a
     * code is accepted.
     */
    fun postVoucherCode(code: String) {
        viewModelScope.launch {
            voucherCodeRepository.postVoucherCode(ResultState.Action.POST_VOUCHER_CODE, code).collect { result ->
                if (result.status == ResultState.Status.SUCCESS) dataLiveData.postValue(true)
                resultStateLiveData.postValue(result)
            }
        }
    }
}
