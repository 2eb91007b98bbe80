/*
 * Checks whether a stored subscription that has lapsed was renewed through the store, and passes
 * any renewal on to the purchase pipeline. needCheckAccountSubscriptionRenew must run first: it
 * records the activity and connects the billing client. From there, a successful connection
 * queries subscription purchases, each auto-renewing purchase gets its product details, and
 * sendPurchaseInfo forwards it. Every failure, and the case of no renewing purchases, ends in
 * reinitShopView, which re-inits the shop fragment found through the recorded activity if it is
 * visible.
 */
package com.zenneto.helper.shop

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.zenneto.data.shop.CleanProductDetails
import com.zenneto.data.user.account.AccountDao
import com.zenneto.helper.FragmentHelper
import com.zenneto.helper.log.tracking.EventsHelper
import com.zenneto.network.TrackerHelper
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.shop.ShopFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object RenewHelper : BillingInterface {
    /**
     * Written only by needCheckAccountSubscriptionRenew and read to find the "Shop" fragment;
     * while null, no shop is found and every shop update is skipped.
     */
    var mActivity: LoggedActivity? = null
        private set

    fun needCheckAccountSubscriptionRenew(activity: LoggedActivity): Boolean {
        mActivity = activity
        // The check runs only when the account has a subscription whose hasSub is false or null.
        // For example, hasSub false returns true and starts billing, while hasSub true or no
        // subscription returns false.
        if (AccountDao.get()?.subscription != null && AccountDao.get()?.subscription?.hasSub != true) {
            initBillingClient(activity)
            return true
        }

        return false
    }

    /**
     * The first callback receives the setup result and the second the disconnection; both failure
     * paths refresh the shop and send an error event.
     */
    private fun initBillingClient(activity: LoggedActivity) {
        BillingHelper.initBillingClient(activity, RenewHelper, { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                checkSubscriptionPurchased()
            } else {
                reinitShopView()
                // Error.
                BillingHelper.sendErrorEvent(billingResult.responseCode, BillingHelper.ShopType.RENEW, BillingHelper.ErrorLocation.INIT_BILLING_CLIENT)
            }
        }, {
            reinitShopView()
            // Error.
            BillingHelper.sendErrorEvent(-1, BillingHelper.ShopType.RENEW, BillingHelper.ErrorLocation.BILLING_CLIENT_DISCONNECTED)
        })
    }

    fun checkSubscriptionPurchased() {
        BillingHelper.queryPurchases(BillingClient.ProductType.SUBS, { purchases ->
            val renewablePurchases = mutableListOf<Purchase>()
            // Purchases that are not auto-renewing are skipped, so an empty result and a result
            // with only non-renewing purchases both end in reinitShopView.
            purchases.forEach { purchase ->
                if (purchase.isAutoRenewing) {
                    renewablePurchases.add(purchase)
                }
            }

            if (renewablePurchases.isNotEmpty()) {
                renewablePurchases.forEach { purchase ->
                    getProducts(purchase)
                }
            } else {
                reinitShopView()
            }
        })

    }

    fun getProducts(purchase: Purchase) {
        // The shop is looked up once, before the product request, and that same instance is passed
        // to sendPurchaseInfo.
        val shop = if (mActivity != null) FragmentHelper.findFragment(mActivity!!, "Shop") as ShopFragment? else null
        BillingHelper.getProducts(
            purchase,
            null,
            BillingClient.ProductType.SUBS,
            { billingResponseCode, productDetailsList ->
                if (billingResponseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first product details are used, and they become null if
                    // CleanProductDetails is not valid; purchase info is still sent, but no
                    // purchase event is.
                    sendPurchaseInfo(purchase, productDetailsList?.firstOrNull()?.let { CleanProductDetails(it).takeIf { prod ->
                        prod.isValid()
                    } }, shop)
                } else {
                    reinitShopView()
                    // Error.
                    BillingHelper.sendErrorEvent(billingResponseCode, BillingHelper.ShopType.RENEW, BillingHelper.ErrorLocation.GOT_PRODUCTS)
                }
            }
        )
    }

    fun sendPurchaseInfo(purchase: Purchase?, cleanProductDetails: CleanProductDetails?, shop: ShopFragment?) {
        val inApp = shop?.mInApp
        BillingHelper.sendPurchaseInfo(
            purchase,
            inApp,
            RenewHelper,
            {
                // doNotTrackLoader
                shop?.also {
                    // The progress dialog is dismissed only when it exists and is showing;
                    // dismissAllowingStateLoss also works after the fragment state has been saved.
                    if (it.restoreDialogProgress != null && it.restoreDialogProgress!!.isVisible) {
                        it.restoreDialogProgress?.dismissAllowingStateLoss()
                    }
                }
            },
            { isSuccess, apiMessage ->
                if (purchase != null && cleanProductDetails != null) {
                    EventsHelper.sendPurchaseEvent(purchase, cleanProductDetails, true, isSuccess, shop?.neverBoughtSubs ?: false, apiMessage)
                }
            },
            { response ->
                shop?.also {
                    // Marks the shop as paid before showing the response's toast message.
                    it.paid = true
                    response.body()?.toastMessage()
                }
            },
            { shop?.also { shopFragment ->
                if (shopFragment.isVisible) shopFragment.init()
            } },
            TrackerHelper.BuySourceType.RENEW,
            TrackerHelper.BuySourceValue.AUTO
        )
    }

    fun reinitShopView() {
        // Runs on the main dispatcher, and the shop lookup happens when the coroutine runs, not at
        // the time of the call.
        CoroutineScope(Dispatchers.Main).launch {
            val shop = if (mActivity != null) FragmentHelper.findFragment(mActivity!!, "Shop") as ShopFragment? else null

            shop?.also { shopFragment ->
                if (shopFragment.isVisible) shopFragment.init()
            }
        }
    }

    /**
     * Refreshes the shop after any acknowledgement, whatever its response code.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        reinitShopView()
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        return
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        return
    }
}
