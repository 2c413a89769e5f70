/*
 * Saves a new watchlist order and updates the list. saveSortTask sends the ids as putSort on the
 * IO dispatcher through fetchSortCall. fetchSortCall turns thrown errors into an HttpResult and
 * handles each failure code with a log, a message or a redirect before it returns the result. Code
 * 1 counts as success. On success the order goes to OptionLandActivityQA on the main thread.
 * Otherwise the progress dialog is only closed.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

/**
 * 排序保存并更新列表
 */
internal suspend fun OptionLandActivity.saveSortTask(
    list: List<String>,
    activity: OptionLandActivity,
    map: HashMap<String, Int>,
    s: String
) {
    val params = JSONObject()
    params.put("putSort", list)

    val result = withContext(Dispatchers.IO) {
        fetchSortCall(activity, activity, params)
    }

    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            // OptionLandActivityQA gets a mutable copy of list and is invoked with the current
            // coroutine scope.
            OptionLandActivityQA(activity, map, s, list.toMutableList())(this)
        }
    } else {
        withContext(Dispatchers.Main) {
            hideProgressTask(activity)
        }
    }
}

/**
 * 调用保存排序接口，失败时按返回码处理
 */
private suspend fun OptionLandActivity.fetchSortCall(
    context: Context,
    activity: OptionLandActivity,
    params: JSONObject
): HttpResult<Any> {
    // Any Throwable other than cancellation becomes an HttpResult through HttpException.build, so failures reach the code
    // handling below.
    val result: HttpResult<Any> = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).putOptionalSort(params)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        val built = HttpException.build(context, e)
        LogUtils.w("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        built
    }

    if (result.code == 1) {
        return result
    }
    // Each failure code gets one action. UI work switches to the main thread, and the other codes
    // only log.
    when (result.code) {
        6 -> LogUtils.e("---->数据拉取失败")
        500 -> withContext(Dispatchers.Main) { showServerErrorCoroutine() }
        504 -> LogUtils.d("TradeFragment,断网中，没有网络缓存")
        1100201 -> withContext(Dispatchers.Main) { logoutWithMessageCoroutine(result, context) }
        400 -> withContext(Dispatchers.Main) { showParamErrorCoroutine() }
        401 -> withContext(Dispatchers.Main) { redirectToLoginTask(context, result) }
        402 -> withContext(Dispatchers.Main) { redirectToMainTask(context) }
        4000 -> {
            // 仅在网络状态为 1 时提示
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) { showResultMessage(result) }
            }
        }
        4001 -> LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
        4002 -> LogUtils.e("IO异常")
        else -> if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
            val msg = result.msg
            if (msg != null) {
                withContext(Dispatchers.Main) { showMessageTask(msg) }
            }
        }
    }
    return result
}
