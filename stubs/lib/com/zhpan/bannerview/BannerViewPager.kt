// Stands in for BannerViewPager (com.zhpan.bannerview, unserved here): a view that pages its items
// through a BaseBannerAdapter, shows an indicator over the bottom edge and reports taps on a page.
package com.zhpan.bannerview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zhpan.indicator.base.IIndicator

class BannerViewPager<T> @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnPageClickListener {
        fun onPageClick(clickedView: View, position: Int)
    }

    private val viewPager = ViewPager(context)
    private var indicator: IIndicator? = null
    private var indicatorMargin = 0
    private var adapter: BaseBannerAdapter<T>? = null
    private var clickListener: OnPageClickListener? = null
    private var items: List<T> = emptyList()

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                indicator?.onPageChanged(items.size, position)
            }
        })
    }

    /** Ties the banner to [lifecycle]: its pages are let go when the host is destroyed. */
    fun setLifecycleRegistry(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewPager.adapter = null
        })
    }

    /** Shows [indicator] centred over the bottom edge. */
    fun setIndicatorView(indicator: IIndicator) {
        (this.indicator as? View)?.let { removeView(it) }
        this.indicator = indicator
        if (indicator is View) {
            addView(indicator, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL).apply { bottomMargin = indicatorMargin })
        }
    }

    /** Gap between two pages, in px. */
    fun setPageMargin(pageMargin: Int) {
        viewPager.pageMargin = pageMargin
    }

    /** Width of the neighbouring pages shown at each side, in px. */
    fun setRevealWidth(revealWidth: Int) {
        viewPager.clipToPadding = revealWidth == 0
        viewPager.setPadding(revealWidth, 0, revealWidth, 0)
    }

    /** Radius of the banner's rounded corners, in px. */
    fun setRoundCorner(radius: Int) {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
        }
        clipToOutline = radius > 0
    }

    /** Distance of the indicator from the bottom edge, in px. */
    fun setIndicatorMargin(margin: Int) {
        indicatorMargin = margin
        ((indicator as? View)?.layoutParams as? LayoutParams)?.bottomMargin = margin
    }

    fun setOnPageClickListener(listener: OnPageClickListener?) {
        clickListener = listener
    }

    fun setAdapter(adapter: BaseBannerAdapter<T>) {
        this.adapter = adapter
    }

    /** Builds one page per item of [list] through the adapter given to setAdapter. */
    fun create(list: List<T>?) {
        items = list.orEmpty()
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = items.size

            override fun isViewFromObject(view: View, obj: Any) = view == obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val pageAdapter = adapter!!
                val page = LayoutInflater.from(context).inflate(pageAdapter.getLayoutId(0), container, false)
                pageAdapter.bindData(BaseViewHolder(page), items[position], position, items.size)
                page.setOnClickListener { clickListener?.onPageClick(it, position) }
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        indicator?.onPageChanged(items.size, viewPager.currentItem)
    }
}
