/*
 * Holds SearchSettingsDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.search;

public final class SearchSettingsDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.search.SearchSettingsDataViewModel";
}
