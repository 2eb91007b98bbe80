package com.talravan.data.shop.voucherCode;

public final class VoucherCodeDataViewModel_HiltModules$KeyModule {
  /**
   * Always true, so every lookup made through this key module sees the voucher code view model.
   */
  public static boolean provide() {
    return true;
  }
}
