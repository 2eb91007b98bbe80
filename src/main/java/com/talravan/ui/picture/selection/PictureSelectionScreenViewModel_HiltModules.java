package com.talravan.ui.picture.selection;

/**
 * The Hilt modules of PictureSelectionScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by PictureSelectionScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class PictureSelectionScreenViewModel_HiltModules {
  /**
   * The outer class only holds the nested module. The private constructor keeps it from being
   * instantiated.
   */
  private PictureSelectionScreenViewModel_HiltModules() {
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
