package com.talravan.data

import android.os.Looper
import apiserver.ApiServer
import com.talravan.data.thread.TestApiServer
import com.talravan.helper.preferences.PreferencesCredentialsHelper
import com.talravan.network.services.ApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The replacement API server for the data-layer tests: started on a free port with [state] (the
 * JSON of apiserver.State) and [settings] (the default settings file, with [extraSettings]
 * merged in), the app pointed at it through its URL setting and signed in with [accessToken].
 */
class TestServer(state: String, extraSettings: String? = null, accessToken: String = "token-1") {

    private val api: TestApiServer

    init {
        // nanoTime gives each instance its own directory, so the state files of different runs
        // never collide.
        val dir = File(System.getProperty("java.io.tmpdir"), "apiserver-test-${System.nanoTime()}").apply { mkdirs() }
        // A top-level key of extraSettings replaces the same key of the base file. The merge is
        // shallow, so a nested object is replaced whole.
        val settings = File("stubs/apiserver/application-config.json").let { base ->
            if (extraSettings == null) base
            else File(dir, "settings.json").apply {
                val merged = com.google.gson.JsonParser.parseString(base.readText()).asJsonObject
                com.google.gson.JsonParser.parseString(extraSettings).asJsonObject.entrySet().forEach { merged.add(it.key, it.value) }
                writeText(merged.toString())
            }
        }
        // The state is written to its file before the server is built on it.
        api = TestApiServer(ApiServer(settings, File(dir, "state.json").apply { writeText(state) }))
        // The requests then go as the member holding this token. The default token-1 matches the
        // token in state().
        PreferencesCredentialsHelper.saveAccessToken(accessToken)
    }

    val server: ApiServer get() = api.server

    val apiService: ApiService = api.apiService

    val callback = api.callback

    fun stop() = api.stop()

    /**
     * others and extra are pasted into the JSON as they are, so each must begin with a comma, e.g.
     * ", {"id": 2, ...}".
     */
    companion object {
        /** One member (id 1, signed in with token-1), and the members of [others]. */
        fun state(others: String = "", extra: String = ""): String =
            """{"nextId": 100,
                "members": [{"id": 1, "email": "me@test.org", "password": "pw", "pseudo": "Me", "sex": 0, "confirmed": true}$others],
                "tokens": [{"value": "token-1", "memberId": 1, "refresh": false, "expiresAt": 9000000000000}]$extra}"""

        /**
         * Runs the main looper until [condition] holds: the Realm writes end on a background
         * thread and call back on the main one.
         */
        fun waitUntil(condition: () -> Boolean) {
            waitFor(condition)
            // waitFor also returns after its last round, so the condition is checked again here to
            // turn a timeout into a failure.
            check(condition()) { "condition not met in time" }
        }

        private fun waitFor(condition: () -> Boolean) {
            // 200 rounds with a 20 ms sleep give about 4 s.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (condition()) return
                Thread.sleep(20)
            }
        }
    
        /**
         * The first value of this flow, collected on a background thread while the main looper
         * runs (the repositories answer from Realm callbacks on the main thread).
         */
        fun <T> Flow<T>.firstValue(): T {
            // The Result wrapper lets a null T be told apart from "not yet collected" and carries
            // a failure back.
            var value: kotlin.Result<T>? = null
            // Collected on IO because the main thread has to keep idling for the Realm callbacks
            // to run.
            CoroutineScope(Dispatchers.IO).launch { value = runCatching { first() } }
            waitUntil { value != null }
            return value!!.getOrThrow()
        }
    }
}
