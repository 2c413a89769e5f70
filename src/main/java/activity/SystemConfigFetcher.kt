/*
 * Fetches the app's initial configuration for the splash screen, then acts on the result code
 * before returning the result. Code 1 returns at once; other codes may log, redirect to logout or
 * login, invoke the parameter-error lambda, or show a message, with screen work run on the main
 * dispatcher. The same result object is returned in every case, so callers still check its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.SystemConfigBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun SystemConfigFetcher(context: Context, activity: SplashActivity): HttpResult<SystemConfigBean> {
    var result: HttpResult<SystemConfigBean>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        result = ApiClientFactory.getApi(activity).getAppInitConfigs()
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the calling coroutine stops instead of being treated as a
        // failed request.
        throw e
    } catch (e: Throwable) {
        // Any thrown error other than cancellation becomes a result, so failures also go through the code switch below.
        result = HttpException.build(context, e)
        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
    }

    if (1 == result.code) return result

    when (result.code) {

        6 -> LogUtils.error("---->数据拉取失败")

        // For 1100201 the logout redirect runs first, then the server's message is shown if it is
        // not null.
        1100201 -> withContext(Dispatchers.Main) {
            LogoutRedirect(context)
            result.msg?.let { MessageToast(it) }
        }

        402 -> withContext(Dispatchers.Main) {
            LogoutRedirect(context)
        }
        400 -> withContext(Dispatchers.Main) {
            ShowParamErrorLambda().invoke()
        }

        500 -> withContext(Dispatchers.Main) {
            ServerErrorToast()
        }

        401 -> withContext(Dispatchers.Main) {
            LoginRedirect(context, result)
        }
        
        4000 -> {
            // The message is only shown while the stored network status is 1
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    ResultMessageToast(result)
                }
            }
        }

        4002 -> LogUtils.error("IO异常")
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")

        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")

        1010110,
        1010109,
        1010602 -> { //异常状态码，不提示消息
            //不提示给用户
        }

        else -> result.msg?.let {
            // Codes not matched above show the server message, but only when it is non-null.
            withContext(Dispatchers.Main) {
                MessageToast(it)
            }
        }
    }
    return result
}
