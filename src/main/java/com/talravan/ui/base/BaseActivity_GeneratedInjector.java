package com.talravan.ui.base;

/**
 * The injector for BaseActivity, implemented by the Hilt activity component.
 */
public interface BaseActivity_GeneratedInjector {
  /**
   * Fills the injectable fields of the given activity instance.
   */
  void injectBaseActivity(BaseActivity baseActivity);
}
