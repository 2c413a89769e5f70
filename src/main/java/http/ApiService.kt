/*
 * Declares the HTTP calls the app makes to its backend, for Retrofit to implement: each method
 * gives a verb and a path, says how its arguments are encoded, and names the type the JSON reply
 * is parsed into. Calling a method sends the request and returns the decoded HttpResult envelope,
 * either as the value of a suspend call or as an item of an RxJava stream. Most arguments are
 * fastjson JSONObject instances, which act as a map. The parameter annotation decides whether that
 * map is sent as a JSON body, as query parameters or as form fields. The methods share no state of
 * their own.
 */
package http

import bean.AccountTypeBean
import bean.ActionBean
import bean.AdListBean
import bean.AddOptionBean
import bean.AssetFlowBean
import bean.AssetListBean
import bean.BannerListBean
import bean.BrokerIdBean
import bean.CommentBean
import bean.CommonBean
import bean.CounterBean
import bean.DayProfitBean
import bean.DeviceListBean
import bean.EnumConfigBean
import bean.FareBean
import bean.FilterListBean
import bean.FundsDistDataBean
import bean.GainDistributeBean
import bean.HotStockBean
import bean.HttpResult
import bean.IPOBean
import bean.IPOGearListBean
import bean.IPOGearListFinanceBean
import bean.IPOSubscribeDetailsBean
import bean.LoginBean
import bean.MXBean
import bean.MarketCNBean
import bean.MarketStatusBean
import bean.MarketStatusListBean
import bean.MenuBean
import bean.MessageRemindBean
import bean.MsgTypeBean
import bean.NewsBean
import bean.NewsDetailBean
import bean.NodeBean
import bean.NoticeBean
import bean.OpenAccountBean
import bean.OptionalsBean
import bean.OrderTradeBean
import bean.PageListBean
import bean.PageMapBean
import bean.PlateBean
import bean.PlateInfoBean
import bean.PlateNameBean
import bean.PositionDetailBean
import bean.PushSettingListBean
import bean.QueueListBean
import bean.QuoteBean
import bean.RealInfoBean
import bean.RqBean
import bean.RzBean
import bean.RzRqDetailsBean
import bean.RzRqInfoListBean
import bean.ScopeInfoBean
import bean.SearchStockBean
import bean.SecuritiesAccountBean
import bean.SignInfoBean
import bean.SimulateAssetBean
import bean.SimulateSecuritiesAccountBean
import bean.SplitsRecordBean
import bean.StockBaseBean
import bean.StockDetailsBean
import bean.StockMsgListBean
import bean.SubscribeRecordBean
import bean.SystemConfigBean
import bean.TimeLineListBean
import bean.TradeRecordBean
import bean.TrsAccountAsset
import bean.TrsAccountLloginVerify
import bean.TrsAccountLoginResp
import bean.TrsFareBean
import bean.TrsOpenStatus
import bean.UnReadCountBean
import bean.UpDataVBean
import bean.UploadsBean
import bean.UserBean
import bean.UserCounterBean
import bean.WDListBean
import bean.WarnDetailsBean
import bean.WarnListBean
import bean.WarrantBean

import com.alibaba.fastjson.JSONObject

import io.reactivex.Observable
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Applied to the whole interface so that Kotlin writes plain generic types, not wildcard ones,
 * into the JVM signatures. Retrofit reads those signatures by reflection to check map parameters
 * and choose converters, as for the MutableMap<String, RequestBody> in uploadFiles and the nested
 * Map inside PageMapBean. Removing the annotation changes the types Retrofit sees for those
 * methods.
 */
@JvmSuppressWildcards
interface ApiService {
    /**
     * Suspend endpoints return the HttpResult envelope; a reply without a body throws, and the
     * callers' handling turns that into an error result. Any as the payload type means only the
     * envelope is read. No typed data comes back.
     */
    @GET("/ping")
    suspend fun ping(): HttpResult<Any>

    /**
     * The JSONObject is sent as the request body, serialized by the converter registered on the
     * Retrofit instance, so the body's field names are exactly the keys the caller put in it. The
     * Observable is cold: nothing is sent until something subscribes, and each new subscription
     * sends the request again.
     */
    @POST("/user.v1/user/forgetpwd")
    fun forgetPassword(@Body params: JSONObject): Observable<HttpResult<Any>>

