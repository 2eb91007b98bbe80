package com.talravan.data.boost;

/**
 * The Hilt modules of BoostDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by BoostDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class BoostDataViewModel_HiltModules {
  /**
   * Not instantiable; it only groups the modules.
   */
  private BoostDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Not instantiable; only the static provide is used.
     */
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
