package com.talravan.ui.launch;

/**
 * The Hilt modules of CredentialsScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by CredentialsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class CredentialsScreenViewModel_HiltModules {
  /**
   * Private and empty: the class only groups KeyModule and is never instantiated.
   */
  private CredentialsScreenViewModel_HiltModules() {
  }

  /**
   * Supplies the flag that keeps the {@link androidx.lifecycle.ViewModel} in the view model multibinding.
   */
  public static final class KeyModule {
    /**
     * Always true; each view model registers the same constant value.
     */
    public static boolean provide() {
      // The value is fixed, so nothing can tell view models apart by it.
      return true;
    }
  }
}
