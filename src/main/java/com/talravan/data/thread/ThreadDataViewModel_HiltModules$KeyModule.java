package com.talravan.data.thread;

public final class ThreadDataViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true, so every lookup made through this key module finds the thread view
   * model.
   */
  public static boolean provide() {
    return true;
  }
}
