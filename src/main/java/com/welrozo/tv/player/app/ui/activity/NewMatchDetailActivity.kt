/*
 * Shows a match in two parts: initData puts a RedListFragment for matchId in fl_container, and
 * loadData asks MatchTeamPresenter for the teams, which come back through showTeamMsg.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.widget.TextView
import com.welrozo.tv.player.app.bean.MatchTeamMsg
import com.welrozo.tv.player.app.ui.live.RedListFragment
import com.welrozo.tv.player.app.ui.presenter.MatchTeamPresenter
import com.welrozo.tv.player.app.ui.view.TeamMsgView
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity

/**
 * Match detail: the two teams and the match's red list. Reads the "match_bean_id" extra.
 */
class NewMatchDetailActivity : BaseActivity<MatchTeamPresenter>(), TeamMsgView {

    private var matchId = ""

    override fun getLayoutId(): Int = R.layout.activity_new_match_detail

    override fun initData() {
        // loadData sends this id, so it has to be set here before any load runs.
        matchId = intent.getStringExtra("match_bean_id") ?: ""
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, RedListFragment.newInstance(matchId))
            .commit()
    }

    override fun loadData() {
        presenter?.loadTeamMsg(matchId)
    }

    override fun showTeamMsg(matchTeamMsg: MatchTeamMsg?) {
        // A null reply clears the text; otherwise it reads, for example, "Lions VS Bears".
        findViewById<TextView>(R.id.tv_team_msg).text =
            if (matchTeamMsg == null) "" else "${matchTeamMsg.homeTeamName} VS ${matchTeamMsg.awayTeamName}"
    }

    override fun getCtx(): Context = this

    override fun getBaseActivity(): BaseActivity<*> = this
}
