/*
 * Shows a complaint screen with a fixed list of six reasons in a RecyclerView, a free-text detail
 * box with a remaining-character counter, and a submit button. Tapping a reason makes it the only
 * selected entry and copies its text into reportReason, which is the only state onSubmitClick
 * reads. Submitting with no reason shows a toast; otherwise it shows a success toast and closes
 * the screen.
 */
package com.welrozo.tv.player.app.ui.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.welrozo.tv.player.app.R
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.ReportEntity
import com.welrozo.tv.player.app.ui.adapter.ReportAdapter
import com.mirkowu.basetoolbar.BaseToolbar
import com.dorrivex.baselibrary.base.ReportPresenter
import com.dorrivex.baselibrary.base.ReportView
import com.dorrivex.baselibrary.validation.RecyclerViewUtil
import com.dorrivex.baselibrary.validation.ToastUtil

/**
 * 投诉
 */

class ReportActivity : RefreshActivity<ReportPresenter>(),ReportView {
    override fun getLayoutId(): Int = com.qiumitx.app.R.layout.activity_report
    /**
     * Stays empty until a reason is tapped; onSubmitClick treats empty as nothing chosen.
     */
    private var reportReason = ""

    override fun initViews() {
        initPresenter()
        initRefresh()
        initRecyclerView()
        findViewById<TextView>(R.id.tv_title_middle).text = "投诉"
        findViewById<ImageView>(R.id.iv_left_icon).setOnClickListener { onBackClick(it) }
        initListener()
    }

    /**
     * There is nothing to load, because the reason list is built locally in initRecyclerView.
     */
    override fun loadData() {}

    private fun initRecyclerView() {
        recyclerView?.layoutManager = LinearLayoutManager(this)
        val reportAdapter = ReportAdapter()
        recyclerView?.adapter = reportAdapter
        val list = ArrayList<ReportEntity>()
        list.add(ReportEntity("低俗色情"))
        list.add(ReportEntity("违法违规"))
        list.add(ReportEntity("线下导流"))
        list.add(ReportEntity("涉嫌欺诈"))
        list.add(ReportEntity("辱骂我或他人"))
        list.add(ReportEntity("疑似/教唆自残自杀"))
        reportAdapter.setNewData(list)
        RecyclerViewUtil.addDivider(this, recyclerView!!, com.qiumitx.app.R.color.view_color, 1)
        reportAdapter.setOnItemClickListener { adapter, view, position -> onReportItemClick(adapter, view, position) }
    }

    private fun onReportItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tapped item is read before the loop, whose variable shadows it, so after the loop
        // the outer item still refers to the tapped row when it is marked selected. For example,
        // tapping position 2 after position 0 clears both, selects position 2 and sets
        // reportReason to its text.
        val item = adapter.getItem(position) as ReportEntity
        for(item in adapter.data) {
            (item as ReportEntity).selected = false
        }
        item.selected = true
        reportReason = item.report
        // Every row is refreshed with the "report" payload, because the position of the previously
        // selected row is not kept.
        adapter.notifyItemRangeChanged(0, adapter.itemCount, "report")
    }

    /**
     * Only the chosen reason is checked; the detail text is not read here.
     */
    private fun onSubmitClick(view: View) {
        if(reportReason.isEmpty()) {
            ToastUtil.show("请选择投诉原因")
            return
        }
        ToastUtil.show("提交成功,请等待审核")
        finish()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun initListener() {
        findViewById<EditText>(R.id.et_detail).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Counts down from 500, so after 120 typed characters the label reads 380.
                findViewById<TextView>(R.id.tv_edit_number).text = (500 - (s?.length ?: 0)).toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        findViewById<TextView>(R.id.tv_report).setOnClickListener { onSubmitClick(it) }
    }

    override fun getCtx() = this

    override fun getBaseActivity() = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = null
}
