/*
 * Declares a single void method that accepts a MagicModeProfileBSD instance and returns nothing.
 */
package com.talravan.ui.reward.magicmode;

public interface MagicModeProfileBSD_GeneratedInjector {
  void injectMagicModeProfileBSD(MagicModeProfileBSD magicModeProfileBSD);
}
