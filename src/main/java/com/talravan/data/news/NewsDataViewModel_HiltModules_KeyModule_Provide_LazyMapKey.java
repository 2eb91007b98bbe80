package com.talravan.data.news;

/**
 * The string must match the view model's fully qualified class name.
 */
public final class NewsDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * The name of the view model class, its key in the view model maps.
   */
  public static String lazyClassKeyName = "com.talravan.data.news.NewsDataViewModel";
}
