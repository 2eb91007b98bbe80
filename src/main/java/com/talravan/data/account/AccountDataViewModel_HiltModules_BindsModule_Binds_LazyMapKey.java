package com.talravan.data.account;

/** A class to allow dagger in lazy map. */
public final class AccountDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the fully qualified name of AccountDataViewModel. Renaming or moving that class
   * without updating this string breaks the lazy map lookup.
   */
  public static String lazyClassKeyName = "com.talravan.data.account.AccountDataViewModel";
}
