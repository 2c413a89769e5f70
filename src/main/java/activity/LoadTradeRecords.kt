/*
 * Fetches today's trade orders through the default API client and always returns a result rather
 * than throwing, except on cancellation. Any other failure is turned into an HttpResult by
 * HttpException.build. A code of 1 returns at once; every other code goes through the when below,
 * which logs, shows toasts or messages, or starts login or logout flows, with UI work switched to
 * Dispatchers.Main. Callers get the same result in every case, so they must check the code
 * themselves.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.TradeRecordBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

suspend fun LoadTradeRecords(context: Context): HttpResult<PageListBean<TradeRecordBean>> {
    val result: HttpResult<PageListBean<TradeRecordBean>> = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getDefaultApiNoContext().getTrsTodayOrders()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working; otherwise the Throwable catch below
        // would swallow it and turn it into an error result.
        throw e
    } catch (e: Throwable) {
        // Turning the exception into a result lets network failures go through the same code
        // dispatch as server responses.
        val exceptionResult: HttpResult<PageListBean<TradeRecordBean>> = HttpException.build(context, e)
        LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }
    if (result.code == 1){
        return result
    }

    when(result.code){
        4001 -> {
            LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> LogUtils.w("IO异常")
        // The whole result is passed on so that the login screen receives the failing code.
        401 -> withContext(Dispatchers.Main) {
            StartLoginActivity(context, result)
        }
        504 -> {
            LogUtils.d("TradeFragment,断网中，没有网络缓存")
        }
        6 -> {
            LogUtils.w("---->数据拉取失败")
        }
        500 -> {
            withContext(Dispatchers.Main) {
                ShowServerErrorToast()
            }
        }
        400 -> {
            withContext(Dispatchers.Main){
                ShowParamErrorToast()
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                LogoutToMain(context)
            }
        }
        4000 ->{
            // Hawk returns the default 1 when the key is absent, so the message is shown unless a
            // different networkStatus was stored.
            val status : Int? = Hawk.get("networkStatus", 1)
            if (status == 1){
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                LogoutAndRestart(result, context)
            }
        }
        else -> {
            // These three codes stay silent; any other unlisted code with a non-null msg has it
            // passed to logDebug.
            if (result.code != 1010110
                && result.code != 1010109 && result.code != 1010602){

                val msg = result.msg
                if (msg != null){
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }

            }
        }
    }

    // The result is returned even after a logout or navigation has been started.
    return result

}
