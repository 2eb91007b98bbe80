/*
 * Downloads a file over its own OkHttp client and reports through a flow on Dispatchers.IO. The
 * flow emits exactly two results: loading, then success, error or failure.
 */
package com.talravan.data.download

import com.talravan.App
import com.talravan.R
import com.talravan.data.Result
import com.talravan.data.ResultState
import com.talravan.network.Interceptors
import com.talravan.network.TLSSocketFactory
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Fetches files the API names by address (audio messages) into local files.
 */
class DownloadRepository {

    /**
     * Built on the first download and reused after that. The same TLS factory supplies both the
     * socket factory and its trust manager.
     */
    private val client: OkHttpClient by lazy {
        val factory = TLSSocketFactory()
        OkHttpClient.Builder()
            .addInterceptor(Interceptors.headersInterceptor())
            .addNetworkInterceptor(Interceptors.loggingInterceptor())
            .sslSocketFactory(factory, factory.trustManager)
            .build()
    }

    /**
     * Writes the file at [url] to [file]; the file is left untouched when the download fails.
     */
    suspend fun downloadFile(url: String, file: File, action: ResultState.Action): Flow<Result<File>> = flow {
        // Loading is emitted before the request, so observers can show progress.
        emit(Result.loading(action = action))
        val result: Result<File> = try {
            // execute blocks, which flowOn keeps off the caller's thread; use closes the response
            // on every path.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body
                // A non-2xx response or a missing body becomes an error carrying the HTTP code,
                // for example 404.
                if (response.isSuccessful && body != null) {
                    file.parentFile?.mkdirs()
                    // Bytes go first to a sibling file, for example a.m4a.part for a.m4a, then are
                    // renamed, so the target never holds partial content.
                    val part = File(file.path + ".part")
                    part.outputStream().use { body.byteStream().copyTo(it) }
                    part.renameTo(file)
                    Result.success(file, action = action)
                } else {
                    Result.error(response.code, action, App.getString(R.string.error))
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a network or disk failure, gives a failure with the generic
            // error text and no code.
            Result.failure(action, App.getString(R.string.error))
        }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
