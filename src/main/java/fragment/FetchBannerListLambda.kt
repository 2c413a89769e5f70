/*
 * Loads the discover banners and, when the result code is not 1, reacts by code: it logs, shows a
 * message, opens login or logs out. A cancellation is rethrown, so the caller gets a result rather
 * than an exception for other failures. Steps that touch the UI run on the main dispatcher through
 * withContext, while plain logging stays on the caller's context. The result is returned unchanged
 * in every handled case.
 */
package fragment

import android.content.Context
import bean.BannerListBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

internal suspend fun HomeMarketFragment.fetchBannerList(ctx: Context): HttpResult<BannerListBean> {
        // Any Throwable other than cancellation from the call becomes an HttpResult via HttpException.build, so failures
        // come back as result codes.
        val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(ctx).getDiscoverBanners()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working, because the Throwable catch below would
        // otherwise swallow it.
        throw e
    } catch (e: Throwable) {
        val httpException = HttpException.build(ctx, e)
        LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        httpException
    }

    // Code 1 returns at once, with no logging or UI action.
    if (result.code == 1) {
        return result
    }
    when (result.code) {
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.error("IO异常")
        }
        500 -> {
            withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
        }
        400 -> {
            withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
        }
        // Codes 401 and 1100201 both open login, and the result is passed so its code reaches the
        // login screen.
        401 -> {
            withContext(Dispatchers.Main) { startLogin(ctx, result) }
        }
        402 -> {
            withContext(Dispatchers.Main) { logoutToMain(ctx) }
        }
        1100201 -> {
            withContext(Dispatchers.Main) { startLogin(ctx, result) }
        }
        4000 -> {
            // The default of 1 means that when no "networkStatus" value is stored, the message is
            // still shown.
            val isNetwork: Int? = Hawk.get("networkStatus", 1)
            if (isNetwork == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        else -> {
            // The codes 1010110, 1010109 and 1010602 get no message. Any other code shows its msg
            // only when msg is non-null.
            if (result.code != 1010110 && result.code != 1010109
                && result.code != 1010602
            ) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
    }
    return result
}
