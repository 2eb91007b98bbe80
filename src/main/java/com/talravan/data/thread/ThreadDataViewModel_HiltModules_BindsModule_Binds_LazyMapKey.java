/*
 * Holds ThreadDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.thread;

public final class ThreadDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.thread.ThreadDataViewModel";
}
