/*
 * Shows a toolbar screen titled "MVP模板" that, once initialized, requests the server image list
 * from TestMvpPresenter. It subscribes twice: once with the nested LoadObserver, and once with
 * method references that send success to onDataLoaded and failure to handleLoadError. The
 * presenter must be attached before initialize runs, because the safe calls on a null presenter
 * silently skip both subscriptions.
 */
package com.welrozo.tv.player.app.ui.testMvp

import android.content.Context
import android.content.Intent
import android.view.View
import com.welrozo.tv.player.app.base.ToolbarActivity
import com.welrozo.tv.player.app.bean.ImageBean
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.network.RxCallback
import com.dorrivex.baselibrary.validation.ToastUtil

class TestMvpActivity : ToolbarActivity<TestMvpPresenter>() {

    companion object {
        /**
         * Builds an explicit Intent for this class, so callers need only a Context and never
         * construct the Intent themselves.
         */
        fun start(context: Context) {
            val intent = Intent(context, TestMvpActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_test_mvp

    override fun getBaseActivity(): BaseActivity<*> {
        return this
    }

    override fun getCtx(): Context = this

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("MVP模板")
        return builder
    }


    /**
     * Each fetchImages call returns a new Observable chain, so the two subscriptions below are
     * independent of each other.
     */
    override fun initialize() {

//    联网获取服务器图片列表
        presenter?.fetchImages()?.subscribe(LoadObserver())

//    联网获取服务器图片列表
        presenter?.fetchImages()?.subscribe(this::onDataLoaded, this::handleLoadError)


    }

    /**
     * The view argument is ignored and may be null; a click always shows the app name as a toast.
     */
    fun onClick(view: View?) {
        ToastUtil.show(getString(R.string.app_name))
    }

    private fun onDataLoaded(list: List<ImageBean>) {

    }

    /**
     * Failures from the method-reference subscription are handed to the base class's showError.
     */
    private fun handleLoadError(throwable: Throwable) {
        showError(throwable)

    }

    // 图片列表请求的订阅者
    private class LoadObserver : RxCallback<List<ImageBean>>() {
        /**
         * RxCallback delivers the list as nullable, so any body added here must handle null data.
         */
        override fun onSuccess(data: List<ImageBean>?) {
        }
    }
}
