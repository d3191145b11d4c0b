package com.dorrivex.baselibrary.validation

import com.blankj.utilcode.util.Utils
import java.io.File

object FileUtil {
    /** The app's own files folder on external storage, or internal storage when there is none. */
    val appRootDir: File?
        get() = Utils.getApp().let { it.getExternalFilesDir(null) ?: it.filesDir }
}
