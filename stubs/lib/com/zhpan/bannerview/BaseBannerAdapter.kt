// Stands in for BannerViewPager's page adapter base (com.zhpan.bannerview.BaseBannerAdapter, unserved here):
// names the layout of a page and binds one item into it.
package com.zhpan.bannerview

abstract class BaseBannerAdapter<T> {
    abstract fun getLayoutId(viewType: Int): Int

    /** Binds [data], the item at [position] of [pageSize] pages, into the page [holder]. */
    abstract fun bindData(holder: BaseViewHolder<T>, data: T?, position: Int, pageSize: Int)
}
