/*
 * Fetches init data through the API client and turns the result code into UI side effects. Any
 * failure other than cancellation is turned into a result by HttpException.build, so callers get a
 * result instead of an exception. Codes 1 and 6 return at once. Other codes run toasts, redirects
 * or logout handling on the main dispatcher, then the same result is returned.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.UpDataVBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class UpDataFetchCoroutine(
    private val context: Context,
    private val activity: MainActivity,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<UpDataVBean> {
        val apiResult = try {
            LogUtils.logDebug("TradeFragment,43 apiCall call()===============")
            // 发起网络请求，获取接口结果
            ApiClientFactory.getApi(activity).getInitData(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; the Throwable branch below would
            // otherwise swallow it and go on after the scope was cancelled.
            throw e
        } catch (e: Throwable) {
            // 将异常转换成ExceptionHttpResult对象
            val throwable = HttpException.build(context, e)
            LogUtils.logError("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            throwable
        }
        // Success returns with no side effects.
        if (apiResult.code == 1) {
            return apiResult
        }
        val code = apiResult.code
        // Code 6 is only logged as a warning; no UI is shown.
        if (code == 6) {
            LogUtils.logWarning("---->数据拉取失败")
            return apiResult
        }


        // 以下处理均在主线程中执行
        when (code) {
            // UI work is wrapped in withContext(Dispatchers.Main) because invoke may run off the
            // main thread; log-only branches stay on the caller's context.
            500 -> {
                withContext(Dispatchers.Main) {
                    serverErrorToast()
                }

            }

            504 -> {
                LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutMessageFunction(apiResult, context)
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    paramErrorToast()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectFunction(context, apiResult)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutEventFunction(context)
                }
            }

            4000 -> {
                // With no stored value Hawk returns the default 1, so the message shows; a stored
                // null or any other number suppresses it.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        MessageToastFunction(apiResult)
                    }
                }
            }

            4001 ->
                LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")

            4002 ->
                LogUtils.logWarning("IO异常")

            else -> {
                // Three codes are kept silent; any other unlisted code with a non-null msg, e.g.
                // 300 with "x", shows that message.
                if (code != 1010110 && code != 1010109 && code != 1010602) {
                    val msg = apiResult.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            ShowErrorMessage(msg)
                        }
                    }
                }
            }

        }
        // Handled codes still return the original result, so callers can check the code after the
        // side effects.
        return apiResult
    }
}
