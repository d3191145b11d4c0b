/*
 * Chooses the start path in initData: the guide when SPUtil reports a first launch, otherwise a
 * banner request whose success and failure both end in showHome. NickNameActivity reopens this
 * screen through start.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.content.Intent
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.ui.live.LiveMatchFragment
import com.welrozo.tv.player.app.utils.ParamUtils
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.network.NetworkTransformer
import com.dorrivex.baselibrary.network.RxCallback
import com.dorrivex.baselibrary.validation.SPUtil

/**
 * The launcher. A first launch opens the guide; otherwise the banner list is stored under
 * "banner_list", where LiveMatchFragment reads it, and the live/match home is shown.
 */
class MainActivity : BaseActivity<BasePresenter>() {

    companion object {
        /**
         * Builds a plain intent with no extras or flags.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initData() {
        if (SPUtil.isFirstLaunch()) {
            startActivity(GuideActivity::class.java)
            // finish removes this screen from the back stack, and return skips the banner request
            // entirely.
            finish()
            return
        }
        // The body is built from an empty map, so this screen adds no parameters of its own to the
        // request.
        RetrofitClient.instance.getApiService().getBanners(ParamUtils.createBody(HashMap()))
            .compose(NetworkTransformer(this))
            .subscribe(object : RxCallback<ArrayList<BannerBean>?>() {
                override fun onSuccess(data: ArrayList<BannerBean>?) {
                    // The list is saved before showHome, so LiveMatchFragment can already read it
                    // when it starts.
                    SPUtil.saveObject("banner_list", data)
                    showHome()
                }

                override fun onError(e: Throwable) {
                    // super.onError keeps the base callback's error handling; the home still
                    // opens, with no banner list saved during this launch.
                    super.onError(e)
                    showHome()
                }
            })
    }

    private fun showHome() {
        // The home fragment is created with "0" and "全部" as its arguments.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, LiveMatchFragment.newInstance("0", "全部"))
            .commit()
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this
}
