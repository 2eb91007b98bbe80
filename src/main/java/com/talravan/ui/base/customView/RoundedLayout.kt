/*
 * Clips its children to a rounded outline. Init reads the radius, installs the outline provider
 * and then turns on clipToOutline; the clipping needs both steps.
 */
package com.talravan.ui.base.customView

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import com.talravan.R

/**
 * FrameLayout whose content is clipped to a rectangle with corner_radius corners.
 */
class RoundedLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  private val cornerRadius: Float

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundedLayout)
    cornerRadius = typedArray.getDimension(R.styleable.RoundedLayout_corner_radius, 0f)
    typedArray.recycle()
    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        // The outline takes the view's current width and height, and the default radius of 0 gives
        // square corners.
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
      }
    }
    clipToOutline = true
  }
}