    /**
     * As a suspend function it sends the request when called from a coroutine. A non-2xx status is
     * thrown as an HttpException and never reaches the envelope, so callers have to handle that
     * exception as well as check the HttpResult.
     */
    @POST("/user.v1/user/changePwd")
    suspend fun changeUserPassword(@Body params: JSONObject): HttpResult<Any>

    /**
     * Follows the Observable style of forgetPassword: on an HTTP error status the stream ends with
     * onError carrying an HttpException and emits no item.
     */
    @POST("/user.v1/user/resetpwd")
    fun resetPassword(@Body params: JSONObject): Observable<HttpResult<Any>>

    /**
     * Endpoints returning Observable are not suspend functions, so they are invoked through that wrapper
     * type rather than from a coroutine. Changing one to suspend changes every caller.
     */
    @POST("/user.v1/user/changemobile")
    fun changeMobile(@Body params: JSONObject): Observable<HttpResult<Any>>

    /**
     * The body is encoded as for the other user calls, but the envelope's data is parsed into
     * LoginBean, emitted once, and then the stream completes.
     */
    @POST("/user.v1/user/register")
    fun register(@Body params: JSONObject): Observable<HttpResult<LoginBean>>

    /**
     * Parses into the same LoginBean as register and mobileLogin, so a change to that type affects
     * all three sign-in calls.
     */
    @POST("/user.v1/user/login")
    suspend fun userLogin(@Body params: JSONObject): HttpResult<LoginBean>

    @POST("/user.v1/user/logout")
    fun logout(@Body params: JSONObject): Observable<HttpResult<Any>>

    @POST("/user.v1/user/profile")
    suspend fun updateProfile(@Body params: JSONObject): HttpResult<Any>

    @POST("/user.v1/user/mobilelogin")
    suspend fun mobileLogin(@Body params: JSONObject): HttpResult<LoginBean>

    /**
     * This path has no version segment, unlike the /user.v1 paths around it, so it is routed by
     * its own prefix.
     */
    @POST("/api/account/setpwd")
    fun setAccountPassword(@Body params: JSONObject): Observable<HttpResult<Any>>

    @FormUrlEncoded
    @POST("/order.v1/order/cancelOrder")
    suspend fun cancelOrder(@FieldMap params: JSONObject): HttpResult<Any>

    /**
     * Unlike cancelOrder on the same prefix, this sends JSON in the body. The two order calls
     * therefore expect differently encoded requests built from the same kind of JSONObject.
     */
    @POST("/order.v1/order/createOrder")
    suspend fun createOrder(@Body params: JSONObject): HttpResult<Any>

    @POST("/order.v1/IPO/cancel")
    fun cancelIpo(@Body params: JSONObject): Observable<HttpResult<Any>>

    @POST("/user.v1/account/send/2fa")
    suspend fun sendTwoFactorCode(@Body params: JSONObject): HttpResult<Any>

    /**
     * Shares its path with getSearchHistory; only the verb, POST here and GET there, tells the two
     * apart.
     */
    @POST("/user.v1/search/history")
    suspend fun addSearchHistory(@Body params: JSONObject): HttpResult<Any>

    @POST("/order.v1/IPO/create")
    suspend fun createIpoOrder(@Body params: JSONObject): HttpResult<Any>

    @POST("/api.v3/user/trade/pwd/set")
    suspend fun setTradePassword(@Body params: JSONObject): HttpResult<Any>

    @POST("/api.v3/user/trade/pwd/check")
    suspend fun checkTradePassword(@Body params: JSONObject): HttpResult<Any>

    /**
     * A POST with no parameters: Retrofit sends an empty request body, because POST requires one.
     */
    @POST("/user.v1/account/logout")
    suspend fun logoutAccount(): HttpResult<Any>

    @GET("/order.v1/tradeRecord/record")
    suspend fun getTradeRecords(@QueryMap params: JSONObject): HttpResult<PageListBean<TradeRecordBean>>

    /**
     * Same query encoding and result type as getTradeRecords; only the path differs.
     */
    @GET("/order.v1/tradeRecord/record/today")
    suspend fun getTodayTradeRecords(@QueryMap params: JSONObject): HttpResult<PageListBean<TradeRecordBean>>

