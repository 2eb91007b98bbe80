package com.talravan;

/**
 * Implemented by App_HiltComponents.SingletonC; Hilt_App calls injectApp at most once, before
 * App.onCreate runs.
 */
public interface App_GeneratedInjector {
  /**
   * Fills the injectable fields of the application instance.
   */
  void injectApp(App app);
}
