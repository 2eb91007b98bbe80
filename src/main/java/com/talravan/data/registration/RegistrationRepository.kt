/*
 * Serves the registration kept on the device and runs the sign-up. It posts the form, stores the
 * parsed account, signs in with the same email and password, and only then drops the registration.
 * Each flow runs on the IO dispatcher and emits a single Result tagged with its action.
 */
package com.talravan.data.registration

import com.talravan.data.Result
import com.talravan.data.ResultState.Action
import com.talravan.data.ResultState.Status
import com.talravan.data.account.Account
import com.talravan.data.account.AccountDao
import com.talravan.data.credentials.AuthToken
import com.talravan.data.credentials.CredentialsDataSource
import com.talravan.data.credentials.CredentialsRepository
import com.talravan.helper.parser.ParserAccountUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RegistrationRepository(private val registrationDataSource: RegistrationDataSource) {

    /**
     * The registration in progress is local: the stored one is handed back.
     */
    suspend fun getRegistration(action: Action): Flow<Result<Registration?>> = flow {
        emit(Result.success<Registration?>(RegistrationDao.get(), action = action))
    }.flowOn(Dispatchers.IO)

    /**
     * Registers the member. On success the new account is stored, the member is signed in with the
     * registration's email and password (tokens stored as at sign-in) and the registration is
     * dropped.
     */
    suspend fun postRegister(requestBody: HashMap<String, Any>): Flow<Result<Account?>> = flow {
        val action = Action.POST_REGISTER
        val result = registrationDataSource.postRegister(requestBody)

        if (result.status != Status.SUCCESS) {
            emit(result.updateAndRetrieve<Account?>(action = action))
            return@flow
        }

        // The account is parsed from the first item with the response's included resources;
        // without a first item it stays null and is still handed to AccountDao.update.
        val account = result.data?.firstItem?.let { with(ParserAccountUser) { it.parseAccount(result.data.included) } }
        AccountDao.update(account, needUpdateTimer = true)

        val email = requestBody["email"] as? String
        val password = requestBody["password"] as? String
        // The sign-in is skipped unless both are strings in the body; the registration is then
        // deleted all the same.
        if (email != null && password != null) {
            val credentialsDataSource = CredentialsDataSource(registrationDataSource.apiService, registrationDataSource.callback)
            val signIn = CredentialsRepository(credentialsDataSource).parseAuthToken(
                credentialsDataSource.postAuthToken(AuthToken.getRequestBodyByEmailPassword(email, password)),
                action
            )
            // A failed sign-in emits its error carrying the stored account and returns before
            // RegistrationDao.delete, so the registration is kept.
            if (signIn.status != Status.SUCCESS) {
                emit(signIn.updateAndRetrieve<Account?>(account))
                return@flow
            }
        }

        RegistrationDao.delete()
        emit(Result.success<Account?>(account, action = action, message = result.data?.getMeta()?.message))
    }.flowOn(Dispatchers.IO)
}
