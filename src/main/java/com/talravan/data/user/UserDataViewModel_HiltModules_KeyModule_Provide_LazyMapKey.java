/*
 * Holds UserDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.user;

public final class UserDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.user.UserDataViewModel";
}
