package com.talravan.ui.registration;

/**
 * The Hilt modules of RegistrationScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by RegistrationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class RegistrationScreenViewModel_HiltModules {
  /**
   * Never built; this class only groups the nested module.
   */
  private RegistrationScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Never built; only its static provide method is used.
     */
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
