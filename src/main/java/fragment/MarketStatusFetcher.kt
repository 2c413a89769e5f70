/*
 * Fetches the combined market status for the market overview fragment and reacts to any failed
 * result before handing it back. The suspend invoke calls the first API client with the JSON
 * params. Any failure other than cancellation becomes an HttpResult through HttpException.build.
 * The code then branches on the result code: 1 returns at once, while other codes are logged,
 * shown through CommonUtils on the main thread, or post a logout event and open MainActivity. The
 * result is returned whenever nothing is thrown, so callers must still check its code.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import bean.HttpResult
import bean.MarketStatusListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils
import utils.LogUtils

internal class MarketStatusFetcher(
    private val context: Context?,
    private val fragment: MarketOverviewFragment,
    private val params: JSONObject
) {
    /**
     * Must be called from a coroutine. If the fragment is detached, the exception from
     * requireContext is caught below and turns into an error result. Example: for code 402, this
     * posts CounterLogoutEvent, starts MainActivity with type 3 and isSkip true, then returns that
     * same result.
     */
    suspend operator fun invoke(): HttpResult<MarketStatusListBean> {
        val result: HttpResult<MarketStatusListBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(fragment.requireContext(), 0).getCombinedMarketStatus(params)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates, rather than being caught
            // by the catch-all below and turned into an error result.
            throw e
        } catch (e: Throwable) {
            val exceptionHandlingResult =
                HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            exceptionHandlingResult
        }
        // Only code 1 skips the handling below. Every other code goes through the when and is
        // still returned at the end.
        if (result.code == 1) return result else {
            val code = result.code
            when (code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }
                500 -> {
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug("server error")
                    }
                }
                400 -> {
                    // 参数错误
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main){
                        LoginRedirectCoroutine(context, result)
                    }
                }
                402->{
                    withContext(Dispatchers.Main){
                        EventBus.getDefault().post(CounterLogoutEvent())
                        if (context != null) {
                            // The activity is started only when a context was supplied, but the
                            // logout event above is posted either way.
                            val intent = Intent(context, MainActivity::class.java);
                            intent.putExtra("type",3);
                            intent.putExtra("isSkip",true)
                            context?.startActivity(intent);
                        }
                    }
                }
                1100201->{
                    withContext(Dispatchers.Main){
                        result.msg?.let {
                            withContext(Dispatchers.Main){
                                CommonUtils.logDebug(it)
                            }
                        }
                        // Unlike the 402 branch, this sends the cached trade id from UserCache
                        // with the logout event.
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java);
                            intent.putExtra("type",3);
                            intent.putExtra("isSkip",true)
                            context?.startActivity(intent);
                        }
                    }
                }
                504->{
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002->{
                    LogUtils.warn("IO异常")
                }
                4000->{
                    // Hawk returns 1 when nothing is stored. So the message is shown unless some
                    // other value was saved under networkStatus.
                    val status: Int? = Hawk.get("networkStatus",1)
                    if(status == 1){
                        withContext(Dispatchers.Main){
                            CommonUtils.logDebug(result.msg)
                        }
                    }
                }
                else -> {
                    // These three codes are silenced. Any other code not listed above shows its
                    // msg when that msg is non-null.
                    if (result.code != 1010110
                                        && result.code != 1010109
                        && result.code != 1010602
                                    )
                    result.msg?.let {
                        withContext(Dispatchers.Main){
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }
        return result
    }
}
