package com.talravan.ui.user.rating;

/**
 * The Hilt modules of RatingScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by RatingScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class RatingScreenViewModel_HiltModules {
  /**
   * Private: the class only groups the modules and is never instantiated.
   */
  private RatingScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Private: the module is used only through its static provide method.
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
