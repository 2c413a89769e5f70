/*
 * Runs one quote-detail request through ApiClientFactory.getApi(activity).getQuotaDetail and
 * routes the HttpResult by its code. Cancellation is rethrown, and every other failure is turned
 * into an HttpResult by HttpException.build. Code 1 returns at once. Other codes run a logging
 * step or a main-thread handler. Whenever nothing is thrown, the result goes back to the caller.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 单次拉取详情数据的挂起函数（负责网络请求和通用错误处理）。
 */
class StockDetailsFetchLambda(
    private val context: Context,
    private val activity: StockDetailsActivity,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<StockDetailsBean> {
        val result = try {
            LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).getQuotaDetail(params)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation is not turned into an error result by the
            // catch below.
            throw e
        } catch (e: Throwable) {
            // Any other Throwable, including one from getApi, becomes an HttpResult here, so the code
            // dispatch below always runs.
            HttpException.build(context, e).also {
                LogUtils.logError("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        // Code 1 counts as success here and skips all of the handling below.
        if (result.code == 1) {
            return result
        }

        // 共用的轻量错误处理；在需要切到主线程的地方用withContext切换。
        when (result.code) {
            // Code 6 only logs, then falls through to the final return, like every code except
            // 504.
            6 -> LogUtils.logWarn("---->数据拉取失败")
            504 -> {
                LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
                return result
            }
            4000 -> {
                // A missing key defaults to 1, so the message is shown unless some other network
                // status has been stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showResultMessage(result)
                    }
                }
            }
            4001 -> LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.logWarn("IO异常")
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToastCoroutine()
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToastCoroutine()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, result)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectCoroutine(context)
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutWithMessageCoroutine(result, context)
                }
            }
            else -> {
                // These three codes get no message. For any other unlisted code, a non-null msg is
                // passed to showStringToastMessage on the main thread.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            showStringToastMessage(it)
                        }
                    }
                }
            }
        }
        return result
    }
}
