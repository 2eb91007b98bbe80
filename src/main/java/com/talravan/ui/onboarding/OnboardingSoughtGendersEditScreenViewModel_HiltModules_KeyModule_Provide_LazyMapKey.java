package com.talravan.ui.onboarding;

/**
 * Holds the fully qualified name of the {@link androidx.lifecycle.ViewModel} class.
 */
public final class OnboardingSoughtGendersEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name; update on rename.
   */
  public static String lazyClassKeyName = "com.talravan.ui.onboarding.OnboardingSoughtGendersEditScreenViewModel";
}
