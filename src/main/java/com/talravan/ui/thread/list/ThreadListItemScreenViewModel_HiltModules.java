package com.talravan.ui.thread.list;

/**
 * The Hilt modules of ThreadListItemScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadListItemScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadListItemScreenViewModel_HiltModules {
  /**
   * Holds only nested types; it is never instantiated.
   */
  private ThreadListItemScreenViewModel_HiltModules() {
  }

  /**
   * Registers the view model in the Hilt view model map, as explained above.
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
