package com.talravan.helper.shop

import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.ui.LoggedActivity

/**
 * Opens the shop for a contextual need (a subscription, charms or boosts), from the
 * CONTEXTUAL_SHOP_REDIRECTION broadcast of [LoggedActivity].
 */
object ContextualShopBSDHelper {

    /**
     * Opens the shop with [sourceValue] as its source, then runs [onClosed] (for a boost, the home
     * boost button is usable again). [type] and [isFreemium] say what the member lacked; the shop
     * itself offers every product.
     */
    fun setShopContextualBSD(
        activity: LoggedActivity,
        type: ContextualShopType,
        sourceValue: BaseSourceValue,
        isFreemium: Boolean = false,
        onClosed: (() -> Unit)? = null
    ) {
        activity.toShop(sourceValue)
        onClosed?.invoke()
    }
}
