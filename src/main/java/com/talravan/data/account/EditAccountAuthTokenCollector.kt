/*
 * Collects auth-token results and ignores each one, so the token flow runs only for what the
 * repository does while producing them.
 */
package com.talravan.data.account

import com.talravan.data.Result
import com.talravan.data.credentials.AuthToken

import kotlinx.coroutines.flow.FlowCollector

object EditAccountAuthTokenCollector : FlowCollector<Result<AuthToken>> {
    override suspend fun emit(value: Result<AuthToken>) = Unit
}
