package com.talravan.ui.base;

/**
 * The injector for BaseFragment, implemented by the Hilt fragment component.
 */
public interface BaseFragment_GeneratedInjector {
  /**
   * Fills the injectable fields of the given fragment instance.
   */
  void injectBaseFragment(BaseFragment baseFragment);
}
