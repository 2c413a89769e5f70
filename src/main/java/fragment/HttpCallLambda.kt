/*
 * Sends the sortOptionals request through the API client and turns any non-cancellation failure
 * into an HttpResult, so the caller gets a result rather than an exception. A code other than 1 is
 * then routed: some codes switch to the main thread for a toast or a login or logout redirect, and
 * others are only logged. The same result is returned in every case.
 */
package fragment

import activity.MessageToastCoroutine
import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class HttpCallLambda(
    private val context: Context,
    private val owner: OptionFragment,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            LogUtils.printDebug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(owner.getMContext()).sortOptionals(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.printWithTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }

        // Only code 1 counts as success. Any other code is handled below before the result is
        // returned unchanged.
        if (result.code != 1) {
            when(result.code) {
                // Toasts and redirects switch to the main thread because LoadOptionsLambda runs
                // this on Dispatchers.Default.
                500 -> withContext(Dispatchers.Main) {
                    ServerErrorToastCoroutine()
                }
                400 -> withContext(Dispatchers.Main) {
                    ParamErrorToastCoroutine()
                }
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, result)
                }
                402 -> withContext(Dispatchers.Main) {
                    MainLogoutRedirectCoroutine(context).run()
                }
                1100201 -> withContext(Dispatchers.Main) {
                    LogoutRedirect(result, context)
                }
                6 -> LogUtils.printError("---->数据拉取失败")
                504 -> LogUtils.printDebug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                4000 -> {
                    // The toast shows only when the stored networkStatus is 1. A missing value
                    // defaults to 1, so the toast shows then too.
                    val network: Int? = Hawk.get("networkStatus", 1)
                    if (network == 1) {
                        withContext(Dispatchers.Main) {
                            ResultMessageToastCoroutine(result)
                        }
                    }
                }
                4002 -> LogUtils.printError("IO\u5f02\u5e38")
                4001 -> LogUtils.printDebug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                else ->
                    if (
                        result.code != 1010110 &&
                        result.code != 1010109 &&
                        result.code != 1010602
                    ) {
                        // An unmatched code shows the server message unless it is one of the three
                        // codes listed above. A null message shows nothing.
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                MessageToastCoroutine(msg).invoke()
                            }
                        }
                    }
            }
        }
        return result
    }

}
