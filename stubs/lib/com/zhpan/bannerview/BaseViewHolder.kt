// Stands in for BannerViewPager's page holder (com.zhpan.bannerview.BaseViewHolder, unserved here).
package com.zhpan.bannerview

import android.view.View

class BaseViewHolder<T>(val itemView: View)
