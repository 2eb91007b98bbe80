package com.talravan.data.thread.list;

public final class ThreadListItemDataViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true, so every lookup made through this key module finds the list item view
   * model.
   */
  public static boolean provide() {
    return true;
  }
}
