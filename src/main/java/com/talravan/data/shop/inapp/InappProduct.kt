package com.talravan.data.shop.inapp

import android.content.Context
import androidx.annotation.Keep
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.talravan.App
import com.talravan.R
import com.talravan.data.shop.CleanProductDetails
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * One product of the shop as the server lists it (GET inapp): its Google Play id, its type
 * (0 pack, 1 pass, 2 subscription, 3 boost), what it gives (charms, boosts) and its discount.
 * Its store price comes later, from Google Play, as cleanProductDetails; a shop row shows it
 * with the colours of its selection state.
 */
@Keep
data class InappProduct(
    val id: String? = null,
    val type: Int? = null,
    val name: String? = null,
    @SerializedName("price_micro")
    val priceMicro: Long? = null,
    val charms: Product? = null,
    val boosts: Product? = null,
    val discount: Int? = null,
    @SerializedName("reference_price_micro")
    val referencePriceMicro: Long? = null
) {

    @Keep
    data class Product(
        val count: Int? = null
    )

    @Transient
    var cleanProductDetails: CleanProductDetails? = null

    @Transient
    var isSelected: Boolean = false

    fun getTextColor(context: Context): Int =
        ContextCompat.getColor(context, if (isSelected) R.color.white else R.color.black)

    fun getBackgroundColor(context: Context): Int =
        ContextCompat.getColor(
            context,
            if (isSelected) R.color.shop_selected_background else R.color.shop_unselected_background
        )

    /**
     * A missing discount counts as zero, which means no discount.
     */
    fun needDiscount(): Boolean = (discount ?: 0) > 0

    fun hasFreeTrial(): Boolean = cleanProductDetails?.freeTrialPeriod != null

    val discountStringSmall: String?
        get() = if (needDiscount()) App.getString(R.string.product_discount_small, discount) else null

    /**
     * The reference price shows only when the store details are also known.
     */
    val isDiscountReferenceCostVisible: Boolean
        get() = needDiscount() && referencePriceMicro != null && cleanProductDetails != null

    /** The undiscounted price, in the form of the store price. */
    val discountReferenceCostString: String?
        get() = referencePriceMicro?.let { formatMicro(it) }

    val freeTrialPriceExplanation: String?
        get() = if (hasFreeTrial()) {
            // The free period is passed in its ISO 8601 form, for example P1W.
            App.getString(R.string.shop_freetrial, cleanProductDetails?.freeTrialPeriod, cleanProductDetails?.formattedPrice)
        } else null

    /** The currency symbol goes before the amount in the member's locale. */
    val isCurrencyVisible: Boolean
        get() = cleanProductDetails != null && isSymbolBeforeAmount()

    /** The currency symbol goes after the amount in the member's locale. */
    val isCurrencyRtlVisible: Boolean
        get() = cleanProductDetails != null && !isSymbolBeforeAmount()

    fun isProductVisible(product: Product?): Boolean = (product?.count ?: 0) > 0

    /**
     * "n charms" from plurals, or "n boost" from string; null when the product gives none.
     */
    fun getProductString(product: Product?, @PluralsRes plurals: Int?, @StringRes string: Int?): String? {
        // A count of zero or less, or a missing one, gives null, the same as a missing product.
        val count = product?.count?.takeIf { it > 0 } ?: return null
        return when {
            // Plurals win when both ids are given. The count is both the quantity and the format
            // argument.
            plurals != null -> App.getQuantityString(plurals, count, count)
            string != null -> "$count ${App.getString(string)}"
            else -> count.toString()
        }
    }

    /**
     * The currency sign at the start of the locale's pattern means the symbol comes first. A
     * format that is not a DecimalFormat counts as symbol first.
     */
    private fun isSymbolBeforeAmount(): Boolean =
        (NumberFormat.getCurrencyInstance(Locale.getDefault()) as? DecimalFormat)
            ?.toPattern()?.startsWith("\u00A4") ?: true

    /**
     * Same rule as CleanProductDetails: 12_000_000 gives 12, and 12_500_000 gives 12.50.
     */
    private fun formatMicro(micro: Long): String {
        val amount = micro / 1_000_000.0
        return if (amount % 1.0 == 0.0) String.format(Locale.getDefault(), "%.0f", amount)
        else String.format(Locale.getDefault(), "%.2f", amount)
    }

    companion object {

        @Keep
        private class Inapp {
            val attributes: Attributes? = null

            @Keep
            class Attributes {
                val products: List<InappProduct>? = null
            }
        }

        /**
         * The products of the inapp resource (attributes.products), in the server's order.
         */
        fun listFromJson(json: String): List<InappProduct> =
            Gson().fromJson(json, Inapp::class.java)?.attributes?.products ?: emptyList()
    }
}
