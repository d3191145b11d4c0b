// Stands in for BannerViewPager's page holder (com.zhpan.bannerview.d_2, unserved here).
package com.zhpan.bannerview

import android.view.View

class d_2<T>(val itemView: View)