    @GET("/order.v1/asset/summary")
    suspend fun getAssetSummary(@QueryMap params: JSONObject): HttpResult<SecuritiesAccountBean>

    @GET("/order.v1/asset/list")
    suspend fun getAssetList(@QueryMap params: JSONObject): HttpResult<AssetListBean>

    /**
     * The same path answers GET, parsed as a page of AccountTypeBean, and POST in upgradeAsset,
     * sent with an empty body and read only as an envelope.
     */
    @GET("/order.v1/asset/upgrade")
    suspend fun getUpgradeAccountTypes(): HttpResult<PageListBean<AccountTypeBean>>

    @POST("/order.v1/asset/upgrade")
    fun upgradeAsset(): Observable<HttpResult<Any>>

    /**
     * The path comes entirely from the url argument, so the caller supplies the full address. The
     * body is returned as a raw ResponseBody wrapped in Flowable rather than an HttpResult, so no
     * envelope is parsed. The caller reads the stream and must close it.
     */
    @Streaming
    @GET
    fun downloadFile(@Url url: String): Flowable<ResponseBody>

    /**
     * The payload's generic argument is a map from string keys to QuoteBean, so the converter
     * reads that part as a JSON object keyed by string rather than as an array.
     */
    @GET("/quote.v2/security/list")
    suspend fun getSecurityQuoteList(@QueryMap params: JSONObject): HttpResult<PageMapBean<Map<String, QuoteBean>>>

    @GET("/quote.v2/security/info")
    suspend fun getSecurityInfo(@QueryMap params: JSONObject): HttpResult<QuoteBean>

    @GET("/quote.v1/market/status/combine")
    suspend fun getCombinedMarketStatus(@QueryMap params: JSONObject): HttpResult<MarketStatusListBean>

    @GET("/quote.v1/market/status")
    suspend fun getMarketStatus(@QueryMap params: JSONObject): HttpResult<MarketStatusBean>

    /**
     * No parameters, so this method adds nothing beyond the path to the request.
     */
    @GET("/quote.v1/broker/list")
    suspend fun getBrokerList(): HttpResult<PageListBean<BrokerIdBean>>

    @GET("/quote.v1/broker/queue")
    suspend fun getBrokerQueue(@QueryMap params: JSONObject): HttpResult<QueueListBean>

    @GET("/quote.v1/amt/flow/combine")
    suspend fun getCombinedAmtFlow(): HttpResult<MarketCNBean>

    @GET("/quote.v1/tick/list")
    suspend fun getTickList(@QueryMap params: JSONObject): HttpResult<PageListBean<MXBean>>

    @GET("/quote.v1/distAndFlow")
    suspend fun getDistAndFlow(@QueryMap params: JSONObject): HttpResult<FundsDistDataBean>

    /**
     * getTimeLine, getMiniTimeLine and getKline all parse into TimeLineListBean; only the path and
     * the query map the caller builds differ between them.
     */
    @GET("/quote.v1/time/line")
    suspend fun getTimeLine(@QueryMap params: JSONObject): HttpResult<TimeLineListBean>

    @GET("/quote.v1/time/line/mini")
    suspend fun getMiniTimeLine(@QueryMap params: JSONObject): HttpResult<TimeLineListBean>

    @GET("/quote.v1/kline")
    suspend fun getKline(@QueryMap params: JSONObject): HttpResult<TimeLineListBean>

    @GET("/quote.v1/depth/quote/l2")
    suspend fun getDepthQuoteL2(@QueryMap params: JSONObject): HttpResult<WDListBean>

    @GET("/market.v1/quota/getDetail")
    suspend fun getQuotaDetail(@QueryMap params: JSONObject): HttpResult<StockDetailsBean>

    /**
     * The three IPO list calls share the page-of-IPOBean result, so one change to IPOBean reaches
     * all three lists.
     */
    @GET("/market.v1/IPO/IPOs")
    suspend fun getIpoList(@QueryMap params: JSONObject): HttpResult<PageListBean<IPOBean>>

    @GET("/market.v1/IPO/waitListed")
    suspend fun getWaitListedIpos(@QueryMap params: JSONObject): HttpResult<PageListBean<IPOBean>>

