package com.talravan.data.thread.list;

public final class ThreadListDataViewModel_HiltModules$KeyModule {
  /**
   * Always true, so every lookup made through this key module sees the thread list view model.
   */
  public static boolean provide() {
    return true;
  }
}
