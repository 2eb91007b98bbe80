/*
 * Hilt_MagicModeBSD casts its component to this to inject MagicModeBSD.
 */
package com.talravan.ui.reward.magicmode;

public interface MagicModeBSD_GeneratedInjector {
  void injectMagicModeBSD(MagicModeBSD magicModeBSD);
}
