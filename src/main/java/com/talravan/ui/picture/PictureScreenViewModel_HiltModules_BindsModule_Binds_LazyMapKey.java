/*
 * Holds one public, non-final static string naming a fully qualified class, so any caller could
 * reassign it.
 */
package com.talravan.ui.picture;

public final class PictureScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.ui.picture.PictureScreenViewModel";
}
