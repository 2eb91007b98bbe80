package com.talravan.data.upload;

public final class UploadDataViewModel_HiltModules$KeyModule {
  /**
   * Returns a constant true, so every lookup made through this key module finds the upload view
   * model.
   */
  public static boolean provide() {
    return true;
  }
}
