/*
 * Exposes one static provide method, which always returns true.
 */
package com.talravan.data.picture;

public final class PictureDataViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
