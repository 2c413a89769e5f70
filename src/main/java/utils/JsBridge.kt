/*
 * Exposes native app features to H5 pages loaded in a WebView, where JavaScript calls the
 * @JavascriptInterface methods with a payload that is either a JSON string or a plain value. Query
 * methods build a snapshot from LanguageConfig, ThemeSettings, UpDownSettings, UserCache,
 * AppConfig or DeviceInfoUtils and return it to the page. Action methods mostly pack a Bundle and
 * route it through startActivityWithBundle or startActivitySimple into startActivityInternal,
 * which builds every Intent from mActivity. Some also close screens through ActivityNavigator.
 * Picture saving passes through a permission step before uploadCoroutine runs, and the top-level
 * suspend extensions log HTTP results, open the login page or post logout events and reopen
 * MainActivity.
 */
package utils

import activity.CommissionActivity
import activity.LoginActivity
import activity.LoginTRSCounterActivity
import activity.MainActivity
import activity.SearchActivity
import activity.SimulateTradingActivity
import activity.StockDetailsActivity
import activity.TrsFirmBargainActivity
import activity.WebViewActivity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import app.AppConfig
import app.LanguageConfig
import app.ThemeSettings
import app.UpDownSettings
import app.UserCache

import bean.ConfigResp
import bean.HeadersResp
import bean.JiFenTypeBean
import bean.QtCardBean
import bean.QuoteCardBean
import bean.SimulateAssetBean
import bean.StockBaseBean

import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.RxPermissions

import event.TitleBarEvent

import http.ApiClientFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import android.content.Context
import bean.HttpResult
import com.tbruyelle.rxpermissions3.Permission
import com.meldatro.R
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.withContext
import io.reactivex.rxjava3.functions.Consumer

/**
 * H5 与原生交互的 JavascriptInterface
 */
class JsBridge(private val mActivity: androidx.fragment.app.FragmentActivity?) {
    /**
     * Public view of the constructor activity, read by the top-level extensions and by
     * PermissionCallback; every navigation helper does nothing while it is null.
     */
    val activity: FragmentActivity? get() = mActivity

