/*
 * Holds SurveyDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.survey;

public final class SurveyDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.survey.SurveyDataViewModel";
}
