/*
 * A single-method interface through which a UserRatingBSD instance is handed over for injection.
 */
package com.talravan.ui.user.rating;

public interface UserRatingBSD_GeneratedInjector {
  void injectUserRatingBSD(UserRatingBSD userRatingBSD);
}
