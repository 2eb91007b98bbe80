package com.talravan.ui.thread.message;

/**
 * Holds the fully qualified name of the {@link androidx.lifecycle.ViewModel} class.
 */
public final class ThreadMessageScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified class name; update on rename.
   */
  public static String lazyClassKeyName = "com.talravan.ui.thread.message.ThreadMessageScreenViewModel";
}
