package com.talravan.data.registration;

/**
 * The Hilt modules of RegistrationDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by RegistrationDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class RegistrationDataViewModel_HiltModules {
  /**
   * Holder for the nested module only. The private constructor prevents instances.
   */
  private RegistrationDataViewModel_HiltModules() {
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
