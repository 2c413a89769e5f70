/*
 * Fetches the optional index page list with the given params and returns it as an HttpResult. If
 * the call throws, HttpException.build turns the error into a result instead, except cancellation,
 * which is rethrown. Code 1 returns at once. Any other code picks a handler, some of which run on
 * the main dispatcher, and the same result is then returned.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class FetchPageList(
    private val context: Context,
    private val fragment: OptionFragment2,
    private val params: JSONObject
) {

    suspend operator fun invoke(): HttpResult<PageListBean<OptionalsBean>> {
        val result = try {
            LogUtils.logDebug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.getMContext()).getOptionalIndex(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; without it the Throwable catch
            // below would turn cancellation into an error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also { built ->
                LogUtils.logWarn("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }
        // Code 1 counts as success and skips every handler below.
        if (result.code == 1) {
            return result
        }
        // Whatever branch runs, the result comes back unchanged at the end, so callers must check
        // its code themselves.
        when (result.code) {
            400 -> withContext(Dispatchers.Main) { ParamErrorCoroutine()() }

            401 -> withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, result) }

            402 -> withContext(Dispatchers.Main) { logoutRedirect(context) }

            1100201 -> withContext(Dispatchers.Main) {
                TrsLogoutRedirectCoroutine(
                    result,
                    context
                )()
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }

            4001 -> {
                LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.logError("IO异常")
            }
            6       -> {
                LogUtils.logError("---->数据拉取失败")
            }
            504     -> {
                LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")
            }
            4000 -> {
                // networkStatus defaults to 1 when unset, so the message is logged unless another
                // value was stored.
                val sw: Int? = Hawk.get("networkStatus", 1)
                if (sw == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            else                       -> {//没有匹配到具体的错误码
                // A null msg and these three codes log nothing; for example, code 1010110 with a
                // msg is silently returned.
                if (null != result.msg && result.code != 1010110
                    && result.code != 1010109
                    && result.code != 1010602
                ) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
        }

        return result
    }
}
