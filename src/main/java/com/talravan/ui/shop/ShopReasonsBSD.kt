/*
 * Supplies BaseBSD with an inflated ShopReasonBsdBinding for the SHOP_REASONS type.
 */
package com.talravan.ui.shop

import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.talravan.databinding.ShopReasonBsdBinding
import com.talravan.ui.base.bsd.BaseBSD

class ShopReasonsBSD : BaseBSD() {

    override val bsdType = BSDType.SHOP_REASONS

    /**
     * Reading this before provideBinding runs throws UninitializedPropertyAccessException.
     */
    lateinit var bind: ShopReasonBsdBinding

    override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Passing false leaves the root unattached to container.
        bind = ShopReasonBsdBinding.inflate(inflater, container, false)
        return bind
    }

}
