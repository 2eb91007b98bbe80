package com.talravan.helper.shop

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClient.ProductType
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.gson.Gson
import com.talravan.R
import com.talravan.data.ResultState
import com.talravan.data.account.AccountDao
import com.talravan.data.shop.CleanProductDetails
import com.talravan.data.shop.inapp.InappProduct
import com.talravan.di.NetworkModule
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.crm.ShopLocalPushNotificationHelper
import com.talravan.helper.parser.ParserAccountUser
import com.talravan.network.apiCallback.BaseSuspendCallback
import com.talravan.network.services.ApiService
import com.talravan.ui.LoggedActivity
import com.talravan.util.broadcast.BroadcastAccountSubStateListener
import kotlinx.coroutines.launch
import retrofit2.awaitResponse

/**
 * The Google Play Billing flow of the shop and of the contextual shop sheet, for the products
 * that [fragment] lists ([products]): the products of GET inapp, their store details (price,
 * offers), the purchase sheet, and each purchase sent to the API (PUT googleplay). Once the API
 * accepted a purchase, the account it returns is stored, the purchase is consumed (packs, boosts)
 * or acknowledged (subscriptions), the shop tab and promos are refreshed and [onPurchaseGranted]
 * runs. [onProductsPriced] runs when Google Play priced the products.
 */
