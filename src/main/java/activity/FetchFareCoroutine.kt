/*
 * Runs the fare request with the given params and always returns the resulting HttpResult,
 * reacting first to any code other than 1. A thrown failure becomes an error result through
 * HttpException.build, except cancellation, which is rethrown. A non-1 code then picks a reaction.
 * Some codes only log. Others switch to Dispatchers.Main to run an action class such as
 * ServerErrorAction, ParamErrorAction, LoginRedirectAction, HttpMessageAction or MessageAction.
 * The caller receives the same result object on every path.
 */
package activity

import android.content.Context

import bean.HttpResult
import bean.TrsFareBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils

class FetchFareCoroutine(private val context: Context, private val params: JSONObject) {
    suspend operator fun invoke(): HttpResult<TrsFareBean> {
        // A failure other than cancellation thrown in this block is turned into an error result by HttpException.build
        // rather than propagated.
        val result = runCatching {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            val service = ApiClientFactory.getDefaultApiNoContext()
            service.getTrsOrderFare(params)
        }.onFailure { if (it is CancellationException) throw it }.getOrElse {
            val err = HttpException.build(context, it)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + it.message)
            err
        }

        // Code 1 skips the whole dispatch.
        if (result.code == 1) {
            return result
        }

        val b = result
        when (b.code) {
            6 -> {
                LogUtils.w("---->数据拉取失败")
            }
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }
            // Handlers that run actions switch to the main dispatcher and suspend until the action
            // finishes before returning.
            500 -> withContext(Dispatchers.Main) {
                ServerErrorAction()()
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutWithMessageAction(b, context)
                }
                return result
            }
            400 -> withContext(Dispatchers.Main) {
                ParamErrorAction()()
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectAction(context, b)()
                }
                return result
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectAction(context)
                }
                return result
            }
            4000 -> {
                // Hawk returns 1 when nothing is stored, so the message is shown by default and is
                // skipped only when some other networkStatus value has been saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        HttpMessageAction(b)()
                    }
                }
            }
            4001 -> {
                LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.w("IO异常")
            }
            // no message is shown for these codes
            1010110, 1010109, 1010602 -> {}
            else -> {
                // Codes not listed above show a message only when msg is non-null.
                b.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        MessageAction(msg)()
                    }
                }
            }
        }
        return result
    }
}
