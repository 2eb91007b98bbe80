package com.talravan.data.news;

/**
 * The Hilt modules of NewsDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory (under the key of NewsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey).
 */
public final class NewsDataViewModel_HiltModules {
  /**
   * Private: the class only groups its module and is never built.
   */
  private NewsDataViewModel_HiltModules() {
  }

  /**
   * Used only through its static method, so it is not built either.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true: the view model is in the map.
     */
    public static boolean provide() {
      return true;
    }
  }
}
