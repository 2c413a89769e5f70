/*
 * Sends the login request through the API client, reacts to the result code, and then returns the
 * result. Any failure other than cancellation becomes an HttpResult through HttpException.build,
 * so one code switch handles network and server errors alike. Reactions that show something or
 * navigate run on the main dispatcher, while log-only codes just write to LogUtils. The same
 * result object comes back whatever its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.LoginBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun LoginRequestCoroutine(
    context: Context, activity: LoginActivity,
    params: JSONObject
): HttpResult<LoginBean> {
    var httpResultData: HttpResult<LoginBean>?
    httpResultData = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiOrEncrypted(activity, true).userLogin(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        HttpException.build(context, throwable).also {
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
        }
    }
    // Code 1 needs no reaction; every other code is handled here before the same object is
    // returned.
    if (httpResultData.code == 1) {
        // success: the result is returned as it is
    } else {
        when (httpResultData.code) {
            6 -> {
                LogUtils.error("---->数据拉取失败")
            }
            500 -> {
               withContext(Dispatchers.Main) {
                    ServerErrorLogCoroutine()
                }
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            // Hands the result to TrsLogoutCoroutine, which shows its message, posts a logout
            // event and reopens MainActivity.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    TrsLogoutCoroutine(httpResultData, context)
                }

            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorLogCoroutine()
                }
            }
            // Opens LoginActivity with 401 in its extras.
            401 -> {
                withContext(Dispatchers.Main) {
                    RestartLoginCoroutine(context, httpResultData)
                }

            }
            402 -> {
                withContext(Dispatchers.Main) {
                    CounterLogoutCoroutine(context = context)
                }
            }
            4000 -> {
                // The 4000 message appears only when the stored networkStatus is 1, which is also
                // the value used when none is stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        MsgLogCoroutine(httpResultData)
                    }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            // These three codes get no reaction, not even the fallback message.
            1010110 -> {
            }
            1010109 -> {
            }
            1010602 -> {
            }
            else -> {
                // Any unlisted code shows the server's message, but only when it is not null.
                if (httpResultData.msg != null) {
                    withContext(Dispatchers.Main) {
                        LogMsgCoroutine(httpResultData.msg)
                    }
                }
            }

        }
    }
    return httpResultData
}
