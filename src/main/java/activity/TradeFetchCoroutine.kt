/*
 * Fetches trade order data with queryTrsOrder and turns every outcome into an HttpResult, since a
 * thrown error becomes a result built by HttpException.build. Code 1 returns at once. Other codes
 * log, show a message or navigate, with each UI step switched to the main thread. The result is
 * returned either way, so the caller can still react to failures.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.OrderTradeBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Calls the trade API and handles the general HTTP error codes centrally.
 */
class TradeFetchCoroutine(
    private val context: Context,
    private val api: JSONObject
) {
    suspend operator fun invoke(): HttpResult<OrderTradeBean> {
        // Call server
        val result: HttpResult<OrderTradeBean> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getDefaultApiNoContext().queryTrsOrder(api)
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            HttpException.build(context, t).also {
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + t.message)
            }
        }

        if (result.code == 1) {
            return result
        }
        // Handle error codes
        when (result.code) {
            6 -> {
                LogUtils.w("---->数据拉取失败")
            }
            500 -> {
                // This and the other UI handlers below run inside withContext(Dispatchers.Main),
                // whatever dispatcher invoke was called on.
                withContext(Dispatchers.Main) {
                    showServerErrorCoroutine()
                }
            }
            504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
            1100201 -> {
                withContext(Dispatchers.Main) {
                    logoutWithMessageCoroutine(result, context)
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    showParamErrorCoroutine()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) { NavigateToLoginCoroutine(context, result)() }
            }
            402 -> {
                withContext(Dispatchers.Main) { NavigateToMainLogoutCoroutine(context)() }
            }
            // The message is shown only when the stored networkStatus is 1, which is also the
            // value used when nothing is stored.
            4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) { showResultMessage(result) }
            }
            4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.w("IO异常")
            else -> {
                // These three codes stay silent. Any other code shows its msg, and a null msg
                // shows nothing.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { showStringToastMessage(msg) }
                    }
                }
            }
        }
        return result
    }
}
