/*
 * Loads a page of preferred plates through the API client, then handles the result code before
 * handing the result back to the caller. Code 1 returns at once. Other codes may log, start login,
 * log out, or show the server message. Code 1100201 posts a logout event and reopens MainActivity.
 * Steps that use a context or show messages run on the main dispatcher, and the result is returned
 * whatever its code.
 */
package fragment

import android.content.Context
import android.content.Intent
import activity.MainActivity
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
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
 * API调用处理
 * @param context 上下文
 * @param params 请求参数
 */
suspend fun HomeMarketFragment.ApiCallCoroutine(
    context: Context?,
    params: JSONObject
): HttpResult<PageListBean<PlateBean>> {
    // Any throwable from the request other than cancellation is turned into a result by HttpException.build, so failures
    // go through the same code handling as server replies.
    val result = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        // requireContext throws when the fragment is not attached; since it is inside the try,
        // that failure also becomes a result.
        ApiClientFactory.getApi(requireContext()).getPreferredPlates(params)
    } catch (e: Throwable) {
        // Cancellation is rethrown so that a cancelled coroutine stops, instead of being reported
        // as a failed request.
        if (e is CancellationException) throw e
        val exceptionResult: HttpResult<PageListBean<PlateBean>> = HttpException.build(context, e)
        LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        exceptionResult
    }

    // Code 1 is success and skips all of the code handling below.
    if (result.code == 1) {
        return result
    }

    when (result.code) {
        6 -> {
            LogUtils.w("---->数据拉取失败")
        }
        401 -> {
            withContext(Dispatchers.Main) {
                startLogin(context, result)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                logoutToMain(context)
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        504 -> {
            LogUtils.d("TradeFragment,断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }
        4000 -> {
            // Hawk returns 1 when nothing is stored, so the message is shown when the status is 1
            // or missing.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        4001 -> {
            LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.w("IO异常")
        }
        1100201 -> {
            withContext(Dispatchers.Main) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // With a null context, the block ends here without starting the activity, but the
                // logout event has already been posted.
                val intent = Intent(context ?: return@withContext, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }
        }
        else -> {
            // These three codes get no message. Any other code shows its msg when it is not null.
            if (result.code != 1010110
                && result.code != 1010109
                && result.code != 1010602
            ) {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
    }

    // Failed results are returned too, so the caller must check the code before using the data.
    return result
}
