package com.talravan.ui.user.userlist;

/**
 * The Hilt modules of UserListViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by UserListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class UserListViewModel_HiltModules {
  private UserListViewModel_HiltModules() {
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
