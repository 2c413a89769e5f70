/*
 * Sends a logout-account request through the API client built for the fragment's context and
 * always returns the resulting HttpResult, whether it came from the server or from
 * HttpException.build after a thrown error. The result code then picks a side effect: some codes
 * only log, while others run a handler on the main dispatcher before returning.
 */
package fragment

import android.content.Context
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class HttpCallCoroutine(
    private val context: Context?,
    private val fragment: TradeFragment2
) {
    suspend operator fun invoke(): HttpResult<Any> {
        // Any thrown error other than cancellation becomes a result through ExceptionHttpResult, so the code switch below
        // also handles failures.
        val result: HttpResult<Any> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiOrEncrypted(fragment.getMContext(), true).logoutAccount()
        } catch (e: CancellationException) {
            // Rethrown so cancellation still ends the coroutine instead of being turned into an
            // error result.
            throw e
        } catch (e: Throwable) {
            // 请求失败时由异常构造结果
            val errorResult = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            errorResult
        }
        return when (result.code) {
            1 -> result
            6 -> {
                LogUtils.warn("---->数据拉取失败")
                result
            }
            // UI handlers run on Dispatchers.Main, and let discards their value so the original
            // result is returned.
            500 -> withContext(Dispatchers.Main) { ShowServerErrorLambda().invoke(this) }.let { result }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                result
            }
            1100201 -> withContext(Dispatchers.Main) { LogoutEventLambda(result, context).invoke(this) }.let { result }
            400 -> withContext(Dispatchers.Main) { ShowParamErrorLambda().invoke(this) }.let { result }
            401 -> withContext(Dispatchers.Main) { StartLoginLambda(context, result).invoke(this) }.let { result }
            402 -> withContext(Dispatchers.Main) { LogoutToMainLambda(context).invoke(this) }.let { result }
            4000 -> {
                // A missing key reads as 1, so the toast shows unless a different status was
                // stored.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ToastResultCoroutine(result).invoke() }
                }
                result
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                result
            }
            4002 -> {
                LogUtils.warn("IO异常")
                result
            }
            // These codes return without any log or message.
            1010110, 1010109, 1010602 -> result
            else -> {
                // A null msg skips the toast and just returns the result.
                result.msg?.let {
                    withContext(Dispatchers.Main) { ToastStringCoroutine(it).invoke() }
                }
                result
            }
        }
    }
}
