package com.dorrivex.baselibrary.validation

import android.text.TextUtils

object StringValidator {


    /**
     * 验证空，并且显示错误信息
     * @param message 提示的错误信息
     * @return true 验证没有通过，false 验证通过
     */
    fun showIfEmpty(text: String?, message: String): Boolean {
        // Null and "" both fail; a whitespace-only string such as " " passes this check.
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(message)
            return true
        }
        return false
    }

    /**
     * 验证空和格式，并且显示错误信息
     * @param message 提示的错误信息
     * @return true 验证没有通过，false 验证通过
     */
    fun showIfEmptyOrInvalid(text: String?, message: String): Boolean {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show(message)
            return true
        }
        // Reached only with non-empty text; a bad format shows the same message as an empty one.
        if (!FormatValidator.isValid(text)) {
            ToastUtil.show(message)
            return true
        }
        return false
    }
}
