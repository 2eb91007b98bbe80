package com.talravan.data.swipe;

public final class SwipeDataViewModel_HiltModules$KeyModule {
  /**
   * Always true, so every lookup made through this key module sees the swipe view model.
   */
  public static boolean provide() {
    return true;
  }
}
