package com.talravan.ui.picture;

/**
 * The Hilt modules of PictureEditScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by PictureEditScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class PictureEditScreenViewModel_HiltModules {
  private PictureEditScreenViewModel_HiltModules() {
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
