/*
 * Builds the view of a BaseBSD of type SHOP_REASONS by wrapping a ComposeView in a ViewBinding, so
 * the view-based base class can host the Compose screen as its content.
 */
package com.talravan.ui.shop.reasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.viewbinding.ViewBinding
import com.talravan.ui.base.bsd.BaseBSD
import com.talravan.ui.base.bsd.BaseBSD.Companion.BSDType
import com.talravan.ui.compose.theme.TalravanTheme

class ShopReasonsBSD : BaseBSD() {
  override val bsdType: BSDType = BSDType.SHOP_REASONS

  override fun provideBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
  ComposeViewBinding(
      ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle owner is destroyed, not when
        // the view is detached from its window.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
          // The screen reads TalravanTheme colors, dimensions and fonts, so it is placed inside
          // the theme.
          TalravanTheme {
            ShopReasonsScreen()
          }
        }
      }
  )
}
