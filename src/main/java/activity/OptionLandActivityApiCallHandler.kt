/*
 * Runs the sort request and turns every outcome into an HttpResult. Cancellation is rethrown, and
 * any other throwable becomes a built error result. A non-success code triggers logging, a message
 * or navigation before the same result is returned. UI work is switched to the main dispatcher.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun apiCallHandler(context: Context, activity: OptionLandActivity, params: JSONObject): HttpResult<Any> {
    // 1.参数处理,调用客户端
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).sortOptionals(params)
    } catch (throwable: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; without it the generic catch below
        // would swallow it, and the caller would carry on as if a result had arrived.
        throw throwable
    } catch (throwable: Throwable) {
        // Any Throwable other than cancellation becomes an HttpResult, so callers get a code instead of an exception.
        HttpException.build(context, throwable).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
        }
    }
    // 2.处理成功回调
    if (result.code == 1) {
        return result
    }
    val code = result.code
    when  {
        code == 6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        code == 500 -> {
            withContext(Dispatchers.Main) {
                serverErrorToastAction()
            }
        }
        code == 504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        code == 1100201 -> {
            withContext(Dispatchers.Main) {
                logoutRedirectAction(result, context)
            }
        }
        code == 400 -> {
            withContext(Dispatchers.Main) {
                paramErrorToastAction()
            }
        }
        code == 401 -> {
            withContext(Dispatchers.Main) {
                activity.redirectToLoginTask(context, result)
            }
        }
        code == 402 -> {
            withContext(Dispatchers.Main) {
                activity.redirectToMainTask(context)
            }
        }
        code == 4000 -> {
            // A missing entry reads as 1, so the message is shown unless a different network
            // status was stored.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    showResultMsgToastAction(result)
                }
            }
        }
        code == 4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        code == 4002 -> {
            LogUtils.warn("IO异常")
        }
        (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) -> {
            if (result.msg != null) {
                withContext(Dispatchers.Main) {
                    showStringToastAction(result.msg!!)
                }
            }
        }
    }
    // Failures are returned too, so callers such as loadOptionsTask decide their own follow-up
    // from result.code.
    return result
}
