package com.talravan.data.thread;

/**
 * The Hilt modules of ThreadDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadDataViewModel_HiltModules {
  private ThreadDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Returns a constant true, so every lookup made through this key module finds the thread view
     * model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
