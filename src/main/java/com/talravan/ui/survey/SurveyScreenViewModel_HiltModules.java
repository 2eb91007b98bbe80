package com.talravan.ui.survey;

/**
 * The Hilt modules of SurveyScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by SurveyScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class SurveyScreenViewModel_HiltModules {
  private SurveyScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; each view model registers the same constant value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
