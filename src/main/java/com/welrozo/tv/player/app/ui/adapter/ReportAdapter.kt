/*
 * Lists report reasons, each row showing its text and a selection mark taken from the entity's
 * selected flag; a partial rebind with the "report" payload refreshes only the mark.
 */
package com.welrozo.tv.player.app.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.welrozo.tv.player.app.bean.ReportEntity
import com.qiumitx.app.R

/**
 * The report reasons; the selected one is marked. A change with payload "report" rebinds only the
 * mark.
 */
class ReportAdapter : BaseQuickAdapter<ReportEntity, BaseViewHolder>(R.layout.item_report) {
    /**
     * Full bind: reason text first, then the selection state shared with the partial path.
     */
    override fun convert(helper: BaseViewHolder, item: ReportEntity) {
        helper.setText(R.id.tv_reason, item.report)
        bindSelected(helper, item)
    }

    /**
     * The one place that maps selected onto views, used by both the full and the partial bind so
     * they cannot disagree.
     */
    private fun bindSelected(helper: BaseViewHolder, item: ReportEntity) {
        helper.setVisible(R.id.iv_selected, item.selected)
        // Setting isSelected lets a state list on the reason text follow the selection.
        helper.getView<View>(R.id.tv_reason).isSelected = item.selected
    }

    /**
     * A payload containing "report" skips convert and only updates the mark; any other payload, or
     * none, falls through to the base adapter's full binding.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.contains("report")) bindSelected(holder, data[position]) else super.onBindViewHolder(holder, position, payloads)
    }
}
