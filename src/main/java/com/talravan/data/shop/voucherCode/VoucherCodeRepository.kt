package com.talravan.data.shop.voucherCode

import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.helper.parser.ParserAccountUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class VoucherCodeRepository(private val voucherCodeDataSource: VoucherCodeDataSource) {

    /**
     * Redeems the code. Success carries true and shows the server's message, if any; a refused
     * code comes back as an error with the server's message.
     */
    fun postVoucherCode(action: ResultState.Action, code: String): Flow<Result<Boolean>> = flow {
        // Spaces around a typed or pasted code are trimmed before sending.
        val result = voucherCodeDataSource.postVoucherCode(code.trim())

        emit(
            when (result.status) {
                ResultState.Status.SUCCESS -> {
                    // The account the API returns holds the charms or days the voucher gave.
                    val data = result.data
                    // This runs before the success is emitted, so observers read the updated
                    // account. Without a first item, null is passed to AccountDao.update.
                    AccountDao.update(data?.firstItem?.let { with(ParserAccountUser) { it.parseAccount(data.included) } }, needUpdateTimer = true)
                    Result.success(true, result.headers, action, result.data?.meta?.message)
                }
                else -> result.updateAndRetrieve(action = action)
            }
        )
    }.flowOn(Dispatchers.IO)
}
