package com.talravan.ui.reward.magicmode;

/**
 * The Hilt modules of MagicModeScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by MagicModeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class MagicModeScreenViewModel_HiltModules {
  private MagicModeScreenViewModel_HiltModules() {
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
