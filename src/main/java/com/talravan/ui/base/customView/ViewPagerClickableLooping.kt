package com.talravan.ui.base.customView

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.talravan.R

/**
 * ViewPager that reports taps as clicks and, when isInfinite, loops: its adapter then holds a copy
 * of the last page first and a copy of the first page last, and landing on a copy jumps to the
 * page it copies. With autoScroll it turns a page every scrollInterval ms. Its height is
 * width * viewpagerAspectRatio when that is set, or the tallest page's with wrap_content.
 */
class ViewPagerClickableLooping @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

  private val isInfinite: Boolean
  private val autoScroll: Boolean
  private val scrollInterval: Long
  private val aspectRatio: Float
  private val wrapContent: Boolean

  private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean = performClick()
  })

  private val autoScrollRunnable = object : Runnable {
    override fun run() {
      val count = adapter?.count ?: 0
      // Wraps from the last item to 0. When looping, the idle listener then moves off a landed
      // copy.
      if (count > 1) setCurrentItem((currentItem + 1) % count, true)
      // Reposts itself every scrollInterval until onDetachedFromWindow removes it. With one page
      // or none it only waits.
      postDelayed(this, scrollInterval)
    }
  }

  /**
   * Number of real pages, without the two copies a looping pager adds.
   */
  val indicatorCount: Int
    get() {
      val count = adapter?.count ?: 0
      // Example: an adapter of 5 items holds 3 real pages.
      return if (isLooping()) count - 2 else count
    }

  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ViewPagerClickableLooping)
    isInfinite = typedArray.getBoolean(R.styleable.ViewPagerClickableLooping_isInfinite, true)
    autoScroll = typedArray.getBoolean(R.styleable.ViewPagerClickableLooping_autoScroll, false)
    scrollInterval = typedArray.getInt(R.styleable.ViewPagerClickableLooping_scrollInterval, 3000).toLong()
    aspectRatio = typedArray.getFloat(R.styleable.ViewPagerClickableLooping_viewpagerAspectRatio, 0f)
    wrapContent = typedArray.getBoolean(R.styleable.ViewPagerClickableLooping_wrap_content, false)
    typedArray.recycle()

    addOnPageChangeListener(object : SimpleOnPageChangeListener() {
      override fun onPageScrollStateChanged(state: Int) {
        if (state != SCROLL_STATE_IDLE || !isLooping()) return
        val count = adapter?.count ?: return
        when (currentItem) {
          // Item 0 copies the last real page at count - 2. With 5 items, 0 jumps to 3 and 4 jumps
          // to 1, without animation.
          0 -> setCurrentItem(count - 2, false)
          count - 1 -> setCurrentItem(1, false)
        }
      }
    })
  }

  /**
   * Two items or fewer cannot hold a copy at each end, so they never loop.
   */
  private fun isLooping() = isInfinite && (adapter?.count ?: 0) > 2

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    // Taps on pages whose children take the touch are only seen here, so they can still report a
    // click.
    tapDetector.onTouchEvent(ev)
    return super.onInterceptTouchEvent(ev)
  }

  override fun onTouchEvent(ev: MotionEvent): Boolean {
    // The down event always passes through onInterceptTouchEvent first.
    if (ev.actionMasked != MotionEvent.ACTION_DOWN) tapDetector.onTouchEvent(ev)
    return super.onTouchEvent(ev)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    if (autoScroll) postDelayed(autoScrollRunnable, scrollInterval)
  }

  override fun onDetachedFromWindow() {
    // Removed before detaching, so a detached pager is not kept turning.
    removeCallbacks(autoScrollRunnable)
    super.onDetachedFromWindow()
  }

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    var heightSpec = heightMeasureSpec
    if (aspectRatio > 0f) {
      val width = MeasureSpec.getSize(widthMeasureSpec)
      // Example: width 1080 with ratio 0.5 gives an exact height of 540.
      heightSpec = MeasureSpec.makeMeasureSpec((width * aspectRatio).toInt(), MeasureSpec.EXACTLY)
    } else if (wrapContent) {
      var height = 0
      for (i in 0 until childCount) {
        val child: View = getChildAt(i)
        // Each page is measured with unbounded height to find its natural height. With no pages
        // the height is 0.
        child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        if (child.measuredHeight > height) height = child.measuredHeight
      }
      heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
    }
    super.onMeasure(widthMeasureSpec, heightSpec)
  }
}
