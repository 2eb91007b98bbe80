/*
 * Supplies the String key from UploadDataViewModel_HiltModules.KeyModule as a Dagger Provider; get
 * delegates to provide, which throws NullPointerException if the key is null.
 */
package com.zenneto.data.upload;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UploadDataViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UploadDataViewModel_HiltModules.KeyModule.provide());
  }
}
