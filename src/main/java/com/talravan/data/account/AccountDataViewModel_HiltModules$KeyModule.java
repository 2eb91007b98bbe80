/*
 * Exposes one static provide method, which always returns true.
 */
package com.talravan.data.account;

public final class AccountDataViewModel_HiltModules$KeyModule {
  public static boolean provide() {
    return true;
  }
}
