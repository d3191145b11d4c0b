/*
 * Declares the server endpoints the app calls as a Retrofit interface, so Retrofit builds the
 * implementation at runtime and callers never write HTTP code themselves. Nearly every method is a
 * POST to a fixed path relative to the configured base URL, carrying either one caller-built
 * RequestBody or no body at all; getByUrl instead takes its whole address at call time, and three
 * calls use GET. Each result is an RxJava 3 Observable of a response wrapper, BaseBean in every
 * case except getAdverts, and the wrapper's generic argument tells the converter how to decode the
 * payload. The methods share no state, and with Retrofit's RxJava 3 call adapter a request is sent
 * only when its Observable is subscribed, again on each new subscription.
 */
package com.welrozo.tv.player.app.api

import com.welrozo.tv.player.app.bean.AnchorEntity
import com.welrozo.tv.player.app.bean.AwardEntity
import com.welrozo.tv.player.app.bean.BallOption
import com.welrozo.tv.player.app.bean.BannerBean
import com.welrozo.tv.player.app.bean.CoinBean
import com.welrozo.tv.player.app.bean.EventStatistics
import com.welrozo.tv.player.app.bean.FollowsUserList
import com.welrozo.tv.player.app.bean.FootBallLineup
import com.welrozo.tv.player.app.bean.FootballTrend
import com.welrozo.tv.player.app.bean.GankBaseBean
import com.welrozo.tv.player.app.bean.GiftBean
import com.welrozo.tv.player.app.bean.ImageBean
import com.welrozo.tv.player.app.bean.LiveBean
import com.welrozo.tv.player.app.bean.LivePlaybackListBean
import com.welrozo.tv.player.app.bean.LiveRankBean
import com.welrozo.tv.player.app.bean.LiveUserBean
import com.welrozo.tv.player.app.bean.MatchBasketballEntity
import com.welrozo.tv.player.app.bean.MatchContentBean
import com.welrozo.tv.player.app.bean.MatchContentEntity
import com.welrozo.tv.player.app.bean.MatchDetailBean
import com.welrozo.tv.player.app.bean.MatchFootballBeanKt
import com.welrozo.tv.player.app.bean.MatchGoals
import com.welrozo.tv.player.app.bean.MatchLiveBean
import com.welrozo.tv.player.app.bean.MatchOddBasketEntity
import com.welrozo.tv.player.app.bean.MatchOddEntity
import com.welrozo.tv.player.app.bean.MatchTeamMsg
import com.welrozo.tv.player.app.bean.MaterialScheduleEntity
import com.welrozo.tv.player.app.bean.MessageBean
import com.welrozo.tv.player.app.bean.NewDetailEntity
import com.welrozo.tv.player.app.bean.NewsDataBean
import com.welrozo.tv.player.app.bean.NewsTagItemEntity
import com.welrozo.tv.player.app.bean.PayCommonTypeBean
import com.welrozo.tv.player.app.bean.PayTypeBean
import com.welrozo.tv.player.app.bean.PayVipTypeBean
import com.welrozo.tv.player.app.bean.PushOrderBean
import com.welrozo.tv.player.app.bean.RedDetailEntity
import com.welrozo.tv.player.app.bean.RedListEntity
import com.welrozo.tv.player.app.bean.RoomInfoEntity
import com.welrozo.tv.player.app.bean.ShareBean
import com.welrozo.tv.player.app.bean.ShowConifgEntity
import com.welrozo.tv.player.app.bean.SpecialBallBean
import com.welrozo.tv.player.app.bean.SpecialistBean
import com.welrozo.tv.player.app.bean.SpecialistDetailEntity
import com.welrozo.tv.player.app.bean.TaskEntity
import com.welrozo.tv.player.app.bean.UpdateEntity
import com.welrozo.tv.player.app.bean.UserAddressEntity
import com.welrozo.tv.player.app.bean.UserBean
import com.welrozo.tv.player.app.bean.UserSignInfoEntity
import com.welrozo.tv.player.app.bean.VerCodeEntity
import com.welrozo.tv.player.app.bean.WalletDetailBean
import com.welrozo.tv.player.app.bean.WithdrawBean
import com.welrozo.tv.player.app.bean.WithdrawInfoBean
import com.welrozo.tv.player.app.bean.WithdrawListBean
import com.welrozo.tv.player.app.utils.ParamUtils
import com.dorrivex.baselibrary.network.BaseBean
import io.reactivex.rxjava3.core.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit turns each annotated method into a request. POST methods with no parameter, such as
 * logout and getUserInfo, go out with an empty body. The path strings have no leading slash, so
 * they resolve under the base URL's own path; adding a slash would make them resolve against the
 * host root instead.
 */
