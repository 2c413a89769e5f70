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

/**
 * Runs the asset account check and handles failed result codes; UI reactions run on the main thread.
 */
suspend fun TradeApiCall(context: Context, isRedirect: Boolean,fragment:IpoListFragment): HttpResult<Any> {

    // Any throwable other than cancellation from the call becomes a result via HttpException.build, so callers
    // always get a code instead of an exception.
    var result: HttpResult<Any> = try {
        LogUtils.debug("TradeFragment,63 apiCall call()==============")

        ApiClientFactory.getApi(fragment.getMContext()).checkAssetAccount()
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        val httpException = HttpException.build(context,throwable)
        LogUtils.error("ApiCaller", throwable.message)
        httpException
    }
    // Code 1 means success and skips every reaction below.
    if (result.code != 1) {
        when (result.code) {
            6 ->
                LogUtils.warn("---->数据拉取失败")
            401 -> {
                // Unlike 402 and 1100201, a 401 always opens login, whatever isRedirect is.
                withContext(Dispatchers.Main) { LoginRedirect(context,result) }
            }
            402 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) { MainRedirect(context) }
                }

            }
            1100201 -> {
                if (isRedirect) {
                    withContext(Dispatchers.Main) { LogoutRedirect(result,context) }
                }
            }
            4000 -> {
                // A missing "networkStatus" entry reads as 1, so the message shows by default.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) { ResultMessageToast(result) }
                }
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 ->
                LogUtils.warn("IO异常")
            500 -> withContext(Dispatchers.Main) { ServerErrorToast() }
            400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            else ->
                // these codes are not shown to the user
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    // A null msg shows nothing.
                    result.msg?.let { msg -> withContext(Dispatchers.Main) { MessageToast(msg) } }
                }
        }

    }

    // The result is returned unchanged whichever branch ran.
    return result
}
