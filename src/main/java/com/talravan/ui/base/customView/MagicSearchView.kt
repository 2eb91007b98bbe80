package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravan.databinding.MagicSearchBinding

/**
 * The magic search bar: the query field with its clean and audio buttons (magic_search).
 */
class MagicSearchView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Inflated into this view (attachToRoot true), so the binding's views are its children.
   */
  val bind: MagicSearchBinding = MagicSearchBinding.inflate(LayoutInflater.from(context), this, true)
}