interface ApiService {
    //    ===============================用户
    //    用户登录 1
    @POST("capi/user/login")
    fun login(@Body body: RequestBody): Observable<BaseBean<UserBean>>

    //    发送验证码 2
    @POST("user/sendSms")
    fun sendSms(@Body body: RequestBody): Observable<BaseBean<String>>

    //    退出登录
    @POST("user/loginOut")
    fun logout(): Observable<BaseBean<String>>

    //    注册用户
    @POST("capi/user/registerMobile")
    fun registerMobile(
        @Body body: RequestBody
    ): Observable<BaseBean<String>>

    //    用户修改头像
    @POST("user/editUserAvatar")
    fun editUserAvatar(@Body body: RequestBody): Observable<BaseBean<String>>

    //    获取用户信息
    @POST("user/userInfo")
    fun getUserInfo(): Observable<BaseBean<LiveUserBean>>

    //    ===============================支付相关
    //    获取支付平台
    @POST("capi/index/listPayChannel")
    fun getPayChannels(): Observable<BaseBean<List<PayTypeBean>>>

    //    获取支付方式 1
    @POST("capi/index/listVipLevel2")
    fun getVipLevels(): Observable<BaseBean<List<PayVipTypeBean>>>

    //    提交支付
    @POST("capi/pay/commonPaySubmit")
    fun submitPay(@Body body: RequestBody): Observable<BaseBean<PayCommonTypeBean>>

    //    查询订单支付结果
    @POST("capi/user/payReslt")
    fun getPayResult(@Body body: RequestBody): Observable<BaseBean<String>>

    //    获取充值记录 2
    @POST("capi/user/rechargeRecord")
    fun getRechargeRecords(): Observable<BaseBean<List<String>>>

    //    =============================== 赛程相关

    @POST("match/matchFootballOdds")
    fun getFootballOdds(@Body body: RequestBody): Observable<BaseBean<MatchOddEntity>>

    /**
     * Has the same request shape as the football odds call above, but the payload decodes into
     * MatchOddBasketEntity, so each sport's odds come back as a different entity type.
     */
    @POST("match/matchBasketballOdds")
    fun getMatchBasketballOdds(@Body body: RequestBody): Observable<BaseBean<MatchOddBasketEntity>>

    //    获取同类,相关新闻  3
    @POST("match/getMatchNewsById")
    fun getMatchNews(@Body body: RequestBody): Observable<BaseBean<NewsDataBean>>

    //    获取红人榜列表  2
    @POST("match/getHotRankList")
    fun getHotRankList(@Body body: RequestBody): Observable<BaseBean<RedListEntity>>

    /**
     * The V2 prefix is part of the relative path, so this reaches a different route from the
     * unprefixed match paths, and changing the base URL leaves the prefix in place.
     */
    @POST("V2/match/getMatchListPage")
    fun getMatchListPage(@Body body: RequestBody): Observable<BaseBean<MatchContentEntity>>

    //    根据主播 id集合获取主播集合  1
    @POST("user/userInfoByIds")
    fun getUserInfosByIds(@Body body: RequestBody): Observable<BaseBean<List<LiveUserBean>>>

    //    根据赛程获取主播列表  1
    @POST("match/getMatchLiveList")
    fun getMatchLiveList(@Body body: RequestBody): Observable<BaseBean<List<MatchLiveBean>>>


    /**
     * Returns MatchDetailBean from a general route. The sport-specific detail calls below use
     * separate routes and types, so a screen that needs both makes two requests.
     */
    @POST("match/getMatchInfo")
    fun getMatchInfo(@Body body: RequestBody): Observable<BaseBean<MatchDetailBean>>

