/*
 * Holds MagicSearchGeneratorDataViewModel's fully qualified class name, package path included, in
 * a public static string.
 */
package com.talravan.data.search.magicSearch;

public final class MagicSearchGeneratorDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.search.magicSearch.MagicSearchGeneratorDataViewModel";
}
