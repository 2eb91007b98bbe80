package com.talravan.data.account;

/** A class to allow dagger in lazy map. */
public final class AccountDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Same class name as the binds key. Both strings must stay identical so the key module and the
   * binds module resolve to one map entry.
   */
  public static String lazyClassKeyName = "com.talravan.data.account.AccountDataViewModel";
}
