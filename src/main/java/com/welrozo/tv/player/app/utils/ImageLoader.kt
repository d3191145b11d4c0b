package com.welrozo.tv.player.app.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Glide loads; a placeholder of 0 means none (it is also shown when the load fails). */
object ImageLoader {
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int = 0) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    fun loadImage(view: View, url: String?, imageView: ImageView, placeholder: Int = 0) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** A round avatar. */
    fun loadAvatar(view: View, url: String?, imageView: ImageView) {
        Glide.with(view).load(url).circleCrop().into(imageView)
    }
}
