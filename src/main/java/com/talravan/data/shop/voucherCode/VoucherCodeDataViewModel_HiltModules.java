package com.talravan.data.shop.voucherCode;

/**
 * The Hilt modules of VoucherCodeDataViewModel; KeyModule was the piece
 * VoucherCodeDataViewModel_HiltModules$KeyModule.java.
 */
public final class VoucherCodeDataViewModel_HiltModules {
  /**
   * Holds KeyModule only; the private constructor blocks instances.
   */
  private VoucherCodeDataViewModel_HiltModules() {
  }

  public static final class KeyModule {
    /**
     * Always true, so every lookup made through this key module sees the voucher code view model.
     */
    public static boolean provide() {
      return true;
    }
  }
}
