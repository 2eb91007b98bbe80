package com.talravan.data.thread.list;

/**
 * The Hilt modules of ThreadListItemDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadListItemDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadListItemDataViewModel_HiltModules {
  /**
   * Private constructor: the class only groups its nested modules and is never instantiated.
   */
  private ThreadListItemDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Returns a constant true, so every lookup made through this key module finds the list item view
     * model.
     */
    public static boolean provide() {
      // The boolean is the value stored in the map under this view model's key.
      return true;
    }
  }
}
