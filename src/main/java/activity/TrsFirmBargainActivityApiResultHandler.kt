/*
 * Sends params through checkOrder, turns any non-cancellation failure into an error result, and
 * then reacts to the result code before returning it. Code 1 returns at once. Other codes either
 * log, run a UI reaction on the main dispatcher, or show the response message. The same result
 * object is returned on every path that does not throw.
 */
package activity

import android.content.Context
import bean.FareBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 调用接口并按返回的错误码分支处理
 * 行为：请求异常时构造错误结果；不论哪个分支，最终都返回该结果
 */
class ApiResultHandler(
    private val context: Context?,
    private val activity: TrsFirmBargainActivity,
    private val params: JSONObject
) {
    suspend fun run(): HttpResult<FareBean> {
        // Any throwable other than cancellation from the call becomes an error result, so the code branches below always
        // have a result to inspect.
        val result: HttpResult<FareBean> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).checkOrder(params)
        } catch (e: CancellationException) {
            // This rethrow must come before the Throwable catch, because that catch would
            // otherwise turn coroutine cancellation into an error result.
            throw e
        } catch (e: Throwable) {
            val errorResult = HttpException.build(context, e)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            errorResult
        }

        // Code 1 counts as success and skips every branch below.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            6 -> {
                LogUtils.w("---->数据拉取失败")
            }
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }
            // Codes whose reaction touches the UI switch to the main dispatcher, while log-only
            // codes stay on the current one.
            500 -> withContext(Dispatchers.Main) {
                activity.ServerErrorCoroutine()
            }
            400 -> withContext(Dispatchers.Main) {
                activity.ParamErrorCoroutine()
            }
            401 -> withContext(Dispatchers.Main) {
                LoginRedirectCoroutine(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                LogoutRedirectCoroutine(context)
            }
            4001 -> {
                LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.w("IO异常")
            }
            1100201 -> withContext(Dispatchers.Main) {
                context.LogoutMessageCoroutine(result)
            }
            4000 -> {
                // For 4000 the message is shown only when the stored networkStatus is 1. A missing
                // key defaults to 1, so the message is shown in that case.
                val status: Int? = Hawk.get("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        activity.ResultMessageCoroutine(result)
                    }
                }
            }
            else -> {
                val msg = result.msg
                // Any other code shows its message on the main thread, unless it is one of these
                // three codes or the message is null.
                if (result.code == 1010110 ||
                    result.code == 1010109 ||
                    result.code == 1010602) {
                    // 这几个错误码不提示
                } else if (msg != null) {
                    withContext(Dispatchers.Main) {
                        activity.StringMessageCoroutine(msg)
                    }
                }
            }
        }
        return result
    }
}
