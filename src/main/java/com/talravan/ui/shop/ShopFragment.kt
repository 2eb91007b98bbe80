/*
 * onCreateView reads the arguments, onViewCreated stores the activity, and the first initUi pass
 * wires the list, requests the products and starts the billing client. The fetch callback fills
 * the products list, selects the first and asks Google Play for details; BillingHelper reads that
 * same list through a lambda and calls refreshProducts. Selection lives only in the isSelected
 * flags of that list, from which the adapter, selectedProduct and the buy button all derive.
 */
package com.talravan.ui.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravan.R
import com.talravan.data.shop.inapp.InappProduct
import com.talravan.databinding.ShopFragmentBinding
import com.talravan.databinding.ShopItemBinding
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.notification.push.crm.ShopLocalPushNotificationHelper
import com.talravan.helper.shop.BillingHelper
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.BaseFragment
import com.talravan.ui.base.bsd.show
import com.talravan.ui.shop.reasons.ShopReasonsBSD
import com.talravan.ui.shop.voucherCode.VoucherCodeBSD

/**
 * The shop tab ("Shop"): the products of GET inapp, priced by Google Play; the member selects
 * one and buys it through the Play purchase flow. A purchase is sent to the API (PUT googleplay)
 * and, once it is accepted, consumed (packs, boosts) or acknowledged (subscriptions). Restore
 * re-sends the member's subscription purchases. Arguments: SOURCE_VALUE (what opened the shop)
 * and FORCE_VOUCHER_FOCUS (open the voucher code sheet at once).
 */
class ShopFragment : BaseFragment() {

    override val fragmentTag: String = "Shop"

    lateinit var mActivity: LoggedActivity

    lateinit var bind: ShopFragmentBinding

    /**
     * Read-only from outside; set from arguments in onCreateView and passed to the shop reminder
     * check.
     */
    var sourceValue: BaseSourceValue? = null
        private set

    /**
     * Cleared once the voucher sheet is shown; onCreateView reads it again from arguments whenever
     * the view is created.
     */
    private var forceVoucherFocus: Boolean = false

    /**
     * The one list shared by the adapter, selectedProduct and BillingHelper; replaced whole on
     * each fetch.
     */
    private val products: MutableList<InappProduct> = mutableListOf()

    private val adapter = ShopAdapter()

    /** Google Play Billing: store prices, the purchase sheet and the purchases sent to the API. */
    val billing = BillingHelper(this, { products }, { refreshProducts() })

    val selectedProduct: InappProduct?
        get() = products.firstOrNull { it.isSelected }

    override fun setLayoutConfiguration() =
        setLayoutConfiguration(addBackButton = false, displayBottomBar = true)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The untyped getSerializable is deprecated on newer Android; the as? cast yields null for
        // a missing or wrong value instead of throwing.
        @Suppress("DEPRECATION")
        sourceValue = arguments?.getSerializable("SOURCE_VALUE") as? BaseSourceValue
        forceVoucherFocus = arguments?.getBoolean("FORCE_VOUCHER_FOCUS") ?: false
        bind = ShopFragmentBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before the base call, so it is ready if BaseFragment runs initUi or the click
        // listeners from there; the cast throws for any other host activity.
        mActivity = activity as LoggedActivity
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        billing.endConnection()
        super.onDestroyView()
    }

    override fun initUi(fromViewCreated: Boolean) {
        super.initUi(fromViewCreated)

        // Only the pass from onViewCreated wires the list and loads products; other passes keep
        // what is there.
        if (fromViewCreated) {
            bind.list.layoutManager = LinearLayoutManager(requireContext())
            bind.list.adapter = adapter
            updateBuyButton()
            fetchProducts()
            billing.initBillingClient()
            // Schedules a shop reminder when the helper says this source needs one.
            if (ShopLocalPushNotificationHelper.needFutureShopLocalPushNotification(sourceValue)) ShopLocalPushNotificationHelper.setShopRemindNotification()
            if (forceVoucherFocus) {
                forceVoucherFocus = false
                VoucherCodeBSD().show(mActivity)
            }
        }
    }

    override fun initOnClickListeners() {
        super.initOnClickListeners()
        bind.shopBuy.setOnClickListener { billing.launchPurchaseFlow(selectedProduct) }
        bind.shopRestore.setOnClickListener { billing.restorePurchases() }
        bind.shopReason.setOnClickListener { ShopReasonsBSD().show(mActivity) }
        bind.voucherLink.setOnClickListener { VoucherCodeBSD().show(mActivity) }
    }

    /**
     * GET inapp: the products, in the server's order; the first one starts selected.
     */
    fun fetchProducts() {
        setLoading(true)
        billing.fetchProducts { list ->
            if (view == null) return@fetchProducts
            // The callback may run after the view is destroyed, hence the check; null is a failed
            // request, while an empty list still goes to setProducts.
            if (list == null) showError() else setProducts(list)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setProducts(list: List<InappProduct>) {
        products.clear()
        products.addAll(list)
        // firstOrNull as the list may be empty; the error container then shows below.
        products.firstOrNull()?.isSelected = true
        setLoading(false)
        bind.errorContainer.visibility = if (products.isEmpty()) View.VISIBLE else View.GONE
        adapter.notifyDataSetChanged()
        updateBuyButton()
        // Called only once the list is filled, since BillingHelper reads products through its
        // lambda.
        billing.queryProductDetails()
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
    private fun refreshProducts() {
        adapter.notifyDataSetChanged()
        updateBuyButton()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun selectProduct(product: InappProduct) {
        // Identity check: exactly the clicked product ends selected, so selectedProduct has one
        // answer.
        products.forEach { it.isSelected = it === product }
        adapter.notifyDataSetChanged()
        updateBuyButton()
    }

    inner class ShopAdapter : RecyclerView.Adapter<ShopAdapter.ShopItemViewHolder>() {

        inner class ShopItemViewHolder(val itemBind: ShopItemBinding) : RecyclerView.ViewHolder(itemBind.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopItemViewHolder =
            ShopItemViewHolder(ShopItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: ShopItemViewHolder, position: Int) {
            val product = products[position]
            // The row layout binds the product itself; executePendingBindings applies it at once
            // so a recycled row shows no stale values.
            holder.itemBind.setInappProduct(product)
            holder.itemBind.executePendingBindings()
            holder.itemBind.root.setOnClickListener { selectProduct(product) }
        }
    }
}
