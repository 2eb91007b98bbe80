package com.talravan.ui.thread.list;

/**
 * Holds the fully qualified name of the {@link androidx.lifecycle.ViewModel} class.
 */
public final class ThreadListItemScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name; update on rename.
   */
  public static String lazyClassKeyName = "com.talravan.ui.thread.list.ThreadListItemScreenViewModel";
}
