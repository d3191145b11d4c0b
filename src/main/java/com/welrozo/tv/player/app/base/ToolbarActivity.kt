/*
 * Places each screen's layout under an optional toolbar by intercepting setContentView, which
 * BaseActivity.onCreate calls with getLayoutId().
 */
package com.welrozo.tv.player.app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.IBasePresenter
import com.mirkowu.basetoolbar.BaseToolbar

/** A screen whose content sits below the toolbar that configToolbar builds (null: no toolbar). */
abstract class ToolbarActivity<P : IBasePresenter> : BaseActivity<P>() {

    abstract fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder?

    override fun setContentView(layoutResID: Int) {
        // configToolbar runs here, inside onCreate and before initPresenter and the init hooks.
        val builder = configToolbar(BaseToolbar.Builder(this)) ?: return super.setContentView(layoutResID)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        root.addView(builder.build(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Inflated with attach set to true, so the layout's root params apply inside the vertical
        // LinearLayout, below the toolbar.
        LayoutInflater.from(this).inflate(layoutResID, root, true)
        super.setContentView(root)
    }
}
