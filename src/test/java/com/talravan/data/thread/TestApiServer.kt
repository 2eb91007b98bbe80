package com.talravan.data.thread

import apiserver.ApiServer
import com.google.gson.Gson
import com.talravan.Constants.Preference
import com.talravan.data.credentials.AuthToken
import com.talravan.data.credentials.CredentialsDataSource
import com.talravan.di.NetworkModule
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import com.talravan.network.apiCallback.BaseSuspendCallback
import java.io.File
import kotlinx.coroutines.runBlocking

/**
 * The replacement API server on a free port, with the app's URL setting pointed at it and the
 * app's own API service and callback built against it.
 */
class TestApiServer(server: ApiServer = ApiServer()) {

    /**
     * restart() replaces this instance. Callers must read server again after a restart rather than
     * keep the old reference.
     */
    var server = server
        private set
    val url: String

    init {
        // With port 0 the system picks a free port, so servers in different tests do not clash.
        server.start(0)
        url = server.baseUrl
        // The init block runs before the apiService initializer below, so the URL setting is
        // written before the service is built.
        pointAppAt(url)
    }

    val apiService = NetworkModule.provideApiService(NetworkModule.provideOkHttpClient())
    val callback = BaseSuspendCallback(apiService)

    fun pointAppAt(address: String) {
        // commit() writes synchronously, so the next request already reads the new address.
        SharedPreferencesHelper.get().edit()
            .putString(Preference.API_ENVIRONMENT_WAY.key, "preprod")
            .putString(Preference.API_ENVIRONMENT_VALUE.key, address)
            .commit()
    }

    /**
     * Signs in as the app does (authtokens) and keeps the access token where the app reads it.
     */
    fun signIn(email: String, password: String) {
        val body = AuthToken.getRequestBodyByEmailPassword(email, password)
        val result = runBlocking { CredentialsDataSource(apiService, callback).postAuthToken(body) }
        // A failed sign-in passes null here and does not throw.
        PreferencesCredentialsHelper.saveAccessToken(result.data?.firstItem?.id)
    }

    fun stop() = server.stop()

    /**
     * Starts the server again on the same address, with what it kept before it stopped.
     */
    fun restart() {
        // The port is read before stopping so the new server listens at the address the app
        // already points to.
        val port = server.port
        server.stop()
        // The state, including members, messages and tokens, goes through a temp file into the new
        // server. Without this a restart would start empty.
        val data = File.createTempFile("apiserver", ".json").apply { writeText(Gson().toJson(server.state)) }
        server = ApiServer(dataFile = data).apply { start(port) }
    }
}
