package com.zenneto;

import androidx.hilt.work.HiltWorkerFactory;

public final class AumApp_MembersInjector {
  /**
   * Writes straight to the field, so the field must stay non-private and this must run before the
   * factory is used.
   */
  public static void injectHiltWorkerFactory(AumApp instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }
}
