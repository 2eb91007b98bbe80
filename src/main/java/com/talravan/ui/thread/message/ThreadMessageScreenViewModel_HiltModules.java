package com.talravan.ui.thread.message;

/**
 * The Hilt modules of ThreadMessageScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by ThreadMessageScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class ThreadMessageScreenViewModel_HiltModules {
  /**
   * Private: the class only groups the modules and is never instantiated.
   */
  private ThreadMessageScreenViewModel_HiltModules() {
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
