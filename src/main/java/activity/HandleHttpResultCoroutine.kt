/*
 * Requests the combined market status from the API client at index 0 with the given params, then
 * reacts to any result code other than 1 before returning the result. Depending on the code, it
 * logs, shows a message on the main thread, or runs a logout or login action. The result itself is
 * returned unchanged.
 */
package activity

import android.content.Context

import bean.HttpResult
import bean.MarketStatusListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.CommonUtils
import utils.LogUtils

/**
 * 请求里面处理结果
 */
class HandleHttpResultCoroutine(private val context: Context,private val activity: OptionLandActivity,private val params : JSONObject) {

    /**
     * Never throws for request failures: the thrown error other than cancellation is turned into an HttpResult by
     * HttpException.build, and the result is always returned whatever its code.
     */
    suspend operator fun invoke():HttpResult<MarketStatusListBean> {
        // Cancellation is rethrown so that coroutine cancellation still propagates. Any other
        // failure is replaced by the result that HttpException.build makes from the throwable.
        val result: HttpResult<MarketStatusListBean> = runCatching {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApiByIndex(activity, 0)
            api.getCombinedMarketStatus(params)
        }.onFailure { if (it is CancellationException) throw it }.getOrElse { throwable: Throwable ->
            val build = HttpException.build(context, throwable)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            build
        }
        //处理返回结果
        if (result.code != 1) {
            when (result.code) {
                1100201 -> {
                    // Actions and messages that touch the UI are switched onto the main thread,
                    // because invoke may be running on another dispatcher.
                    withContext(Dispatchers.Main) {
                        LogoutWithEventAction(result, context)()
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }

                401 -> withContext(Dispatchers.Main) {
                    OpenLoginAction(context, result)()
                }

                402 -> withContext(Dispatchers.Main) {
                    LogoutToMainAction(context)()
                }

                4002 -> {
                    LogUtils.w("IO异常")
                }

                // These three codes produce no log and no message.
                1010110, 1010109, 1010602 -> {
                }

                504 -> {
                    LogUtils.d("TradeFragment,断网中，没有网络缓存")
                }

                6 -> LogUtils.w("---->数据拉取失败")
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }

                4000 -> {
                    // Reads the stored networkStatus flag, which is 1 when nothing is stored. The
                    // server message is shown only when the flag equals 1, so a null flag or any
                    // other value hides it.
                    val networkStatus:Int? = Hawk.get("networkStatus",1)
                     if(networkStatus==1){
                         withContext(Dispatchers.Main) {
                             CommonUtils.logDebug(result.msg)
                         }
                     }
                }

                4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                else -> {
                    // Codes not listed above show the server message, and nothing at all when msg
                    // is null.
                    val message = result.msg
                    message?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(it)
                        }
                    }
                }
            }
        }
        return result
    }
}
