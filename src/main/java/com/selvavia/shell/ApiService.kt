/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Retrofit builds the
 * implementation at runtime, and each method turns its path template and its @Path, @Query,
 * @Header and @Body arguments into one request against the configured base URL. Methods returning
 * Single, Observable or Completable are cold RxJava 2 sources: each subscription sends a new
 * request, and failures arrive through onError. Suspend methods send when called and throw on a
 * failed or non-2xx response. Several flows use one path across calls that differ only by a step
 * query, and some endpoints are declared twice, once for Rx and once for coroutine callers.
 */
package com.selvavia.shell

import com.selvavia.shell.data.AdvertisingRule
import com.selvavia.shell.data.AppContentTab
import com.selvavia.shell.data.Article
import com.selvavia.shell.data.BannerInfo
import com.selvavia.shell.data.CancelSendCodeRequest
import com.selvavia.shell.data.CancelSendCodeResponse
import com.selvavia.shell.data.CancelVerifyCodeRequest
import com.selvavia.shell.data.CancelVerifyCodeResponse
import com.selvavia.shell.data.CreateCertificationRequest
import com.selvavia.shell.data.CreateCertificationResponse
import com.selvavia.shell.data.FinishFeedbackRequest
import com.selvavia.shell.data.Game
import com.selvavia.shell.data.GameClassify
import com.selvavia.shell.data.GameComment
import com.selvavia.shell.data.GamePackageCheck
import com.selvavia.shell.data.GameSortList
import com.selvavia.shell.data.GiftPack
import com.selvavia.shell.data.GiftPackPage
import com.selvavia.shell.data.HomeKingKongArea
import com.selvavia.shell.data.LocalPackageInfo
import com.selvavia.shell.data.LoginId
import com.selvavia.shell.data.ModifyId
import com.selvavia.shell.data.PageContent
import com.selvavia.shell.data.PageInfo
import com.selvavia.shell.data.Permission
import com.selvavia.shell.data.PersonCertCheckGameResult
import com.selvavia.shell.data.PersonCertification
import com.selvavia.shell.data.Profile
import com.selvavia.shell.data.RankInfo
import com.selvavia.shell.data.RankPageCollection
import com.selvavia.shell.data.ReceiveGiftPack
import com.selvavia.shell.data.RecommendPageInfo
import com.selvavia.shell.data.RegionSetting
import com.selvavia.shell.data.SearchDefault
import com.selvavia.shell.data.SearchHotRank
import com.selvavia.shell.data.SearchHotWord
import com.selvavia.shell.data.Settings
import com.selvavia.shell.data.SpeedConfig
import com.selvavia.shell.data.Token
import com.selvavia.shell.data.Topic
import com.selvavia.shell.data.Update
import com.selvavia.shell.data.Url
import com.selvavia.shell.data.WeChatToken
import com.selvavia.shell.data.WechatBind
import com.selvavia.shell.data.WechatReminderAccessToken
import com.selvavia.shell.data.WechatReminderEntity

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url as RetrofitUrl

/**
 * Paths here have no leading slash, so they are appended to the base URL's path rather than
 * replacing it. By standard URL resolution, a base URL without a trailing slash would lose its
 * last segment.
 */
interface ApiService {

    /**
     * Holds path strings as compile-time constants so code outside the annotations can refer to
     * them.
     */
    companion object {
        /**
         * Same text as the path on getAdConfig, but that annotation repeats the literal instead of
         * reading this constant, so editing one leaves the other unchanged.
         */
        const val GET_AD_PUSH = "advertising/push"

        /**
         * Matches the path on getHomeRecommendGames, which also uses its own literal rather than
         * this constant.
         */
        const val GET_RECOMMENDED_GAMES = "index/recommends"
    }

    @GET
    @Streaming
    fun download(@RetrofitUrl url: String): Single<ResponseBody>

    /**
     * The ./ prefix keeps tokens:validate relative, because a first path segment containing a
     * colon would otherwise be parsed as a URL scheme. The same prefix is used on every other
     * first-segment colon path here.
     */
    @POST("./tokens:validate")
    fun validateToken(): Single<Profile>

