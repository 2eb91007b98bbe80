package com.talravan.ui.onboarding;

/**
 * The Hilt modules of OnboardingSoughtGendersEditScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by OnboardingSoughtGendersEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class OnboardingSoughtGendersEditScreenViewModel_HiltModules {
  /**
   * Never instantiated. The class only groups the module that registers the view model.
   */
  private OnboardingSoughtGendersEditScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * The module is used only through its static provide.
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