    @GET("/market.v1/IPO/listed")
    suspend fun getListedIpos(@QueryMap params: JSONObject): HttpResult<PageListBean<IPOBean>>

    @GET("/market.v1/IPO/gear/list")
    suspend fun getIpoGearList(@QueryMap params: JSONObject): HttpResult<IPOGearListBean>

    @GET("/market.v1/IPO/finance/list")
    suspend fun getIpoFinanceList(@QueryMap params: JSONObject): HttpResult<IPOGearListFinanceBean>

    @GET("/market.v1/market/node/list")
    suspend fun getMarketNodeList(): HttpResult<PageListBean<NodeBean>>

    @GET("/market.v1/market/preferred/info")
    suspend fun getPreferredPlateInfo(@QueryMap params: JSONObject): HttpResult<PlateInfoBean>

    @GET("/market.v1/market/preferred/plate")
    suspend fun getPreferredPlates(@QueryMap params: JSONObject): HttpResult<PageListBean<PlateBean>>

    @GET("/market.v1/symbol/popular")
    suspend fun getPopularSymbols(@QueryMap params: JSONObject): HttpResult<PageListBean<HotStockBean>>

    @GET("/market.v1/symbol/margin/info")
    suspend fun getMarginInfo(@QueryMap params: JSONObject): HttpResult<RzRqDetailsBean>

    @GET("/market.v1/symbol/index/list")
    suspend fun getIndexSymbolList(@QueryMap params: JSONObject): HttpResult<PageListBean<StockBaseBean>>

    /**
     * One of the few GET calls here returned as an Observable; it emits RzBean, and
     * getMarginSymbols below emits RqBean.
     */
    @GET("/market.v1/symbol/finance")
    fun getFinanceSymbols(@QueryMap params: JSONObject): Observable<HttpResult<RzBean>>

    @GET("/market.v1/symbol/margin")
    fun getMarginSymbols(@QueryMap params: JSONObject): Observable<HttpResult<RqBean>>

    @GET("/user.v1/message/list")
    suspend fun getMessageList(@QueryMap params: JSONObject): HttpResult<PageListBean<MessageRemindBean>>

    /**
     * Same GET path as getMessageList, but parsed as StockMsgListBean and delivered through an
     * Observable. Which method the caller picks fixes how the reply is read.
     */
    @GET("/user.v1/message/list")
    fun getStockMessageList(@QueryMap params: JSONObject): Observable<HttpResult<StockMsgListBean>>

    @GET("/user.v1/message/type/list")
    suspend fun getMessageTypes(): HttpResult<PageListBean<MsgTypeBean>>

    @GET("/user.v1/message/summary")
    suspend fun getUnreadMessageSummary(): HttpResult<UnReadCountBean>

    @POST("/user.v1/message/read/all")
    suspend fun markAllMessagesRead(): HttpResult<Any>

    /**
     * Unlike the other optional-list writes, this one parses a typed AddOptionBean from the
     * envelope's data.
     */
    @POST("/user.v1/optional/insert")
    suspend fun insertOptional(@Body params: JSONObject): HttpResult<AddOptionBean>

    @POST("/user.v1/optional/delete")
    suspend fun deleteOptional(@Body params: JSONObject): HttpResult<Any>

    @GET("/user.v1/optional/index")
    suspend fun getOptionalIndex(@QueryMap params: JSONObject): HttpResult<PageListBean<OptionalsBean>>

    @GET("/user.v1/optional/recommend/list")
    suspend fun getRecommendOptionals(@QueryMap params: JSONObject): HttpResult<PageListBean<OptionalsBean>>

    @POST("/user.v1/optional/batch/insert")
    suspend fun batchInsertOptionals(@Body params: JSONObject): HttpResult<Any>

    @POST("/user.v1/optional/sort")
    suspend fun sortOptionals(@Body params: JSONObject): HttpResult<Any>

    @POST("/user.v1/optional/putSort")
    suspend fun putOptionalSort(@Body params: JSONObject): HttpResult<Any>

    @GET("/user.v1/search/history")
    suspend fun getSearchHistory(@QueryMap params: JSONObject): HttpResult<PageListBean<StockBaseBean>>

