/*
 * Calls checkAssetAccount on the API and turns every outcome into an HttpResult, then reacts to
 * the result's code. Thrown errors other than cancellation are converted by HttpException.build.
 * Each code other than 1 picks a branch. Some branches only log, and others switch to the main
 * thread to show a toast or message or to redirect. The showError flag gates only the 1100201 and
 * 402 branches. The result is returned unchanged whatever the handling.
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

internal suspend fun IpoDetailFragment.TradeApiCallLambda(
    context: Context,
    showError: Boolean
): HttpResult<Any> {
    return try {
        LogUtils.debug("TradeFragment,63 apiCall call()==============")
        // The API client is built from the fragment's own context, not the passed one
        ApiClientFactory.getApi(getMContext()).checkAssetAccount()
    } catch (e: CancellationException) {
        // Rethrowing keeps coroutine cancellation working. If it were caught here, a cancelled
        // caller would carry on with an error result.
        throw e
    } catch (e: Throwable) {
        // Any thrown error other than cancellation becomes an HttpResult, so callers never get an exception.
        HttpException.build(context, e).also {
            LogUtils.error("ApiCaller", e.message)
        }
    }.also {
        // Code 1 skips all handling below, but the result is still returned to the caller.
        if (it.code == 1) return@also
        when (it.code) {
            500 -> {
                // UI handlers are wrapped in withContext(Dispatchers.Main) because this function
                // may be running on any dispatcher.
                withContext(Dispatchers.Main) {
                    ServerErrorToast()
                }
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()
                }
            }
            6 -> {
                LogUtils.warning("---->数据拉取失败")
            }
            1100201 -> {
                if (showError) {
                    withContext(Dispatchers.Main) {
                        TrsLogoutRedirect(it, context)
                    }
                }
            }
            402 -> {
                if (showError) {
                    withContext(Dispatchers.Main) {
                        LogoutAndGoToMain(context)
                    }
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectAction(context, it)
                }
            }

            4000 -> {
                // Hawk returns 1 when no networkStatus is stored, so the message shows unless
                // another value was saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(it)
                    }
                }
            }
            4001 -> { // 网络连接超时或者网络连接不可达
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> { // IO异常
                LogUtils.warning("IO异常")
            }
            else -> {
                // These three codes stay silent. Any other unlisted code shows its msg when msg is
                // non-null.
                if (it.code != 1010110 && it.code != 1010109 && it.code != 1010602 ) {
                    it.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            ShowStringMessage(msg)
                        }
                    }
                }
            }
        }
    }
}
