/*
 * Requests the combined amount flow from the API client at index 0 and turns every failure except
 * coroutine cancellation into an error HttpResult, so the request itself does not throw. A code of
 * 1 is returned at once, and other codes drive logging, with some steps switched to the main
 * dispatcher. Codes 401, 402 and 1100201 also trigger redirect or logout handling. Whatever the
 * branch, the same result object is returned to the caller unchanged.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import bean.HttpResult
import bean.MarketCNBean
import com.orhanobut.hawk.Hawk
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

internal suspend inline fun MarketOverviewFragment2.fetchMarketData(): HttpResult<MarketCNBean> {
    // Every Throwable other than cancellation becomes an error HttpResult, so the request never
    // throws out of this function.
    val r: HttpResult<MarketCNBean> = try {
        LogUtils.log("TradeFragment,43 apiCall call()===============")

        val r1: HttpResult<MarketCNBean> = ApiClientFactory.getApiByIndex(requireContext(), 0).getCombinedAmtFlow()
        r1

    } catch (t: CancellationException) {
        // Rethrown so coroutine cancellation still propagates instead of being reported as an
        // error result.
        throw t
    } catch (t: Throwable) {
        val r = HttpException.build(context, t)
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + t.message)
        r
    }

        // 正常直接 return（保留成功体）
        if (r.code == 1) return r

        // Branches only produce side effects and r is never changed, so a 500 result, for
        // instance, is logged and then returned as is.
        when (r.code) {
            // 4001: 网络连接超时或断网
            4001 -> {
                LogUtils.log("TradeFragment,网络连接超时或者网络连接不可达")
            }

            // 4002: IO异常
            4002 -> {
                LogUtils.logError("IO异常")
            }

            // 6: 数据拉取失败
            6 -> {
                LogUtils.logError("---->数据拉取失败")
            }

            // 504: 断网且没有网络缓存
            504 -> {
                LogUtils.log("TradeFragment,断网中，没有网络缓存")
            }

            // 500: 服务器错误
            500 -> {
                // Only this logging step runs on Dispatchers.Main, while the request above runs on
                // the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }

            // 400: 参数错误
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("token error")
                    LoginRedirect(context, r)
                }
            }



            // 1100201: user logged out
            1100201 -> {
                // The logout event is posted before MainActivity is started, and both happen on
                // the main dispatcher.
                withContext(Dispatchers.Main) {
                    r.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    EventBus.getDefault().post(
                        TrsCounterLogoutEvent(UserCache.getTrsTradeId())
                    )
                    // context is null when the fragment is detached, and in that case no activity
                    // is started.
                    context?.let {
                        val intent = Intent(it, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        it.startActivity(intent)
                    }
                }
            }


            402 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("user logged out")
                    LogoutRedirect(context)
                }
            }



            // 4000: 仅在 networkStatus 为 1 时提示
            4000 -> {
                // Because the default is 1, a missing key still leads to the message being logged.
                val networkStatus:Int? = Hawk.get("networkStatus", 1)
                if (networkStatus != null) {
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(r.msg)
                        }
                    }
                }
            }

            else -> { // 排除不弹提示的错误码

                // These three codes are skipped, and any other unlisted code is logged only when
                // its msg is non-null.
                if (r.code != 1010110 && r.code != 1010109 && r.code != 1010602) {

                    r.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }

            }
        }

    // 错误也原样返回给收集层
    return r
}