    @POST("/user.v1/search/delete")
    suspend fun deleteSearchHistory(@Body params: JSONObject): HttpResult<Any>

    @GET("/user.v1/config/info")
    suspend fun getPushSettings(@QueryMap params: JSONObject): HttpResult<PushSettingListBean>

    @POST("/user.v1/config/update")
    suspend fun updateConfig(@Body params: JSONObject): HttpResult<Any>

    @GET("/user.v1/user/index")
    suspend fun getUserIndex(): HttpResult<UserBean>

    @GET("/user.v1/destroy/submit")
    suspend fun submitAccountDestroy(): HttpResult<Any>

    @GET("/user.v1/device/list")
    suspend fun getDeviceList(@QueryMap params: JSONObject): HttpResult<DeviceListBean>

    @GET("/api.v3/user/counter/list")
    suspend fun getCounterList(): HttpResult<PageListBean<CounterBean>>

    @GET("/user.v1/counter/info/supplement/need")
    suspend fun getRealInfoRequirement(): HttpResult<RealInfoBean>

    @GET("/basic.v1/plate/list")
    suspend fun getPlateList(@QueryMap params: JSONObject): HttpResult<PageListBean<PlateNameBean>>

    /**
     * This call, getComponentStocks, getEtfList, getMarketPlateList and getRanking all parse into
     * pages of QuoteBean, so a change to QuoteBean reaches every one of them as well as the quote
     * calls above.
     */
    @GET("/basic.v1/plate/info")
    suspend fun getPlateInfo(@QueryMap params: JSONObject): HttpResult<PageListBean<QuoteBean>>

    @GET("/basic.v1/gain/distribution")
    suspend fun getGainDistribution(@QueryMap params: JSONObject): HttpResult<GainDistributeBean>

    @GET("/basic.v1/component/stock")
    suspend fun getComponentStocks(@QueryMap params: JSONObject): HttpResult<PageListBean<QuoteBean>>

    @GET("/basic.v1/search/security/combine")
    suspend fun searchSecurities(@QueryMap params: JSONObject): HttpResult<PageListBean<SearchStockBean>>

    @GET("/basic.v1/warrants/list")
    suspend fun getWarrantList(@QueryMap params: JSONObject): HttpResult<PageListBean<WarrantBean>>

    @GET("/basic.v1/warrants/filter")
    suspend fun getWarrantFilters(): HttpResult<FilterListBean>

    @GET("/basic.v1/ETFs")
    suspend fun getEtfList(@QueryMap params: JSONObject): HttpResult<PageListBean<QuoteBean>>

    @GET("/basic.v1/market/plate/list")
    suspend fun getMarketPlateList(@QueryMap params: JSONObject): HttpResult<PageListBean<QuoteBean>>

    @GET("/basic.v1/ranking")
    suspend fun getRanking(@QueryMap params: JSONObject): HttpResult<PageListBean<QuoteBean>>

    @GET("/info.v1/screen/adv")
    suspend fun getScreenAds(): HttpResult<AdListBean>

    @GET("/info.v1/discover/banner")
    suspend fun getDiscoverBanners(): HttpResult<BannerListBean>

    @GET("/info.v1/system/tip")
    suspend fun getSystemTip(@QueryMap params: JSONObject): HttpResult<CommonBean>

    @GET("/info.v1/info/node/list")
    suspend fun getInfoNodeList(): HttpResult<PageListBean<NodeBean>>

    @GET("/info.v1/problem/margin/related")
    suspend fun getMarginRelatedProblems(@QueryMap params: JSONObject): HttpResult<RzRqInfoListBean>

    /**
     * A POST with no body that still parses a full UserBean, the same type that getUserIndex and
     * getTrsAccountInfo return.
     */
    @POST("/user.v1/user/login/renewal")
    suspend fun renewLogin(): HttpResult<UserBean>

    @GET("/active.v1/integration/getSignInfo")
    suspend fun getSignInfo(): HttpResult<SignInfoBean>

    /**
     * A POST with no parameters, so Retrofit sends an empty body; the reply is read only as an
     * envelope.
     */
    @POST("/active.v1/integration/signIn")
    suspend fun signIn(): HttpResult<Any>

