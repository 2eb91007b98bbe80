package com.talravan.data.notification.emailSettings;

/**
 * The Hilt modules of EmailSettingsDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory (under the key of EmailSettingsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey).
 */
public final class EmailSettingsDataViewModel_HiltModules {
  /**
   * Private: the class only groups its module and is never built.
   */
  private EmailSettingsDataViewModel_HiltModules() {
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
