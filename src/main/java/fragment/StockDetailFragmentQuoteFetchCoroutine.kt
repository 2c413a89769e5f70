/*
 * Fetches security info through the API client at index zero and turns any outcome into an
 * HttpResult whose code picks a side effect before that same result is returned. The try
 * expression yields the response, or the result built from a caught error, and the when inside
 * apply dispatches on its code. Some codes only log. Others switch to the main dispatcher to show
 * text, post a logout event and open MainActivity, open the login screen, or log out.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * Any thrown failure other than cancellation becomes the HttpResult that HttpException.build makes from it, so callers
 * always branch on code rather than catch.
 */
suspend fun StockDetailFragment.quoteFetchCoroutine(context: Context?, params: JSONObject): HttpResult<QuoteBean>? {
    return try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // requireContext throws if the fragment is detached; that error is caught below and
        // converted like any other failure.
        ApiClientFactory.getApiByIndex(requireContext(), 0).getSecurityInfo(params)
    } catch (e: CancellationException) {
        // This catch must come before the Throwable catch, which would otherwise turn cancellation
        // into an ordinary result and let the code after it keep running.
        throw e
    } catch (e: Throwable) {
        val build = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        build
    }
        .apply {
            when (code) {
                1-> return this
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                    return this
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                    return this
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    return this
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        // Inside msg?.apply, this@apply names the innermost apply, so ShowText
                        // gets the msg string; a null msg skips only this step.
                        this@apply.msg?.apply {
                            withContext(Dispatchers.Main) {
                                ShowText(this@apply)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                    return this
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }
                401 -> { //没有登录
                    withContext(Dispatchers.Main) {
                        //跳转登录页
                        OpenLoginActivity(context,this@apply)()
                    }
                }
                402 -> { //已经在其它设备登录
                    withContext(Dispatchers.Main) {
                        LogoutToMain(context)()
                    }
                }
                4000 -> { //无网络
                    // A missing networkStatus key reads as 1, so the message is logged unless
                    // another value was stored.
                    if (Hawk.get<Int>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }
                4001 -> { //连接服务器超时
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> { //IO异常
                    LogUtils.warn("IO异常")
                }
                else -> {
                    // These three codes fall through without logging msg.
                    if (this.code!=1010110 &&  this.code!=1010109 && this.code!=1010602){
                        this.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }
            }
        }
}
