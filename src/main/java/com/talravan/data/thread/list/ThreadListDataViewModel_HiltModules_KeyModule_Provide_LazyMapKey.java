/*
 * Holds ThreadListDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.thread.list;

public final class ThreadListDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.thread.list.ThreadListDataViewModel";
}
