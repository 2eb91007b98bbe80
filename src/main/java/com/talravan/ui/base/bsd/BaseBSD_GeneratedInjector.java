/*
 * Hilt_BaseBSD casts its fragment component to this interface to inject BaseBSD.
 */
package com.talravan.ui.base.bsd;

public interface BaseBSD_GeneratedInjector {
  void injectBaseBSD(BaseBSD baseBSD);
}
