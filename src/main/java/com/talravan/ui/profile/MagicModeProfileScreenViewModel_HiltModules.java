package com.talravan.ui.profile;

/**
 * The Hilt modules of MagicModeProfileScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by MagicModeProfileScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class MagicModeProfileScreenViewModel_HiltModules {
  /**
   * The outer class only holds the nested module. The private constructor keeps it from being
   * instantiated.
   */
  private MagicModeProfileScreenViewModel_HiltModules() {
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
