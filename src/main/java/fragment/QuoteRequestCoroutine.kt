/*
 * Requests the security quote list from API client 0 with the given params and returns the
 * HttpResult. Any failure other than cancellation becomes an error result through
 * HttpException.build. Every result whose code is not 1 is then sent through one code switch. Some
 * branches run redirects or toasts on the main thread, some only log, and the rest do nothing. The
 * caller always gets the result back, even after a failure has been handled.
 */
package fragment

import android.content.Context

import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils

class QuoteRequestCoroutine(
    private val context: Context,
    private val fragment: IpoListFragment,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // 请求失败时由异常构建错误结果
        val result: HttpResult<PageMapBean<Map<String, QuoteBean>>> = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            // The API lookup uses fragment.getMContext(), while error building and the redirect
            // helpers use the context passed to the constructor.
            val httpResult =
                ApiClientFactory.getApiByIndex(
                    fragment.getMContext(),
                    0
                ).getSecurityQuoteList(params)
            httpResult
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            val result = HttpException.build(
                context,
                throwable
            )
            LogUtils.infoWithTag(
                "ApiCaller",
                " ExceptionHttpResult.build=" + throwable.message
            )
            result
        }
        // 按返回码处理失败结果
        if (result.code != 1) {
            val code = result.code
            when (code) {
                1100201 -> {
                    // UI helpers are called on Dispatchers.Main because this coroutine may be
                    // running on a background dispatcher.
                    withContext(Dispatchers.Main) {
                        logoutRedirect(result, context)
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        mainRedirect(context)
                    }
                }

                4000 -> {
                    // A missing "networkStatus" entry defaults to 1, so the toast is shown unless
                    // some other code has stored a different value.
                    val netStatus = Hawk.get<Int>("networkStatus", 1)
                    if (netStatus == 1) // 未断网才提示
                        withContext(Dispatchers.Main) {
                            ResultMessageToast(result)
                        }
                }
                504 ->
                    LogUtils.info("TradeFragment,断网中，没有网络缓存");
                4001 ->
                    LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                // These codes are matched on purpose so that they do not reach the else branch and
                // show their message.
                1010110 -> {}
                1010109 -> {}
                401 ->  withContext(Dispatchers.Main) {
                    loginRedirect(context, result)
                }
                500 ->  withContext(Dispatchers.Main) {
                    serverErrorToast()
                }
                400 ->  withContext(Dispatchers.Main) {
                    paramErrorToast()
                }

                6 -> LogUtils.error("---->数据拉取失败")
                1010602 -> {} // 不做其他操作
                else ->
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            MessageToast(it)
                        }
                    }
            }
        }
        return result
    }
}
