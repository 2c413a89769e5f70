/*
 * Fetches warn details for AddWarnActivity through the API client and turns any failure other than
 * cancellation into an HttpResult. It then reacts to the result code and returns the result
 * unchanged. Codes 500, 400, 401, 402, 1100201 and 4000 run handlers on Dispatchers.Main, while 6,
 * 504, 4001 and 4002 are only logged. Any other code passes result.msg to ShowErrorMessage, unless
 * it is one of three excluded codes. Because each withContext suspends until its block finishes,
 * the caller resumes only after those handlers complete.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.WarnDetailsBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * Never throws from the request: any Throwable other than cancellation is turned into a result by
 * HttpException.build. Code 1 is returned with no side effect.
 */
suspend fun FetchWarnDetailsCall(context: Context?, activity: AddWarnActivity, params: JSONObject): HttpResult<WarnDetailsBean> {
    val result: HttpResult<WarnDetailsBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getWarnDetails(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        val httpResult = HttpException.build(context, throwable)
        LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
        httpResult
    }
    if (result.code != 1) {
        when (result.code) {
            6 -> LogUtils.error("---->数据拉取失败")

            500 -> {
                withContext(Dispatchers.Main) {
                    ShowServerErrorMessage()
                }
            }

            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            // TrsLogoutRedirect switches to Main again for its own message, which is harmless here
            // because this block already runs there.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    TrsLogoutRedirect(result, context)
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamErrorMessage()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectAction(context)
                }
            }

            4000 -> {
                // Hawk returns the default 1 when nothing is stored, so the message is shown
                // unless some other status was saved.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(result)
                    }
                }
            }

            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            else -> {
                // For these three codes nothing is shown or logged, but the result is still
                // returned to the caller.
                if (result.code == 1010110
                        || result.code == 1010109
                        || result.code == 1010602) {

                } else {
                    // A null msg means nothing is shown for the unlisted code.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowErrorMessage(it)
                        }
                    }
                }
            }
        }
    }
    return result
}