class BillingHelper(
    private val fragment: Fragment,
    private val products: () -> List<InappProduct>,
    private val onProductsPriced: () -> Unit,
    private val onPurchaseGranted: (isSub: Boolean) -> Unit = {}
) : PurchasesUpdatedListener {

    // Null before initBillingClient and after endConnection. Every use checks for it.
    private var billingClient: BillingClient? = null

    // The product whose purchase sheet is open, recalled by the basket-left reminder when the
    // member leaves the sheet.
    private var pendingProduct: InappProduct? = null

    // Built on first use, so a helper that never calls the API never builds a client.
    private val apiService: ApiService by lazy {
        NetworkModule.provideApiService(NetworkModule.provideOkHttpClient())
    }

    private val callback: BaseSuspendCallback by lazy { BaseSuspendCallback(apiService) }

    /**
     * GET inapp: the products, in the server's order; null when the API did not answer them.
     */
    fun fetchProducts(onResult: (List<InappProduct>?) -> Unit) {
        // Runs in the fragment's lifecycle scope, so a fragment destroyed mid-request never gets
        // onResult.
        fragment.lifecycleScope.launch {
            val result = callback.getResponse { apiService.getInapp().awaitResponse() }
            val data = result.data?.data
            // A failure or missing data gives null rather than an empty list, so callers can tell
            // a failure from a shop with no products.
            onResult(
                if (result.status != ResultState.Status.SUCCESS || data == null) null
                else InappProduct.listFromJson(Gson().toJson(data))
            )
        }
    }

    fun initBillingClient() {
        // With pending one-time purchases enabled, a purchase can first arrive as PENDING.
        // sendPurchaseInfo skips it until it is PURCHASED.
        val client = BillingClient.newBuilder(fragment.requireContext())
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    // Details are asked for only after a successful setup. Otherwise the products
                    // stay without a store price.
                    runOnView { queryProductDetails() }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Products stay without store price; buying stays disabled.
            }
        })
    }

    fun endConnection() {
        billingClient?.endConnection()
        // Set to null so that isReady and the other checks treat the helper as disconnected.
        billingClient = null
    }

    private fun isReady(): Boolean = billingClient?.isReady == true

    // Type 2 is bought as a subscription, and any other type as a one-time product.
    private fun productType(product: InappProduct): String =
        if (product.type == 2) ProductType.SUBS else ProductType.INAPP

    /**
     * Asks Google Play the details (price, offers) of the listed products, subscriptions and
     * one-time products apart.
     */
    fun queryProductDetails() {
        val client = billingClient?.takeIf { isReady() } ?: return
        // Products without an id are skipped. Google Play is asked once per product type, because
        // one query takes a single type.
        products().filter { it.id != null }.groupBy { productType(it) }.forEach { (type, list) ->
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(list.map {
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(it.id!!)
                        .setProductType(type)
                        .build()
                })
                .build()
            client.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
                if (billingResult.responseCode != BillingResponseCode.OK) return@queryProductDetailsAsync
                runOnView {
                    productDetailsList.forEach { details ->
                        val clean = CleanProductDetails(details).takeIf { it.isValid } ?: return@forEach
                        products().firstOrNull { it.id == details.productId }?.cleanProductDetails = clean
                    }
                    // Runs once per answered query, so twice when both subscriptions and one-time
                    // products are listed.
                    onProductsPriced()
                }
            }
        }
    }

    /**
     * Opens the Google Play purchase sheet for [product]. Nothing is bought without it.
     */
    fun launchPurchaseFlow(product: InappProduct?) {
        val details = product?.cleanProductDetails?.productDetails
        val client = billingClient
        val activity = fragment.activity
        // If any piece is missing, the shop error is shown and no sheet opens.
        if (details == null || client == null || activity == null || !isReady()) {
            NotificationHelper.displayNotification(R.string.shop_error)
            return
        }
        // Set before the sheet opens, so a cancel can name the product.
        pendingProduct = product
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .apply {
                // A subscription takes its first offer. One-time products have no offer list, so
                // no token is set for them.
                details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            }
            .build()
        client.launchBillingFlow(
            activity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Every purchase is sent to the API first. Nothing is granted locally.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            purchases.forEach { sendPurchaseInfo(it) }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // pendingProduct may be null here, and the reminder is then given null type and id.
            ShopLocalPushNotificationHelper.setShopBasketLeftNotification(pendingProduct?.type, pendingProduct?.id)
        } else {
            // An OK answer with a null purchase list also ends here.
            runOnView { NotificationHelper.displayNotification(R.string.shop_error) }
        }
    }

    /**
     * Re-sends the member's subscription purchases to the API (a renewal the API missed).
     */
    fun restorePurchases() {
        // Without a ready client, the error is shown and nothing is queried.
        val client = billingClient?.takeIf { isReady() } ?: run {
            NotificationHelper.displayNotification(R.string.shop_error)
            return
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                // Only auto-renewing subscriptions are sent again. One-time products are not
                // queried.
                purchases.filter { it.isAutoRenewing }.forEach { sendPurchaseInfo(it) }
            }
        }
    }

    /**
     * PUT googleplay with the purchase; once the API accepted it, the account it returns is
     * stored and the purchase is consumed (one-time products) or acknowledged (subscriptions).
     */
    private fun sendPurchaseInfo(purchase: Purchase) {
        // Pending purchases are not sent. Google Play reports them again through
        // onPurchasesUpdated when they complete.
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        // Only the first product of the purchase is sent and used to decide whether it is a
        // subscription.
        val productId = purchase.products.firstOrNull() ?: return
        val body = hashMapOf(
            "product_id" to productId,
            "purchase_token" to purchase.purchaseToken,
            "order_id" to (purchase.orderId ?: ""),
            "signature" to purchase.signature
        )
        fragment.lifecycleScope.launch {
            // On failure the purchase is neither consumed nor acknowledged, so restorePurchases
            // can send a subscription again later.
            val result = callback.getResponse { apiService.sendPurchase("", body).awaitResponse() }
            if (result.status != ResultState.Status.SUCCESS) {
                NotificationHelper.displayNotification(R.string.shop_error)
                return@launch
            }
            // The account the API returns holds what was granted (subscription, charms, boosts).
            val data = result.data
            val account = data?.firstItem?.let { with(ParserAccountUser) { it.parseAccount(data.included) } }
            AccountDao.update(account, needUpdateTimer = true)
            // Decided from the listed products. A purchased product that is no longer listed
            // counts as one-time and is consumed.
            val isSub = products().firstOrNull { it.id == productId }?.type == 2
            // Finished only after the returned account is stored.
            finishPurchase(purchase, isSub)
            if (isSub) BroadcastHelper.throwBroadcast(BroadcastAccountSubStateListener.ACCOUNT_SUB_STATE_UPDATE)
            (fragment.activity as? LoggedActivity)?.let { activity ->
                activity.setShopNavigationVisibility(AccountDao.get())
                activity.loggedViewModel.getInappPromos(true)
            }
            onPurchaseGranted(isSub)
        }
    }

    // With the client already ended, the purchase is left unfinished.
    private fun finishPurchase(purchase: Purchase, isSub: Boolean) {
        val client = billingClient ?: return
        if (isSub) {
            // A purchase already acknowledged, such as a restored renewal, is not acknowledged
            // again.
            if (!purchase.isAcknowledged) {
                client.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) {}
            }
        } else {
            // Consuming lets the same product be bought again. The result is ignored.
            client.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { _, _ -> }
        }
    }

    /** Billing answers may come on another thread; the views are touched on the main one. */
    private fun runOnView(action: () -> Unit) {
        // Nothing is posted while there is no view. The second check skips the action if the view
        // is gone by the time the post runs.
        fragment.view?.post { if (fragment.view != null) action() }
    }
}
