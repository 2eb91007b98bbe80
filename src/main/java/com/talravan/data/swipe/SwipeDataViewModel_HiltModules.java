package com.talravan.data.swipe;

/**
 * The Hilt modules of SwipeDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by SwipeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class SwipeDataViewModel_HiltModules {
  /**
   * Private constructor: the class only groups its nested modules and is never instantiated.
   */
  private SwipeDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Always true, so every lookup made through this key module sees the swipe view model.
     */
    public static boolean provide() {
      // The boolean is the value stored in the map under this view model's key.
      return true;
    }
  }
}
