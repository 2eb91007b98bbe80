package com.talravan.ui.account;

/**
 * Supplies the flag that keeps the {@link androidx.lifecycle.ViewModel} in the view model multibinding.
 */
public final class AccountScreenViewModel_HiltModules$KeyModule {
  /**
   * Always true; each view model registers the same constant value.
   */
  public static boolean provide() {
    return true;
  }
}
