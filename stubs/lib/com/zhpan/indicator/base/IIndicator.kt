// Stands in for BannerViewPager's indicator base type (com.zhpan.indicator.base.IIndicator, unserved here):
// what a banner tells its indicator.
package com.zhpan.indicator.base

interface IIndicator {
    /** The banner has [pageSize] pages and shows page [current]. */
    fun onPageChanged(pageSize: Int, current: Int)
}
