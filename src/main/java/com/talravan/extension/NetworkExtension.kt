package com.talravan.extension

import com.talravan.di.SelectiveConverterFactory
import com.talravan.di.contentType
import com.talravan.di.jsonConfig
import com.talravan.network.Interceptors
import com.talravan.network.TLSSocketFactory
import com.google.gson.GsonBuilder
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object NetworkExtension {
    /**
     * Extension function to configure an OkHttpClient with common settings.
     *
     * This function sets various configurations such as write timeout, read timeout, connect timeout,
     * interceptors, and SSL socket factory for the OkHttpClient builder.
     *
     * @return The configured OkHttpClient.Builder instance.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun OkHttpClient.Builder.getBuild(): OkHttpClient.Builder {
        val tlsSocketFactory = TLSSocketFactory()
        // Application interceptors run in the order they are added, so the base URL is rewritten
        // before headers are added and before anything is logged.
        return this.writeTimeout(3, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(Interceptors.baseUrlInterceptor())
            .addInterceptor(Interceptors.headersInterceptor())
            .addInterceptor(Interceptors.logRequestResponseInterceptor())
            .addInterceptor(Interceptors.logDebugInterceptor())
            .addNetworkInterceptor(Interceptors.loggingInterceptor())
            .sslSocketFactory(
                tlsSocketFactory,
                tlsSocketFactory.trustManager
            )
    }

    /**
     * Extension function to configure a Retrofit instance.
     *
     * This function sets the base URL, converter factories, and OkHttpClient for the Retrofit builder.
     *
     * @param baseUrl The base URL of the API.
     * @param httpsClient The configured OkHttpClient instance to be used for making requests.
     * @return The configured Retrofit instance.
     */
    fun Retrofit.Builder.getBuild(baseUrl: String, httpsClient: OkHttpClient): Retrofit {
        // Retrofit uses the first factory that accepts a type. The selective kotlinx converter is
        // therefore asked first, and lenient Gson handles the rest.
        return this.baseUrl(baseUrl)
            .addConverterFactory(
                SelectiveConverterFactory(
                    jsonConfig.asConverterFactory(contentType)
                )
            )
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .client(httpsClient)
            .build()
    }
}
