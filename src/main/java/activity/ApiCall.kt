/*
 * Fetches the security quote list through the API client at index 0 and hands any non-success code
 * to a matching handler. Each handler either logs or runs a UI action on the main dispatcher. The
 * result is returned unchanged in every case, so the caller decides what to do with a failure.
 */
package activity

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

/**
 * Any throwable from the request other than cancellation becomes a result through HttpException.build, so callers
 * get a result instead of an exception.
 */
internal suspend fun SearchActivity.apiCall(
    context: Context,
    activity: SearchActivity,
    params: JSONObject
): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
    var result: HttpResult<PageMapBean<Map<String, QuoteBean>>>
    result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(activity, 0)
            .getSecurityQuoteList(params)
    } catch (ex: CancellationException) {
        // Rethrowing cancellation lets the coroutine stop normally. If it were turned into a
        // result, a cancelled call would go on to run the code handlers below.
        throw ex
    } catch (ex: Throwable) {
        val exceptionHttpResult = HttpException.build(
            context,
            ex
        )
        LogUtils.error(
            "ApiCaller",
            " ExceptionHttpResult.build=${ex.message}"
        )
        exceptionHttpResult
    }

    //code=1 请求数据成功
    if (result.code == 1) {
        // Code 1 means success and skips all of the handling below.
        return result
    }
    // No branch changes result. Each one only reports, so the caller still receives the failure
    // code.
    when (result.code) {
        6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        //服务器错误
        500 -> {
            // 提示用户
            withContext(Dispatchers.Main) {
                ServerErrorToast()
            }
        }
        //参数错误
        400 -> {
            // 提示用户
            withContext(Dispatchers.Main) {
                ParamErrorToast()
            }
        }
        // 触发登录对话框
        401 -> withContext(Dispatchers.Main) {
            OpenLoginWithCode(context, result)
        }
        1100201 -> withContext(Dispatchers.Main) {
            LogoutWithMessage(result, context)
        }
        402 -> withContext(Dispatchers.Main) {
            LogoutToMain(context)
        }
        //断网中，没有网络缓存
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        //网络连接超时或者网络连接不可达
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        //io异常
        4002 -> {
            LogUtils.warn("IO异常")
        }
        4000 -> {
            // 仅在保存的网络状态为 1 时提示
            val status: Int? =
                Hawk.get("networkStatus", 1)
            // Hawk.get falls back to 1 when the key is missing, so an unset status still sends the
            // message to logDebugMessage.
            if (status != null) {
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        logDebugMessage(result.msg)
                    }
                }
            }
        }
        else -> {
            // The three listed codes pass silently. Any other unlisted code goes to
            // logDebugMessage, but only when its msg is non-null.
            if (result.code != 1010110 &&
                result.code != 1010109 &&
                result.code != 1010602
            ) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        logDebugMessage(it)
                    }
                }
            }
        }
    }
    // A failed result is returned as is, and the caller must check its code.
    return result
}
