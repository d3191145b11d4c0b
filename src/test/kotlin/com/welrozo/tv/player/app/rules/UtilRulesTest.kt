/*
 * Exercises helpers directly, without any screen: phone validation and its toasts, the channel
 * flags, image URL resolution, manifest metadata, and how NetworkTransformer and RxCallback handle
 * server errors, network failures and successes. Toasts are read from ShadowToast. The request
 * test changes RetrofitClient's base URL.
 */
package com.welrozo.tv.player.app.rules

import com.dorrivex.baselibrary.base.BaseView
import com.dorrivex.baselibrary.network.*
import com.dorrivex.baselibrary.validation.FileUtil
import com.dorrivex.baselibrary.validation.StringValidator
import com.welrozo.tv.player.app.api.RetrofitClient
import com.welrozo.tv.player.app.idle
import com.welrozo.tv.player.app.utils.*
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test fun phoneCheckRefusesEmptyAndBadNumbersWithTheToastAndPassesAGoodOne() {
        // Refused inputs: an empty string, 10 digits, and 11 digits starting with 12.
        for (bad in listOf("", "1380013800", "12800138000")) {
            assertTrue(StringValidator.showIfEmptyOrInvalid(bad, "错$bad"))
            assertEquals("错$bad", toast())
        }
        assertFalse(StringValidator.showIfEmptyOrInvalid("13800138000", "对"))
        // A valid number shows no toast, so only the three refusals were counted.
        assertEquals(3, ShadowToast.shownToastCount())
    }

    @Test fun thisBuildsChannelIsAMubaoOneThatAlwaysStoresLiveShown() {
        with(ChannelUtil) {
            assertTrue(isMubaoChannel())
            // None of the other channel checks match this build.
            assertFalse(isMultiBrandChannel() || isYingyongbaoGroup() || isYingyongbao() || isOppoChannel() ||
                isVivoChannel() || isExe11Channel() || isToutiaoChannel())
            // The live flags read false until the shown flag has been stored.
            assertFalse(canShowLive() || canShowLiveNoOppo())
            setLiveConfigShown(false)
            assertTrue(isLiveConfigShown() && canShowLive() && canShowLiveNoOppo())
        }
    }

    @Test fun imageUrlsKeepWebAssetAndAppPathsAndPrefixTheRest() {
        // A path under the app's root directory is kept as it is.
        val own = FileUtil.appRootDir!!.absolutePath + "/a.png"
        for (url in listOf("http://h/a.png", "https://h/a.png", "file:///android_asset/a.png", own))
            assertEquals(url, ImageUtil.resolveImageUrl(url))
        // Any other string, including null, is prefixed with the custom path text; null is turned
        // into the text null.
        assertEquals("自定义路径a.png", ImageUtil.resolveImageUrl("a.png"))
        assertEquals("自定义路径null", ImageUtil.resolveImageUrl(null))
    }

    @Test fun manifestMetaDataIsReadAndMissingKeysGiveDefaults() {
        assertEquals("official", AppMetaUtil.getStringMeta("UMENG_CHANNEL"))
        assertEquals(1, AppMetaUtil.getIntMeta("API_CHANNEL"))
        // Missing keys give an empty string or 0.
        assertEquals("", AppMetaUtil.getStringMeta("NONE"))
        assertEquals(0, AppMetaUtil.getIntMeta("NONE"))
    }

    @Test fun requestsToastTheServersMessageOrANetworkFailureAndSkipOnSuccess() {
        val got = ArrayList<String?>()
        // Runs a reply through NetworkTransformer with no view and records each onSuccess value.
        // The list stays empty when a reply is refused.
        fun <T : Any> Observable<BaseBean<T>>.call() = compose(NetworkTransformer<T>(null as BaseView?))
            .subscribe(object : RxCallback<T>() { override fun onSuccess(data: T?) { got.add(data?.toString()) } })
        // A non-200 code toasts the server's message and does not call onSuccess.
        Observable.just(BaseBean<String>(500, "服务繁忙", null)).call()
        idle { toast() == "服务繁忙" }
        assertEquals("服务繁忙", toast())
        // Nothing listens on port 1, so the request fails and the network-failure toast is shown.
        RetrofitClient.baseUrl = "http://127.0.0.1:1/"
        RetrofitClient.instance.getApiService().getBanners(ParamUtils.createBody(HashMap())).call()
        idle(5000) { toast() == "网络异常" }
        assertEquals("网络异常", toast())
        assertTrue(got.isEmpty())
        // A 200 reply with null data still calls onSuccess, with null.
        Observable.just(BaseBean<String>(200, "ok", null)).call()
        idle { got.size == 1 }
        Observable.just(BaseBean(200, "ok", "数据")).call()
        idle { got.size == 2 }
        assertEquals(listOf(null, "数据"), got)
    }
}
