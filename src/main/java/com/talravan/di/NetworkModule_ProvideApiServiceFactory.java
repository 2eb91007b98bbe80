package com.talravan.di;

import com.talravan.network.services.ApiService;

import okhttp3.OkHttpClient;

/**
 * The static provider that the component calls for ApiService; it hands the call to NetworkModule.
 */
public final class NetworkModule_ProvideApiServiceFactory {

  /**
   * Never instantiated. Only the static method is called.
   */
  private NetworkModule_ProvideApiServiceFactory() {
  }

  public static ApiService provideApiService(OkHttpClient okHttpClient) {
    // Each call asks NetworkModule again, and this class keeps no instance.
    return NetworkModule.INSTANCE.provideApiService(okHttpClient);
  }
}
