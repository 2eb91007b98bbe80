package com.talravan.data.search;

/**
 * The Hilt modules of SearchSettingsDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by SearchSettingsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class SearchSettingsDataViewModel_HiltModules {
  /**
   * Holds KeyModule only; the private constructor keeps it from being instantiated.
   */
  private SearchSettingsDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Always returns true, so every lookup made through this key module sees the view model as
     * present.
     */
    public static boolean provide() {
      return true;
    }
  }
}
