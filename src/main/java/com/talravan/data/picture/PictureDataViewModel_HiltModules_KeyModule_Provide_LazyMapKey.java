package com.talravan.data.picture;

/** A class to allow dagger in lazy map. */
public final class PictureDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must match the binds key string above character for character.
   */
  public static String lazyClassKeyName = "com.talravan.data.picture.PictureDataViewModel";
}
