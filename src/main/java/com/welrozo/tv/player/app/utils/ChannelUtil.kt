/*
 * Answers channel questions from a fixed constant. Every predicate compares flavor against literal
 * channel names, either directly or through getChannel(), and both forms read the same value. With
 * the current value "qmtx_mubao10", isMubaoChannel returns true, and isYingyongbaoGroup,
 * isExe11Channel, isToutiaoChannel, isMultiBrandChannel, isOppoChannel, isVivoChannel and
 * isYingyongbao all return false. The live-display flag is stored through SPUtil under
 * "SHOW_LIVE_CONFIG"; setLiveConfigShown writes it, and canShowLive and canShowLiveNoOppo combine
 * it with the channel checks.
 */
package com.welrozo.tv.player.app.utils

import com.dorrivex.baselibrary.validation.SPUtil

object ChannelUtil {
    /**
     * Changing this one constant changes the answer of every predicate below.
     */
    private const val flavor = "qmtx_mubao10"

    // 获取当前渠道号
    fun getChannel(): String {
        return flavor
    }

    // 判断当前渠道号是否为应用宝
    fun isYingyongbaoGroup(): Boolean {

        // Matches three channel names; the group check also covers qmtx_exe6 and qmtx_mubaogdt,
        // not just qmtx_yingyongbao.
        return flavor == "qmtx_yingyongbao" || flavor == "qmtx_exe6" || flavor == "qmtx_mubaogdt"
    }

    // 判断当前渠道号是否为exe11渠道
    fun isExe11Channel(): Boolean {
        return flavor == "qmtx_exe11"
    }

    // 判断当前渠道号是否为头条渠道
    fun isToutiaoChannel(): Boolean {
        return flavor == "qmtx_mubaotoutiao"
    }

    fun isMultiBrandChannel(): Boolean {
        val channel = getChannel()
        // This list overlaps other checks: qmtx_yingyongbao, qmtx_mubaotoutiao and both vivo
        // channels also make isYingyongbao, isToutiaoChannel and isVivoChannel true.
        return channel == "qmtx_baidu" || channel == "qmtx_vivo_01" || channel == "qmtx_vivo_02" ||
                channel == "qmtx_huawei_01" || channel == "qmtx_huawei_02" ||
                channel == "qmtx_oppo_01" || channel == "qmtx_meizu" || channel == "qmtx_yingyongbao" ||
                channel == "qmtx_mubaotoutiao" || channel == "qmtx_xiaomi_01" || channel == "qmtx_xiaomi_02"
    }

    fun isMubaoChannel(): Boolean {
        val channel = getChannel()
        // Covers qmtx_mubao1 through qmtx_mubao20 plus qmtx_18, qmtx_18_1 and qmtx_18_2; the
        // current flavor qmtx_mubao10 matches.
        return channel == "qmtx_mubao6" || channel == "qmtx_mubao7" || channel == "qmtx_mubao8" || channel == "qmtx_mubao9" || channel == "qmtx_mubao10" || channel == "qmtx_mubao11" || channel == "qmtx_mubao12"
                || channel == "qmtx_mubao13" || channel == "qmtx_mubao14" || channel == "qmtx_mubao15" || channel == "qmtx_mubao16" || channel == "qmtx_mubao17" || channel == "qmtx_mubao18" || channel == "qmtx_mubao19"
                || channel == "qmtx_mubao20" || channel == "qmtx_mubao1" || channel == "qmtx_mubao2" || channel == "qmtx_mubao3" || channel == "qmtx_mubao4" || channel == "qmtx_mubao5"
                || channel == "qmtx_18" || channel == "qmtx_18_1" || channel == "qmtx_18_2"

    }

    fun isOppoChannel(): Boolean {
        val channel = getChannel()
        return channel == "qmtx_oppo_01"
    }

    // 获取"SHOW_LIVE_CONFIG"的值，默认为false
    fun isLiveConfigShown() = SPUtil.get("SHOW_LIVE_CONFIG", false) as Boolean

    // 是否是vivo渠道
    fun isVivoChannel(): Boolean {
        val channel = getChannel()
        return channel == "qmtx_vivo_01" || channel == "qmtx_vivo_02"
    }

    // 是否是应用宝渠道
    fun isYingyongbao(): Boolean {
        val channel = getChannel()
        return channel == "qmtx_yingyongbao"
    }

    // 设置"SHOW_LIVE_CONFIG"的值
    fun setLiveConfigShown(shown: Boolean) {
        // 获取当前渠道号
        val channel = getChannel()
        // Only these six channels store the caller's value.
        val keepGivenValue = channel == "qmtx_meizu" ||
                channel == "qmtx_baidu" ||
                channel == "qmtx_vivo_01" ||
                channel == "qmtx_vivo_02" ||
                channel == "qmtx_huawei_01" ||
                channel == "qmtx_huawei_02"
        // qmtx_oppo_01 is not in the list, so it always reaches the else branch. For example, on
        // the current flavor, setLiveConfigShown(false) still stores true.
        if (keepGivenValue && !(channel == "qmtx_oppo_01")) { // 不包括oppo
            // 以上渠道使用传入的值
            SPUtil.put("SHOW_LIVE_CONFIG", shown)
        } else {
            // 其他渠道一律设置为true
            SPUtil.put("SHOW_LIVE_CONFIG", true)
        }
    }

    /**
     * Requires the stored flag and rejects qmtx_yingyongbao; on the current flavor it equals the
     * stored flag.
     */
    fun canShowLive(): Boolean {
        return isLiveConfigShown() && !isYingyongbao()
    }

    /**
     * Same as canShowLive, but also rejects qmtx_oppo_01.
     */
    fun canShowLiveNoOppo(): Boolean {
        return isLiveConfigShown() && !isYingyongbao() && !isOppoChannel()
    }

}