    /**
     * The football-only detail is decoded into MatchFootballBeanKt. Retrofit sends the caller's
     * body as given and does not inspect it.
     */
    @POST("match/matchInfoFootball")
    fun getFootballMatchInfo(@Body body: RequestBody): Observable<BaseBean<MatchFootballBeanKt>>

    /**
     * This is the basketball counterpart of getFootballMatchInfo, decoded into
     * MatchBasketballEntity.
     */
    @POST("match/matchInfoBasketball")
    fun getBasketballMatchInfo(@Body body: RequestBody): Observable<BaseBean<MatchBasketballEntity>>

    /**
     * The payload is a JSON array decoded into List<MatchGoals>, one entry per array element.
     */
    @POST("match/matchInfoFootballEvent")
    fun getFootballEvents(@Body body: RequestBody): Observable<BaseBean<List<MatchGoals>>>

    /**
     * The team message for a match is decoded into MatchTeamMsg.
     */
    @POST("match/getMatchTeamMsgById")
    fun getMatchTeamMsg(@Body body: RequestBody): Observable<BaseBean<MatchTeamMsg>>

    /**
     * Both lineup calls decode into the same FootBallLineup type, so changing that class changes
     * how football and basketball lineups are read alike.
     */
    @POST("match/matchInfoFootballLineup")
    fun getFootballLineup(@Body body: RequestBody): Observable<BaseBean<FootBallLineup>>

    /**
     * This is the basketball route; its return type is deliberately the same FootBallLineup as the
     * football call above.
     */
    @POST("match/matchInfoBasketballLineup")
    fun getBasketballLineup(@Body body: RequestBody): Observable<BaseBean<FootBallLineup>>

    /**
     * Football event statistics are decoded into EventStatistics.
     */
    @POST("match/footballEventStatistics")
    fun getFootballEventStatistics(@Body body: RequestBody): Observable<BaseBean<EventStatistics>>

    /**
     * The football trend is decoded into FootballTrend, a different route from the statistics call
     * above.
     */
    @POST("match/footballTrend")
    fun getFootballTrend(@Body body: RequestBody): Observable<BaseBean<FootballTrend>>

