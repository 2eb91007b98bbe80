/*
 * Holds ThreadMessageDataViewModel's fully qualified class name, under thread.messages, in a
 * public static string.
 */
package com.talravan.data.thread.messages;

public final class ThreadMessageDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.thread.messages.ThreadMessageDataViewModel";
}
