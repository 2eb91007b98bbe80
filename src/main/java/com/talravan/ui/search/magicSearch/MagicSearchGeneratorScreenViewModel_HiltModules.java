package com.talravan.ui.search.magicSearch;

/**
 * The Hilt modules of MagicSearchGeneratorScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by MagicSearchGeneratorScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class MagicSearchGeneratorScreenViewModel_HiltModules {
  private MagicSearchGeneratorScreenViewModel_HiltModules() {
  }

  /**
   * Only its static provider is used. The private constructors keep both classes from being
   * instantiated.
   */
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
