package com.talravan.data.user;

/**
 * The Hilt modules of MagicModeProfileDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by MagicModeProfileDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class MagicModeProfileDataViewModel_HiltModules {
  /**
   * The constructor is private because the class only groups the nested module.
   */
  private MagicModeProfileDataViewModel_HiltModules() {
  }

  /**
   * Hilt reads the map key of this module; the value provide gives is not the view model.
   */
  public static final class KeyModule {
    /**
     * Always true, so every lookup made through this key module sees the magic mode profile view
     * model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
