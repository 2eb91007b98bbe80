package com.talravan.ui.shop.voucherCode;

/**
 * The Hilt modules of VoucherCodeScreenViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by VoucherCodeScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class VoucherCodeScreenViewModel_HiltModules {
  /**
   * Never instantiated. It only groups the nested KeyModule, whose provide is static.
   */
  private VoucherCodeScreenViewModel_HiltModules() {
  }

  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Always true; each view model registers the same constant value.
     */
    public static boolean provide() {
      return true;
    }
  }
}
