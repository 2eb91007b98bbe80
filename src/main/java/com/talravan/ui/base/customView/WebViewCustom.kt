package com.talravan.ui.base.customView

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.talravan.R
import kotlin.math.max

/**
 * WebView that knows whether its page has been read to the end and can scroll there.
 */
class WebViewCustom @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

  /**
   * contentHeight is in CSS pixels, so it is scaled by density. Example: 2000 at density 2.0, in a
   * 1000px view, gives 3000. A short page gives 0.
   */
  private fun bottomScrollY(): Int = max(0, (contentHeight * resources.displayMetrics.density).toInt() - height)

  // One pixel of slack for the rounding of the content height.
  fun isAtBottom(): Boolean = scrollY >= bottomScrollY() - 1

  fun smoothScrollToBottom() {
    ObjectAnimator.ofInt(this, "scrollY", scrollY, bottomScrollY()).setDuration(SCROLL_DURATION).start()
  }

  /**
   * Draws the loaded page in the app's text style (font and text colour) instead of the page's.
   */
  fun setDefaultTextStyle(useDefaultTextStyle: Boolean) {
    // With false, the page keeps its own font and colour.
    if (!useDefaultTextStyle) return
    // Drops the alpha byte to form a #RRGGBB string.
    val color = String.format("#%06X", 0xFFFFFF and ContextCompat.getColor(context, R.color.colorPrimaryDark))
    evaluateJavascript("document.body.style.fontFamily='sans-serif';document.body.style.color='$color';", null)
  }

  companion object {
    private const val SCROLL_DURATION = 500L
  }
}
