/*
 * Supplies the String key from LegalTermsViewModel_HiltModules.KeyModule as a Dagger Provider; get
 * delegates to provide, which throws NullPointerException if the key is null.
 */
package com.zenneto.data.legalTerms;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegalTermsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LegalTermsViewModel_HiltModules.KeyModule.provide());
  }
}
