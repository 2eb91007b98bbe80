package com.talravan.data.user;

public final class UserDataViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true, so every lookup made through this key module finds the user view
   * model.
   */
  public static boolean provide() {
    return true;
  }
}
