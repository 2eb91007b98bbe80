package com.talravan.di;

import com.talravan.network.services.TalravanService;

import okhttp3.OkHttpClient;

/**
 * The static provider that the component calls for TalravanService; it hands the call to NetworkModule.
 */
public final class NetworkModule_ProvideTalravanServiceFactory {

  private NetworkModule_ProvideTalravanServiceFactory() {
  }

  public static TalravanService provideTalravanService(OkHttpClient okHttpClient) {
    // Each call asks NetworkModule again, and this class keeps no instance.
    return NetworkModule.INSTANCE.provideTalravanService(okHttpClient);
  }
}
