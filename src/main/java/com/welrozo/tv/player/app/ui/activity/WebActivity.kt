/*
 * Sets the title text and loads the url into web_view once, in initViews.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.webkit.WebViewClient
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BasePresenter
import com.qiumitx.app.R
import kotlinx.android.synthetic.main.activity_web.*

/** Shows the page of the "url" extra under the "title" extra (LoginHelper.openWebPage). */
class WebActivity : BaseActivity<BasePresenter>() {

    override fun getLayoutId() = R.layout.activity_web

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this

    override fun initViews() {
        tv_web_title.text = intent.getStringExtra("title")
        web_view.apply {
            // Setting a plain WebViewClient makes web_view open followed links itself instead of
            // handing them to another app.
            webViewClient = WebViewClient()
            // A missing url extra loads an empty string.
            loadUrl(intent.getStringExtra("url") ?: "")
        }
    }
}
