package com.talravan.ui.picture

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import coil3.load
import com.ortiz.touchview.TouchImageView

/**
 * Pages of zoomable pictures, one per URL. When isLooping and there is more than one picture, a
 * copy of the last picture comes first and a copy of the first last, as ViewPagerClickableLooping
 * expects.
 */
class PicturesZoomableViewPagerAdapter(
    pictures: List<String>,
    isLooping: Boolean,
    private val listener: OnActionListener?
) : PagerAdapter() {

    interface OnActionListener {
        fun back()
    }

    /**
     * For example, [A, B, C] becomes [C, A, B, C, A]. A single picture is not looped.
     */
    private val pages: List<String> =
        if (isLooping && pictures.size > 1) listOf(pictures.last()) + pictures + pictures.first() else pictures.toList()

    override fun getCount(): Int = pages.size

    /**
     * Each page's object is its own view, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = TouchImageView(container.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.load(pages[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removing the view frees the page that has left the pager's range.
        container.removeView(`object` as View)
    }
}
