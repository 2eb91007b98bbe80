package com.talravan.di;

import okhttp3.OkHttpClient;

/**
 * The static provider that the component calls for OkHttpClient; it hands the call to NetworkModule.
 */
public final class NetworkModule_ProvideOkHttpClientFactory {

  private NetworkModule_ProvideOkHttpClientFactory() {
  }

  public static OkHttpClient provideOkHttpClient() {
    // Each call asks NetworkModule again.
    return NetworkModule.INSTANCE.provideOkHttpClient();
  }
}