    @GET("/f10.v1/company/action/list")
    suspend fun getCompanyActionList(@QueryMap params: JSONObject): HttpResult<PageListBean<ActionBean>>

    @GET("/f10.v1/news/list")
    suspend fun getNewsList(@QueryMap params: JSONObject): HttpResult<PageListBean<NewsBean>>

    /**
     * Parses into the same page of NewsBean as getNewsList; only the version segment of the path
     * differs.
     */
    @GET("/f10.v2/news/list")
    suspend fun getNewsListV2(@QueryMap params: JSONObject): HttpResult<PageListBean<NewsBean>>

    @GET("/f10.v1/news/info")
    suspend fun getNewsDetail(@QueryMap params: JSONObject): HttpResult<NewsDetailBean>

    @GET("/f10.v1/notice/list")
    suspend fun getNoticeList(@QueryMap params: JSONObject): HttpResult<PageListBean<NoticeBean>>

    @GET("/uzen/api/open/account/getOpenStatus")
    suspend fun getOpenAccountStatus(): HttpResult<OpenAccountBean>

    @GET("/system.v1/common/app/init/config/list")
    suspend fun getAppInitConfigs(): HttpResult<SystemConfigBean>

    @Multipart
    @POST("/system.v1/common/uploads")
    suspend fun uploadFiles(@PartMap maps: MutableMap<String, RequestBody>): HttpResult<UploadsBean>

    @POST("/system.v1/sms/send/mobile")
    suspend fun sendMobileSms(@Body params: JSONObject): HttpResult<Any>

    @POST("/system.v1/sms/send/user")
    suspend fun sendUserSms(@Body params: JSONObject): HttpResult<Any>

    @POST("/system.v1/sms/check/mobile")
    suspend fun checkMobileSms(@Body params: JSONObject): HttpResult<Any>

    @POST("/system.v1/sms/check/user")
    suspend fun checkUserSms(@Body params: JSONObject): HttpResult<Any>

    @GET("/system.v1/common/init")
    suspend fun getInitData(@QueryMap params: JSONObject): HttpResult<UpDataVBean>

    @GET("/system.v1/common/enum")
    suspend fun getEnumConfig(): HttpResult<EnumConfigBean>

    @POST("/system.v1/log/upload")
    suspend fun uploadLog(@Body params: JSONObject): HttpResult<Any>

    @GET("/system.v1/common/menu/list")
    suspend fun getMenuList(@QueryMap params: JSONObject): HttpResult<PageListBean<MenuBean>>

    /**
     * A GET on the path that createOrder POSTs to; it takes query parameters and parses
     * OrderTradeBean.
     */
    @GET("/order.v1/order/createOrder")
    suspend fun getOrderTrade(@QueryMap params: JSONObject): HttpResult<OrderTradeBean>

    /**
     * Delivered as an Observable, unlike getIpoRecordInfo and getIpoRecords, which are suspend
     * calls.
     */
    @GET("/order.v1/IPO/record/detail")
    fun getIpoRecordDetail(@QueryMap params: JSONObject): Observable<HttpResult<IPOSubscribeDetailsBean>>

    @GET("/order.v1/validate/checkAssetAccount")
    suspend fun checkAssetAccount(): HttpResult<Any>

    @GET("/order.v1/IPO/record/info")
    suspend fun getIpoRecordInfo(@QueryMap params: JSONObject): HttpResult<SubscribeRecordBean>

    /**
     * This call and the three after it all parse UserCounterBean, so they share one result type
     * for login and password changes.
     */
    @POST("/user.v1/account/login/2fa")
    suspend fun loginWithTwoFactor(@Body params: JSONObject): HttpResult<UserCounterBean>

    @POST("/user.v1/account/login")
    suspend fun accountLogin(@Body params: JSONObject): HttpResult<UserCounterBean>

    @POST("/user.v1/account/change/pass")
    suspend fun changeAccountPassword(@Body params: JSONObject): HttpResult<UserCounterBean>

    @POST("/user.v1/account/reset/pass")
    suspend fun resetAccountPassword(@Body params: JSONObject): HttpResult<UserCounterBean>

    @GET("/order.v1/IPO/record")
    suspend fun getIpoRecords(@QueryMap params: JSONObject): HttpResult<PageListBean<SubscribeRecordBean>>

