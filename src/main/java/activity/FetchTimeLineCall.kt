/*
 * Fetches the mini timeline through the API client at index 0 and gives each result code other
 * than 1 a side effect. Handlers that touch the UI or start screens run on the main dispatcher.
 * The same HttpResult is handed back to the caller whatever its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.TimeLineListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun OptionLandActivity.FetchTimeLineCall(
    context: Context,
    optionParams: JSONObject
): HttpResult<TimeLineListBean> {
    // Any throwable other than cancellation from the call becomes an HttpResult, so the code checks below also cover
    // transport failures.
    val result = try {
        LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
        // The activity itself is passed to the factory, and the client at index 0 is used.
        val api = ApiClientFactory.getApiByIndex(this, 0)
        api.getMiniTimeLine(optionParams)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation propagates instead of becoming an error result.
        throw e
    } catch (e: Throwable) {
        // A failed call is turned into an error result and handled like any other
        val exception = HttpException.build(context, e)
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exception
    }
    val code = result.code
    val msg = result.msg
    // Code 1 is returned at once with no handling. Every other code passes through the when block
    // and is then returned as well.
    if (code == 1) {
        return result
    } else
        when (code) {
            400 -> {
                // Branches that show messages or navigate switch to Dispatchers.Main, while
                // log-only branches stay on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                   ShowParamErrorToast()
                }
            }
            504 -> {
                LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ShowServerErrorToast()
                }
            }
            6 -> {
                LogUtils.logError("---->数据拉取失败")
            }
            4001 -> {
                LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.logError("IO异常")
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    StartLoginActivityCoroutine(context, result)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    RestartMainCoroutine(context)()
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutAndRestartCoroutine(result, context)()
                }
            }
            // These codes trigger no action, but the result is still returned.
            1010110, 1010109, 1010602 -> {
            }
            4000 -> {
               // The stored networkStatus defaults to 1 when absent, so the message shows unless a
               // different value has been saved.
               val networkStatus=Hawk.get<Int>("networkStatus", 1)
                if (networkStatus==1){
                withContext(Dispatchers.Main) {
                    ShowResultMessageToast(result)
                }
                }
            }
            else -> {
                // Codes not listed above show the server message only when it is non-null.
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ShowMessageToast(msg)
                    }
                }
            }

        }
    return result
}
