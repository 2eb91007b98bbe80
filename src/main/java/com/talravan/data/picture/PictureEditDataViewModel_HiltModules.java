package com.talravan.data.picture;

/**
 * The Hilt modules of PictureEditDataViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by PictureEditDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class PictureEditDataViewModel_HiltModules {
  /**
   * Holder for the nested module only. The private constructor prevents instances.
   */
  private PictureEditDataViewModel_HiltModules() {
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
