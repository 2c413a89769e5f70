/*
 * Sends a batchInsertOptionals request for OptionFragment and turns the result code into a UI
 * reaction or a log line. Thrown failures other than cancellation go through HttpException.build,
 * so they reach the same code dispatch as server replies. Code 1 returns at once. Handlers for
 * other codes run on the main dispatcher, for example 401 leads to login and 402 to logout. The
 * result is returned in every non-throwing case, so the caller decides its own follow-up.
 */
package fragment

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

class ApiCallCoroutine(
    private val context: Context?,
    private val fragment: OptionFragment,
    private val params: JSONObject
) {
    suspend operator fun invoke(): HttpResult<Any?> {
        // Any Throwable other than cancellation becomes an HttpResult through HttpException.build, so failures are routed
        // by code below like server replies.
        val result = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            // requireContext throws if the fragment is detached, and that throw is caught below
            // and becomes a result.
            ApiClientFactory.getApi(fragment.requireContext()).batchInsertOptionals(params)
        } catch (th: CancellationException) {
            // Rethrown so the catch-all below cannot swallow cancellation and keep a cancelled
            // coroutine running.
            throw th
        } catch (th: Throwable) {
            HttpException.build(context, th).also {
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=${th.message}")
            }
        }

        if (result.code == 1) {
            return result
        }

        when (result.code) {
            6 -> LogUtils.w("---->数据拉取失败")

            400 -> withContext(Dispatchers.Main) { ParamErrorCoroutine().invoke() }

            1100201 -> withContext(Dispatchers.Main) { TrsLogoutToMainCoroutine(result, context).invoke() }

            402 -> withContext(Dispatchers.Main) { LogoutToMainCoroutine(context).invoke() }

            500 -> withContext(Dispatchers.Main) { ServerErrorCoroutine().run() }

            401 -> withContext(Dispatchers.Main) { StartLoginWithCodeCoroutine(context, result).invoke() }

            4002 -> LogUtils.w("IO异常")

            4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")

            504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")

            4000 -> {
                // The message is shown only when the stored networkStatus is 1; an unset key
                // counts as 1 through the default.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) { ShowResultMessageCoroutine(result).invoke() }
                }
            }

            else -> {
                // These three codes are left silent. Any other unlisted code with a non-null msg
                // shows that text.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) { ShowTextCoroutine(it).invoke() }
                    }
                }
            }
        }

        // Reached for every non-1 code, including those that only logged.
        return result
    }
}
