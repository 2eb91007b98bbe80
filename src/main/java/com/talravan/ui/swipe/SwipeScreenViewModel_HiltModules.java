package com.talravan.ui.swipe;

/**
 * The Hilt modules of SwipeScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by SwipeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class SwipeScreenViewModel_HiltModules {
  /**
   * Never instantiated. It only groups the nested KeyModule, whose provide is static.
   */
  private SwipeScreenViewModel_HiltModules() {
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
