package com.talravan.ui.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.talravan.data.api.ApiReturn
import com.talravan.data.api.ApiReturnObject
import com.talravan.data.shop.CleanProductDetails
import com.talravan.data.shop.inapp.InappProduct
import com.talravan.databinding.ShopFragmentBinding
import com.talravan.databinding.ShopItemBinding
import com.talravan.di.NetworkModule
import com.talravan.helper.BroadcastHelper
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.crm.ShopLocalPushNotificationHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.network.services.ApiService
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.show
import com.talravan.ui.shop.reasons.ShopReasonsBSD
import com.talravan.ui.shop.voucherCode.VoucherCodeBSD
import com.talravan.util.broadcast.BroadcastAccountSubStateListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The shop tab ("Shop"): the products of GET inapp, priced by Google Play; the member selects
 * one and buys it through the Play purchase flow. A purchase is sent to the API (PUT googleplay)
 * and, once it is accepted, consumed (packs, boosts) or acknowledged (subscriptions). Restore
 * re-sends the member's subscription purchases. Arguments: SOURCE_VALUE (what opened the shop)
 * and FORCE_VOUCHER_FOCUS (open the voucher code sheet at once).
 */
class ShopFragment : BaseFragment(), PurchasesUpdatedListener {

    override val fragmentTag: String = "Shop"

    lateinit var mActivity: LoggedActivity

    lateinit var bind: ShopFragmentBinding

    var sourceValue: BaseSourceValue? = null
        private set

    private var forceVoucherFocus: Boolean = false

    private val products: MutableList<InappProduct> = mutableListOf()

    private val adapter = ShopAdapter()

    private var billingClient: BillingClient? = null

    private val apiService: ApiService by lazy {
        NetworkModule.provideApiService(NetworkModule.provideOkHttpClient())
    }

    val selectedProduct: InappProduct?
        get() = products.firstOrNull { it.isSelected }

    override fun setLayoutConfiguration() =
        setLayoutConfiguration(addBackButton = false, displayBottomBar = true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        @Suppress("DEPRECATION")
        sourceValue = arguments?.getSerializable("SOURCE_VALUE") as? BaseSourceValue
        forceVoucherFocus = arguments?.getBoolean("FORCE_VOUCHER_FOCUS") ?: false
        bind = ShopFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // LoggedActivity.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        billingClient?.endConnection()
        billingClient = null
        super.onDestroyView()
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        if (fromViewCreated) {
            bind.list.layoutManager = LinearLayoutManager(requireContext())
            bind.list.adapter = adapter
            updateBuyButton()
            fetchProducts()
            initBillingClient()
            if (ShopLocalPushNotificationHelper.needFutureShopLocalPushNotification(sourceValue)) ShopLocalPushNotificationHelper.setShopRemindNotification()
            if (forceVoucherFocus) {
                forceVoucherFocus = false
                VoucherCodeBSD().show(mActivity)
            }
        }
    }

    override fun initOnClickListeners() {
        super.initOnClickListeners()
        bind.shopBuy.setOnClickListener { launchPurchaseFlow() }
        bind.shopRestore.setOnClickListener { restorePurchases() }
        bind.shopReason.setOnClickListener { ShopReasonsBSD().show(mActivity) }
        bind.voucherLink.setOnClickListener { VoucherCodeBSD().show(mActivity) }
    }

