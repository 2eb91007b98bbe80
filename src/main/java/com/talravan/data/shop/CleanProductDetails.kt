package com.talravan.data.shop

import com.android.billingclient.api.ProductDetails
import java.util.Currency
import java.util.Locale

/**
 * The price of a Google Play product, read from its ProductDetails: the one-time offer of an
 * in-app product, or the first offer of a subscription, whose paid phase gives the price and
 * whose free phase, if any, the free trial.
 */
class CleanProductDetails(val productDetails: ProductDetails) {

    val productId: String = productDetails.productId
    val productType: String = productDetails.productType

    var priceMicro: Long? = null
        private set
    var priceCurrencyCode: String? = null
        private set
    var formattedPrice: String? = null
        private set
    /** The billing period of the free phase (ISO 8601, e.g. P1W), or null without free trial. */
    var freeTrialPeriod: String? = null
        private set
    /** The billing period of a subscription (ISO 8601, e.g. P1M). */
    var billingPeriod: String? = null
        private set

    init {
        // A subscription offer, read next, overrides these price fields when it has a paid phase.
        productDetails.oneTimePurchaseOfferDetails?.let { offer ->
            priceMicro = offer.priceAmountMicros
            priceCurrencyCode = offer.priceCurrencyCode
            formattedPrice = offer.formattedPrice
        }
        productDetails.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.let { phases ->
            phases.firstOrNull { it.priceAmountMicros == 0L }?.let { freeTrialPeriod = it.billingPeriod }
            // The last paid phase wins, so with several paid phases the later one gives price and
            // period.
            phases.lastOrNull { it.priceAmountMicros > 0L }?.let { phase ->
                priceMicro = phase.priceAmountMicros
                priceCurrencyCode = phase.priceCurrencyCode
                formattedPrice = phase.formattedPrice
                billingPeriod = phase.billingPeriod
            }
        }
    }

    /** A product is shown only with a price and a currency. */
    val isValid: Boolean
        get() = priceMicro != null && !priceCurrencyCode.isNullOrEmpty()

    val priceCurrencySymbol: String?
        get() = priceCurrencyCode?.let {
            try {
                // An unknown code throws IllegalArgumentException, and the code itself is shown
                // instead.
                Currency.getInstance(it).symbol
            } catch (e: IllegalArgumentException) {
                it
            }
        }

    /** The amount alone (the currency symbol is shown beside it), e.g. 4.99. */
    val applicablePriceToDisplay: String?
        get() = priceMicro?.let { micro ->
            val amount = micro / 1_000_000.0
            // Micros are millionths: 4_990_000 gives 4.99, and 5_000_000 gives 5 with no decimals.
            // The separator follows the default locale.
            if (amount % 1.0 == 0.0) String.format(Locale.getDefault(), "%.0f", amount)
            else String.format(Locale.getDefault(), "%.2f", amount)
        }

    override fun toString(): String {
        return "CleanProductDetails(productId=$productId, priceMicro=$priceMicro, priceCurrencyCode=$priceCurrencyCode)"
    }
}
