package com.talravan.data.user;

public final class MagicModeProfileDataViewModel_HiltModules$KeyModule {
  /**
   * Always true, so every lookup made through this key module sees the magic mode profile view
   * model.
   */
  public static boolean provide() {
    return true;
  }
}
