/*
 * Holds SwipeDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.swipe;

public final class SwipeDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.swipe.SwipeDataViewModel";
}
