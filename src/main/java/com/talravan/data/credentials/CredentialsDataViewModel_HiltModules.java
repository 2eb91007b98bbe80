package com.talravan.data.credentials;

/**
 * The Hilt modules of CredentialsDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by CredentialsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class CredentialsDataViewModel_HiltModules {
  private CredentialsDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; each view model registers the same constant value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
