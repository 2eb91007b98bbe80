/*
 * Holds a public, reassignable static string with the same class name as
 * PictureScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.
 */
package com.talravan.ui.picture;

public final class PictureScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.ui.picture.PictureScreenViewModel";
}
