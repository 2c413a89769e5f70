/*
 * Fetches the index symbol list for the fragment's host context and reacts to the result code
 * before handing the result back. A thrown exception is converted into an error result by
 * HttpException.build, so later steps always have a code to inspect. Code 1 returns at once. Other
 * codes either run the matching handler on the main dispatcher, are only logged, or are
 * deliberately ignored.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class ApiCallCoroutine(
    private val context: Context,
    private val fragment: StockQuoteFragment,
    private val request: JSONObject
) {
    suspend operator fun invoke(): HttpResult<PageListBean<StockBaseBean>> {
        val result: HttpResult<PageListBean<StockBaseBean>> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.hostContext).getIndexSymbolList(request)
        } catch (exception: Throwable) {
            val errorResp = HttpException.build(context, exception)
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=${exception.message}")
            errorResp
        }
        // Every non-1 result is still returned after handling, so callers must check the code
        // themselves.
        if (result.code == 1) {
            return result
        } else {
            when (result.code) {
                // withContext switches to Dispatchers.Main only for the handler and resumes on the
                // caller's dispatcher afterwards.
                1100201 -> withContext(Dispatchers.Main) { logoutRedirect(result, context) }
                401 -> withContext(Dispatchers.Main) { loginRedirect(context, result) }
                402 -> withContext(Dispatchers.Main) { mainRedirect(context) }
                400 -> withContext(Dispatchers.Main) { paramErrorToast() }
                500 -> withContext(Dispatchers.Main) { serverErrorToast() }
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达") //超时
                4002 -> LogUtils.error("IO异常")
                // The message is passed on only while the stored "networkStatus" is 1; if nothing
                // is stored, the default of 1 applies.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
                6 -> LogUtils.error("---->数据拉取失败")
                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存") //没有网络缓存
                1010110,
                1010109,
                1010602 -> {
                    // these codes are deliberately not shown to the user
                }
                else -> if (result.msg != null) withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        return result
    }
}
