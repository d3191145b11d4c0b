package com.dorrivex.baselibrary.validation

import android.widget.Toast
import com.blankj.utilcode.util.Utils

object ToastUtil {
    fun show(msg: String?) {
        showWithDuration(msg, Toast.LENGTH_SHORT)
    }

    /** Nothing is shown for a null or empty message. */
    fun showWithDuration(msg: String?, duration: Int) {
        if (!msg.isNullOrEmpty()) Toast.makeText(Utils.getApp(), msg, duration).show()
    }
}
