package com.talravan.data.picture;

/** A class to allow dagger in lazy map. */
public final class PictureDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of PictureDataViewModel, or the lazy map lookup fails
   * after a rename or package move.
   */
  public static String lazyClassKeyName = "com.talravan.data.picture.PictureDataViewModel";
}
