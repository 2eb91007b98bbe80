/*
 * Exposes one static method that returns true on every call, with no inputs or state.
 */
package com.talravan.ui.picture;

public final class PictureScreenViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
