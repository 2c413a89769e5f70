/*
 * Runs the setWarn request for AddWarnActivity and reacts to any result whose code is not 1. UI
 * work is switched to the main dispatcher. Depending on the code, it logs, shows a debug message,
 * hands off to the login or logout action, or shows a toast, posts a logout event and navigates.
 * The result is returned in every case that doesn't throw.
 */
package activity

import android.content.Context
import android.content.Intent

import app.UserCache

import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

/**
 * Calls the setWarn API and reacts to the returned result code.
 * 注意：setWarn body 在调用方构建。
 */
suspend fun ApiCallCoroutine(
    context: Context?,
    activity: AddWarnActivity,
    params: JSONObject
): HttpResult<Any> {
        // Any throwable other than cancellation, including one from building the API client, becomes an HttpResult here,
        // so failures go through the code checks below instead of escaping.
        val result: HttpResult<Any> = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).setWarn(params)
        } catch (throwable: CancellationException) {
            // Cancellation is rethrown so that it still ends the coroutine instead of becoming an
            // error result.
            throw throwable
        } catch (throwable: Throwable) {
            val ret = HttpException.build(context, throwable)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
            ret
        }

        // Code 1 is the success path, so none of the side effects below run.
        if (result.code == 1) {
            return result
        }

        when (result.code) {
            401 -> withContext(Dispatchers.Main) { LoginRedirectAction(context, result)() }
            402 -> withContext(Dispatchers.Main) { LogoutToMainAction(context)() }
            6 -> LogUtils.warn("---->数据拉取失败")
            4000 -> {
                // The message shows only when the stored networkStatus is 1, and a missing key
                // also counts as 1 through the default.
                val status = Hawk.get<Int>("networkStatus", 1)
                if (status != null && status == 1) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(result.msg) }
                }
            }
            4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
            504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")
            500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
            // Shows the message when it is non-null and posts TrsCounterLogoutEvent with the
            // current trade id. It then opens MainActivity with type 3 and isSkip true, but only
            // when context is non-null.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    result.msg?.let { msg -> withContext(Dispatchers.Main) { ShowErrorToast(msg)() } }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val mainintent = Intent(context, MainActivity::class.java)
                        mainintent.putExtra("type", 3)
                        mainintent.putExtra("isSkip", true)
                        context.startActivity(mainintent)
                    }
                }
            }
            else -> {
                // These three codes get no reaction, while any other unlisted code shows its
                // non-null message as a debug message.
                if (result.code == 1010110 || result.code == 1010109 || result.code == 1010602) {
                } else result.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) } }
            }
        }

        // Non-success results are returned as well, so the caller still gets the code and message.
        return result
    }
