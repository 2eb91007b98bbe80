package com.talravan.data.search.magicSearch;

public final class MagicSearchGeneratorDataViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true, so every lookup made through this key module finds the view model.
   */
  public static boolean provide() {
    return true;
  }
}
