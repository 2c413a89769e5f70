/*
 * Calls deleteOptional on the API that ApiClientFactory gives for the context, sending params, and
 * always hands back an HttpResult. Thrown errors are turned into a result by HttpException.build,
 * so failures go through the same code checks as server replies. Each non-success code then picks
 * a reaction: some are only logged, and others switch to the main thread to show a toast or
 * message or to redirect to login or logout. The same result is then returned to the caller.
 */
package fragment

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

internal class ApiCallAction(
    private val context: Context,
    private val fragment: IpoDetailFragment,
    private val params: JSONObject,
) {

    suspend operator fun invoke(scope: CoroutineScope): HttpResult<Any> {
        // Any Throwable other than cancellation from the call becomes an HttpResult through HttpException.build, so failed
        // calls go through the same code handling below.
        val result = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(context).deleteOptional(params)
        } catch (ex: CancellationException) {
            // Rethrown so that cancelling the calling coroutine ends the call, instead of being
            // turned into a failed HttpResult.
            throw ex
        } catch (ex: Throwable) {
            HttpException.build(context, ex).also {
                LogUtils.warn(
                    "ApiCaller",
                    " ExceptionHttpResult.build=${ex.message}"
                )
            }
        }
        // Code 1 means success; every other code is reported on the main thread or logged
        if (result.code != 1){
            // UI work is wrapped in withContext(Dispatchers.Main) because this suspend function
            // may run off the main thread; codes that are only logged need no switch.
            when(result.code){
                6 -> LogUtils.error("---->数据拉取失败")
                500-> withContext(Dispatchers.Main){
                    ServerErrorToast()

                }
                504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
                400 -> withContext(Dispatchers.Main){
                    ShowParamErrorLambda()(scope)
                }
                401 -> withContext(Dispatchers.Main){
                    LoginRedirectLambda(context, result)(scope)
                }
                402 -> withContext(Dispatchers.Main){
                    LogoutRedirect(context)
                }
                4000 -> {
                    // The message shows only when the stored networkStatus is 1, and a missing key
                    // defaults to 1, so it also shows then.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1)
                    if (networkStatus == 1){
                        withContext(Dispatchers.Main){
                            ShowResultMessage(result)
                        }
                    }
                }
                4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                1100201 -> withContext(Dispatchers.Main){
                    TrsLogoutRedirectLambda(result, context)()
                }
                else -> {
                    // These three codes show nothing, and for any other code a null msg also shows
                    // nothing.
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602){
                        result.msg?.let {
                            withContext(Dispatchers.Main){
                                ShowMessage(it)
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
