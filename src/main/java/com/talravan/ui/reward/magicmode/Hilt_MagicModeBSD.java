package com.talravan.ui.reward.magicmode;

import com.talravan.ui.base.bsd.BaseBSD;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MagicModeBSD. BaseBSD already owns the fragment component and the Hilt view model
 * factory, so this only injects the sheet through its own injector.
 */
public abstract class Hilt_MagicModeBSD extends BaseBSD {
  /**
   * Set on the first inject, so the injector runs at most once per instance.
   */
  public boolean injected = false;

  @Override
  public void inject() {
    // Once the flag is set, later calls do nothing.
    if (!injected) {
      // Set before injecting, so a call made during injection does nothing.
      injected = true;
      ((MagicModeBSD_GeneratedInjector) generatedComponent()).injectMagicModeBSD(UnsafeCasts.<MagicModeBSD>unsafeCast(this));
    }
  }
}