    // 帮助中心
    @JavascriptInterface
    fun startHelp(data: Any?) {
        LogUtils.debug("$TAG,====>帮助中心$data")
        mActivity?.let {
            val bundle = Bundle()
            // The help page is an H5 route under baseH5Url2, so it opens in WebViewActivity rather
            // than a native screen.
            bundle.putString("url", "${ApiClientFactory.baseH5Url2}/app_page/#/dashboard/questionHelp")
            startActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    //模拟比赛报名
    @JavascriptInterface
    fun joinSuccess(data: Any?) {
        LogUtils.debug("$TAG,====>模拟比赛报名成功$data")
        // Only a non-null payload that Gson maps to a SimulateAssetBean with a positive assetId
        // opens trading; an assetId of 0 or below does nothing, not even the finishCurrent call
        // below.
        if (data != null) {
            val simulateAssetBean = GsonBuilder().create().fromJson(data.toString(), SimulateAssetBean::class.java)
            if (simulateAssetBean != null && simulateAssetBean.assetId > 0) {
                val bundle = Bundle()
                bundle.putString("marketType", simulateAssetBean.type)
                bundle.putInt("assetId", simulateAssetBean.assetId)
                mActivity?.let {
                    val intent = Intent(it, SimulateTradingActivity::class.java)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
                // Runs after the trading screen is started, and even when mActivity was null and
                // nothing was started.
                ActivityNavigator.finishCurrent()
            }
        }
    }

    // 获取原生配置:语言、主题、涨跌
    @JavascriptInterface
    fun getConfig(data: Any?): Any {
        // The config is serialised with the shared JsonUtils.gson instance, so the page receives
        // one JSON string holding language, theme and up/down colour settings.
        val configResp = ConfigResp(LanguageConfig.language, ThemeSettings.themeInt, UpDownSettings.upDown)
        val jSonObj = JsonUtils.gson.toJson(configResp)
        LogUtils.debug("$TAG,====>获取原生配置$data:$jSonObj")
        return jSonObj
    }

    // 获取原生Headers配置
    @JavascriptInterface
    fun getHeaders(data: Any?): Any {
        val deviceInfoUtils = DeviceInfoUtils
        // Brand and model are joined by a space and passed to Uri.encode with "+" as an allowed
        // character, so the space becomes %20 while any "+" stays as it is; the device token
        // defaults to "" when Hawk has no stored value.
        val headerReps = HeadersResp(
            LanguageConfig.language,
            deviceInfoUtils.getAppVersionName(),
            Hawk.get("deviceToken", ""),
            Uri.encode("${deviceInfoUtils.deviceBrand} ${deviceInfoUtils.deviceModel}", "+"),
            deviceInfoUtils.getOsVersion(),
            deviceInfoUtils.deviceModel,
            UserCache.getUserId()
        )
        val jSonObj = JsonUtils.gson.toJson(headerReps)
        LogUtils.debug("$TAG,====>获取原生Headers配置$data:$jSonObj")
        return jSonObj
    }

    // 进入在线客服
    @JavascriptInterface
    fun enterCustomerService(data: Any?) {
        LogUtils.debug("$TAG,====>在线客服$data")
        // JavascriptInterface methods run on a WebView background thread, so the customer service
        // call is posted to the UI thread of mActivity.
        mActivity?.runOnUiThread { openCustomerService(this) }
    }

    // 返回上一页
    @JavascriptInterface
    fun back(data: Any?) {
        LogUtils.debug("$TAG,====>返回上一页$data")
        // Closes whatever ActivityNavigator treats as current, not necessarily mActivity.
        ActivityNavigator.finishCurrent()
    }

    @SuppressLint("CheckResult")
    @JavascriptInterface
    fun savePicture(data: Any?) {
        LogUtils.debug("${TAG},====>保存图片")
        if (data == null) {
            return
        }
        LogUtils.debug("${TAG},---------base64Img:${data}")

        // Permission requests and lifecycleScope launches are posted to the UI thread because this
        // method runs on the WebView's bridge thread.
        mActivity?.runOnUiThread {
            // Below API 29 (Android 10) WRITE_EXTERNAL_STORAGE is requested with requestEach, so
            // PermissionCallback.accept runs once for each requested permission and starts
            // uploadCoroutine only when it is granted.
            if (Build.VERSION.SDK_INT < 29) {
                // Android 10 以下需要先申请存储权限
                val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                val rxPermissions = RxPermissions(mActivity)
                rxPermissions.requestEach(*permissions).subscribe(PermissionCallback(permissions, data, this))
            } else {
                // The page sends "{}" when it has no picture data, which skips the upload; the
                // same check is repeated in PermissionCallback.
                if (data.toString() == "{}") {
                    CommonUtils.logDebug("picture base64 is empty")
                } else {
                    // On API 29 and above no permission is requested and uploadCoroutine starts at
                    // once on the Main dispatcher, tied to the activity lifecycle.
                    mActivity.lifecycleScope.launch(Dispatchers.Main) {
                        uploadCoroutine(data)
                    }
                }
            }
        }
    }

    // 登录
    @JavascriptInterface
    fun login(data: Any?) {
        LogUtils.debug("$TAG,====>登录$data")
        mActivity?.let {
            val bundle = Bundle()
            // LoginActivity receives code 401 when a user is already logged in and 0 otherwise;
            // startLoginCoroutine passes an HTTP result code under the same key.
            bundle.putInt("code", if (UserCache.isLoggedIn()) 401 else 0)
            startActivityWithBundle(LoginActivity::class.java, bundle)
        }
    }

    // 柜台登录
    @JavascriptInterface
    fun loginCounter(data: Any?) {
        LogUtils.debug("$TAG,====>柜台登录$data")
        mActivity?.let {
            val bundle = Bundle()
            // Same scheme as login, with code 402 when a trade account is already logged in.
            bundle.putInt("code", if (UserCache.isLoginTradeAccount()) 402 else 0)
            startActivityWithBundle(LoginTRSCounterActivity::class.java, bundle)
        }
    }

    // 退出登录完成
    @JavascriptInterface
    fun logout(data: Any?) {
        LogUtils.debug("$TAG,====>注销完成$data")
        val bundle = Bundle()
        bundle.putInt("type", 0)
        bundle.putBoolean("isSkip", true)
        // MainActivity is started with type 0 first, then every other activity is closed, so
        // MainActivity is left as the only screen.
        startActivityWithBundle(MainActivity::class.java, bundle)
        ActivityNavigator.finishAllExcept(MainActivity::class.java)
    }

    // 接口注销完成
    @JavascriptInterface
    fun logoutFinish(data: Any?) {
        // This only clears the cached account data; navigation after logout is handled by the
        // separate logout call.
        LogUtils.debug("${TAG},====>接口注销成功")
        // 清空数据
        UserCache.clearAccountCache()
    }

    // 开户
    @JavascriptInterface
    fun enterOpenAccount(data: Any?) {
        LogUtils.debug("$TAG,====>进入开户页$data")
        // Users who already have an account are only logged; the page is not told that nothing
        // happened.
        if (!UserCache.isOpen()) {
            // 未开户界面
            val bundle = Bundle()
            bundle.putInt("type", 3)
            bundle.putBoolean("isSkip", true)
            // The final true makes startActivityInternal call finishCurrent after MainActivity
            // starts, the same extras that enterTaskPage type 4 and the logout extensions use.
            startActivityWithBundle(MainActivity::class.java, bundle, true)
        } else {
            // 已开户界面
            LogUtils.debug("$TAG,====>用户已开户，不予进入开户$data")
        }
    }

    // 进入股票详情
    @JavascriptInterface
    fun enterStockDetail(data: Any?) {
        LogUtils.debug("$TAG,====>进入股票详情$data")
        data?.let {
            val bean = JsonUtils.gson.fromJson(data.toString(), StockBaseBean::class.java)
            if (bean != null) {
                val bundle = Bundle()
                bundle.putString("market", bean.market)

                bundle.putString("symbol", bean.symbol)
                // A missing securityType defaults to "1", the value enterTaskPage always sends for
                // stock pages.
                val securityType = bean.securityType ?: "1"
                bundle.putString("securityType", securityType)
                startActivityWithBundle(StockDetailsActivity::class.java, bundle)
            }
        }
    }

    // 出、入金记录
    @JavascriptInterface
    fun enterDepositOrWithdrawRecord(data: Any?) {
        LogUtils.debug("$TAG,====>出、入金记录$data")
        data?.let {
            val index = it.toString()
            // Only an all-digit payload below 2 opens the record page, so "0" and "1" become
            // currentIndex=0 or 1, while "5" or "abc" are ignored.
            if (CommonUtils.isAllDigits(index)) {
                if (index.toInt() < 2) {
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.baseH5Url2}/app_page/#/dashboard/chargeRecord?currentIndex=${index.toInt()}")
                    startActivityWithBundle(WebViewActivity::class.java, bundle)
                }
            }
        }
    }

    // 获取token
    @JavascriptInterface
    fun getToken(data: Any?): Any {
        val token = UserCache.getToken()
        LogUtils.debug("${TAG},====>获取token")
        return token
    }

    // 获取状态栏高度
    @JavascriptInterface
    fun getStatusViewHeight(data: Any?): Any {
        // With an activity, the top inset in pixels is converted by CommonUtils.pxToDp; without
        // one, a fixed 29 px is converted instead.
        val height = mActivity?.let {
            val statusViewHeight = CommonUtils.getTopInset(it).toFloat()
            val pxToDp = CommonUtils.pxToDp(statusViewHeight)
            pxToDp
        } ?: CommonUtils.pxToDp(29f)
        LogUtils.debug("${TAG},====>H5获取状态栏高度：${height} dp")
        return height
    }



    // H5拨打电话
    @JavascriptInterface
    fun openCall(data: Any?): String {
        LogUtils.debug("${TAG},====>拨打电话$data")
        data?.let {
            // The dialer is opened on the UI thread; "ok" is returned at once, before it starts
            // and even when data or mActivity is null.
            mActivity?.runOnUiThread {
                dialPhone(this, data)
            }
        }
        return "ok"
    }

    // 内部跳转
    @JavascriptInterface
    fun openLink(data: Any?): String {
        LogUtils.debug("${TAG},====>内部跳转$data")
        data?.let {
            // The WebView opens on ActivityNavigator's current activity instead of mActivity, so
            // this link works even when the bridge has no activity.
            ActivityNavigator.currentActivity()?.let { activity ->
                val intent = Intent(activity, WebViewActivity::class.java)
                val bundle = Bundle()
                bundle.putString("url", data.toString())
                intent.putExtras(bundle)
                activity.startActivity(intent)
            }
        }
        return "ok"
    }


    @JavascriptInterface
    fun getInfoNode(data: Any?): Any {
        // The news and quote hosts come from AppConfig and are returned unchanged so the page can
        // call the same nodes as the native code.
        val infoNode = AppConfig.hostNews
        LogUtils.debug("${TAG},====>H5获取到资讯节点:${infoNode}")
        return infoNode
    }

    @JavascriptInterface
    fun getQuoteNode(data: Any?): Any {
        val quoteNode = AppConfig.hostQuotes
        LogUtils.debug("${TAG},====>H5获取到行情节点:${quoteNode}")
        return quoteNode
    }

    // 邀请好友
    @JavascriptInterface
    fun enterInvitePage(data: Any?) {
        LogUtils.debug("$TAG,====>邀请好友$data")
        mActivity?.let {
            val bundle = Bundle()
            bundle.putString(
                "url",
                "${ApiClientFactory.baseH5Url2}/app_page/#/dashboard/integral/invitationPage"
            )
            startActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    // 卡片购买成功
    @JavascriptInterface
    fun createQuoteCardSuccess(data: Any?) {
        LogUtils.debug("$TAG,====>行情卡购买成功$data")
        data?.let {
            val quoteCardBean = JsonUtils.gson.fromJson(data .toString(), QuoteCardBean::class.java)
            val userBean = UserCache.getCurrentUser()
            // A null card type becomes "" and matches no branch, as does any market other than HK,
            // CN or US; the user is still saved again without changes.
            val type = if (quoteCardBean.type == null) "" else quoteCardBean.type
            when (type) {
                "HK" -> {
                    userBean?.level?.HK = QtCardBean(quoteCardBean.level)
                }
                "CN" -> {
                    userBean?.level?.CN = QtCardBean(quoteCardBean.level)
                }
                "US" -> {
                    userBean?.level?.US = QtCardBean(quoteCardBean.level)
                }
            }

            // The level change is stored only through saveUser; a null current user leaves
            // userBean null and it is passed as null.
            UserCache.saveUser(userBean)
        }
    }



    // Trs系统
    @JavascriptInterface
    fun getTrsToken(data: Any?): String {
        // The TRS token is looked up by the current TRS trade id, so each trade account has its
        // own token.
        val userTrsId = UserCache.getTrsUserToken(UserCache.getTrsTradeId())
        LogUtils.debug("====>66  getTrsToken")
        return userTrsId
    }

    // Trs系统登录
    @JavascriptInterface
    fun loginTrs(data: Any?) {
        LogUtils.debug("$TAG,====>loginTrs:$data")
        mActivity?.let {
            startActivitySimple(LoginTRSCounterActivity::class.java)
        }

    }

    //股票列表
    @JavascriptInterface
    fun toStockList(data: Any?) {
        LogUtils.debug("${TAG},====>toStockList:$data")
        val bundle = Bundle()
        bundle.putString("entry", "web_dped_search")
        startActivityWithBundle(SearchActivity::class.java, bundle)
    }

    // 打开PDF
    @JavascriptInterface
    fun openPDF(data: Any?) {
        LogUtils.debug("$TAG,====>打开PDF$data")
        // fastjson is used here instead of Gson; the payload must be a JSON object with url and
        // title fields, and missing fields come back as null in the Bundle.
        val jsonObject = JSON.parseObject(data.toString())
        val url = jsonObject.getString("url")
        val title = jsonObject.getString("title")
        mActivity?.let {
            val bundle = Bundle()
            bundle.putString("url", url)
            bundle.putString( "title", title)
            startActivityWithBundle(WebViewActivity::class.java, bundle)
        }
    }

    //  不要原生标题栏
    @JavascriptInterface
    fun setTitleBarHide(data: Any?) {
        // The event carries no data, so every EventBus subscriber to TitleBarEvent reacts, not
        // only the screen hosting this page.
        LogUtils.debug("${TAG},====>不要原生标题栏$data")
        // 通过 EventBus 通知隐藏原生标题栏
        EventBus.getDefault().post(TitleBarEvent())
    }

    // 佣金计算器
    @JavascriptInterface
    fun startCommission(data: Any?) {
        LogUtils.debug("$TAG,====>佣金计算器$data")
        mActivity?.let {
            startActivitySimple(CommissionActivity::class.java)
        }
    }

    // 我的行情卡
    @JavascriptInterface
    fun enterMineQuotesCards(data: Any?) {
        LogUtils.debug("$TAG,====>我的行情$data")
        val bundle = Bundle()
        bundle.putString("url", "${ApiClientFactory.baseH5Url2}/app_page/#/dashboard/myMarket")
        startActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    // 积分任务跳转
    @JavascriptInterface
    fun enterTaskPage(data: Any?) {
        LogUtils.debug("$TAG,====>积分任务跳转$data")
        data?.let {
            // Gson maps the payload to JiFenTypeBean; any type value not matched below does
            // nothing.
            val value: JiFenTypeBean = Gson().fromJson(it.toString(), JiFenTypeBean::class.java)
            when (value.type) {
                1 -> {
                    // When checkTradePermission returns true, nothing opens; only after that check
                    // are blank symbol or market values rejected.
                    if (CommonUtils.checkTradePermission(mActivity, value.market)) {
                        return@let
                    }
                    if (value.symbol.isNullOrBlank() || value.market.isNullOrBlank()) {
                        return@let
                    }
                    val bundle = Bundle()
                    bundle.putString("symbol", value.symbol)
                    bundle.putString("market", value.market)
                    bundle.putString("securityType", "1")
                    startActivityWithBundle(StockDetailsActivity::class.java, bundle)
                }
                2 -> {
                    if (!value.symbol.isNullOrBlank() && !value.market.isNullOrBlank()) {
                        val bundle = Bundle()
                        bundle.putString("symbol", value.symbol)
                        bundle.putString("market", value.market)
                        bundle.putString("securityType", "1")
                        bundle.putInt("type", 1)
                        startActivityWithBundle(TrsFirmBargainActivity::class.java, bundle)
                    }
                }
                3 -> {
                    // 邀请好友
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.baseH5Url2}/app_page/#/dashboard/integral/invitationPage")
                    startActivityWithBundle(WebViewActivity::class.java, bundle)
                }
                4 -> {
                    // 未开户界面
                    val bundle = Bundle()
                    bundle.putInt("type", 3)
                    bundle.putBoolean("isSkip", true)
                    startActivityWithBundle(MainActivity::class.java, bundle, true)
                }
                // Types 5 and 6 open the same currency selection page with type 3 in the Bundle.
                5, 6 -> {
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.baseH5Url2}/app_page/#/dashboard/payment/selectCurrency")
                    bundle.putInt("type", 3)
                    startActivityWithBundle(WebViewActivity::class.java, bundle)
                }
            }
        }
    }


    //region 具体方法实现

    /**
     * 直接跳转到某个Activity
     * @param clazz 跳转的Activity
     * @param bundle 传递的bundle参数
     * @param intentFlag Intent的flags，-9899 表示不设置
     * @param finish 跳转后是否结束当前Activity
     */
    private fun startActivityInternal(clazz: Class<out Activity>, bundle:Bundle?, intentFlag: Int, finish: Boolean) {
        // All navigation in this class ends here, so a null mActivity silently cancels every start
        // request routed through it.
        mActivity?.let { activity ->
            val intent = Intent(activity, clazz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            // -9899 is the marker for no flags; any other value replaces the Intent's flags
            // instead of adding to them.
            if (intentFlag != -9899) {
                intent.flags = intentFlag
            }
            activity.startActivity(intent)

            // finishCurrent is called right after startActivity, so the new screen is already on
            // the way before the current one closes.
            if (finish) {
                ActivityNavigator.finishCurrent() // 手动结束当前Activity
            }
        }
    }

    /**
     * Starts with the default flags; the finish default is false, so the calling screen stays
     * open.
     */
    private fun startActivityWithBundle(clazz: Class<out Activity>, bundle:Bundle?, finish: Boolean = false) {
        startActivityInternal(clazz, bundle, -9899, finish)
    }

    /**
     * Starts with no extras and default flags.
     */
    private fun startActivitySimple(clazz: Class<out Activity>, finish: Boolean = false) {
        startActivityWithBundle(clazz, null, finish)
    }

    /**
     * 带请求代码跳转到某个Activity
     * @param clazz 跳转的Activity
     * @param bundle 传递的bundle参数
     * @param requestCode 请求代码
     */
    private fun startActivityForResultWithBundle(clazz: Class<*>, bundle: Bundle?, requestCode: Int) {
        // The result comes back to the host activity's onActivityResult under requestCode; it
        // needs mActivity the same way startActivityInternal does.
        mActivity?.let { activity ->
            val intent = Intent(activity, clazz)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivityForResult(intent, requestCode)
        }
    }

    //endregion


    companion object {
        /**
         * Prefix written into every bridge log line.
         */
        private const val TAG = "TradeFragment"

        // 打电话
        private fun dialPhone(jsBridge: JsBridge, data: Any?) {
            jsBridge.mActivity?.let {
                val uri = if (!data.toString().contains("tel")) {
                    Uri.parse("tel:${data.toString().replace("//", "")}")
                } else {
                    Uri.parse(data.toString().replace("//", ""))
                }
                val intent = Intent(Intent.ACTION_DIAL, uri)
                // The NEW_TASK flag is set on the dial Intent.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent
            }?.run {
                jsBridge.mActivity?.startActivity(this)
            }
        }

        /**
         * Only forwards the bridge's activity to CommonUtils.openCustomerService, which may
         * receive null.
         */
        private fun openCustomerService(jsBridge: JsBridge) {
            CommonUtils.openCustomerService(jsBridge.mActivity)
        }

    }

    /**
     * Receives one Permission result for each name requested by requestEach in savePicture and
     * holds the payload until the grant arrives; permissionNames is kept but never read.
     */
    class PermissionCallback(
        private val permissionNames: Array<String>,
        private val data: Any,
        private val jsBridge: JsBridge
    ) : Consumer<Permission> {
        override fun accept(permission: Permission) {
            if (permission.granted) {
                AppLog.info("${permission.name} is granted.")
                // An empty JSON object means there is no picture data to handle
                if (data.toString() == "{}")
                    CommonUtils.logDebug("picture base64 is empty")
                else {
                    // After a grant, uploadCoroutine runs on the IO dispatcher in the activity's
                    // lifecycleScope, so it is skipped when the activity is gone.
                    jsBridge.activity?.lifecycleScope?.launch(Dispatchers.IO) {
                        jsBridge.uploadCoroutine(data)
                    }

                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                AppLog.info( "${permission.name} is denied. More info should be provided." )
            } else {
                AppLog.info( "${permission.name} is denied.")
            }
        }

    }
}


/**
 * These private extensions only log fixed text; they are suspend functions so coroutine code such
 * as uploadCoroutine can call them.
 */
private suspend fun JsBridge.paramErrorCoroutine() {
    CommonUtils.logDebug("param error")
}

private suspend fun JsBridge.serverErrorCoroutine() {
    CommonUtils.logDebug("server error")
}

/**
 * Logs the server's message field as it is.
 */
internal suspend fun JsBridge.showResultMessageCoroutine(result: HttpResult<*>) {
    CommonUtils.logDebug(result.msg)
}


/**
 * A result code of 1 counts as success and logs string i0; any other code goes through logWithFlag
 * with string k0 and the flag set to true.
 */
internal suspend fun JsBridge.resultToastCoroutine(result: HttpResult<*>){
    if (result.code == 1){
        CommonUtils.logDebug(CommonUtils.getString(activity, R.string.i0))
    }
    else{
        CommonUtils.instance.logWithFlag(CommonUtils.getString(activity, R.string.k0), true)
    }
}

/**
 * Sends the HTTP result code to LoginActivity under "code", matching the 401/402 values set by
 * login and loginCounter; a null context opens nothing.
 */
internal suspend fun Context?.startLoginCoroutine(result: HttpResult<*>){
    this?.run {
        val newIntent = Intent(this, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        newIntent.putExtras(bundle)
        startActivity(newIntent)
    }
}

internal suspend fun Context?.logoutRestartCoroutine(){
    // The counter logout event is posted before the null check, so subscribers hear it even when
    // no context is available to restart MainActivity.
    EventBus.getDefault().post(CounterLogoutEvent())
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    this?.startActivity(intent)
}

/**
 * Like logoutRestartCoroutine, but logs the server message first and posts a TRS-specific event.
 */
internal suspend fun Context?.logoutWithMessageCoroutine(result: HttpResult<*>){
    // The message is logged on the Main dispatcher, so this function may be called from a
    // background coroutine.
    result.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) } }
    // The event carries the current TRS trade id, read at posting time, before any restart.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    if (this == null) return
    val intent = Intent(this, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip",true)
    this?.startActivity(intent)
}

/**
 * Logs the given text unchanged.
 */
private suspend fun JsBridge.showStringCoroutine(s:String) {
    CommonUtils.logDebug(s)
}
