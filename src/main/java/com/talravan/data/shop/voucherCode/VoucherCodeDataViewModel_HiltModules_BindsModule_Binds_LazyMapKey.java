/*
 * Holds VoucherCodeDataViewModel's fully qualified class name, from the shop voucherCode package,
 * in a public static string.
 */
package com.talravan.data.shop.voucherCode;

public final class VoucherCodeDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.talravan.data.shop.voucherCode.VoucherCodeDataViewModel";
}
