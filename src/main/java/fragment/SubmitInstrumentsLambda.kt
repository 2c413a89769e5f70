/*
 * Fetches quotes for the given optionals and refreshes the option fragment when the fetch
 * succeeds. The request carries the instrument list and format 1, and runs on the Default
 * dispatcher. Codes other than 1 are routed to logging, a login redirect or a logout, and UI work
 * switches to Main. On success, the returned list goes into QuoteCache, then
 * notifyOptionsChangedAction runs on Main.
 */
package fragment

import app.QuoteCache

import bean.OptionalsBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.CommonUtils
import utils.LogUtils
import utils.StockKeyBuilder

internal class SubmitInstrumentsLambda(private val optionals:List<OptionalsBean>,private val fragment:OptionFragment) {

    suspend operator fun invoke(coroutineScope: CoroutineScope): Any {
        val params = JSONObject()
        params.put("instruments", StockKeyBuilder.buildInstrumentList(optionals))
        params.put("format", 1)
        // The request runs off the main thread. Any throwable other than cancellation is turned into a result, so the code
        // switch below always gets a result object.
        val result = withContext(Dispatchers.Default, {
            val result = try {
                LogUtils.info("TradeFragment,43 apiCall call()===============")
                // requireContext throws if the fragment is detached. That throwable is caught
                // below and becomes an error result like any other failure.
                ApiClientFactory.getApiByIndex(fragment.requireContext(), 0).getSecurityQuoteList(params)
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                val result = HttpException.build(fragment.context, throwable)
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
                result
            }
            // Code 1 means success and skips the error switch.
            if (result.code == 1) {
                return@withContext result
            }
            when (result.code) {
                6 -> LogUtils.warn("---->数据拉取失败")
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }// 服务器内部错误
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }// 参数错误
                // Builds the redirect with this result's code and runs it at once on Main, since
                // it starts an activity.
                401 -> withContext(Dispatchers.Main) { LoginRedirectLambda(fragment.context, result)(this) }
                402 -> withContext(Dispatchers.Main) { LogoutToMainAction(fragment.context) }
                504 -> {
                    LogUtils.info("TradeFragment,断网中，没有网络缓存")
                }
                1100201 -> withContext(Dispatchers.Main) {
                    TrsLogoutToMainCoroutine(result, fragment.context)()
                }
                // These codes lead to no action.
                1010110, 1010109, 1010602 -> {
                }
                4000 -> {
                    // A missing stored status defaults to 1, so the message is shown unless
                    // another status has been saved.
                    val netWorkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (netWorkStatus == 1)
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                }
                4001 -> {
                    LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.warn("IO异常")
                }
                else -> result.msg?.let { withContext(Dispatchers.Main, { CommonUtils.logDebug(it) }) }
            }
            result
        })
        // Only a successful result updates the cache and the fragment. Error results have already
        // been handled inside the block.
        if (result.code == 1) {
            result.data?.list?.let { QuoteCache.putAll4(it) }
            withContext(Dispatchers.Main) {
                notifyOptionsChangedAction(optionals,fragment)
            }
        }
        // Unit is returned whatever the outcome, so callers learn nothing of success from the
        // return value.
        return Unit
    }
}
