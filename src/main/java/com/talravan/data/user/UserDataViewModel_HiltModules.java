package com.talravan.data.user;

/**
 * The Hilt modules of UserDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class UserDataViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested module.
   */
  private UserDataViewModel_HiltModules() {
  }

  /**
   * Hilt reads the map key of this module; the value provide gives is not the view model.
   */
  public static final class KeyModule {
    /**
     * Returns a constant true, so every lookup made through this key module finds the user view
     * model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
