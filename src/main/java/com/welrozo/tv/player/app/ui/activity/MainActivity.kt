package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.content.Intent
import com.welrozo.tv.player.app.ui.live.LiveMatchFragment
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BasePresenter

/**
 * Home screen: hosts the live/match home in its container.
 */
class MainActivity : BaseActivity<BasePresenter>() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, LiveMatchFragment.newInstance("0", "全部"))
            .commit()
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this
}
