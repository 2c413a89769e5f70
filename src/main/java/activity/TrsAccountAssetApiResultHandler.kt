/*
 * Fetches the trading account asset and sends any result code other than 1 to a follow-up action.
 * Any failure except cancellation becomes a result through HttpException.build, so every path
 * returns a result. Calls that touch the UI switch to the main dispatcher, and the result is
 * returned after it is handled.
 */
package activity

import android.content.Context

import bean.HttpResult
import bean.TrsAccountAsset

import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.CommonUtils
import utils.LogUtils

@Suppress("REDUNDANT_ELSE_IN_WHEN")
suspend fun apiResultHandler(context: Context): HttpResult<TrsAccountAsset>? {
    var resultBean: HttpResult<TrsAccountAsset>
    try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        val call = ApiClientFactory.getDefaultApiNoContext().getTrsAccountAsset()
        resultBean = call // 成功，数据直接返回
    } catch (t: CancellationException) {
        throw t
    } catch (t: Throwable) {
        resultBean = HttpException.build(context, t)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + t.message)
    }

    // Code 1 returns at once without any handling.
    if (resultBean.code == 1) {
        return resultBean
    }
    when (resultBean.code) {
        1100201 -> {
            // Error handlers that touch the UI run on Dispatchers.Main, and the coroutine resumes
            // on its original dispatcher afterwards.
            withContext(Dispatchers.Main) {
                handleLogoutError(resultBean, context)
            }
        }

        6 -> {
            LogUtils.warn("---->数据拉取失败")
        }
        401 -> {
            withContext(Dispatchers.Main) {
                context.openLoginWithCode(resultBean) // 打开登录界面
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                context.logoutToMain() // 发送登出事件，打开主界面
            }
        }
        // 服务端错误
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        // Codes 504, 4001 and 4002 only write to the log and stay on the current dispatcher.
        504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        400 -> {
            withContext(Dispatchers.Main) {
                showParamError()
            }
        }

        // 仅在 networkStatus 为 1 时提示
        4000 -> {
            // Defaults to 1 when nothing is stored, so the message is logged unless networkStatus
            // was saved as another value.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(resultBean.msg)
                }
            }
        }
        // 连接超时/连接失败
        4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        // IO异常
        4002 -> LogUtils.warn("IO异常")

        // 这些码不提示
        1010109, 1010602, 1010110 -> {
        }
        else -> {
            // Unlisted codes log msg on the main thread and do nothing when msg is null.
            resultBean.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }
            }
        }
    }
    return resultBean
}
