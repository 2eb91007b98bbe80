package com.talravan.data.search.magicSearch;

/**
 * The Hilt modules of MagicSearchGeneratorDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by MagicSearchGeneratorDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class MagicSearchGeneratorDataViewModel_HiltModules {
  /**
   * Holds KeyModule only; the private constructor keeps it from being instantiated.
   */
  private MagicSearchGeneratorDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Returns a constant true, so every lookup made through this key module finds the view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
