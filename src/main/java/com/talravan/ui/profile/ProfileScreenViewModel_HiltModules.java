package com.talravan.ui.profile;

/**
 * The Hilt modules of ProfileScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ProfileScreenViewModel_HiltModules {
  /**
   * Only a holder for the nested module; the private constructor forbids instances of it.
   */
  private ProfileScreenViewModel_HiltModules() {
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
