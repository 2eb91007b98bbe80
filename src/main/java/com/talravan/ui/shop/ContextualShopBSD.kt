/*
 * initUi labels the sheet by type, shows the loader, starts the billing client and requests
 * products; the callback keeps those whose type matches productType, selects the first and asks
 * Google Play for their details. The products list is the one state shared by the adapter,
 * selectedProduct and BillingHelper, which reads it through a lambda and gets updateShopUi and
 * dismiss as callbacks. onDestroyView ends the connection that initUi opened.
 */
package com.talravan.ui.shop

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.talravan.App
import com.talravan.R
import com.talravan.data.shop.inapp.InappProduct
import com.talravan.databinding.ShopContextualBsdBinding
import com.talravan.databinding.ShopContextualItemBinding
import com.talravan.helper.notification.NotificationHelper
import com.talravan.helper.shop.BillingHelper
import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.helper.tracking.bi.BiTrackerHelper.BuySourceValue
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.base.bsd.show
import com.talravan.ui.shop.voucherCode.VoucherCodeBSD

/**
 * The contextual shop sheet: only the products of what the member lacked ([ContextualShopType]:
 * a subscription, charms or boosts), bought through the same Google Play Billing calls as the
 * shop ([BillingHelper]). With none of that type, the whole shop opens instead. The sheet closes
 * once a purchase is granted.
 */
class ContextualShopBSD : BaseBSD() {

    override val bsdType = BSDType.SHOP

    lateinit var bind: ShopContextualBsdBinding

    /**
     * Falls back to SUB when the arguments are missing or hold another kind of value, so a sheet
     * built without newInstance offers the subscription.
     */
    val type: ContextualShopType
        @Suppress("DEPRECATION")
        get() = arguments?.getSerializable(TYPE) as? ContextualShopType ?: ContextualShopType.SUB

    /**
     * Filled on each fetch with the products of this sheet's type only; read by the adapter,
     * selectedProduct and BillingHelper.
     */
    private val products: MutableList<InappProduct> = mutableListOf()

    private val adapter = ContextualShopAdapter()

    /** Google Play Billing: store prices, the purchase sheet and the purchases sent to the API. */
    val billing = BillingHelper(this, { products }, { updateShopUi() }, { dismiss() })

    /**
     * The fetch selects the first product and a row click selects only the clicked one; null while
     * the list is empty.
     */
    val selectedProduct: InappProduct?
        get() = products.firstOrNull { it.isSelected }

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        ShopContextualBsdBinding.inflate(inflater, container, false).also { bind = it }

    override fun initUi() {
        when (type) {
            ContextualShopType.SUB -> bind.title.text = App.getString(R.string.sub_title_bsd)
            ContextualShopType.CHARM -> {
                bind.title.text = App.getString(R.string.charm_shop_title)
                bind.description.text = App.getString(R.string.charm_shop_description)
            }
            ContextualShopType.BOOST -> {
                bind.title.text = App.getString(R.string.boost_title)
                bind.description.text = App.getString(R.string.boost_shop_description)
            }
        }
        bind.recyclerview.layoutManager = LinearLayoutManager(requireContext())
        bind.recyclerview.adapter = adapter
        bind.confirmSelection.setOnClickListener { billing.launchPurchaseFlow(selectedProduct) }
        bind.voucher.setOnClickListener { (activity as? LoggedActivity)?.let { VoucherCodeBSD().show(it) } }
        // The loader is hidden only on success; the error and empty-type paths dismiss the sheet
        // instead.
        setLoader(true)
        billing.initBillingClient()
        billing.fetchProducts { list ->
            if (view == null) return@fetchProducts
            // The callback can run after the view is gone, hence the check above; a null list is
            // the failed request, which closes the sheet with the shop error notice.
            if (list == null) {
                dismiss()
                NotificationHelper.displayNotification(R.string.shop_error)
                return@fetchProducts
            }
            // Example: for BOOST, productType gives 3, so only products with type 3 stay.
            val ofType = list.filter { it.type == productType(type) }
            if (ofType.isEmpty()) {
                // Nothing of this type to offer: the whole shop instead.
                dismiss()
                (activity as? LoggedActivity)?.toShop(BuySourceValue.FORCE_SHOP)
                return@fetchProducts
            }
            products.clear()
            products.addAll(ofType)
            products.first().isSelected = true
            setLoader(false)
            updateShopUi()
            // Called once the list is filled, since BillingHelper reads products through the
            // lambda given at construction.
            billing.queryProductDetails()
        }
    }

    override fun onDestroyView() {
        billing.endConnection()
        super.onDestroyView()
    }

    fun setLoader(loading: Boolean) {
        bind.loader.visibility = if (loading) View.VISIBLE else View.GONE
        bind.recyclerview.visibility = if (loading) View.GONE else View.VISIBLE
    }

    /** The list and the buy button, which needs a selected product that Google Play has priced. */
    @SuppressLint("NotifyDataSetChanged")
    fun updateShopUi() {
        // Whole redraw: a selection change touches two rows and new prices may touch every row.
        adapter.notifyDataSetChanged()
        // Example: a selected product whose cleanProductDetails is still null keeps the button
        // disabled until its Google Play details are in.
        bind.confirmSelection.isEnabled = selectedProduct?.cleanProductDetails != null
    }

    inner class ContextualShopAdapter : RecyclerView.Adapter<ContextualShopAdapter.ItemViewHolder>() {

        inner class ItemViewHolder(val itemBind: ShopContextualItemBinding) : RecyclerView.ViewHolder(itemBind.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(ShopContextualItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = products.size

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            val product = products[position]
            with(holder.itemBind) {
                title.text = product.name
                // Empty until Google Play details are in; a later updateShopUi rebinds the row.
                price.text = product.cleanProductDetails?.applicablePriceToDisplay
                card.setBackgroundColor(product.getBackgroundColor(root.context))
                root.setOnClickListener {
                    // Identity check: the clicked product is selected and every other one cleared.
                    products.forEach { it.isSelected = it === product }
                    updateShopUi()
                }
            }
        }
    }

    companion object {
        private const val TYPE = "CONTEXTUAL_SHOP_TYPE"
        private const val SOURCE_VALUE = "SOURCE_VALUE"
        private const val FREEMIUM = "FREEMIUM"

        /** The product type of GET inapp that a contextual shop offers. */
        fun productType(type: ContextualShopType): Int = when (type) {
            // These codes are compared with the type of each fetched product in initUi; no match
            // makes the sheet fall back to the whole shop.
            ContextualShopType.SUB -> 2
            ContextualShopType.CHARM -> 0
            ContextualShopType.BOOST -> 3
        }

        fun newInstance(type: ContextualShopType, sourceValue: BaseSourceValue, isFreemium: Boolean) =
            ContextualShopBSD().apply {
                // The type goes through arguments so that it survives the system re-creating the
                // sheet; the type getter reads it back.
                arguments = bundleOf(TYPE to type, SOURCE_VALUE to sourceValue, FREEMIUM to isFreemium)
            }
    }
}
