/*
 * Sends a create-order request for TrsFirmBargainActivity and reacts to the returned code. Thrown
 * errors other than cancellation become an HttpResult through HttpException.build, so callers get
 * a result instead of an exception. Known codes lead to logging, messages, the login screen or the
 * logout helpers, with each UI step switched to the main thread. The same result is then returned.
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
import utils.CommonUtils
import utils.LogUtils

suspend fun apiCallCoroutine(context: Context, activity: TrsFirmBargainActivity, params: JSONObject): HttpResult<Any> {
    val httpResult = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val response = ApiClientFactory.getApi(activity).createOrder(params)
        response
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        val result = HttpException.build(context, throwable)
        LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
        result
    }
    // Code 1 skips all the handling below.
    if (httpResult.code == 1) {
        return httpResult
    }
    when (httpResult.code) {
        6 -> {
            LogUtils.error("---->数据拉取失败")

        }

        500 -> {//服务器错误
            withContext(Dispatchers.Main) {
                showServerErrorCoroutine()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                showParamErrorCoroutine()
            }
        }
        504 -> {//断网中
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        4000 -> {
            // A missing networkStatus counts as 1, so the message is shown unless some other value
            // was stored.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus != null && networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    showResultMessage(httpResult)
                }
            }
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.error("IO异常")
        }

        401 -> {
            //跳转登录页面
            withContext(Dispatchers.Main) {
                startLoginCoroutine(context, httpResult)
            }

        }

        402 -> {
            withContext(Dispatchers.Main) {
                logoutToMainCoroutine(context)
            }

        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                logoutWithMessageCoroutine(httpResult, context)
            }

        }

        else -> {
            // These three codes stay silent; any other unhandled code logs its message if it has
            // one.
            if (httpResult.code != 1010110 &&
                httpResult.code != 1010109 &&
                httpResult.code != 1010602
            ) {
                httpResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
    }
        // Every handled code also falls through to here and returns the result unchanged.
        return httpResult
}
