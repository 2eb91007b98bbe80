package com.talravan.data.survey;

public final class SurveyDataViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true, so every lookup made through this key module finds the survey view
   * model.
   */
  public static boolean provide() {
    return true;
  }
}
