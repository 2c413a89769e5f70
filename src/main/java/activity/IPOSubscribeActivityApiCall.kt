/*
 * Runs the getSystemTip request with the given parameters on the IO dispatcher, then acts on the
 * result code before returning the result. Failures other than cancellation are turned into a
 * coded result by HttpException.build, so every completed request reaches the code switch. Codes
 * 1100201, 401 and 402 lead to logout or login handling on the main dispatcher. Most other codes
 * only log, and the same result object is returned after the switch.
 */
package activity

import android.content.Context
import bean.CommonBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

suspend fun apiCall(
    context: Context?,
    activity: IPOSubscribeActivity,
    params: JSONObject
):HttpResult<CommonBean>{

    return withContext(Dispatchers.IO) {
        // 调用数据接口
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).getSystemTip(params)
        } catch (e:CancellationException) {
            // Rethrown ahead of the Throwable catch so that cancelling the coroutine still stops
            // it instead of becoming an error result.
            throw e
        } catch (e:Throwable) {
            // Any failure other than cancellation from the request becomes a result with a code, so the switch below
            // always runs and the request's error is not thrown to the caller.
            val exception = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            exception
        }
        when (result.code) {
            // Code 1 takes no action.
            1 -> {
            }
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }
            1100201 -> {
                // Redirect handling runs on the main dispatcher, and afterwards the block
                // continues on the IO dispatcher.
                withContext(Dispatchers.Main) {
                    LogoutAndRedirect(result, context)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }

            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(context)
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            4000 -> {
                // Reads the saved network status with 1 as the default, so when nothing is stored
                // the message is logged.
                val networkStatus = Hawk.get<Int>("networkStatus",1)
                networkStatus?.let {
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(result.msg)
                        }
                    }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            else -> {
                // these codes show no message
                if (result.code != 1010110 &&
                    result.code != 1010109 &&
                    result.code != 1010602) {
                    // A null message logs nothing.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }
        // The result is handed back unchanged, even after a redirect was started.
        return@withContext result

    }
}
