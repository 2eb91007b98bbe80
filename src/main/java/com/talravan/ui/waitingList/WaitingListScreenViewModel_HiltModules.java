package com.talravan.ui.waitingList;

/**
 * The Hilt modules of WaitingListScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by WaitingListScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class WaitingListScreenViewModel_HiltModules {
  private WaitingListScreenViewModel_HiltModules() {
  }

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
