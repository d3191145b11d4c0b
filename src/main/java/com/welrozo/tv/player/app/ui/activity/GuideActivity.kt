/*
 * Shows a three-image intro on a ViewPager and, from the last page, marks the first launch as done
 * and opens MainActivity. GuidePagerAdapter builds one ImageView per page, and the activity
 * listens to page changes so the start button is enabled only on the final page.
 */
package com.welrozo.tv.player.app.ui.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welrozo.tv.player.app.utils.ImageUtil
import com.mirkowu.statusbarutil.StatusBarUtil
import com.qiumitx.app.R
import com.dorrivex.baselibrary.base.BaseActivity
import com.dorrivex.baselibrary.base.BasePresenter
import com.dorrivex.baselibrary.validation.SPUtil
import kotlinx.android.synthetic.main.activity_guide.*

class GuideActivity : BaseActivity<BasePresenter>(), ViewPager.OnPageChangeListener {

    private lateinit var pagerAdapter: GuidePagerAdapter

    override fun initViews() {
        StatusBarUtil.setTransparent(this)
        pagerAdapter = GuidePagerAdapter()

        mViewPager.apply {
            // The limit equals the page count, so all three image pages stay attached and are not
            // rebuilt when the user swipes back.
            offscreenPageLimit = pagerAdapter.count
            adapter = pagerAdapter
            addOnPageChangeListener(this@GuideActivity)
        }
        tvStart.setOnClickListener { onStartClick(it) }
    }

    private fun onStartClick(view: View) {
        // The first-launch flag is cleared before MainActivity starts and this activity finishes.
        SPUtil.setFirstLaunch(false)
        MainActivity.start(activity)
        finish()
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // With three pages the last index is 2, so only position 2 enables tvStart, and swiping
        // back to 0 or 1 disables it again.
        tvStart.isEnabled = position == pagerAdapter.count - 1
    }

    inner class GuidePagerAdapter : PagerAdapter() {
        private val imageIds =
            intArrayOf(R.mipmap.header1, R.mipmap.header2, R.mipmap.header3)

        override fun getCount(): Int = imageIds.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so comparing the view with
         * that object is enough here.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(view: ViewGroup, position: Int): Any {
            val imageView = ImageView(view.context)
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            ImageUtil.loadResImage(imageView, imageIds[position])
            view.addView(imageView)
            return imageView
        }

        override fun destroyItem(view: ViewGroup, position: Int, item: Any) {
            view.removeView(item as View)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_guide
    override fun getBaseActivity(): BaseActivity<*> = this
    override fun getCtx(): Context = this
}
