/*
 * Fetches the recommended optionals page through the API client and reacts to the result code
 * before returning that same result. Any failure other than cancellation becomes an HttpResult via
 * HttpException.build, so the code checks below also cover errors. Each code leads to a log line,
 * a toast or a redirect, and UI work is switched onto the main dispatcher first.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/** 加载-自选
 * @param activity _activity
 * @param paramsDl _json参数
 */
internal suspend fun loadOptionalsPage(context: Context?, activity: OptionLandActivity, paramsDl: JSONObject): HttpResult<PageListBean<OptionalsBean>> {
    // Any throwable other than cancellation from the call is turned into an HttpResult by HttpException.build, so
    // callers get a result instead of an exception.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getRecommendOptionals(paramsDl)
    } catch (parseException: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being reported as an HTTP
        // error.
        throw parseException
    } catch (parseException: Throwable) {
        val hr = HttpException.build(context, parseException)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + parseException.message)
        hr
    }
    // Code 1 is success, so nothing is reported and the caller reads the data.
    if (result.code == 1) {
    } else if (result.code == 6) {
        LogUtils.warn("---->" + "数据拉取失败")
    } else if (result.code == 500) {
        withContext(Dispatchers.Main) {
            ServerErrorToast()
        }
    } else if (result.code == 504) {
        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
    } else if (result.code == 1100201) {
        withContext(Dispatchers.Main){
            TrsLogoutRedirect(result,context)
        }
    }
    else {
        when (result.code) {
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(context)
                }
            }
            4000 -> {
                // The 4000 message is shown only when the stored networkStatus is 1, which is also
                // the default when nothing is stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result)
                    }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            else -> {
                // Any other code shows its message as a toast, except the three listed codes or a
                // null message, which stay silent.
                if (result.code != 1010110
                    && result.code != 1010109
                    && result.code != 1010602
                    && result.msg != null) {
                    withContext(Dispatchers.Main) {
                        StringToast(result.msg)
                    }
                }
            }
        }
    }
    // The result comes back whatever its code, so callers must check code themselves.
    return result
}
