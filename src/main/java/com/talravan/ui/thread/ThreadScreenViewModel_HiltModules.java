package com.talravan.ui.thread;

/**
 * The Hilt modules of ThreadScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadScreenViewModel_HiltModules {
  /**
   * Holds only nested types; it is never instantiated.
   */
  private ThreadScreenViewModel_HiltModules() {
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