    /**
     * GET inapp: the products, in the server's order; the first one starts selected.
     */
    fun fetchProducts() {
        setLoading(true)
        apiService.getInapp().enqueue(object : Callback<ApiReturnObject> {
            override fun onResponse(call: Call<ApiReturnObject>, response: Response<ApiReturnObject>) {
                if (view == null) return
                val data = response.body()?.data
                if (!response.isSuccessful || data == null) {
                    showError()
                    return
                }
                setProducts(InappProduct.listFromJson(Gson().toJson(data)))
            }

            override fun onFailure(call: Call<ApiReturnObject>, t: Throwable) {
                if (view == null) return
                showError()
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setProducts(list: List<InappProduct>) {
        products.clear()
        products.addAll(list)
        products.firstOrNull()?.isSelected = true
        setLoading(false)
        bind.errorContainer.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateBuyButton()
        queryProductDetails()
    }

    private fun setLoading(loading: Boolean) {
        bind.loader.visibility = if (loading) View.VISIBLE else View.GONE
        bind.scrollview.visibility = if (loading) View.GONE else View.VISIBLE
    }

    private fun showError() {
        setLoading(false)
        bind.errorContainer.visibility = View.VISIBLE
        NotificationHelper.displayNotification(R.string.shop_error)
    }

    /**
     * Buying needs a selected product that Google Play has priced.
     */
    private fun updateBuyButton() {
        bind.shopBuy.isEnabled = selectedProduct?.cleanProductDetails != null
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectProduct(product: InappProduct) {
        products.forEach { it.isSelected = it === product }
        adapter.notifyDataSetChanged()
        updateBuyButton()
    }

    /* Google Play Billing */

    private fun initBillingClient() {
        val client = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
            .build()
        billingClient = client
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingResponseCode.OK) {
                    runOnView { queryProductDetails() }
                }
            }

            override fun onBillingServiceDisconnected() {
                // Products stay without store price; buying stays disabled.
            }
        })
    }

    private fun isReady(): Boolean = billingClient?.isReady == true

    private fun productType(product: InappProduct): String =
        if (product.type == 2) ProductType.SUBS else ProductType.INAPP

    /**
     * Asks Google Play the details (price, offers) of the listed products, subscriptions and
     * one-time products apart.
     */
    private fun queryProductDetails() {
        val client = billingClient?.takeIf { isReady() } ?: return
        products.filter { it.id != null }.groupBy { productType(it) }.forEach { (type, list) ->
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
                        products.firstOrNull { it.id == details.productId }?.cleanProductDetails = clean
                    }
                    adapter.notifyDataSetChanged()
                    updateBuyButton()
                }
            }
        }
    }

    /**
     * Opens the Google Play purchase sheet for the selected product. Nothing is bought without it.
     */
    fun launchPurchaseFlow() {
        val details = selectedProduct?.cleanProductDetails?.productDetails
        val client = billingClient
        if (details == null || client == null || !isReady()) {
            NotificationHelper.displayNotification(R.string.shop_error)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(details)
            .apply {
                details.subscriptionOfferDetails?.firstOrNull()?.offerToken?.let { setOfferToken(it) }
            }
            .build()
        client.launchBillingFlow(
            mActivity,
            BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams)).build()
        )
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            purchases.forEach { sendPurchaseInfo(it) }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            ShopLocalPushNotificationHelper.setShopBasketLeftNotification(selectedProduct?.type, selectedProduct?.id)
        } else {
            runOnView { NotificationHelper.displayNotification(R.string.shop_error) }
        }
    }

    /**
     * Re-sends the member's subscription purchases to the API (a renewal the API missed).
     */
    fun restorePurchases() {
        val client = billingClient?.takeIf { isReady() } ?: run {
            NotificationHelper.displayNotification(R.string.shop_error)
            return
        }
        client.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(ProductType.SUBS).build()
        ) { billingResult, purchases ->
            if (billingResult.responseCode == BillingResponseCode.OK) {
                purchases.filter { it.isAutoRenewing }.forEach { sendPurchaseInfo(it) }
            }
        }
    }

    /**
     * PUT googleplay with the purchase; once the API accepted it, the purchase is consumed (one-time
     * products) or acknowledged (subscriptions).
     */
    private fun sendPurchaseInfo(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        val productId = purchase.products.firstOrNull() ?: return
        val body = hashMapOf(
            "product_id" to productId,
            "purchase_token" to purchase.purchaseToken,
            "order_id" to (purchase.orderId ?: ""),
            "signature" to purchase.signature
        )
        apiService.sendPurchase("", body).enqueue(object : Callback<ApiReturn> {
            override fun onResponse(call: Call<ApiReturn>, response: Response<ApiReturn>) {
                if (!response.isSuccessful) {
                    runOnView { NotificationHelper.displayNotification(R.string.shop_error) }
                    return
                }
                val isSub = products.firstOrNull { it.id == productId }?.type == 2
                finishPurchase(purchase, isSub)
                if (isSub) BroadcastHelper.throwBroadcast(BroadcastAccountSubStateListener.ACCOUNT_SUB_STATE_UPDATE)
            }

            override fun onFailure(call: Call<ApiReturn>, t: Throwable) {
                runOnView { NotificationHelper.displayNotification(R.string.shop_error) }
            }
        })
    }

    private fun finishPurchase(purchase: Purchase, isSub: Boolean) {
        val client = billingClient ?: return
        if (isSub) {
            if (!purchase.isAcknowledged) {
                client.acknowledgePurchase(
                    AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                ) {}
            }
        } else {
            client.consumeAsync(
                ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            ) { _, _ -> }
        }
    }

    /** Billing answers may come on another thread; the views are touched on the main one. */
    private fun runOnView(action: () -> Unit) {
        view?.post { if (view != null) action() }
    }

    inner class ShopAdapter : RecyclerView.Adapter<ShopAdapter.ShopItemViewHolder>() {

        inner class ShopItemViewHolder(val itemBind: ShopItemBinding) : RecyclerView.ViewHolder(itemBind.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder =
            ShopItemViewHolder(ShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: ShopItemViewHolder, position: Int) {
            val product = products[position]
            holder.itemBind.setInappProduct(product)
            holder.itemBind.executePendingBindings()
            holder.itemBind.root.setOnClickListener { selectProduct(product) }
        }
    }
}
