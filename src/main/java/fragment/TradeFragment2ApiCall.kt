/*
 * Calls checkAssetAccount through the API client and handles the result code before returning the
 * result to the caller. A code of 1 is returned at once. Other codes are either logged or shown to
 * the user through fragment helpers. Those helpers are always switched onto Dispatchers.Main,
 * because the function itself may run on another dispatcher. The same result is returned for every
 * code, so callers can still branch on it afterwards.
 */
package fragment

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
 * 统一处理 API 调用结果，结果码为 1 时直接返回，其余情况按结果码在该方法中处理
 *
 * @param context 用于跳转页面的上下文
 * @param isTrsPage  是否处于交易台页面
 */
suspend fun TradeFragment2.apiCall(
    context: Context,
    isTrsPage: Boolean
): HttpResult<Any> {
    // Any Throwable other than cancellation from the request becomes an HttpResult, so callers always get a result back
    // instead of an exception.
    val result: HttpResult<Any> = try {
        LogUtils.d("TradeFragment,63 apiCall call()==============")
        ApiClientFactory.getApi(context).checkAssetAccount()
    } catch (e: CancellationException) {
        // The CancellationException catch must stay before the Throwable catch. This lets
        // coroutine cancellation propagate instead of becoming an error result.
        throw e
    } catch (e: Throwable) {
        // 请求异常时转换为错误结果，继续按结果码处理
        val httpResult = HttpException.build(context, e)
        LogUtils.e("ApiCaller", e.message)
        httpResult
    }

    if (result.code == 1) {
        return result
    }

    when (result.code) {
        // 解析数据失败
        6 -> {
            LogUtils.w("---->数据拉取失败")
        }

        // 后台错误
        500 -> {
            withContext(Dispatchers.Main) {
                ShowServerError()
            }
        }

        // 建立连接失败（断网）
        504 -> {
            LogUtils.d("TradeFragment,断网中，没有网络缓存")
        }

        // 需要退出登录
        1100201 -> {
            // Outside the trading page, code 1100201 triggers no redirect, and the result is only
            // returned.
            if (isTrsPage) {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(result, context)
                }
            }
        }

        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        }

        // 登录过期
        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirect(context, result)
            }
        }

        // 需要手动退出登录
        402 -> {
            // Like 1100201, the manual-logout redirect only happens on the trading page.
            if (isTrsPage) {
                withContext(Dispatchers.Main) {
                    MainRedirect(context)
                }
            }
        }

        // 没有网络，非缓存
        4000 -> {
            // The stored networkStatus defaults to 1 when unset, so the message is shown unless a
            // different status has been saved.
            val status = Hawk.get<Int>("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }
            }
        }

        // 网络连接超时或者网络连接不可达
        4001 -> {
            LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        }

        // IO 异常
        4002 -> {
            LogUtils.w("IO异常")
        }

        // 其他结果码显示返回的提示信息，个别结果码除外
        else -> {
            // Codes 1010110, 1010109 and 1010602 show nothing. For other codes, a null msg also
            // shows nothing.
            if (result.code != 1010110 &&
                result.code != 1010109 &&
                result.code != 1010602
            ) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        ShowText(it)
                    }
                }
            }
        }
    }

    return result
}
