package com.talravan.di;

import com.talravan.network.services.ApiServiceWithCache;

import okhttp3.OkHttpClient;

/**
 * The static provider that the component calls for ApiServiceWithCache; it hands the call to NetworkModule.
 */
public final class NetworkModule_ProvideApiServiceWithCacheFactory {

  private NetworkModule_ProvideApiServiceWithCacheFactory() {
  }

  public static ApiServiceWithCache provideApiServiceWithCache(OkHttpClient okHttpClient) {
    // Each call asks NetworkModule again, and this class keeps no instance.
    return NetworkModule.INSTANCE.provideApiServiceWithCache(okHttpClient);
  }
}
