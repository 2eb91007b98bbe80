/*
 * Holds MagicModeProfileDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.user;

public final class MagicModeProfileDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.user.MagicModeProfileDataViewModel";
}
