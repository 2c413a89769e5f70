/*
 * Sends the account-destroy request, routes the result code to logging or a UI task, and returns
 * the result unchanged. Failures other than cancellation become an HttpResult via
 * HttpException.build, so they go through the same code dispatch as server replies. Code 1 skips
 * all handling, and unlisted codes that carry a message are shown as a toast.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 调用注销账户接口：
 * - 请求异常时构造错误结果；
 * - code == 1 直接返回；
 * - 其他错误码按类型记录日志或切到主线程处理。
 */
suspend fun callLogoutApi(
    context: Context,
    activity: SMSCodeActivity
): HttpResult<Any> {
    // Any throwable other than cancellation from the request becomes an error result, so callers always get a result and
    // this never throws.
    val httpResult: HttpResult<Any> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).submitAccountDestroy()
    } catch (t: CancellationException) {
        // Cancellation is rethrown before the Throwable catch, so a cancelled coroutine stops
        // instead of being turned into an error result and handled.
        throw t
    } catch (t: Throwable) {
        HttpException.build(context, t).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${t.message}")
        }
    }

    if (httpResult.code != 1) {
        when (httpResult.code) {
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            500 -> {
                // Tasks run under Dispatchers.Main because the caller's dispatcher may be a
                // background one, and each withContext suspends until its task returns.
                withContext(Dispatchers.Main) {
                    ServerErrorTask().run()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectTask(context, httpResult)()
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    MainRedirectTask(context).run()
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorTask().run()
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectTask(httpResult, context).run()
                }
            }
            //网络连接超时
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            //IO异常
            4002 -> {
                LogUtils.warn("IO异常")
            }
            4000 -> {
                // When no networkStatus is stored, the default 1 applies and the toast shows; any
                // other stored value suppresses it.
                val networkState = Hawk.get<Int>("networkStatus", 1)
                if (networkState == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMsgToastTask(httpResult).run()
                    }
                }
            }
            // These empty branches keep these codes out of the toast in else.
            1010602 -> {}
            1010110 -> {}
            1010109 -> {}
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }
            else -> {
                val message = httpResult.msg
                // An unlisted code with a null msg shows nothing.
                if (message != null) {
                    withContext(Dispatchers.Main) {
                        ToastTask(message).run()
                    }
                }
            }
        }
    }
    return httpResult
}
