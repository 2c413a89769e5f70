/*
 * Runs the mobile login request and routes its result by code. A failed call still yields a
 * result, but cancellation is passed on so coroutine cancellation keeps working. Code 1 returns at
 * once. Other codes log or call a handler, and UI work is moved to the main dispatcher with
 * withContext. Every path gives the same result back to the caller.
 */
package activity

import android.content.Context

import bean.HttpResult
import bean.LoginBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.CommonUtils
import utils.LogUtils

suspend fun SMSCodeActivity.LoginRequestFlow(
    context: Context, baseActivity: SMSCodeActivity, params: JSONObject
): HttpResult<LoginBean> {
    // Any Throwable other than cancellation from the call is turned into an HttpResult by ExceptionHttpResult, so callers
    // get a result instead of an exception.
    val res: HttpResult<LoginBean> = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiOrEncrypted(baseActivity, true).mobileLogin(params)
    } catch (e: CancellationException) {
        // This catch comes before the Throwable catch so that cancelling the coroutine is not
        // reported as a failed login result.
        throw e
    } catch (e: Throwable) {
        val build: HttpResult<LoginBean> = HttpException.build(context, e)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        build
    }
    if (res.code == 1) {
        return res
    }
    // Codes 400, 4000, 4001 and 4002 and the else branch do not return inside their branch and
    // reach the final return, which gives the same result.
    when (res.code) {
        400 -> {
            withContext(Dispatchers.Main) {
                BadRequestHandler()
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                UnauthorizedHandler(context, res)
            }
            return res
        }

        6 -> {//"数据拉取失败")
            LogUtils.warn("---->数据拉取失败")
            return res
        }

        402 -> {
            withContext(Dispatchers.Main) {
                PaymentRequiredHandler(context)
            }
            return res
        }

        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
            return res
        }

        504 -> {//网络断开了
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            return res
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                ForceLogoutHandler(res, context)
            }
            return res
        }

        4000 -> {
            // The default is 1 when nothing is stored, so the message is logged unless
            // networkStatus was saved as another value.
            val networkStatus = Hawk.get("networkStatus", 1)
            if (networkStatus != null) {
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(res.msg)
                    }
                }
            }
        }

        4001 -> {//超时异常
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {//IO异常
            LogUtils.warn("IO异常")
        }

        else -> {
            // These three codes are never logged here, and a null msg is skipped as well.
            if (res.code != 1010110 && res.code != 1010109 && res.code != 1010602) {
                val msg: String? = res.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
    }
    return res
}
