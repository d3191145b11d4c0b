/*
 * Binds each AwardItemEntity to a row that shows a fixed shirt icon, the activity name, prize,
 * time and order status, with the status text colored according to its value.
 */
package com.welrozo.tv.player.app.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.AwardItemEntity
import com.qiumitx.app.R

class AwardAdapter : BaseQuickAdapter<AwardItemEntity, BaseViewHolder>(R.layout.item_award) {

    override fun convert(helper: BaseViewHolder, item: AwardItemEntity) {
        // The icon is the same for every row and does not depend on the item.
        helper.getView<ImageView>(R.id.iv_avatar).setImageResource(R.mipmap.icon_shirt_1)
        helper.setText(R.id.tv_title, item.activityName).setText(R.id.tv_content, item.prize)
            .setText(R.id.tv_time, item.time)
        val status = helper.getView<TextView>(R.id.tv_status)
        status.text = item.orderStatus
        // Only the three listed status strings change the color. Any other value keeps whatever
        // text color the recycled TextView already had.
        when (item.orderStatus) {
            "审核中" -> {
                status.setTextColor(Color.parseColor("#FA5353"))
            }
            "已发货" -> {
                status.setTextColor(Color.parseColor("#61C589"))
            }
            "未发货" -> {
                status.setTextColor(Color.parseColor("#8B8888"))
            }
        }
    }
}
