/*
 * Sends the batch insert request with the given params and always yields an HttpResult, because
 * any failure except cancellation is turned into one through HttpException.build. Any code other
 * than 1 then leads to one reaction: either a task run on the main dispatcher or just a log line.
 * The same result is then returned to the caller whatever its code.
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
import utils.LogUtils

class InstrumentsRequestHandler(
    private val context: Context,
    private val activity: OptionLandActivity,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).batchInsertOptionals(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; if the Throwable branch below
            // caught it, a cancelled job would become an error result instead.
            throw e
        } catch (e: Throwable) {
            // Any Throwable other than cancellation from the call becomes an HttpResult, so failures go through the same
            // code handling below.
            val errorResult = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            errorResult
        }

        // Code 1 skips all handling; every other code falls into exactly one branch of the when
        // below.
        if (result.code != 1) {
            when (result.code) {
                // Each task is created inside withContext(Dispatchers.Main) so it starts on the
                // main thread, even when this method runs on Dispatchers.Default as
                // LoadInstrumentsLambda runs it.
                402 -> withContext(Dispatchers.Main) { LogoutToMainTask(context) }
                1100201 -> withContext(Dispatchers.Main) { LogoutWithMessageTask(result, context) }
                401 -> withContext(Dispatchers.Main) { LaunchLoginWithCodeTask(context, result) }
                400 -> withContext(Dispatchers.Main) { ShowParamErrorTask() }
                500 -> withContext(Dispatchers.Main) { ShowServerErrorTask() }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                6 -> LogUtils.warn("---->数据拉取失败")
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) { ShowResultMessageTask(result) }
                    }
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> LogUtils.warn("IO异常")
                else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let { message ->
                        withContext(Dispatchers.Main) { ShowStringMessageTask(message) }
                    }
                }
            }
        }

        return result
    }
}
