package com.talravan.data.thread.list;

/**
 * The Hilt modules of ThreadListDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadListDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadListDataViewModel_HiltModules {
  private ThreadListDataViewModel_HiltModules() {
  }

  /**
   * Private-free holder of the key binding; the boolean is the value stored under the view model's
   * key.
   */
  public static final class KeyModule {
    /**
     * Always true, so every lookup made through this key module sees the thread list view model.
     */
    public static boolean provide() {
      // The boolean is the value stored in the map under this view model's key.
      return true;
    }
  }
}
