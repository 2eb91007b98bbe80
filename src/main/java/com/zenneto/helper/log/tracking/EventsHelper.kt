/*
 * Fans purchase, sign-up and payment-flow events out to FirebaseHelper and AdjustHelper.
 * sendPurchaseEvent turns a billing purchase into a product type, an order id and a revenue, then
 * sends the Adjust purchase event and, for a first subscription, an extra one.
 */
package com.zenneto.helper.log.tracking

import com.android.billingclient.api.Purchase
import com.zenneto.data.shop.CleanProductDetails
import com.zenneto.data.shop.inapp.Inapp
import com.zenneto.helper.XiaomiHelper
import com.zenneto.helper.shop.BillingHelper

object EventsHelper {

  fun sendRegistrationEvent(sex: Int?) {
    AdjustHelper.sendRegistrationEvent(sex)
  }

  fun sendConfirmationEvent(sex: Int?, registrationMethod: String) {
    FirebaseHelper.sendConfirmationAccount(sex, registrationMethod)
    AdjustHelper.sendConfirmationEvent(sex)
  }

  fun sendPurchaseEvent(
    purchase: Purchase,
    cleanProductDetails: CleanProductDetails,
    isRenew: Boolean,
    renewalSubscriptionUntil: Long?,
    neverBoughtSubs: Boolean,
    inapp: Inapp?
  ) {

    FirebaseHelper.logEvent("purchase_flow_success")

    val productId = purchase.products[0]
    // Types 3, 0 and 1 win over isRenew; other types become "renew" on renewal, "sub" for type 2,
    // else null, which makes AdjustHelper send nothing.
    val productType =
      when (val type = inapp?.getInappProduct(productId)?.type) {
        3 -> "boost"
        0 -> "pack"
        1 -> "pass"
        else -> if (isRenew) {
          "renew"
        } else {
          if (type == 2) {
            "sub"
          } else null
        }
      }

    // Renewals append renewalSubscriptionUntil so each period gets its own id, e.g. "p_A1_500"
    // instead of "p_A1".
    val orderId =
      if (isRenew) {
        "${purchase.products[0]}_${purchase.orderId}_$renewalSubscriptionUntil"
      } else {
        "${purchase.products[0]}_${purchase.orderId}"
      }
    // Micros to units: 4990000 becomes 4.99; null when the chosen price is missing.
    val valueRevenue =
      if (isRenew) {
        cleanProductDetails.priceMicro?.toDouble()
      } else {
        inapp?.getInappProduct(purchase.products[0])?.priceMicro
      }?.div(1_000_000)
    val currency = cleanProductDetails.priceCurrencyCode
    // Subscriptions on preinstalled builds skip the Adjust purchase event.
    if (productType != "sub" || XiaomiHelper.isPreinstallApp().not()) {
      AdjustHelper.sendPurchaseEvent(productType, productId, orderId, valueRevenue, currency)
    }

    if (BillingHelper.isFirstSubscriptionPurchase(neverBoughtSubs, productType)) {
      AdjustHelper.sendPurchaseSubFirstEvent(productId, orderId, valueRevenue, currency)
    }
  }

  fun sendPaymentFlowLaunch() {
    FirebaseHelper.logEvent("purchase_flow_launch")
    AdjustHelper.logEvent("n9z6qx")
  }

  fun sendPaymentFlowError(bundleValue: String) {
    FirebaseHelper.sendLog("purchase_flow_error", bundleValue)
  }

  fun sendPaymentFlowCancel() {
    FirebaseHelper.logEvent("purchase_flow_cancel")
    AdjustHelper.logEvent("q0gcj2")
  }
}
