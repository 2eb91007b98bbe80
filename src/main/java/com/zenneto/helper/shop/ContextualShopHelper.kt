/*
 * Runs one contextual in-app purchase, from loading the offer to the UI after purchase.
 * fetchProducts requests offer data. productsInfoCallback parses that data into
 * ContextualShopBSDHelper.mInApp. If the offer is empty it falls back to the normal shop;
 * otherwise it starts the billing client and stores the shop type and buy source. When billing
 * setup succeeds, the sheet UI is refreshed. getProducts fills mInventoryInapps,
 * launchPurchaseFlow buys the selected product, and onPurchasesUpdated sends each purchase for
 * validation. onConsumeResponse then closes the sheet, may start a boost, and refreshes the title
 * and promos. All state sits in this singleton and in ContextualShopBSDHelper, so it carries over
 * between shop openings.
 */
package com.zenneto.helper.shop

import com.adopteunmec.androidit.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.zenneto.data.api.ApiReturnObject
import com.zenneto.data.shop.inapp.InappProduct
import com.zenneto.extension.CallbackStatus
import com.zenneto.extension.status
import com.zenneto.helper.FragmentHelper
import com.zenneto.helper.boost.BoostHelper
import com.zenneto.helper.bsd.BSDHelper
import com.zenneto.helper.bsd.BSDHelper.BSD_TYPE
import com.zenneto.helper.kotlin.Let
import com.zenneto.helper.log.tracking.EventsHelper
import com.zenneto.helper.notification.NotificationHelper
import com.zenneto.helper.parser.Parser
import com.zenneto.helper.shop.BillingHelper.ErrorLocation
import com.zenneto.helper.shop.BillingHelper.ShopType
import com.zenneto.network.APIError
import com.zenneto.network.TrackerHelper.BuySourceType
import com.zenneto.network.TrackerHelper.BuySourceValue
import com.zenneto.network.apiCall.ApiCall
import com.zenneto.network.apiCallback.BaseCallback
import com.zenneto.ui.LoggedActivity
import com.zenneto.ui.shop.ContextualShopBSD
import com.zenneto.ui.swipe.SwipeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes itself as the BillingInterface to BillingHelper, so purchase and consume results come
 * back through the overrides below.
 */
object ContextualShopHelper : BillingInterface {

    var paid = false
        private set

    /**
     * Cleared each time an offer response arrives, then set from the product details query in
     * getProducts, whatever the query's result code.
     */
    var mInventoryInapps: ArrayList<ProductDetails>? = null

    /**
     * Set only when a non-empty offer arrives and replaced with CLICK after a cancelled purchase;
     * sendPurchaseInfo uses DEFAULT when it is null.
     */
    var mBuySourceValue: BuySourceValue? = null

    /**
     * Assigned only by initBillingClient and then used for dialogs, boosting and finding
     * fragments.
     */
    var mActivity: LoggedActivity? = null
        private set
    /**
     * Chooses the step after purchase in finishPurchase and is used to reopen the sheet after a
     * cancel.
     */
    var mContextualShopType: ContextualShopBSD.Companion.ContextualShopType? = null

