/*
 * Fetches the broker list through the client picked by the fragment's type at index 0, then acts
 * on the response code. run folds every failure except cancellation into an error HttpResult.
 * handleResult then reacts per code: some codes only log, and others switch to the main dispatcher
 * to run a follow-up coroutine or show a toast. The caller gets back the same result object in
 * every case.
 */
package fragment

import android.content.Context
import bean.BrokerIdBean
import bean.HttpResult
import bean.PageListBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppLog

/**
 * fun apiCall() 等价的挂起函数
 */
class ApiCallCoroutine(
    private val context: Context?,
    private val fragment: TradeFragment3
) {
    /**
     * Never throws: any Throwable other than cancellation from building the client or the request becomes an error
     * HttpResult, so handleResult always gets a result.
     */
    suspend fun run(): HttpResult<PageListBean<BrokerIdBean>> {
        val result = try {
            AppLog.debug("TradeFragment,43 apiCall call()===============")

            val api = ApiClientFactory.getApiByIndex(
                fragment.type, 0)

            api.getBrokerList()
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the Throwable catch, so a cancelled scope stops here
            // instead of being reported as a failed request.
            throw e
        } catch (e: Throwable) {
            // The error result from HttpException.build goes through the same code dispatch in
            // handleResult as a reply from the server.
            val errorResult = HttpException.build(context, e)
            AppLog.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")

            errorResult
        }
        return handleResult(result)
    }

    /**
     * 处理请求结果，非成功码按错误码分别处理
     */
    private suspend fun handleResult(
        result: HttpResult<PageListBean<BrokerIdBean>>
    ): HttpResult<PageListBean<BrokerIdBean>> {
        // Code 1 counts as success and skips all handling, so the result is returned untouched.
        if (result.code != 1) {
            when (result.code) {
                6 -> {
                    AppLog.warn("---->数据拉取失败")
                }

                // Branches that touch the UI or start activities run inside
                // withContext(Dispatchers.Main), while logging-only branches stay on the caller's
                // dispatcher.
                500 -> withContext(Dispatchers.Main) {
                    ServerErrorCoroutine().run()
                }

                504 -> {
                    AppLog.debug("TradeFragment,断网中，没有网络缓存")
                }

                1100201 -> withContext(Dispatchers.Main) {
                    TrsLogoutCoroutine(result, context).run()
                }

                400 -> withContext(Dispatchers.Main) {
                    ParamErrorCoroutine().run()
                }

                401 -> withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, result).run()
                }

                402 -> withContext(Dispatchers.Main) {
                    LogoutMainCoroutine(context).run()
                }

                4000 -> {
                    // The stored networkStatus defaults to 1 when none is saved, so the toast
                    // shows unless some other value was stored.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ResultMessageToastCoroutine(result).run()
                        }
                    }
                }

                4001 -> {
                    AppLog.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    AppLog.warn("IO异常")
                }

                else -> {
                    // These three codes fall through silently. Any other unlisted code toasts
                    // result.msg, so code 7 with msg "x" shows "x", but a null msg shows nothing.
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                fragment.toast(msg)
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
