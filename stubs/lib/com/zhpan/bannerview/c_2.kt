// Stands in for BannerViewPager's page adapter base (com.zhpan.bannerview.c_2, unserved here):
// names the layout of a page and binds one item into it.
package com.zhpan.bannerview

abstract class c_2<T> {
    abstract fun getLayoutId(viewType: Int): Int

    /** Binds [data], the item at [position] of [pageSize] pages, into the page [holder]. */
    abstract fun c(holder: d_2<T>, data: T?, position: Int, pageSize: Int)
}
