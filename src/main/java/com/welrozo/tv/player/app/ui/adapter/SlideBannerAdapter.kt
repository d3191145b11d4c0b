/*
 * Binds banner entries into the pages of a banner view. Every page uses the same layout and loads
 * the entry's picture with a placeholder. The title is shown only when the adapter was created
 * with showTitle set.
 */
package com.welrozo.tv.player.app.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SlideBannerAdapter(
    private val showTitle: Boolean = false
) : BaseBannerAdapter<BannerBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_slide_mode
    }

    override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean?, position: Int, pageSize: Int) {
        val image = holder.itemView.findViewById<ImageView>(R.id.banner_image)
        ImageLoader.loadImage(holder.itemView, data?.picPath, image, R.mipmap.bg_live_main_place_holder)
        // When showTitle is false the title view is left untouched, so it keeps whatever
        // visibility the layout gives it.
        if (showTitle) {
            val titleView = holder.itemView.findViewById<TextView>(R.id.tv_title)
            titleView.visibility = View.VISIBLE
            titleView.text = data?.title
        }
    }
}
