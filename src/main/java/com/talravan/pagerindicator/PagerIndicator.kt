/*
 * Keeps one child view per dot and repaints them when the pager's selection moves. Each setup call
 * stores how to get the page count and registers a page listener that calls select. It then builds
 * the dots with notifyDataChanged and marks the pager's current page. notifyDataChanged re-reads
 * the count through the stored pageCount.
 */
package com.talravan.pagerindicator

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/**
 * Row of dots under a pager, one per page, the current one filled. With a looping pager (a copy
 * of the last page first and of the first page last) the copies get no dot.
 */
class PagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var count = 0
    private var looping = false
    private var selected = 0
    private var pageCount: () -> Int = { 0 }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * The default indicatorCount is the adapter's count, read once at this call, so a later
     * notifyDataChanged on this path sees the same fixed number.
     */
    fun setupWithViewPager(viewPager: ViewPager, isLooping: Boolean = false, indicatorCount: Int = viewPager.adapter?.count ?: 0) {
        looping = isLooping
        pageCount = { indicatorCount }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = select(position)
        })
        notifyDataChanged()
        select(viewPager.currentItem)
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        looping = false
        pageCount = { viewPager.adapter?.itemCount ?: 0 }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
        notifyDataChanged()
        select(viewPager.currentItem)
    }

    /**
     * Rebuilds the dots after the pager's page count changed.
     */
    fun notifyDataChanged() {
        count = pageCount()
        removeAllViews()
        // 8 dp in pixels: at density 2.0 each dot is 16 px square, with 8 px side margins and 16
        // px above and below.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply {
                layoutParams = LayoutParams(size, size).apply { setMargins(size / 2, size, size / 2, size) }
            })
        }
        visibility = if (count > 1) VISIBLE else GONE
        paintDots()
    }

    private fun select(position: Int) {
        // With looping and 3 dots, position 0 (the copy of the last page) gives (0-1+3)%3 = 2,
        // position 1 gives 0, and position 4 (the copy of the first) gives 0. The count > 1 test
        // also keeps the modulo off zero.
        selected = if (looping && count > 1) (position - 1 + count) % count else position
        paintDots()
    }

    private fun paintDots() {
        for (i in 0 until childCount) {
            getChildAt(i).background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                // Opaque white marks the selected dot, white at 0x66 alpha the others.
                setColor(if (i == selected) 0xFFFFFFFF.toInt() else 0x66FFFFFF)
            }
        }
    }
}
