package com.talravan.data.home;

/**
 * The Hilt modules of HomeDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by HomeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class HomeDataViewModel_HiltModules {
  /**
   * Private: the class only groups its module and is never built.
   */
  private HomeDataViewModel_HiltModules() {
  }

  /**
   * Used only through its static method, so it is not built either.
   */
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; each view model registers the same constant value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