    /**
     * The view=detail query is fixed in the path string, and Retrofit keeps it. This Observable
     * emits one parsed Game and then completes.
     */
    @GET("games/{gameId}?view=detail")
    fun getGameDetail(@Path("gameId") gameId: String): Observable<Game>

    /**
     * sort_by is forwarded as given, and page with page_size selects one slice of the list. The
     * result is a plain list with no total count, so paging state stays with the caller.
     */
    @GET("games/{game_id}/comments")
    fun getGameComments(
        @Path("game_id") gameId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("sort_by") sortBy: String
    ): Single<List<GameComment>>

    /**
     * The device header identifies the caller here, as it does on unSubscriptGame, getPopGameList
     * and getAppointedGameIdList. The reply is an unparsed ResponseBody that the subscriber must
     * close.
     */
    @POST("games/{gameId}/appointments")
    fun subscriptGame(
        @Path("gameId") gameId: String,
        @Header("device") device: String,
        @Body body: RequestBody
    ): Single<ResponseBody>

    /**
     * Has no body. The :cancel suffix on the last segment selects the cancel action on the same
     * appointments path. No ./ is needed because the colon is not in the first segment.
     */
    @POST("games/{gameId}/appointments:cancel")
    fun unSubscriptGame(@Path("gameId") gameId: String, @Header("device") device: String): Single<ResponseBody>
    
    /**
     * version and channel are sent as plain query values, a pair many endpoints below repeat,
     * sometimes in the opposite order. That order only changes the query string, not the meaning.
     */
    @GET("advertisings")
    fun advertisings(
        @Query("version") version: String,
        @Query("channel") channel: String
    ): Single<List<AdvertisingRule>>

    /**
     *获取APP更新
     */
    @GET("upgrade")
    fun getUpgrade(
        @Query("version") version: String,
        @Query("channel") channel: String
    ): Single<Update>