    /**
     * The path has only a /v1 segment, without the service prefix the other asset paths carry.
     */
    @GET("/v1/asset/position/splits")
    suspend fun getPositionSplits(@QueryMap params: JSONObject): HttpResult<SplitsRecordBean>

    /**
     * Form-encoded like cancelOrder, so the JSONObject values go out as string fields. The
     * envelope's data is parsed into FareBean.
     */
    @FormUrlEncoded
    @POST("/order.v1/order/check")
    suspend fun checkOrder(@FieldMap params: JSONObject): HttpResult<FareBean>

    @FormUrlEncoded
    @POST("/order.v1/order/amendOrder")
    suspend fun amendOrder(@FieldMap params: JSONObject): HttpResult<Any>

    /**
     * A GET on the path that amendOrder POSTs form fields to; it is returned as an Observable and
     * parsed into OrderTradeBean, like getOrderTrade and queryTrsOrder.
     */
    @GET("/order.v1/order/amendOrder")
    fun queryAmendOrder(@QueryMap params: JSONObject): Observable<HttpResult<OrderTradeBean>>

    @POST("/user.v1/warn/setWarn")
    suspend fun setWarn(@Body params: JSONObject): HttpResult<Any>

    @POST("/user.v1/warn/delete")
    suspend fun deleteWarn(@Body params: JSONObject): HttpResult<Any>

    @GET("/user.v1/warn/getWarn")
    suspend fun getWarnDetails(@QueryMap params: JSONObject): HttpResult<WarnDetailsBean>

    @GET("/user.v1/warn/warnList")
    suspend fun getWarnList(@QueryMap params: JSONObject): HttpResult<WarnListBean>

    /**
     * setComment and setReply send form fields, while giveFabulous on the same comment prefix
     * sends a JSON body.
     */
    @FormUrlEncoded
    @POST("/user.v1/comment/setComment")
    suspend fun setComment(@FieldMap params: JSONObject): HttpResult<Any>

    @FormUrlEncoded
    @POST("/user.v1/comment/setReply")
    suspend fun setReply(@FieldMap params: JSONObject): HttpResult<Any>

    @GET("/user.v1/comment/index")
    suspend fun getCommentList(@QueryMap params: JSONObject): HttpResult<PageListBean<CommentBean>>

    @POST("/user.v1/comment/giveFabulous")
    suspend fun giveFabulous(@Body params: JSONObject): HttpResult<Any>

    @POST("/user.v1/validate/checkPassword")
    suspend fun checkPassword(@Body params: JSONObject): HttpResult<Any>

    @GET("/api.v3/user/counter/trsStatus")
    suspend fun getTrsOpenStatus(): HttpResult<TrsOpenStatus>

    @POST("/api.v3/user/trade/pwd/change")
    suspend fun changeTradePassword(@Body params: JSONObject): HttpResult<Any>

    /**
     * Every path here begins with a slash, which makes Retrofit resolve it from the host root and
     * drop any path the base URL carries. That is why the /prod/api prefix is written into each of
     * these paths and not left to the base URL.
     */
    @POST("/prod/api/system.v1/sms/send/mobile")
    suspend fun sendMobileSmsLegacy(@Body params: JSONObject): HttpResult<Any>

    /**
     * The login replies TrsAccountLoginResp, and verifyTrsLogin below replies
     * TrsAccountLloginVerify; both types are parsed from the envelope's data.
     */
    @POST("/prod/api/trs.v1/trs/account/login")
    suspend fun trsAccountLogin(@Body params: JSONObject): HttpResult<TrsAccountLoginResp>

    @POST("/prod/api/trs.v1/trs/account/login/verify")
    suspend fun verifyTrsLogin(@Body params: JSONObject): HttpResult<TrsAccountLloginVerify>

    /**
     * Parses UserCounterBean, the same result as the non-prefixed account password calls.
     */
    @POST("/prod/api/trs.v1/trs/account/change/password")
    suspend fun changeTrsPassword(@Body params: JSONObject): HttpResult<UserCounterBean>

