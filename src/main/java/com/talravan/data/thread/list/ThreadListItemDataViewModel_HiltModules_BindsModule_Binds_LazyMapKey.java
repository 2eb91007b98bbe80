/*
 * Holds ThreadListItemDataViewModel's fully qualified class name, under thread.list, in a public
 * static string.
 */
package com.talravan.data.thread.list;

public final class ThreadListItemDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.thread.list.ThreadListItemDataViewModel";
}
