package com.talravan.data.search;

public final class SearchSettingsDataViewModel_HiltModules$KeyModule {
  /**
   * Always returns true, so every lookup made through this key module sees the view model as
   * present.
   */
  public static boolean provide() {
    return true;
  }
}
