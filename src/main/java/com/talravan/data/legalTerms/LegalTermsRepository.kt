package com.talravan.data.legalTerms

import com.google.gson.Gson
import com.talravan.data.Result
import com.talravan.data.ResultState.Action
import com.talravan.data.ResultState.Status
import com.talravan.data.account.AccountDao
import com.talravan.data.api.ApiReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LegalTermsRepository(private val legalTermsDataSource: LegalTermsDataSource) {

    /**
     * The terms are fetched only while the account still has to accept them; otherwise an empty
     * LegalTerms with needDisplay false is handed back.
     */
    suspend fun getLegalTerms(action: Action): Flow<Result<LegalTerms>> = flow {
        // A missing account counts as not needing the terms, since null is not true.
        if (AccountDao.get()?.needDisplayCgu != true) {
            emit(Result.success(LegalTerms(), action = action))
            return@flow
        }

        val result = legalTermsDataSource.getTerms(TERMS_OF_USE_TYPE_ID)
        if (result.status != Status.SUCCESS) {
            // A failure is passed on with the action and no terms.
            emit(result.updateAndRetrieve(action = action))
            return@flow
        }

        // The cached endpoint gives the raw body: it is read as any JSON:API answer
        val apiReturn = result.data?.string()?.let { Gson().fromJson(it, ApiReturn::class.java) }
        // Only the first item is used, serialised again so LegalTerms.fromJson can read it. With
        // no item, empty terms are still shown.
        val legalTerms = apiReturn?.firstItem?.let { LegalTerms.fromJson(Gson().toJson(it)) } ?: LegalTerms()
        // Forced true even when parsing gave nothing, because the account asked for the terms.
        legalTerms.needDisplay = true
        emit(Result.success(legalTerms, action = action))
    }.flowOn(Dispatchers.IO)

    /**
     * On acceptance the stored account no longer asks for the terms.
     */
    suspend fun postLegalTerms(action: Action): Flow<Result<LegalTerms>> = flow {
        val result = legalTermsDataSource.postTerms()
        if (result.status != Status.SUCCESS) {
            emit(result.updateAndRetrieve(action = action))
            return@flow
        }

        // Without a stored account nothing is updated, yet success is still emitted.
        AccountDao.get()?.let {
            it.needDisplayCgu = false
            AccountDao.update(it)
        }
        // The empty LegalTerms has needDisplay false, so the terms are no longer shown.
        emit(Result.success(LegalTerms(), action = action, message = result.data?.meta?.message))
    }.flowOn(Dispatchers.IO)

    companion object {
        // filter[type_id] of the terms of use
        const val TERMS_OF_USE_TYPE_ID = 2
    }
}
