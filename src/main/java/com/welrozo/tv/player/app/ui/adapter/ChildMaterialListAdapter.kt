/*
 * Binds each SpecialBallItemBean to an expert card. The card's nested RecyclerView shows the
 * item's single match through HaveMaterialListChildAdapter, and the sport type text and icon are
 * chosen from the constructor's sportId.
 */
package com.welrozo.tv.player.app.ui.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.MatchInfo
import com.welrozo.tv.player.app.bean.SpecialBallItemBean
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.validation.AppManager
import com.dorrivex.baselibrary.validation.RecyclerViewUtil

/**
 * sportId is parsed with toInt on every bind, so a non-numeric value throws. "0" selects "竞足" and
 * R.mipmap.icon_goal, and any other number selects "竞篮" and icon_specialist_type_basket.
 */
class ChildMaterialListAdapter(val sportId: String) :
    BaseQuickAdapter<SpecialBallItemBean, BaseViewHolder>(R.layout.child_item_specialist_material) {

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: SpecialBallItemBean) {
        helper.setText(R.id.tv_title, item.expert?.title)
            .setText(R.id.tv_type, sportId.toInt().let { if (it == 0) "竞足" else "竞篮" })

            .setText(R.id.tv_time, item.expert?.beforeTime)
        val recyclerView = helper.getView<RecyclerView>(R.id.child_recycler)
        // Forward touches on the nested list to the item view
        recyclerView.setOnTouchListener { _, event -> helper.itemView.onTouchEvent(event) }
        // A fresh child adapter is built on every bind, with a one-element list holding
        // item.matchInfo.
        val adapter = HaveMaterialListChildAdapter()
        val info = ArrayList<MatchInfo>()
        info.add(item.matchInfo)
        adapter.setNewData(info)

        recyclerView.adapter = adapter
        // A recycled row keeps its decorations, so the divider is added only when none exists;
        // without this check each rebind would stack another divider. If there is no top activity,
        // no divider is added and a later bind tries again.
        if (recyclerView.itemDecorationCount == 0) {
            val activity = AppManager.getInstance().topActivity() as BaseActivity<*>?
            if (activity != null) {
                RecyclerViewUtil.addDivider(
                    activity,
                    recyclerView, R.color.transparent, 5
                )
            }
        }

        helper.getView<ImageView>(R.id.iv_type)
            .setImageResource(if (sportId.toInt() == 0) R.mipmap.icon_goal else R.mipmap.icon_specialist_type_basket)
    }
}
