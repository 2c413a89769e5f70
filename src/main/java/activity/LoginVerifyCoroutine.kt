/*
 * Sends the account login verification request and maps the result code to a reaction, returning
 * the same result in every case that isn't cancelled. Code 1 returns at once. UI reactions run on
 * the main dispatcher. Codes 4001, 4002, 6 and 504 are only logged, and unknown codes show the
 * server's message, so callers can still inspect the code afterwards.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.TrsAccountLloginVerify
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun LoginVerifyCoroutine(context: Context?, params: JSONObject): HttpResult<TrsAccountLloginVerify> {
    // Any Throwable other than cancellation from the call becomes a result through HttpException.build, so the code checks
    // below always have a result to read.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getDefaultApiNoContext().verifyTrsLogin(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, instead of being turned into an
        // error result by the catch below.
        throw e
    } catch (e: Throwable) {

        HttpException.build(context, e).also {
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
    }
    // Code 1 is the success case and skips all handling below.
    if (result.code == 1)
        return result

    when (result.code) {

        500 -> {
            // Each UI action is wrapped in withContext(Dispatchers.Main), so it runs on the main
            // thread whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                ShowServerErrorAction()
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                startLoginActivityAction(context, result)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                LogoutAndOpenMainAction(context)()
            }
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ShowParamErrorAction()
            }
        }
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.error("IO异常")
        }
        6 -> {
            LogUtils.error("---->数据拉取失败")
        }
        4000 -> {
            // The 4000 message is shown only when the stored networkStatus is 1; a missing entry
            // defaults to 1, so the message shows then too.
            val status = Hawk.get("networkStatus", 1)
            if (status != null && status == 1) {
                withContext(Dispatchers.Main) {
                    ShowResultMessageAction(result)
                }
            }
        }
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                LogoutWithMessageAction(result, context)
            }
        }
        1010110, 1010109, 1010602 -> {
            // no message is shown for these codes
        }
        else -> {
            // Any code not matched above shows msg as text, or nothing when msg is null.
            val msg = result.msg
            if (msg != null) {
                withContext(Dispatchers.Main) {
                    ShowTextMessageAction(msg)()
                }
            }
        }
    }
    return result
}
