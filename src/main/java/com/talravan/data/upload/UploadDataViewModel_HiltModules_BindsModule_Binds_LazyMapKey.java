/*
 * Holds UploadDataViewModel's fully qualified class name in a public static string.
 */
package com.talravan.data.upload;

public final class UploadDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.upload.UploadDataViewModel";
}