    /**
     * The payload is typed String, so callers get at most a message or status text back, not a
     * user object.
     */
    @POST("user/userSetLoginPwd")
    fun setLoginPassword(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * Like setLoginPassword, this returns only a String payload inside the wrapper.
     */
    @POST("user/forgotPassword")
    fun forgotPassword(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * The default body is built anew on each call that omits the argument, from a one-entry map
     * whose configName is FILTER_KEYWORDS. Kotlin evaluates interface default arguments in a
     * generated helper before reaching the Retrofit proxy, so Java callers must pass the body
     * themselves.
     */
    @POST("common/getConfigValue")
    fun getConfigValue(
        @Body body: RequestBody = ParamUtils.Encryptor.encrypt(mapOf("configName" to "FILTER_KEYWORDS"))
    ): Observable<BaseBean<String>>

    /**
     * Uses the same route as getConfigValue, and only the configName in the default body differs.
     * The SERVICE_URL answer comes back through the same String payload.
     */
    @POST("common/getConfigValue")
    fun getConfigValueService(
        @Body body: RequestBody = ParamUtils.Encryptor.encrypt(mapOf("configName" to "SERVICE_URL"))
    ): Observable<BaseBean<String>>

    @POST
    fun getByUrl(@Url url: String): Observable<BaseBean<List<ImageBean>>>

    //================================直播相关==============================
    /**
     * 获取推荐房间列表
     */
    @POST("live/getTopLiveList")
    fun getTopLives(@Body body: RequestBody): Observable<BaseBean<LiveBean>>

    /**
     * 获取热门房间列表
     */
    @POST("live/getHotLiveList")
    fun getHotLiveList(@Body body: RequestBody): Observable<BaseBean<LiveBean>>

    /**
     * 获取房间信息
     */
    @POST("room/getRoomInfo")
    fun getRoomInfo(@Body body: RequestBody): Observable<BaseBean<RoomInfoEntity>>

    /**
     * 获取礼物列表
     */
    @POST("room/getGiftList")
    fun getGiftList(): Observable<BaseBean<List<GiftBean>>>

    /**
     * 获取房间基本信息
     */
    @POST("room/getRoomBasicsInfo")
    fun getRoomBasicsInfo(@Body body: RequestBody): Observable<BaseBean<RoomInfoEntity>>

    /**
     * 房间内搜索
     */
    @POST("live/roomByNameSearch")
    fun searchRoomByName(@Body body: RequestBody): Observable<BaseBean<LiveBean>>

    /**
     * 获取房间聊天室信息
     */
    @POST("room/getRoomChatInfo")
    fun getRoomChatInfo(@Body body: RequestBody): Observable<BaseBean<RoomInfoEntity>>

    /**
     * //房间内发送消息
     */
    @POST("V1/room/userSendMsg")
    fun sendRoomMessage(@Body body: RequestBody): Observable<BaseBean<Any>>

    /**
     * //房间内赠送礼物
     */
    @POST("room/sendGift")
    fun sendGift(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * 获取推送订单列表
     */
    @POST("V1/room/getPushOrderList")
    fun getPushOrderList(@Body body: RequestBody): Observable<BaseBean<List<PushOrderBean>>>

    /**
     * Push order options are decoded into a single BallOption rather than a list, unlike
     * getPushOrderList above.
     */
    @POST("V1/room/getPushOrderOption")
    fun getPushOrderOption(@Body body: RequestBody): Observable<BaseBean<BallOption>>

    //    获取主播列表  1
    @POST("match/userGetAnchorList")
    fun getAnchorList(): Observable<BaseBean<List<AnchorEntity>>>

    //    获取主播 未来赛程  2
    @POST("live/getAnchorFutureList")
    fun getAnchorFutureList(@Body body: RequestBody): Observable<BaseBean<MatchContentBean>>

    //    获取热门赛程  2
    @POST("live/getTopMatchList")
    fun getTopMatches(@Body body: RequestBody): Observable<BaseBean<MatchContentBean>>

    //    关注 取关主播 2
    @POST("match/userFollowAnchor")
    fun followAnchor(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * Follow and unfollow are separate routes with the same body shape and String payload, so the
     * caller picks the route by the action.
     */
    @POST("match/userUnFollowAnchor")
    fun unfollowAnchor(@Body body: RequestBody): Observable<BaseBean<String>>

    //    获取关注主播列表
    @POST("anchor/getFollowsUser")
    fun getFollowsUser(@Body body: RequestBody): Observable<BaseBean<FollowsUserList>>

    //    获取回播列表
    @POST("anchor/getPlaybackList")
    fun getPlaybackListByIds(@Body body: RequestBody): Observable<BaseBean<List<LivePlaybackListBean>>>

    //    预约 取消预约
    @POST("match/userReserveMatch")
    fun reserveMatch(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * This is the counterpart of reserveMatch and shares its request and payload types.
     */
    @POST("match/userCancelReserveMatch")
    fun cancelReserveMatch(@Body body: RequestBody): Observable<BaseBean<String>>

    //    获取预约信息
    @POST("match/userGetReserveMatch")
    fun getReservedMatches(): Observable<BaseBean<MatchContentEntity>>

    //    获取个人推广数据
    @POST("capi/user/mypromote")
    fun getMyPromote(@Body body: RequestBody): Observable<BaseBean<Int>>

    //    app升级接口
    @POST("common/checkVersion")
    fun checkVersion(@Body body: RequestBody): Observable<BaseBean<UpdateEntity>>

    //    获取广告
    @GET("capi/index/listAdvert2")
    fun getAdverts(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<GankBaseBean<List<ImageBean>>>

    //    获取用户充值记录
    @POST("capi/pay/getRechargeFlow")
    fun getRechargeFlow(@Body body: RequestBody): Observable<BaseBean<WalletDetailBean>>

    /**
     * A GET with no parameters, so the request carries only the path. The list payload decodes
     * into CoinBean items.
     */
    @GET("capi/pay/getBuyGoldList")
    fun getBuyGoldList(): Observable<BaseBean<List<CoinBean>>>

    //    上传文件
    @POST("file/fileUpload")
    @Multipart
    fun uploadFile(@Part file: MultipartBody.Part): Observable<BaseBean<String>>

    //    获取首页banner
    @POST("live/getBannerList")
    fun getBanners(@Body body: RequestBody): Observable<BaseBean<ArrayList<BannerBean>>>

    /**
     * Uses the same route as getBanners; the two differ only in the declared payload type,
     * ArrayList versus List, which the converter follows when decoding.
     */
    @POST("live/getBannerList")
    fun getBannerList(@Body body: RequestBody): Observable<BaseBean<List<BannerBean>>>

    //    注册时验证用户是否注册过
    @POST("capi/user/verifyMobile")
    fun verifyMobile(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * The message list is decoded into one MessageBean, not a list, so any paging or item list
     * lives inside that type.
     */
    @POST("common/getMessageList")
    fun getMessageList(@Body body: RequestBody): Observable<BaseBean<MessageBean>>

    /**
     * 获取分享文案配置
     */
    @POST("common/getShareConfig")
    fun getShareConfig(): Observable<BaseBean<ShareBean>>

    //    获取主播热门人气排行
    @POST("room/leaderboard")
    fun getLeaderboard(@Body body: RequestBody): Observable<BaseBean<List<LiveRankBean>>>

    /**
     * Sent as a POST with an empty body, and the payload decodes into ShowConifgEntity.
     */
    @POST("common/getIosLiveConfig")
    fun getIosLiveConfig(): Observable<BaseBean<ShowConifgEntity>>
//=================================省心选专家===========================================


    @POST("hotRank/getHotRankListByBall")
    fun getHotRankListByBall(@Body body: RequestBody): Observable<BaseBean<SpecialBallBean>>

    /**
     * The focus schedule is decoded into MaterialScheduleEntity.
     */
    @POST("hotRank/getFocusScheduleList")
    fun getFocusSchedule(@Body body: RequestBody): Observable<BaseBean<MaterialScheduleEntity>>


    /**
     * Featured experts come back as a plain list of SpecialistBean.
     */
    @POST("hotRank/featuredExpertsList")
    fun getFeaturedExperts(@Body body: RequestBody): Observable<BaseBean<List<SpecialistBean>>>


    /**
     * Search shares the SpecialBallBean payload with getHotRankListByBall, so both results can
     * feed the same list type.
     */
    @POST("hotRank/searchHotRankList")
    fun searchHotRank(@Body body: RequestBody): Observable<BaseBean<SpecialBallBean>>

    /**
     * The payload is typed Any, so the converter leaves it untyped and callers can rely only on
     * the BaseBean wrapper around it.
     */
    @POST("hotRank/focusExpert")
    fun focusExpert(@Body body: RequestBody): Observable<BaseBean<Any>>

    /**
     * Shares the Any payload with focusExpert and is the opposite action on a separate route.
     */
    @POST("hotRank/cancelFocusExpert")
    fun cancelFocusExpert(@Body body: RequestBody): Observable<BaseBean<Any>>

    /**
     * Expert detail is decoded into SpecialistDetailEntity.
     */
    @POST("hotRank/getExpertInfo")
    fun getExpertInfo(@Body body: RequestBody): Observable<BaseBean<SpecialistDetailEntity>>

    /**
     * Sits under the match prefix, not hotRank, and decodes into RedDetailEntity.
     */
    @POST("match/getHotRankInfoById")
    fun getHotRankInfo(@Body body: RequestBody): Observable<BaseBean<RedDetailEntity>>

//=================================文章相关===========================================

    //    获取文章详情
    @POST("article/getArticleInfoById")
    fun getArticleInfo(@Body body: RequestBody): Observable<BaseBean<NewDetailEntity>>

    /**
     * Sent with no body, and task data decodes into TaskEntity.
     */
    @POST("V1/activity/userTask")
    fun getUserTask(): Observable<BaseBean<TaskEntity>>

    /**
     * The address list is declared as MutableList, so callers may change the decoded list in
     * place.
     */
    @POST("V1/activity/getUserAddressList")
    fun getUserAddressList(): Observable<BaseBean<MutableList<UserAddressEntity>>>

    /**
     * Only the wrapper is typed here, because the payload is Any.
     */
    @POST("V1/activity/editUserAddress")
    fun editUserAddress(@Body body: RequestBody): Observable<BaseBean<Any>>

    /**
     * No body is sent, and the Boolean payload is the only result field this declaration types.
     */
    @POST("V1/activity/userSign")
    fun signIn(): Observable<BaseBean<Boolean>>

    /**
     * Sign-in info is decoded into UserSignInfoEntity. Like signIn, it is under the V1 activity
     * path.
     */
    @POST("V1/activity/getUserSignInfo")
    fun getSignInfo(): Observable<BaseBean<UserSignInfoEntity>>

    /**
     * Prize records come back as one AwardEntity, not a list.
     */
    @POST("activity/myPrizeRecordList")
    fun getMyPrizeRecords(@Body body: RequestBody): Observable<BaseBean<AwardEntity>>

    /**
     * Sent with an empty body, and the payload is typed Any.
     */
    @POST("V1/download/addDownNum")
    fun addDownloadNum(): Observable<BaseBean<Any>>

    /**
     * Shares NewsDataBean with getMatchNews, so article lists from both routes decode into the
     * same type.
     */
    @POST("article/getArticleListByTagId")
    fun getArticleListByTagId(@Body body: RequestBody): Observable<BaseBean<NewsDataBean>>

    /**
     * A GET with no parameters. The tags decode into a MutableList that callers may edit.
     */
    @GET("article/getArticleTopTagList")
    fun getTopTags(): Observable<BaseBean<MutableList<NewsTagItemEntity>>>

    /**
     * Returns only a String payload.
     */
    @POST("article/likeArticle")
    fun likeArticle(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * These are two phone-update routes with the same body and payload types; they differ only by
     * path.
     */
    @POST("user/updatePhoneByApp")
    fun updatePhoneByApp(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * This route differs from updatePhoneByApp only in its path.
     */
    @POST("user/updatePhoneSt")
    fun updatePhone(@Body body: RequestBody): Observable<BaseBean<String>>


    /**
     * The V1 and V2 user routes below keep their prefix as part of the path, and all of them
     * return a String payload.
     */
    @POST("V1/user/sendSmsCheck")
    fun checkSms(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * Account login returns a String payload, unlike the capi login above, which returns UserBean.
     */
    @POST("V1/user/loginByAccount")
    fun loginByAccount(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * SMS login is under the V2 prefix and also returns only a String.
     */
    @POST("V2/user/loginBySms")
    fun loginBySms(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * Registration is under the V2 prefix, separate from the capi registerMobile route.
     */
    @POST("V2/user/onlyRegister")
    fun register(@Body body: RequestBody): Observable<BaseBean<String>>

        /**
         * The captcha data is decoded into VerCodeEntity.
         */
        @POST("common/captchaDiyLengthWidth")
    fun getCaptcha(@Body body: RequestBody): Observable<BaseBean<VerCodeEntity>>

    /**
     * Exchange returns a Boolean payload.
     */
    @POST("capi/user/exchange")
    fun exchange(@Body body: RequestBody): Observable<BaseBean<Boolean>>

    /**
     * Exchange by code also returns a Boolean payload, on a separate route from exchange.
     */
    @POST("capi/user/exchangeCode")
    fun exchangeCode(@Body body: RequestBody): Observable<BaseBean<Boolean>>

    /**
     * The withdrawal result is decoded into WithdrawInfoBean.
     */
    @POST("capi/user/withdraw")
    fun withdraw(@Body body: RequestBody): Observable<BaseBean<WithdrawInfoBean>>

    /**
     * Withdrawal records decode into a MutableList that callers may edit.
     */
    @POST("capi/user/withdrawList")
    fun getWithdrawList(@Body body: RequestBody): Observable<BaseBean<MutableList<WithdrawListBean>>>

    /**
     * The check result is decoded into WithdrawBean, a different type from the one withdraw
     * returns.
     */
    @POST("capi/user/checkWithdraw")
    fun checkWithdraw(@Body body: RequestBody): Observable<BaseBean<WithdrawBean>>

    /**
     * Returns only a String payload.
     */
    @POST("user/editUserInfo")
    fun editUserInfo(@Body body: RequestBody): Observable<BaseBean<String>>

    /**
     * Sent as a POST with an empty body, and only a String payload comes back.
     */
    @POST("user/destroyUser")
    fun destroyUser(): Observable<BaseBean<String>>

}
