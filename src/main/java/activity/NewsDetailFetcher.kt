/*
 * Requests a news detail through the API at index 1 and always returns the HttpResult, whether it
 * succeeded or failed. Code 1 returns at once. Any other code picks a handler: some only log, some
 * do nothing, and those that touch the UI switch to the main dispatcher first.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.NewsDetailBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

// 协程函数：新闻详情请求，失败时按错误码分别处理
suspend fun fetchNewsDetail(
    context: Context,
    activity: WebViewActivity,
    params: JSONObject
): HttpResult<NewsDetailBean> {
    // Any Throwable other than cancellation from the call is turned into an HttpResult by HttpException.build, so network
    // failures go through the code dispatch below instead of propagating.
    val result = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(activity, 1).getNewsDetail(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the coroutine stops, instead of being turned into an
        // error result by the catch below.
        throw e
    } catch (e: Throwable) {
        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        HttpException.build(context, e)
    }

    if (result.code == 1) return result

    when (result.code) {
        504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
        4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        500 -> withContext(Dispatchers.Main) { serverErrorToast() }
        400 -> withContext(Dispatchers.Main) { paramErrorToast() }
        401 -> withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, result) }
        402 -> withContext(Dispatchers.Main) { LogoutRedirectCoroutine(context) }
        1100201 -> withContext(Dispatchers.Main) {
            LogoutWithMessageCoroutine(result, context)
        }
        // Code 4000 shows its toast only when the Hawk value "networkStatus" is 1, and a missing
        // value also counts as 1.
        4000 -> if (Hawk.get("networkStatus", 1) == 1) {
            withContext(Dispatchers.Main) { ResultMessageToastCoroutine(result)() }
        }
        // Codes 1010109, 1010110 and 1010602 are caught here on purpose, so they skip the generic
        // message toast in the else branch.
        1010109 -> Unit
        4002 -> LogUtils.e("IO异常")
        1010110 -> Unit
        6 -> LogUtils.e("---->数据拉取失败")
        1010602 -> Unit
        else -> result.msg?.let { msg ->
            withContext(Dispatchers.Main) { MessageToast(msg) }
        }
    }
    // A failed result is returned too, so callers must check its code before they use its data.
    return result
}
