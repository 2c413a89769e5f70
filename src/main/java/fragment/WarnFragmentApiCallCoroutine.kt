/*
 * Fetches the warning list through the API client and turns every outcome into an HttpResult for
 * the caller. Cancellation is rethrown, so coroutine cancellation still propagates. Code 1 returns
 * at once. Other codes choose a side effect: a log line, or a UI action such as a logout redirect
 * or a message, run on Dispatchers.Main. Every non-cancelled path returns the same result, so the
 * caller still has to check its code.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.WarnListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun ApiCallCoroutine(
    context: Context,
    warnFragment: WarnFragment,
    params: JSONObject
): HttpResult<WarnListBean> {
        var result:HttpResult<WarnListBean>
        try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            // Any throwable other than cancellation becomes an HttpResult through HttpException.build, so the code below
            // always has a result to inspect.
            result = ApiClientFactory.getApi(warnFragment.getMContext())
                .getWarnList(params)
        } catch (e: CancellationException) {
            // This clause must stay above the Throwable clause, because CancellationException is a
            // Throwable and would otherwise become an error result.
            throw e
        } catch (e: Throwable) {
            //异常处理统一链到ExceptionHttpResult里处理
            result = HttpException.build(context,e)
            LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=${e.message}");
        }

        if (result.code.toInt() == 1) {
            return result
        }
        // No branch replaces result; each one only logs or triggers UI work.
        when (result.code) {
            6 -> {
                LogUtils.error("---->数据拉取失败")
            }
            402 -> {
                // UI actions switch to the main thread because this suspend function may be
                // running on another dispatcher.
                withContext(Dispatchers.Main) {
                    MainLogoutRedirect(context).run()
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectWithMessage(result, context).run()
                }
            }
            // These three codes get no logging and no UI action.
            1010110, 1010109, 1010602 -> {
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ShowParamError()
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
            }
            500 -> {
                //系统异常 系统繁忙
                withContext(Dispatchers.Main) {
                    ShowServerError()
                }
            }
            504 -> {
                LogUtils.info("TradeFragment,断网中，没有网络缓存")
            }
            4001 -> {
                LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                //网络连接超时或者网络连接不可达
            }
            4002 -> {
                LogUtils.error("IO异常")
            }
            4000 -> {
                //网络未连接提示
                val networkStatus = Hawk.get<Int?>("networkStatus", 1)
                if (networkStatus != null) {
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result)
                        }
                    }
                }
            }
            else -> {
                val i = result.msg
                // A null msg shows nothing, so an unlisted code such as 403 with no message just
                // returns.
                if (i != null) {
                    withContext(Dispatchers.Main) {
                        ShowText(i)
                    }
                }
            }
        }

        return result

}
