/*
 * Requests quote details through the API service with the given params. When the result code is
 * not 1, it routes the result by code to a UI action or a log line, then returns that same result.
 * UI actions switch to the main dispatcher, while logging stays on the caller's dispatcher.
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

internal class DetailsLoader(
    private val context: Context,
    private val activity: WarrantsCenterActivity,
    private val params: JSONObject,
) {
    /**
     * Throws only on cancellation. Any other failed call becomes a result from
     * HttpException.build, so callers must check result.code.
     */
    suspend fun load(): HttpResult<StockDetailsBean> {
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val apiService = ApiClientFactory.getApi(activity)
            apiService.getQuotaDetail(params)
        } catch (throwable: CancellationException) {
            // Rethrown so coroutine cancellation propagates instead of being reported as an error
            // result.
            throw throwable
        } catch (throwable: Throwable) {
            // Any thrown error other than cancellation is turned into a result, so the code switch below still runs.
            HttpException.build(context, throwable).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            }
        }
        // Code 1 skips all handling below.
        if (result.code == 1) {
            return result
        }

        // Codes that touch the UI are handled on the main thread
        when (result.code) {
            500 -> withContext(Dispatchers.Main) { showServerError() }
            400 -> withContext(Dispatchers.Main) { showParamError() }
            401 -> withContext(Dispatchers.Main) { loginRedirector(context, result) }
            402 -> withContext(Dispatchers.Main) { logoutRedirector(context) }
            // Codes 504, 4001, 4002 and 6 are only logged and never touch the UI.
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4000 -> {
                // The message is shown only when the stored networkStatus is 1; an absent value
                // defaults to 1.
                val status = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessage(result) }
                }
            }
            4002 -> LogUtils.warn("IO异常")
            6 -> LogUtils.warn("---->数据拉取失败")
            1100201 -> withContext(Dispatchers.Main) { LogoutWithMessageCall(result, context) }
            else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) { showMessage(msg) }
                }
            }
        }

        return result
    }
}
