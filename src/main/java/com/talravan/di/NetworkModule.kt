/*
 * Builds the shared OkHttp client and the three Retrofit services on top of it. Each service
 * provider takes the client as a parameter, so provideOkHttpClient must run first and its result
 * is passed in. The plain and cached API services use the same base URL, while TalravanService
 * uses its own. The cached variant derives a separate client with a disk cache, leaving the passed
 * client uncached.
 */
package com.talravan.di

import com.talravan.App
import com.talravan.network.HttpsClient
import com.talravan.network.Interceptors
import com.talravan.network.TLSSocketFactory
import com.talravan.network.services.TalravanService
import com.talravan.network.services.ApiService
import com.talravan.network.services.ApiServiceWithCache
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.kotlinx.serialization.asConverterFactory

object NetworkModule {

    fun provideOkHttpClient(): OkHttpClient {

        val trustAllCerts = TLSSocketFactory()

        // Application interceptors run in the order they are added, so the base URL and headers
        // are set before the logging interceptors see the request; the network interceptor runs
        // only once a connection is open.
        val ok: OkHttpClient.Builder = OkHttpClient.Builder()
                .writeTimeout(3, TimeUnit.MINUTES) // write timeout
                .readTimeout(1, TimeUnit.MINUTES) // read timeout
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(Interceptors.baseUrlInterceptor())
                .addInterceptor(Interceptors.headersInterceptor())
                .addInterceptor(Interceptors.logRequestResponseInterceptor())
                .addInterceptor(Interceptors.logDebugInterceptor())
                .addNetworkInterceptor(Interceptors.loggingInterceptor())
                .sslSocketFactory(trustAllCerts, trustAllCerts.getTrustManager())

        return ok.build()
    }

    /**
     * Retrofit asks converter factories in order, so SelectiveConverterFactory gets first pick of
     * each type and Gson handles whatever it returns null for.
     */
    fun provideApiService(okHttpClient: OkHttpClient): ApiService =
            Retrofit.Builder()
                    .baseUrl(HttpsClient.getApiUrl())
                    .addConverterFactory(SelectiveConverterFactory( jsonConfig.asConverterFactory(contentType)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(ApiService::class.java)

    fun provideApiServiceWithCache(okHttpClient: OkHttpClient): ApiServiceWithCache {
        // newBuilder keeps okHttpClient's connection pool, dispatcher and interceptors; 1024 *
        // 1024 gives a 1 MiB cache in the app's cache directory.
        val client: OkHttpClient = okHttpClient
                .newBuilder()
                .cache(Cache(App.instance.cacheDir, 1024 * 1024))
                .build()

        return Retrofit.Builder()
                .baseUrl(HttpsClient.getApiUrl())
                .addConverterFactory(
                        SelectiveConverterFactory(
                                jsonConfig.asConverterFactory(
                                    contentType
                                )
                        )
                )
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(ApiServiceWithCache::class.java)
    }

    fun provideTalravanService(okHttpClient: OkHttpClient): TalravanService =
            Retrofit.Builder()
                    .baseUrl(HttpsClient.getTalravanUrl())
                    .addConverterFactory(SelectiveConverterFactory( jsonConfig.asConverterFactory(contentType)))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(TalravanService::class.java)
}
