/*
 * Fetches the asset-account check through the API from ApiClientFactory, then reacts to the result
 * code and returns the result. Any failure other than cancellation becomes a result via
 * HttpException.build, so it goes through the same code switch. Code 1 returns at once. Other
 * codes either log or run a handler on the main dispatcher. Codes 402 and 1100201 act only when
 * redirectLoginPassword is true.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun MainActivity.ApiCallResultHandler(
    ctx: Context,
    redirectLoginPassword: Boolean,
    activity: MainActivity
): HttpResult<Any> {
    val loginRes = try {
        LogUtils.info("TradeFragment,63 apiCall call()==============")
        val api = ApiClientFactory.getApi(activity)
        val res = api.checkAssetAccount()
        res
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        val e = HttpException.build(ctx, t)

        LogUtils.log("ApiCaller", t.message)
        e
    }

    when (loginRes.code) {
        1 -> return loginRes


        400 -> withContext(Dispatchers.Main) {
            ParamErrorToastCoroutine()
        }
        401 -> withContext(Dispatchers.Main) {
            LoginRedirectCoroutine(ctx, loginRes)
        }
        // When the flag is false, 402 does nothing and the result is simply returned.
        402 -> if (redirectLoginPassword) {
            withContext(Dispatchers.Main) {
                LogoutRedirectCoroutine(ctx)

            }
        }
        1100201 -> if (redirectLoginPassword) {
            withContext(Dispatchers.Main) {
                TrsLogoutCoroutine(loginRes, ctx)
            }
        }
        500 -> withContext(Dispatchers.Main) {
            ServerErrorToastCoroutine()
        }
        504 -> {
            LogUtils.info("TradeFragment,断网中，没有网络缓存")
        }

        4001 -> {
            LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {//IO异常
            LogUtils.error("IO异常")
        }
        4000 -> {
            // If no value is stored, the default is 1, so the toast shows unless another status
            // was saved.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    messageToast(loginRes)
                }
            }
        }
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }

        else -> if (loginRes.code != 1010110 && loginRes.code != 1010109 && loginRes.code != 1010602) {

                // This runs for any unlisted code except 1010110, 1010109 and 1010602; a null msg
                // shows nothing.
                val msg = loginRes.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        // ToastCoroutine(msg) yields a callable that is invoked immediately.
                        ToastCoroutine(msg)()
                    }
                }
        }
    }
    // Every code except 1 ends here, returning the same result after its handling.
    return loginRes

}
