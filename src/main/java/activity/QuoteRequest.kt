/*
 * Fetches security info for a commission screen from API client 0 with the given JSON params, then
 * reacts to the returned code before handing the result back. Failures other than cancellation are
 * turned into an HttpResult by HttpException.build. Non-success codes are handled in one of three
 * ways: redirect helpers, a debug log on the main dispatcher, or a plain log. The caller always
 * receives the result, whatever its code.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.QuoteBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class QuoteRequest(private val context: Context,
                   private val activity: CommissionActivity,
                   private val params: JSONObject) {
    suspend fun fetch(): HttpResult<QuoteBean> {
        // Any Throwable other than cancellation from the call becomes a built result, so the code switch below always runs
        // and fetch does not rethrow.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(activity,0).getSecurityInfo(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of turning it into an error
            // result.
            throw e
        } catch (e: Throwable) {
            val result = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            result
        }

        // Code 1 skips all handling below, so a successful result is returned untouched.
        if (result.code != 1) {
            when (result.code) {
                // These branches switch to Dispatchers.Main, and fetch suspends until each one
                // finishes before returning.
                1100201 -> withContext(Dispatchers.Main) {
                    TrsLogoutRedirect(result, context)
                }
                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
                401 -> withContext(Dispatchers.Main) {
                    LoginRedirect(context, result)
                }
                402 -> withContext(Dispatchers.Main) {
                    LogoutRedirect(context)
                }
                6 -> LogUtils.error("---->数据拉取失败")
                4000 -> {
                    // The default of 1 means the message is logged when no networkStatus was ever
                    // stored, and is skipped for any other stored value.
                    val status: Int? = Hawk.get("networkStatus",1)
                    status?.let {
                        if(it == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(result.msg)
                            }
                        }
                    }
                }

                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常")
                else -> {
                    // These three codes stay silent; any other code with a non-null msg is logged,
                    // for example code 999 with msg "x" logs "x".
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }


                }
            }
        }
        // Callers must check code themselves, since errors come back here rather than being
        // thrown.
        return result
    }
}
