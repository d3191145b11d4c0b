/*
 * Keeps focused in step with the server: showRedDetail seeds it from the loaded detail, and the
 * presenter's replies to the focus and cancel requests set it through showFocus, which also
 * relabels the button. Each tap picks which request to send from the current value of focused.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.widget.TextView
import com.welrozo.tv.player.app.bean.RedDetailEntity
import com.welrozo.tv.player.app.ui.presenter.MaterialDetailPresenter
import com.welrozo.tv.player.app.ui.view.RedPacketView
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity

/**
 * Expert material detail with the focus button. Reads the "red_detail_id" extra.
 */
class MaterialDetailActivity : BaseActivity<MaterialDetailPresenter>(), RedPacketView {

    /**
     * 0 when the extra is missing; the id goes to the focus calls as a string but to loadRedDetail
     * as an Int.
     */
    private var detailId = 0
    private var focused = false

    override fun getLayoutId(): Int = R.layout.activity_material_detail

    override fun initViews() {
        detailId = intent.getIntExtra("red_detail_id", 0)
        findViewById<TextView>(R.id.tv_focus).setOnClickListener {
            // Only a reply changes focused, so a second tap before that reply arrives sends the
            // same request again.
            if (focused) presenter?.unfavoriteMaterial("$detailId") else presenter?.favoriteMaterial("$detailId")
        }
    }

    override fun loadData() {
        presenter?.loadRedDetail(detailId)
    }

    override fun showRedDetail(data: RedDetailEntity?) {
        findViewById<TextView>(R.id.tv_name).text = data?.nickName
        findViewById<TextView>(R.id.tv_title).text = data?.title
        findViewById<TextView>(R.id.tv_content).text = data?.content
        showFocus(data?.focus == true)
    }

    // Reply to the focus request.
    override fun showFocused() = showFocus(true)

    // Reply to the cancel request.
    override fun showUnfocused() = showFocus(false)

    private fun showFocus(focus: Boolean) {
        focused = focus
        findViewById<TextView>(R.id.tv_focus).text = if (focus) "已关注" else "关注"
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this
}
