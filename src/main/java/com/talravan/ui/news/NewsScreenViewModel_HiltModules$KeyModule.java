package com.talravan.ui.news;

/**
 * Supplies the flag that keeps the {@link androidx.lifecycle.ViewModel} in the view model multibinding.
 */
public final class NewsScreenViewModel_HiltModules$KeyModule {
  /**
   * Always true; each view model registers the same constant value.
   */
  public static boolean provide() {
    return true;
  }
}