    /**
     *获取编辑推荐的游戏
     */
    @GET("index/recommends/games")
    fun getEditorRecommendGame(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>


    /**
     *获取下载安装过
     */
    @GET("packages/keys/{key}")
    fun getInstalledGames(
        @Path("key") key: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<LocalPackageInfo>>

    /**
     * Paged like the other rank calls. page and page_size are Ints that Retrofit writes as decimal
     * strings.
     */
    @GET("rank/hot")
    fun getHotGameList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    /**
     * 获取即将上线的游戏
     */
    @GET("rank/new")
    fun getNewGameList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>


    /**
     *  获取排行榜列表信息
     */
    @GET("rank_pages")
    fun getRankInfoList(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<RankInfo>>

    /**
     *  获取排行榜列表游戏列表信息
     */
    @GET("rank_pages/{rankPageId}/games")
    fun getRankList(
        @Path("rankPageId") rankPageId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>


    /**
     *  登录提交信息接口
     */
    @POST("login/mobile?step=3")
    suspend fun register(
        @Header("device") deviceId: String,
        @Body body: RequestBody
    ): Token

    /**
     * Step 1 of mobile login. It shares login/mobile with verifySMSCode (step 2) and register
     * (step 3), so only the step query tells the server which stage is meant. As a suspend call,
     * it throws on a non-2xx status instead of returning a LoginId.
     */
    @POST("login/mobile?step=1")
    suspend fun sendSMSCode(
        @Header("device") deviceId: String,
        @Body body: RequestBody
    ): LoginId

    /**
     * Returns the raw body without parsing it, so the caller has to read and close it. A failed
     * verification surfaces as a thrown HTTP exception.
     */
    @POST("login/mobile?step=2")
    suspend fun verifySMSCode(
        @Header("device") deviceId: String,
        @Body body: RequestBody
    ): ResponseBody


    /**
     * 游戏搜索
     */
    @GET("./games:search")
    fun getSearch(
        @Query("version") version: String,
        @Query("channel") channel: String,
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>


    /**
     * 刷新token
     */
    @POST("./tokens:refresh")
    fun refreshToken(@Body body: RequestBody): Single<Token>

    /**
     * 游戏iD
     */
    @GET("games/{game_id}/ranks")
    fun getGameDetailRank(
        @Path("game_id") gameId: String,
        @Query("version") version: String,
        @Query("channel") channel: String
    ): Single<Game.Rank>

    /**
     * 游戏速度
     */
    @GET("games/{game_id}/speeds")
    suspend fun getGameSpeeds(@Path("game_id") gameId: String): SpeedConfig

    /**
     * 获取区域设置
     */
    @GET("region_setting")
    fun getRegionSetting(
        @Query("channel") channel: String,
        @Query("version") version: String
    ): Single<RegionSetting>

    /**
     * Same region_setting request as getRegionSetting, but as a suspend call. Coroutine code
     * receives the RegionSetting directly, and a failure throws instead of reaching onError.
     */
    @GET("region_setting")
    suspend fun getSusRegionSetting(
        @Query("channel") channel: String,
        @Query("version") version: String
    ): RegionSetting

    /**
     * 获取首页设置
     */
    @GET("index_pages")
    fun getAppContentTab(
        @Query("channel") channel: String,
        @Query("version") version: String
    ): Single<AppContentTab>

    /**
     * 获取首页 king kong 区域数据
     */
    @GET("index/king-kong")
    fun getHomeIndexKingKongArea(): Single<ArrayList<HomeKingKongArea>>

    /**
     * The load value is passed through as a string and URL-encoded by Retrofit. The list comes
     * back typed as ArrayList, not as List.
     */
    @GET("index/recommends")
    fun getHomeRecommendGames(@Query("load") load: String): Single<ArrayList<Game>>

    /**
     * 获取首页列表数据
     */
    @GET("index_pages/contents")
    fun getHomeIndexPage(
        @Query("channel") channel: String,
        @Query("version") version: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("load_nums") loadNums: Long
    ): Single<List<PageContent>>

    /**
     * 获取预约页游戏信息
     */
    @GET("games/appointments/pops")
    fun getPopGameList(@Header("device") device: String): Single<ArrayList<Game>>

    /**
     * 游戏全部预约信息
     */
    @GET("games/appointments")
    suspend fun getReservableGameList(
        @Header("device") deviceId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): List<Game>

    /**
     * Uses Observable rather than the Single used by most one-shot reads, but it still emits one
     * GameSortList and completes.
     */
    @GET("games/{gameId}/sorts")
    fun getGameDetailSortList(@Path("gameId") gameId: String): Observable<GameSortList>

    /**
     * 获取游戏详情分类列表
     */
    @GET("index/columns/{column_id}/games")
    fun getCollectionGameList(
        @Path("column_id") columnId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    /**
     * 获取游戏详情分类列表
     */
    @GET("category_pages/{pageId}/modules/{classifyId}/games")
    fun getGameClassifyList(
        @Path("pageId") categoryPageId: String,
        @Path("classifyId") classifyId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Observable<List<Game>>

    /**
     * Fetches the page whose id getGameClassifyList also takes as its pageId path value.
     */
    @GET("category_pages/{categoryPageId}")
    fun getGameClassify(
        @Path("categoryPageId") categoryPageId: String
    ): Single<GameClassify>

    /**
     * The placeholder is bound from a parameter named categoryPageId. load_nums is a Long
     * forwarded as given, as on getHomeIndexPage and getPageContent.
     */
    @GET("game_library_pages/{game_library_page_id}/contents")
    fun getGameLibraryPage(
        @Path("game_library_page_id") categoryPageId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("load_nums") loadNums: Long
    ): Single<List<PageContent>>

    /**
     * Posts the request body to the packages:check_v2 action, with paging carried in the query,
     * and parses the reply as games. The ./ keeps the colon segment relative.
     */
    @POST("./packages:check_v2")
    suspend fun loadGamesFromGameLibrary(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Body body: RequestBody
    ): List<Game>

    /**
     * A POST on the games collection in which the selection travels in the body rather than the
     * URL. A non-2xx reply throws.
     */
    @POST("games")
    suspend fun loadGamesById(@Body body: RequestBody): List<Game>

    /**
     * 获取当前用户的游戏评论
     */
    @GET("users/{user_id}/games/{game_id}/comments")
    fun getMyGameComment(
        @Path("user_id") userId: String,
        @Path("game_id") gameId: String
    ): Single<GameComment>

    /**
     * 上报设备可用信息
     */
    @POST("games/va_launches")
    fun postVaLaunches(@Body body: RequestBody): Single<ResponseBody>

    /**
     * Observable rather than Single. The subscriber must close the returned ResponseBody.
     */
    @DELETE("games/{game_id}/comments/{comment_id}")
    fun deleteComment(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String
    ): Observable<ResponseBody>

    /**
     * Addresses a reply by game, comment and reply ids, nested in that order in the path. The
     * reply is returned as raw body.
     */
    @DELETE("games/{game_id}/comments/{comment_id}/replies/{reply_id}")
    fun deleteCommentReply(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String,
        @Path("reply_id") replyId: String
    ): Single<ResponseBody>

    /**
     * The created reply is parsed as GameComment.ReplyDetail, the same type loadCommentReply pages
     * through.
     */
    @POST("games/{game_id}/comments/{comment_id}/replies")
    fun postCommentReply(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String,
        @Body body: RequestBody
    ): Observable<GameComment.ReplyDetail>


    /**
     * A bodiless POST. likeReply and unlikeReply differ only in the last path segment.
     */
    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}/like")
    fun likeReply(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String,
        @Path("reply_id") replyId: String
    ): Single<ResponseBody>


    /**
     * Reverses likeReply on the same reply path.
     */
    @POST("games/{game_id}/comments/{comment_id}/replies/{reply_id}/unlike")
    fun unlikeReply(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String,
        @Path("reply_id") replyId: String
    ): Single<ResponseBody>


    /**
     * Creates a comment with a POST on the collection. editGameComment instead posts to the
     * comment's own path, and both return the parsed GameComment.
     */
    @POST("games/{game_id}/comments")
    fun postGameComment(
        @Path("game_id") gameId: String,
        @Body body: RequestBody
    ): Single<GameComment>


    /**
     * vote and unvote, like dislike and undislike, are bodiless POSTs that differ only in their
     * final segment.
     */
    @POST("games/{game_id}/comments/{comment_id}/unvote")
    fun unVoteComment(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String
    ): Single<ResponseBody>


    /**
     * Pairs with unVoteComment on the same comment path.
     */
    @POST("games/{game_id}/comments/{comment_id}/vote")
    fun voteComment(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String
    ): Single<ResponseBody>

    /**
     * Pairs with unDislikeComment. The raw response must be closed by the subscriber.
     */
    @POST("games/{game_id}/comments/{comment_id}/dislike")
    fun dislikeComment(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String
    ): Single<ResponseBody>


    /**
     * Reverses dislikeComment on the same comment path.
     */
    @POST("games/{game_id}/comments/{comment_id}/undislike")
    fun unDislikeComment(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String
    ): Single<ResponseBody>


    /**
     * Pages the replies of one comment using the same page and page_size scheme as
     * getGameComments.
     */
    @GET("games/{game_id}/comments/{comment_id}/replies")
    fun loadCommentReply(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<GameComment.ReplyDetail>>


    /**
     * Edits by POSTing the new content to the comment's own path, without using PUT or PATCH.
     */
    @POST("games/{game_id}/comments/{comment_id}")
    fun editGameComment(
        @Path("game_id") gameId: String,
        @Path("comment_id") commentId: String,
        @Body body: RequestBody
    ): Single<GameComment>


    /**
     * 已预约游戏的 id 列表
     */
    @GET("games/appointments/game_ids")
    fun getAppointedGameIdList(@Header("device") device: String): Single<List<String>>

    /**
     * 游戏推荐配置
     */
    @GET("advertising/push")
    fun getAdConfig(
        @Query("game_id") gameId: String,
        @Query("channel") channel: String,
        @Query("version") version: String
    ): Single<ResponseBody>

    /**
     * 获取礼品列表
     */
    @GET("libao_pages/{pageId}/libaos")
    fun getGiftPackList(
        @Path("pageId") pageId: String,
    ): Single<List<GiftPack>>

    /**
     * 获取礼品页信息
     */
    @GET("libao_pages/{pageId}")
    fun getGiftPackPageInfo(
        @Path("pageId") pageId: String,
    ): Single<GiftPackPage>

    /**
     * 领取激活码
     */
    @POST("libao_pages/{pageId}/libaos/{giftPackId}/receive")
    fun receiveCode(
        @Path("pageId") pageId: String,
        @Path("giftPackId") giftPackId: String,
    ): Observable<ReceiveGiftPack>

    /**
     * Same wechat/bind GET as isWechatBind, but parsed as WechatBind and returned as a Single.
     * Each model has to fit that one response for its call to work.
     */
    @GET("wechat/bind")
    fun checkIsWechatBind(@Header("device") device: String): Single<WechatBind>

    /**
     * Same endpoint as getWechatAccessToken, parsed into WeChatToken instead. The code query is
     * URL-encoded by Retrofit.
     */
    @GET("wechat/access_token")
    suspend fun getWXAccessToken(@Query("code") code: String): WeChatToken

    /**
     * Posts a third-party credential body and, like register, returns a Token.
     */
    @POST("login/wechat")
    suspend fun wechatLogin(@Body body: RequestBody): Token

    /**
     * Same shape as wechatLogin, on the login/qq path.
     */
    @POST("login/qq")
    suspend fun qqLogin(@Body body: RequestBody): Token

    /**
     * Identifies the account by the device header at ./wechat:bind. bindWeChat instead addresses
     * it by user id in the path, and the two names differ only in letter case.
     */
    @POST("./wechat:bind")
    suspend fun bindWechat(
        @Header("device") device: String,
        @Body body: RequestBody
    ): ResponseBody

    /**
     * The user-id form of the WeChat bind, matching bindQQ and the user-path unbinds.
     */
    @POST("users/{user_id}/wechat:bind")
    suspend fun bindWeChat(
        @Path("user_id") userId: String,
        @Body body: RequestBody
    ): ResponseBody

    /**
     * Binds by user id, mirroring bindWeChat.
     */
    @POST("users/{user_id}/qq:bind")
    suspend fun bindQQ(
        @Path("user_id") userId: String,
        @Body body: RequestBody
    ): ResponseBody

    /**
     * The device-addressed unbind, counterpart of bindWechat. It sends no body.
     */
    @POST("./wechat:unbind")
    suspend fun unbindWechat(@Header("device") device: String): ResponseBody

    /**
     * The user-id unbind, counterpart of bindWeChat.
     */
    @POST("users/{user_id}/wechat:unbind")
    suspend fun unbindWeChat(@Path("user_id") userId: String): ResponseBody

    /**
     * Removes the QQ binding that bindQQ created, also by user id.
     */
    @POST("users/{user_id}/qq:unbind")
    suspend fun unbindQQ(@Path("user_id") userId: String): ResponseBody

    /**
     * Issues the same request as getWXAccessToken, read into WechatReminderAccessToken.
     */
    @GET("wechat/access_token")
    suspend fun getWechatAccessToken(@Query("code") code: String): WechatReminderAccessToken

    /**
     * Reads the notification state for the device header. The result type is shared with
     * isWechatBind.
     */
    @GET("notify/wechat")
    suspend fun isWechatNotified(@Header("device") device: String): WechatReminderEntity

    /**
     * Turning notifications on and off are separate bodiless POSTs keyed by the device header.
     */
    @POST("notify/wechat:on")
    suspend fun notifyWechat(@Header("device") device: String): ResponseBody

    /**
     * The off action matching notifyWechat.
     */
    @POST("notify/wechat:off")
    suspend fun inotifyWeChat(@Header("device") device: String): ResponseBody

    /**
     * Same request as checkIsWechatBind, parsed as WechatReminderEntity and returned from a
     * suspend call.
     */
    @GET("wechat/bind")
    suspend fun isWechatBind(@Header("device") device: String): WechatReminderEntity

    /**
     * A suspend GET keyed only by game id. It throws on a non-2xx status.
     */
    @GET("games/{game_id}/package_check")
    suspend fun getGamePackageCheck(@Path("game_id") gameId: String): GamePackageCheck

    /**
     * The body is a typed object, so the converter configured on the Retrofit instance serializes
     * it, instead of the caller passing a prebuilt RequestBody.
     */
    @POST("certification")
    fun createOrUpdateCertification(
        @Body request: CreateCertificationRequest
    ): Single<CreateCertificationResponse>

    /**
     * Every entry of options becomes a request header, and an empty map adds none. Retrofit
     * rejects a null key or value when building the request.
     */
    @GET("certification")
    fun getCertification(
        @HeaderMap options: Map<String, String>,
        @Query("version") version: String,
        @Query("channel") channel: String
    ): Single<PersonCertification.IdCard>

    /**
     * Sends both a body and version/channel queries. The ./ keeps certification:check relative.
     */
    @POST("./certification:check")
    suspend fun checkCertification(
        @Body body: RequestBody,
        @Query("version") version: String,
        @Query("channel") channel: String
    ): PersonCertCheckGameResult

    /**
     * fields and user each go out as one query value. The same endpoint is reachable through
     * getSusSettings.
     */
    @GET("settings")
    fun getSettings(
        @Query("version") version: String,
        @Query("channel") channel: String,
        @Query("user") user: String,
        @Query("fields") fields: String
    ): Single<Settings>

    /**
     * The suspend twin of getSettings. Its userType parameter fills the same user query.
     */
    @GET("settings")
    suspend fun getSusSettings(
        @Query("version") version: String,
        @Query("channel") channel: String,
        @Query("user") userType: String,
        @Query("fields") fields: String
    ): Settings


    /**
     * 运营页
     */
    @GET("recommend_pages/{id}")
    fun loadRecommendPageInfo(
        @Path("id") id: String
    ): Single<RecommendPageInfo>

    /**
     * page is a Long here while most paging calls take an Int. Retrofit sends both as the number's
     * decimal string.
     */
    @GET("recommend_pages/{id}/contents")
    fun loadRecommendPageContents(
        @Path("id") id: String,
        @Query("page") page: Long,
        @Query("page_size") pageSize: Int
    ): Single<List<PageContent.Content>>

    /**
     * 自定义页面
     */
    @GET("customized_pages/{customized_page_id}")
    fun getPage(@Path("customized_page_id") customizedPageId: String): Single<PageInfo>


    /**
     * The pageId placeholder is bound from customizedPageId, the same id getPage takes.
     */
    @GET("customized_pages/{pageId}/contents")
    fun getPageContent(
        @Path("pageId") customizedPageId: String,
        @Query("page") contentPage: Int,
        @Query("page_size") pageSize: Int,
        @Query("load_nums") loadNums: Long
    ): Single<List<PageContent>>

    /**
     * Emits the game's permission list once through an Observable.
     */
    @GET("games/{gameId}/permissions")
    fun loadGamePermissions(@Path("gameId") gameId: String): Observable<List<Permission>>

    /**
     * Loads a collection whose rank pages are then fetched with getCollectionRankList.
     */
    @GET("rank_page_collections/{collectionId}")
    fun getRankPageCollections(
        @Path("collectionId") collectionId: String
    ): Single<RankPageCollection>


    /**
     * Pages the games of one rank page within a collection. getRankList reaches rank pages without
     * a collection id.
     */
    @GET("rank_page_collections/{collectionId}/rank_pages/{rankPageId}/games")
    fun getCollectionRankList(
        @Path("collectionId") collectionId: String,
        @Path("rankPageId") rankPageId: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Single<List<Game>>

    /**
     * Posts a prebuilt body and hands back the unparsed response.
     */
    @POST("suggestions")
    fun postSuggestion(@Body body: RequestBody): Single<ResponseBody>


    /**
     * Each emission is one page of articles for the given channel and version.
     */
    @GET("articles")
    fun loadArticles(
        @Query("channel") channel: String,
        @Query("version") version: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Observable<List<Article>>

    /**
     * The same paging as loadArticles, narrowed to one game by the path.
     */
    @GET("games/{gameId}/articles")
    fun loadGameArticles(
        @Path("gameId") gameId: String,
        @Query("channel") channel: String,
        @Query("version") version: String,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int
    ): Observable<List<Article>>

    /**
     * Emits one parsed Article and then completes.
     */
    @GET("articles/{articleId}")
    fun loadArticle(@Path("articleId") articleId: String): Observable<Article>

    /**
     * Completable discards any response body and only signals completion or the HTTP error. type
     * is sent as a query, not in a body.
     */
    @POST("articles/{articleId}/vote")
    fun voteArticle(@Path("articleId") articleId: String, @Query("type") type: String): Completable

    /**
     * The trailing ? leaves an empty query in the path, and channel and version are appended after
     * it.
     */
    @GET("articles/banners?")
    fun loadArticleBanners(
        @Query("channel") channel: String,
        @Query("version") version: String
    ): Observable<List<BannerInfo>>

    @Multipart
    @POST("images")
    fun uploadImage(
        @Query("type") type: String,
        @Part file: MultipartBody.Part
    ): Single<Url>

    /**
     * 搜索页热词
     */
    @GET("search/hot_word")
    suspend fun loadSearchHotWord(): List<SearchHotWord>

    /**
     * A suspend GET with no arguments, like loadSearchHotWord and loadSearchDefault.
     */
    @GET("search/hot_rank")
    suspend fun loadSearchHotRank(): List<SearchHotRank>

    /**
     * Returns a list even though it is the default search entry.
     */
    @GET("search/default")
    suspend fun loadSearchDefault(): List<SearchDefault>


    /**
     * The same logout POST is also declared as logoutBySuspend. This form returns an unparsed body
     * inside a Single.
     */
    @POST("logout")
    fun logout(): Single<ResponseBody>

    /**
     * The suspend form of logout, which throws on failure.
     */
    @POST("logout")
    suspend fun logoutBySuspend(): ResponseBody

    /**
     * 注销
     */
    @POST("users/{user_id}/cancellation?step=1")
    suspend fun sendCancelCode(
        @Path("user_id") userId: String,
        @Body request: CancelSendCodeRequest
    ): CancelSendCodeResponse

    /**
     * Step 2 of the cancellation flow that sendCancelCode starts. All three steps share
     * users/{user_id}/cancellation and differ in the step query and the body type.
     */
    @POST("users/{user_id}/cancellation?step=2")
    suspend fun verifyCancelCode(
        @Path("user_id") userId: String,
        @Body request: CancelVerifyCodeRequest
    ): CancelVerifyCodeResponse

    /**
     * Step 3, sending the feedback request. It returns raw body.
     */
    @POST("users/{user_id}/cancellation?step=3")
    suspend fun finishCancelFeedback(
        @Path("user_id") userId: String,
        @Body request: FinishFeedbackRequest
    ): ResponseBody

    /**
     * Step 1 of changing the mobile number, posted to the user's own path with step=1.
     * verifySMSCodeForChangeMobile sends step=2 and changeProfile uses the same path without a
     * step, so the query alone separates the three actions.
     */
    @POST("users/{user_id}?step=1")
    suspend fun sendSMSCodeForChangeMobile(
        @Path("user_id") userId: String,
        @Body body: RequestBody
    ): ModifyId

    /**
     * Step 2, which checks the code on the same user path.
     */
    @POST("users/{user_id}?step=2")
    suspend fun verifySMSCodeForChangeMobile(
        @Path("user_id") userId: String,
        @Body body: RequestBody
    ): ResponseBody

    /**
     * Posts the profile body to the bare user path. Leaving off the step query is what
     * distinguishes this call from the mobile-change steps.
     */
    @POST("users/{user_id}")
    suspend fun changeProfile(
        @Path("user_id") userId: String,
        @Body body: RequestBody
    ): ResponseBody
}
