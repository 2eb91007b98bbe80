package com.talravan.network

import com.talravan.App
import com.talravan.Constants.Preference
import com.talravan.R
import com.talravan.data.log.ApiLog
import com.talravan.data.log.LogStore
import com.talravan.helper.log.LogHelper
import com.talravan.helper.preferences.SharedPreferencesHelper
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer

/**
 * The interceptors of the app's OkHttp clients.
 */
object Interceptors {

    /**
     * The clients are built once, with the API address of that moment. This sends each request
     * aimed at one of the app's environments, or at the address the client was built with, to
     * the environment set now (HttpsClient), so a change of the setting applies at once. Requests
     * to any other host are left alone.
     */
    fun baseUrlInterceptor(): Interceptor {
        // Taken once, when the interceptor is built. A later setting change leaves it as it is,
        // which is how requests still aimed at the old address are recognised.
        val builtWith = HttpsClient.getTalravanUrl().toHttpUrlOrNull()
        return Interceptor { chain ->
            val request = chain.request()
            // Read on every request, so the setting in force now decides.
            val current = HttpsClient.getTalravanUrl().toHttpUrlOrNull()
            // Known environments are matched by host alone, whatever their port or scheme.
            val knownHosts = listOf(
                R.string.url_api_prod,
                R.string.url_api_preprod_fr,
                R.string.url_api_preprod_intl,
                R.string.url_api_preprod_pr
            ).mapNotNull { App.getString(it).toHttpUrlOrNull()?.host }

            val url = request.url
            val aimedAtBuiltWith = builtWith != null && url.host == builtWith.host && url.port == builtWith.port
            // The request is rebuilt only when scheme, host or port differ; requests already on
            // the right server go through untouched.
            if (current != null && (url.host in knownHosts || aimedAtBuiltWith) &&
                (url.host != current.host || url.port != current.port || url.scheme != current.scheme)
            ) {
                // Only scheme, host and port change; the path and query stay as they were.
                val newUrl = url.newBuilder()
                    .scheme(current.scheme)
                    .host(current.host)
                    .port(current.port)
                    .build()
                chain.proceed(request.newBuilder().url(newUrl).build())
            } else {
                chain.proceed(request)
            }
        }
    }

    /**
     * Adds the app's headers (getHeaderTalravan) that the request does not set itself.
     */
    fun headersInterceptor(): Interceptor = Interceptor { chain ->
        chain.proceed(chain.request().withTalravanHeaders())
    }

    /**
     * The same headers on picture downloads; with the dev setting DEBUG_LOG_HTTP_PICTURE_REQUESTS
     * on, each download is added to the debug log list.
     */
    fun pictureHeadersInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request().withTalravanHeaders()
        val response = chain.proceed(request)
        // The setting is read after the call, and logging never changes the response that is
        // returned.
        if (SharedPreferencesHelper.get().getBoolean(Preference.DEBUG_LOG_HTTP_PICTURE_REQUESTS.key, false)) {
            LogStore.addLog(apiLog(request, response, withBodies = false))
        }
        response
    }

    /**
     * With the dev setting DEBUG_API_LOGS on, each request and its response (headers and bodies)
     * are added to the debug log lists.
     */
    fun logRequestResponseInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        val response = chain.proceed(request)
        if (SharedPreferencesHelper.get().getBoolean(Preference.DEBUG_API_LOGS.key, false)) {
            val log = apiLog(request, response, withBodies = true)
            LogStore.addLog(log)
            // API logs go to both stores; picture downloads go only to LogStore.
            ApiLogStore.addLog(log)
        }
        response
    }

    /**
     * Writes each call, its code and its duration to the debug log.
     */
    fun logDebugInterceptor(): Interceptor = Interceptor { chain ->
        val request = chain.request()
        // Measured around proceed, so the time includes the interceptors after this one and the
        // network.
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        LogHelper.d(
            "http",
            "${request.method} ${request.url} -> ${response.code} (${System.currentTimeMillis() - start} ms)"
        )
        response
    }

    /**
     * OkHttp's own log of each call (request line and response status), to the debug log.
     */
    fun loggingInterceptor(): Interceptor =
        HttpLoggingInterceptor { message -> LogHelper.d("okhttp", message) }
            .apply { level = HttpLoggingInterceptor.Level.BASIC }

    private fun Request.withTalravanHeaders(): Request {
        val builder = newBuilder()
        // Headers the request already sets win, so a call can override Authorization or
        // Accept-Language.
        getHeaderTalravan().forEach { (name, value) ->
            if (header(name) == null) builder.header(name, value)
        }
        return builder.build()
    }

    private fun apiLog(request: Request, response: Response, withBodies: Boolean): ApiLog {
        val requestBody = if (withBodies) {
            // The body is copied into a buffer and read as UTF-8 text.
            request.body?.let { body ->
                Buffer().also { body.writeTo(it) }.readUtf8()
            }
        } else {
            null
        }
        // peekBody copies the body without consuming it, so the caller can still read it. The
        // whole response is held in memory a second time.
        val responseBody = if (withBodies) response.peekBody(Long.MAX_VALUE).string() else null

        return ApiLog(
            url = request.url.toString(),
            method = request.method,
            requestHeaders = request.headers.toMap(),
            requestBody = requestBody,
            responseCode = response.code,
            responseHeaders = response.headers.toMap(),
            responseBody = responseBody
        )
    }

    /**
     * A header repeated under one name keeps only its last value.
     */
    private fun okhttp3.Headers.toMap(): Map<String, String> = names().associateWith { get(it).orEmpty() }
}
