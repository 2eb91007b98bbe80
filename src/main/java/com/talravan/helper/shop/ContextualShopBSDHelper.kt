package com.talravan.helper.shop

import com.talravan.helper.shop.ContextualShopHelper.ContextualShopType
import com.talravan.helper.tracking.bi.BiTrackerHelper.BaseSourceValue
import com.talravan.ui.LoggedActivity
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.show
import com.talravan.ui.shop.ContextualShopBSD

/**
 * Opens the shop for a contextual need (a subscription, charms or boosts), from the
 * CONTEXTUAL_SHOP_REDIRECTION broadcast of [LoggedActivity].
 */
object ContextualShopBSDHelper {

    /**
     * Opens the contextual shop sheet of [type] (what the member lacked) with [sourceValue] as its
     * source, and runs [onClosed] once it is closed (for a boost, the home boost button is usable
     * again).
     */
    fun setShopContextualBSD(
        activity: LoggedActivity,
        type: ContextualShopType,
        sourceValue: BaseSourceValue,
        isFreemium: Boolean = false,
        onClosed: (() -> Unit)? = null
    ) {
        // The listener is attached before show, so onClosed is in place from the moment the sheet
        // is up.
        ContextualShopBSD.newInstance(type, sourceValue, isFreemium).apply {
            setBaseListener(object : BaseBSD.BSDBaseListener {
                override fun onDismiss(bsdType: BaseBSD.Companion.BSDType) {
                    // Runs on every dismissal, whatever bsdType is; with no onClosed nothing
                    // happens.
                    onClosed?.invoke()
                }
            })
        }.show(activity)
    }
}
