/*
 * Base for screens: onCreate registers the activity with AppManager, sets the layout, creates and
 * attaches the presenter, then runs initViews, initData, initialize and loadData in that order.
 * onDestroy reverses the setup.
 */
package com.dorrivex.baselibrary.base

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import com.dorrivex.baselibrary.network.errorMessage
import com.dorrivex.baselibrary.validation.AppManager
import com.dorrivex.baselibrary.validation.ToastUtil

abstract class BaseActivity<P : IBasePresenter> : AppCompatActivity(), BaseView {

    @JvmField
    var presenter: P? = null

    val activity: BaseActivity<*>
        get() = this

    abstract fun getLayoutId(): Int

    fun getPresenter(): P? = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        setContentView(getLayoutId())
        // Runs after setContentView, so the views exist before the presenter attaches. The later
        // hooks see presenter set only when P is a concrete class; otherwise presenter is null.
        initPresenter()
        initViews()
        initData()
        initialize()
        loadData()
    }

    /** Creates P from the generic argument (when it is a concrete class) and attaches this view; runs once. */
    open fun initPresenter() {
        // Keeps a presenter that was already assigned, for example by a subclass, from being
        // replaced.
        if (presenter != null) return
        presenter = newPresenter(this)
        presenter?.attachView(this)
    }

    open fun initViews() {}

    open fun initData() {}

    open fun initialize() {}

    open fun loadData() {}

    fun startActivity(clazz: Class<*>) {
        startActivity(Intent(this, clazz))
    }

    /** Light (#F5F5F5) status bar with dark text. */
    open fun setStatusTextBlankF5() {
        @Suppress("DEPRECATION")
        window.statusBarColor = Color.parseColor("#F5F5F5")
        WindowCompat.getInsetsController(window, window.decorView)?.isAppearanceLightStatusBars = true
    }

    open fun showError(t: Throwable) {
        ToastUtil.show(errorMessage(t))
    }

    override fun onDestroy() {
        // Mirrors onCreate. Once the activity is removed from AppManager, topActivity no longer
        // returns this screen.
        presenter?.detachView()
        AppManager.getInstance().removeActivity(this)
        super.onDestroy()
    }
}
