package com.talravan.data.thread.messages;

/**
 * The Hilt modules of ThreadMessageDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadMessageDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadMessageDataViewModel_HiltModules {
  private ThreadMessageDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Always true, so every lookup made through this key module sees the thread message view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
