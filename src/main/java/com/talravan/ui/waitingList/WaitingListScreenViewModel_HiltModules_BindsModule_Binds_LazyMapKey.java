package com.talravan.ui.waitingList;

/**
 * Holds the fully qualified name of the {@link androidx.lifecycle.ViewModel} class.
 */
public final class WaitingListScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name; update on rename.
   */
  public static String lazyClassKeyName = "com.talravan.ui.waitingList.WaitingListScreenViewModel";
}
