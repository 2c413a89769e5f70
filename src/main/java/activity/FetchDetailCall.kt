/*
 * Fetches quote detail for the landscape stock screen and turns any request failure into an
 * HttpResult. Code 1 returns at once; each other code gets its own side effect, such as a log
 * line, a message, the login screen or a logout. UI calls are switched to the main dispatcher. The
 * result is returned unchanged in every case.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

internal suspend fun FetchDetailCall(
    context: Context,
    t: StockDetailLandActivity,
    params: JSONObject,
): HttpResult<StockDetailsBean> {
    // Any Throwable other than cancellation from the request becomes an HttpResult via HttpException.build, so this
    // function returns a result instead of throwing.
    var rep: HttpResult<StockDetailsBean> = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(t).getQuotaDetail(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels instead of becoming an error
        // result.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context, e).also {
            LogUtils.w("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        }
    }
    // Code 1 counts as success and skips all the handling below.
    if (rep.code == 1) return rep
    when (rep.code) {
        6 -> LogUtils.e("---->数据拉取失败")
        504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
        // withContext(Dispatchers.Main) keeps UI calls on the main thread even when this runs on a
        // background dispatcher.
        400 -> withContext(Dispatchers.Main) {
            ParamErrorToastCall()
        }

        500 -> withContext(Dispatchers.Main) {
            ServerErrorToastCall()
        }

        4000 -> {
            // The message shows only when the stored networkStatus equals 1, which is also the
            // default when the key is absent.
            if (Hawk.get("networkStatus", 1) == 1) {
                withContext(Dispatchers.Main) {
                    rep.msg?.let { ShowMessageCall(it) }
                }
            }
        }

        4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.e("IO异常")
        401 -> withContext(Dispatchers.Main) {
            StartLoginCall(context, rep)
        }

        402 -> withContext(Dispatchers.Main) {
            LogoutToMainCall(context)
        }

        1100201 -> withContext(Dispatchers.Main) {
            LogoutWithMessageCall(rep, context)
        }

        1010110,
        1010109,
        1010602
        -> {
            // 这些错误码不提示
        }

        else -> rep.msg?.let { msg ->
            withContext(Dispatchers.Main) {
                ShowMessageCall(msg)
            }
        }
    }
    // Failures return the same result too, so callers must check code themselves.
    return rep
}
