/*
 * Runs the asset-account check through the plain API client and reacts to the code of the
 * HttpResult it gets back. A thrown error becomes a result through HttpException.build, so every
 * call that is not cancelled returns a result. Code 1 is handed back untouched. Other codes are
 * logged, shown as a toast or trigger a redirect, with all UI work switched to the main
 * dispatcher, and the same result is then returned to the caller.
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
import activity.StringToast

class TradeApiCallLambda(private val context: Context?, private val redirectOnError: Boolean, val fragment: TradeFragment3) {
    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            LogUtils.debug("TradeFragment,63 apiCall call()==============")
            ApiClientFactory.getPlainApiAlt(fragment.getMContext()).checkAssetAccount()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", e.message)
            }
        }

        if (result.code == 1) {
            return result
        }

        when {
            result.code == 6 -> {
                LogUtils.warn("---->数据拉取失败")
            }

            // A missing networkStatus key counts as 1, so the toast shows by default.
            result.code == 4000 -> {
                // Only reported while the stored network status is 1
                if (Hawk.get<Int>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result)
                    }
                }
            }

            result.code == 4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            result.code == 4002 -> {
                LogUtils.warn("IO异常")
            }

            result.code == 504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            result.code == 401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
            }

            // This code and 1100201 lead to a logout only when the caller passed redirectOnError
            // as true; otherwise they are just returned.
            result.code == 402 -> {
                if (redirectOnError) {
                    withContext(Dispatchers.Main) {
                        LogoutRedirect(context)
                    }
                }
            }

            result.code == 400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToast()
                }
            }

            result.code == 1100201 -> {
                if (redirectOnError) {
                    withContext(Dispatchers.Main) {
                        TrsLogoutRedirect(result, context)
                    }
                }
            }

            result.code == 500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast()
                }
            }

            else -> {
                // These codes are not shown to the user
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    // A null message shows nothing, so such codes pass through silently.
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            StringToast(it)
                        }
                    }
                }

            }
        }

        // Reached for every code other than 1, after any side effect has finished.
        return result
    }
}
