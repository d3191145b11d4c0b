/*
 * Reads the two extras once in initData: the cover goes to iv_cover through ImageLoader, and the
 * room id is passed to a new LiveRankFragment in fl_container under the same "room_id" key.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.os.Bundle
import com.welrozo.tv.player.app.ui.live.LiveRankFragment
import com.welrozo.tv.player.app.utils.ImageLoader
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BasePresenter

/**
 * A live room: its cover and the room's ranks. Reads the "room_id" and "room_cover" extras.
 */
class LiveActivity : BaseActivity<BasePresenter>() {

    override fun getLayoutId(): Int = R.layout.activity_live

    override fun initData() {
        // A missing room id becomes an empty string and is still handed to the fragment.
        val roomId = intent.getStringExtra("room_id") ?: ""
        ImageLoader.loadImage(this, intent.getStringExtra("room_cover"), findViewById(R.id.iv_cover))
        val fragment = LiveRankFragment()
        fragment.arguments = Bundle().apply { putString("room_id", roomId) }
        // replace removes any fragment already in fl_container before adding this one.
        supportFragmentManager.beginTransaction().replace(R.id.fl_container, fragment).commit()
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this
}
