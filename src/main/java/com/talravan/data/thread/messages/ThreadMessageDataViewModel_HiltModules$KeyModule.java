package com.talravan.data.thread.messages;

public final class ThreadMessageDataViewModel_HiltModules$KeyModule {
  /**
   * Always true, so every lookup made through this key module sees the thread message view model.
   */
  public static boolean provide() {
    return true;
  }
}