    /**
     * Stores the activity before billing starts, so the setup callbacks below can already reach it
     * through mActivity.
     */
    fun initBillingClient(activity: LoggedActivity) {
        mActivity = activity
        BillingHelper.initBillingClient(
            activity,
            this,
            onBillingSetupFinished = { billingResult ->
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.updateShopUi()
                } else {
                    // On a failed setup, shows the update dialog, closes the sheet with an error
                    // and reports the response code.
                    mActivity?.let { BillingHelper.showGoogleServiceUpdateDialog(it, ShopType.CONTEXTUAL) }
                    quitWithErrorMessage()
                    BillingHelper.sendErrorEvent(billingResult.responseCode, ShopType.CONTEXTUAL, ErrorLocation.INIT_BILLING_CLIENT)
                }
            },
            onBillingServiceDisconnected = {
                quitWithErrorMessage()
                BillingHelper.sendErrorEvent(-1, ShopType.CONTEXTUAL, ErrorLocation.BILLING_CLIENT_DISCONNECTED)
            },
        )
    }

    /**
     * Builds the callback for the offer request; the activity is the BaseCallback context and the
     * target of the fallback to the normal shop.
     */
    fun productsInfoCallback(
        activity: LoggedActivity,
        contextualShopType: ContextualShopBSD.Companion.ContextualShopType,
        buySourceValue: BuySourceValue,
    ) = BaseCallback<ApiReturnObject>(
        context = activity,
        callback = object : Callback<ApiReturnObject> {
            override fun onResponse(call: Call<ApiReturnObject>, response: Response<ApiReturnObject>) {
                // Clears the offer and product details first, so an error or failure leaves
                // nothing from an earlier opening.
                ContextualShopBSDHelper.mInApp = null
                mInventoryInapps = null
                val status = response.status
                when (status) {
                    CallbackStatus.SUCCESS -> {
                        // Maps the shop type to the index list given to Parser.parseInApp: CHARM
                        // gives [0] and BOOST gives [3]. Because this when is an expression with
                        // no else, a new shop type needs its own branch here.
                        val inappSkuToIndex = when (contextualShopType) {
                            ContextualShopBSD.Companion.ContextualShopType.CHARM -> arrayListOf(0)
                            ContextualShopBSD.Companion.ContextualShopType.BOOST -> arrayListOf(3)
                        }
                        // A null body or null data leaves mInApp null, and the check below treats
                        // that as an empty offer.
                        ContextualShopBSDHelper.mInApp = response.body()?.data
                            ?.let { Parser.parseInApp(it, inappSkuToIndex, contextualShopType) }

                        // isNullOrEmpty covers both a null offer and an empty product list; either
                        // one sends the user to the normal shop.
                        if (ContextualShopBSDHelper.mInApp?.inapp.isNullOrEmpty()) {
                            quitBSDShopAndGoToNormalShop(activity)
                        } else {
                            // The shop type and buy source are stored only on this path, so after
                            // an empty offer they still hold the values from an earlier opening.
                            initBillingClient(activity)
                            mContextualShopType = contextualShopType
                            mBuySourceValue = buySourceValue
                        }
                    }

                    // Closes the sheet with an error; other statuses that are not SUCCESS also log
                    // the unexpected status.
                    CallbackStatus.ERROR -> quitWithErrorMessage()
                    else -> {
                        quitWithErrorMessage()
                        APIError.logWrongResponseParsing(status)
                    }
                }
            }

            // A network failure is handled like an API error.
            override fun onFailure(call: Call<ApiReturnObject>, t: Throwable) {
                quitWithErrorMessage()
            }
        }
    )

    /**
     * Shows the sheet's loader before the request; the callback later replaces it with the offer
     * or leaves the sheet.
     */
    fun fetchProducts(
        activity: LoggedActivity?,
        contextualShopType: ContextualShopBSD.Companion.ContextualShopType,
        buySourceValue: BuySourceValue,
    ) {
        (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.setLoader(true)
        // The request is sent only when an activity is given.
        activity?.let {
            ApiCall.getInapp(productsInfoCallback(it, contextualShopType, buySourceValue))
        }
    }

    /**
     * Queries INAPP product details for the parsed offer; the completion reports an int code, and
     * 0 (BillingResponseCode.OK) counts as success.
     */
    fun getProducts() {
        BillingHelper.getProducts(
            inapp = ContextualShopBSDHelper.mInApp,
            type = BillingClient.ProductType.INAPP,
            onGetAllProductsCompletion = { billingResult, products ->
                mInventoryInapps = products
                if (billingResult == 0) {
                    (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.updateShopUi()
                } else {
                    mActivity?.let { BillingHelper.showGoogleServiceUpdateDialog(it, ShopType.CONTEXTUAL) }
                    quitWithErrorMessage()
                    BillingHelper.sendErrorEvent(billingResult, ShopType.CONTEXTUAL, ErrorLocation.GOT_PRODUCTS)
                }
            },
            buySourceValue = mBuySourceValue
        )
    }

    /**
     * Needs mInApp to be loaded and a product selected; otherwise null is passed on.
     */
    fun launchPurchaseFlow() {
        BillingHelper.launchPurchaseFlow(ContextualShopBSDHelper.mInApp?.selectedProduct)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            // Each purchase is matched to an offer product by its first product id; an unmatched
            // id gives a null product, and then no purchase event is sent.
            purchases.forEach { purchase ->
                val product = ContextualShopBSDHelper.mInApp?.getInappProduct(purchase.products[0])
                sendPurchaseInfo(purchase, product)
            }
        } else {
            // Reports every failed or empty update before cancels get their own handling.
            BillingHelper.handleErrorOnPurchasesUpdated(
                billingResult,
                shopType = ShopType.CONTEXTUAL,
                inappProduct = ContextualShopBSDHelper.mInApp?.selectedProduct,
                mBuySourceValue
            )
            // handle the case where user quit purchase flow
            if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
                // After a cancel, the buy source becomes CLICK and the sheet is reopened through
                // Let.bothLet with the stored shop type, but only while an activity is stored.
                mActivity?.let {
                    mBuySourceValue = BuySourceValue.CLICK
                    Let.bothLet(
                        mContextualShopType,
                        mBuySourceValue
                    ) { shopType, buySourceValue -> ContextualShopBSDHelper.setShopContextualBSD(it, shopType, buySourceValue) }
                }
            }
        }
    }

    /**
     * Lets BillingHelper validate the purchase. On success a purchase event is sent only when the
     * purchase and the product's cleanProductDetails are both present; on failure the sheet closes
     * with an error.
     */
    fun sendPurchaseInfo(purchase: Purchase?, product: InappProduct?) {
        BillingHelper.sendPurchaseInfo(
            purchase = purchase,
            inapp = ContextualShopBSDHelper.mInApp,
            billingInterface = this,
            onPurchaseValidationCompletion = { transactionId, inapp ->
                if (purchase != null) {
                    product?.cleanProductDetails?.let { cleanProductDetails ->
                        EventsHelper.sendPurchaseEvent(
                            purchase,
                            cleanProductDetails,
                            false,
                            transactionId,
                            false,
                            inapp
                        )
                    }
                }
            },
            onPurchaseValidationFailure = {
                (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.dismiss()
                NotificationHelper.displayNotification(R.string.error)
            },
            buySourceType = BuySourceType.CONTEXTUAL_SHOP,
            buySourceValue = mBuySourceValue ?: BuySourceValue.DEFAULT,
        )
    }

    /**
     * Does nothing; finishing happens only after a consume.
     */
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
    }

    override fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String) {
        // Finishes whatever the consume result code is.
        finishPurchase()
    }

    fun finishPurchase() {
        // The UI work is posted to the main dispatcher, while the promo refresh after the launch
        // runs at once on the calling thread, so it can start before the sheet closes.
        CoroutineScope(Dispatchers.Main).launch {
            (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.dismiss()

            mContextualShopType?.let {
                when (it) {
                    // A charm purchase needs no extra step.
                    ContextualShopBSD.Companion.ContextualShopType.CHARM -> {
                    }

                    ContextualShopBSD.Companion.ContextualShopType.BOOST -> {
                        // Starts a boost only if none is active, so buying while a boost runs does
                        // not start a second one.
                        if (BoostHelper.getState() == BoostHelper.BoostState.NOT_ACTIVATE) {
                            mActivity?.boost(BuySourceValue.BOOST_AFTER_PURCHASE)
                        }
                    }
                }
            }
            // refresh the title of the visible swipe fragment
            val fragment = mActivity?.let { FragmentHelper.getFirstVisibleFragment(it) }
            (fragment as? SwipeFragment)?.setTitle()
        }
        // refresh in-app promos
        mActivity?.loggedViewModel?.getInappPromos(true)
    }

    /**
     * Shared by every failure path; it closes the sheet and shows the generic error on the main
     * dispatcher.
     */
    fun quitWithErrorMessage() {
        CoroutineScope(Dispatchers.Main).launch {
            (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.dismiss()
            NotificationHelper.displayNotification(R.string.error)
        }
    }

    fun quitBSDShopAndGoToNormalShop(activity: LoggedActivity) {
        CoroutineScope(Dispatchers.Main).launch {
            (BSDHelper.getBSD(BSD_TYPE.SHOP) as? ContextualShopBSD)?.dismiss()
            // The sheet is dismissed before the normal shop opens with FORCE_SHOP as the buy
            // source.
            activity.toShop(BuySourceValue.FORCE_SHOP)
        }
    }
}
