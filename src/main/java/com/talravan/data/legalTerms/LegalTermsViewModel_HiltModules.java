package com.talravan.data.legalTerms;

/**
 * The Hilt modules of LegalTermsViewModel: KeyModule puts it in the view model map of the Hilt view model
 * factory, under the name held by LegalTermsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.
 */
public final class LegalTermsViewModel_HiltModules {
  /**
   * Private: the class only groups its module and is never built.
   */
  private LegalTermsViewModel_HiltModules() {
  }

  /**
   * Used only through its static method, so it is not built either.
   */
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
