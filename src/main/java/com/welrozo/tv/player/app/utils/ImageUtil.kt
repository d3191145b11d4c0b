/*
 * Loads images into ImageViews with Glide. Before loading, resolveImageUrl normalizes the string:
 * http(s) and asset URLs pass through, absolute paths under FileUtil.appRootDir are kept, and
 * anything else gets customPath prefixed. loadImage adds a launcher-icon placeholder and error
 * image, center crop, and full disk caching; loadResImage loads a resource id with disk caching
 * only.
 */
package com.welrozo.tv.player.app.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.qiumitx.app.R
import com.dorrivex.baselibrary.validation.FileUtil

object ImageUtil {
    private val customPath = "自定义路径"

    fun resolveImageUrl(imgUrl: String?): String? {
        var imgUrl = imgUrl
        if (imgUrl != null) {
            if (imgUrl.startsWith("http://") || imgUrl.startsWith("https://") ||
                imgUrl.startsWith("file:///android_asset/")
            ) {
                // 不做任何处理

            } else {
                // appRootDir!! throws if FileUtil has no root dir, but only on this branch, never
                // for web or asset URLs.
                val mainPath: String = FileUtil.appRootDir!!.absolutePath
                if (!imgUrl.startsWith(mainPath)) {
                    // For example, "img/a.png" becomes customPath followed by "img/a.png".
                    imgUrl = toCustomPath(imgUrl)
                }
            }
        } else {
            // Kotlin string concatenation turns null into the text "null", so a null url resolves
            // to customPath followed by "null".
            imgUrl = toCustomPath(imgUrl)
        }
        return imgUrl
    }

    fun toCustomPath(imgUrl: String?): String? {
        return customPath + imgUrl
    }

    fun loadImage(iv: ImageView, imgUrl: String?) {
        // The launcher icon serves as both placeholder and error image, so a failed load looks the
        // same as one still loading.
        Glide.with(iv.context)
            .load(resolveImageUrl(imgUrl))
            .apply(
                RequestOptions
                    .placeholderOf(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(iv)
    }

    /**
     * Unlike loadImage, this sets no placeholder, error image or crop, only disk caching.
     */
    fun loadResImage(iv: ImageView, resId: Int) {
        Glide.with(iv.context)
            .load(resId)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(iv)
    }
}