    /**
     * A POST with no parameters, so Retrofit sends an empty body.
     */
    @POST("/prod/api/trs.v1/trs/account/logout")
    suspend fun trsLogout(): HttpResult<Any>

    @POST("/prod/api/trs.v1/trs/account/trade/pwd/check")
    suspend fun checkTrsTradePassword(@Body params: JSONObject): HttpResult<Any>

    @POST("/prod/api/trs.v1/trs/account/reset/password")
    suspend fun resetTrsPassword(@Body params: JSONObject): HttpResult<Any>

    @GET("/prod/api/trs.v1/trs/account/investment/scope/info")
    suspend fun getInvestmentScopeInfo(@QueryMap params: JSONObject): HttpResult<ScopeInfoBean>

    @GET("/prod/api/trs.v1/trs/account/asset")
    suspend fun getTrsAccountAsset(): HttpResult<TrsAccountAsset>

    @GET("/prod/api/trs.v1/trs/account/asset/flow/list")
    suspend fun getTrsAssetFlowList(@QueryMap params: JSONObject): HttpResult<PageListBean<AssetFlowBean>>

    /**
     * Posts a JSON body and parses TrsFareBean, whereas checkOrder posts form fields and parses
     * FareBean.
     */
    @POST("/prod/api/trs.v1/order/fare")
    suspend fun getTrsOrderFare(@Body params: JSONObject): HttpResult<TrsFareBean>

    @POST("/prod/api/trs.v1/order/create")
    suspend fun createTrsOrder(@Body params: JSONObject): HttpResult<Any>

    @POST("/prod/api/trs.v1/order/cancel")
    suspend fun cancelTrsOrder(@Body params: JSONObject): HttpResult<Any>

    /**
     * A GET on the same path that createTrsOrder POSTs to; only the verb separates the query from
     * the order.
     */
    @GET("/prod/api/trs.v1/order/create")
    suspend fun queryTrsOrder(@QueryMap params: JSONObject): HttpResult<OrderTradeBean>

    @GET("/prod/api/trs.v1/trs/account/info")
    suspend fun getTrsAccountInfo(): HttpResult<UserBean>

    /**
     * No query map, so this call adds only the path to the request, unlike getTrsOrderList below.
     */
    @GET("/prod/api/trs.v1/order/list/today")
    suspend fun getTrsTodayOrders(): HttpResult<PageListBean<TradeRecordBean>>

    @GET("/prod/api/trs.v1/order/list")
    suspend fun getTrsOrderList(@QueryMap params: JSONObject): HttpResult<PageListBean<TradeRecordBean>>

    /**
     * The simulate calls send JSON bodies for writes and query maps for reads. Their order records
     * use the same page of TradeRecordBean as the live trade records.
     */
    @POST("/simulate.v1/order/create")
    suspend fun createSimulateOrder(@Body params: JSONObject): HttpResult<Any>

    @POST("/simulate.v1/order/cancel")
    suspend fun cancelSimulateOrder(@Body params: JSONObject): HttpResult<Any>

    @GET("/simulate.v1/order/record")
    suspend fun getSimulateOrderRecords(@QueryMap params: JSONObject): HttpResult<PageListBean<TradeRecordBean>>

    @GET("/simulate.v1/asset/list")
    suspend fun getSimulateAssetList(@QueryMap params: JSONObject): HttpResult<PageListBean<SimulateAssetBean>>

    @POST("/simulate.v1/asset/delete")
    suspend fun deleteSimulateAsset(@Body params: JSONObject): HttpResult<Any>

    @POST("/simulate.v1/asset/reset")
    suspend fun resetSimulateAsset(@Body params: JSONObject): HttpResult<Any>

    @GET("/simulate.v1/asset/position/info")
    suspend fun getSimulatePositionInfo(@QueryMap params: JSONObject): HttpResult<PositionDetailBean>

    @GET("/simulate.v1/asset/account")
    suspend fun getSimulateAccount(@QueryMap params: JSONObject): HttpResult<SimulateSecuritiesAccountBean>

    /**
     * Parses a page of DayProfitBean, built from whatever query the caller places in the map.
     */
    @GET("/simulate.v1/asset/profit/line")
    suspend fun getSimulateProfitLine(@QueryMap params: JSONObject): HttpResult<PageListBean<DayProfitBean>>

}
