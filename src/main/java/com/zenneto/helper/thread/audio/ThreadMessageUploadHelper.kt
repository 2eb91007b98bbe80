/*
 * Uploads a temporary file synchronously with OkHttp over a TLS socket factory, logging each
 * request. It returns null when the URL, method or filename is blank, or when the temp file cannot
 * be found. Otherwise it returns the raw response, and the caller must close it.
 */
package com.zenneto.helper.thread.audio

import com.zenneto.data.upload.Upload
import com.zenneto.helper.kotlin.Let
import com.zenneto.network.Interceptors
import com.zenneto.network.TLSSocketFactory
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.Response
import okhttp3.internal.http.HttpMethod

object ThreadMessageUploadHelper {

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun uploadClient(upload: Upload, filename: String?, needCache: Boolean, contentType: String) : Response? {
        if (upload.url.isNullOrBlank() || upload.method.isNullOrBlank() || filename.isNullOrBlank()) return null

        val factory = TLSSocketFactory()
        val httpClient =  OkHttpClient.Builder().addInterceptor(Interceptors.loggingInterceptor())
            .sslSocketFactory(factory, factory.trustManager).build()

        // The block receives the upload's URL and method; a null from getTempFile ends it with
        // null.
        return Let.bothLet(upload.url, upload.method) { url, method ->
            val filepath = ThreadMessageFileHelper.getTempFile(filename, needCache) ?: return@bothLet null
            val fileBody = filepath.asRequestBody(contentType.toMediaTypeOrNull())

            val request : Request = Request.Builder()
                                   .url(url)
                                   .method(method, fileBody.takeIf { HttpMethod.requiresRequestBody(method) })
                                   .build()

            // execute blocks the calling thread until the server responds or the call throws.
            val response : Response = httpClient.newCall(request).execute()

            return@bothLet response
        }
    }
}
