package com.talravan.data.notification;

/**
 * The Hilt modules of NotificationDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory (under the key of NotificationDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey).
 */
public final class NotificationDataViewModel_HiltModules {
  /**
   * Private: the class only groups its module and is never built.
   */
  private NotificationDataViewModel_HiltModules() {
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
