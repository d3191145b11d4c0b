/*
 * Plays a local video file passed in as a MovieBean.RecordsBean under the "movie_bean" extra.
 * initViews reads its localUrl and hands it to playVideo. If the file is missing, playVideo shows
 * a toast and closes the screen; otherwise it points the VideoView at the file, and playback
 * starts from the prepared callback.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import com.welrozo.tv.player.app.base.RefreshActivity
import com.welrozo.tv.player.app.bean.MovieBean
import com.mirkowu.basetoolbar.BaseToolbar
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BasePresenter
import kotlinx.android.synthetic.main.activity_local_view.*
import java.io.File

class LocalViewActivity : RefreshActivity<BasePresenter>() {

    override fun configToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? = null

    override fun initViews() {
        val movieBean = intent?.getSerializableExtra("movie_bean") as MovieBean.RecordsBean
        playVideo(movieBean.localUrl!!)
    }

    private fun playVideo(path: String) {
        val videoFile = File(path)
        // Checking that the file exists first means a stale path ends the screen instead of
        // reaching VideoView.
        if (!videoFile.exists()) {
            Toast.makeText(this, "视频不存在", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        video_view.apply {
            setVideoPath(videoFile.absolutePath)
            setOnPreparedListener(::onVideoPrepared)
            setOnCompletionListener(::onVideoCompleted)
            setOnErrorListener { mp, _, _ -> onVideoError(mp) }
            setOnInfoListener { mp, _, _ -> onVideoInfo(mp) }
        }
    }

    private fun onVideoInfo(mp: MediaPlayer): Boolean {
        return false
    }

    private fun onVideoError(mp: MediaPlayer): Boolean {
        // Returning false leaves the error to VideoView, which then reports it to the user itself.
        return false
    }

    private fun onVideoCompleted(mp: MediaPlayer) {
    }

    private fun onVideoPrepared(mp: MediaPlayer) {
        // start is called only here, once the player is prepared, so playback cannot begin before
        // the file is ready.
        video_view.start()
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_local_view
    override fun getBaseActivity(): BaseActivity<*> = this
    override fun getCtx(): Context = this
}
