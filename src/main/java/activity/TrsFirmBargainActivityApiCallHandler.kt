/*
 * Calls checkTradePassword with the given params and always returns an HttpResult or rethrows
 * cancellation, because thrown failures become results through HttpException.build. Code 1 returns
 * at once, and code 6 returns after a warning log. Every other code goes through one if-else chain
 * to a log line or a main-thread step, such as the login or logout redirects. The same result is
 * then handed back for the caller to branch on.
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

internal class ApiCallHandler(
    private val context: Context,
    private val activity: TrsFirmBargainActivity,
    private val params: JSONObject,
) {

    suspend fun run(): HttpResult<Any> {
        // Any throwable other than cancellation becomes a result through HttpException.build, so the code checks below
        // also cover failed calls.
        val res = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApiOrEncrypted(activity, true)
            api.checkTradePassword(params)
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of turning into an
            // error result.
            throw e
        } catch (e: Throwable) {
            val exceptionResult = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            exceptionResult
        }
        if (res.code == 1) {
            return res
        }

        if (res.code == 6) {
            LogUtils.warn("---->数据拉取失败")
            return res
        }
        val code = res.code
        if (code == 500) {
            withContext(Dispatchers.Main){
                ServerErrorToast()
            }
        }
        else if (code == 504) {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        else if (code == 400) {
            withContext(Dispatchers.Main){
                ParamErrorToast()
            }
        }
        else if (code == 401) {

            withContext(Dispatchers.Main){
                LoginRedirectTask(context, res)()
            }

        }
        else if (code == 402) {
            withContext(Dispatchers.Main){
                LogoutRedirectTask(context)
            }
        }
        else if (code == 1100201) {

            withContext(Dispatchers.Main){
                LogoutRedirect(res, context).run()
            }
        }
        else if (code == 4000) {
            val NetWorkIsOk = Hawk.get<Int>("networkStatus", 1)
            // The status stored in Hawk defaults to 1 when absent, so this branch runs unless
            // another value was stored.
            if (NetWorkIsOk == 1) {
                withContext(Dispatchers.Main){
                    ResultMessageToast(res)
                }

            }
        }
        else if (code == 4001) {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        else if (code == 4002) {
            LogUtils.warn("IO异常")
        }
        else if (
            code != 1010110
            && code != 1010109
            && code != 1010602
        ) {
            res.msg?.let { s ->
                withContext(Dispatchers.Main){
                    MessageToast(s)
                }
            }
        }
        // Reached for every code past 1 and 6, whichever branch of the chain ran or if none did.
        return res
    }

}
