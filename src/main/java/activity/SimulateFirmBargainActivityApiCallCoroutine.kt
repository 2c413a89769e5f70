/*
 * Fetches the simulate asset list for SimulateFirmBargainActivity and reacts to the result code
 * before handing the result back. Code 1 returns at once. The other listed codes log, show the
 * message, open login or trigger a logout on the main dispatcher, then fall through to the same
 * return.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.SimulateAssetBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun apiCallCoroutine(context: Context, activity: SimulateFirmBargainActivity,
                             Params: JSONObject): HttpResult<PageListBean<SimulateAssetBean>> {
    // Any Throwable other than cancellation from the request is turned into an HttpResult by HttpException.build, so
    // callers get a result instead of an exception.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getSimulateAssetList(Params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops; the Throwable branch below would
        // otherwise swallow it.
        throw e
    } catch (e: Throwable) {
        val exceptionHttpResult = HttpException.build(context, e)
        LogUtils.error("ApiCaller"," ExceptionHttpResult.build=${e.message}")
        exceptionHttpResult
    }

    when(result.code) {
        1 -> { //正确
            return result
        }
        6 -> { //数据拉取失败
            LogUtils.warn("---->数据拉取失败")
        }
        500 -> {
            withContext(Dispatchers.Main) {  showServerErrorCoroutine() }
        }
        504 -> { //断网中，没有网络缓存
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        // Shows msg, posts TrsCounterLogoutEvent and returns to MainActivity; 402 instead posts
        // CounterLogoutEvent without showing a message.
        1100201->{
            withContext(Dispatchers.Main) { logoutWithMessageCoroutine(result, context) }
        }
        400->{
            //参数错误
            withContext(Dispatchers.Main) { showParamErrorCoroutine() }
        }
        401 -> {
            // LoginActivity receives 401 as its code extra.
            withContext(Dispatchers.Main) {  startLoginActivityCoroutine(context, result) }
        }
        402 -> {
            withContext(Dispatchers.Main) {logoutToMainCoroutine(context) }
        }
        4000->{
            // networkStatus defaults to 1 when unset, so msg is shown unless another value was
            // stored.
            if (Hawk.get("networkStatus",1)==1){
                withContext(Dispatchers.Main) {  result.msg?.let { msg-> showMessageToastCoroutine(msg) } }
            }
        }
        4001->{
            //网络连接超时或者网络连接不可达
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 ->
            //IO异常
            LogUtils.warn("IO异常")
        else ->{
            // 以下错误码不弹提示
            if (result.code != 1010110 &&
                    result.code != 1010109 &&
                    result.code != 1010602){
                // For example, code 7 with msg set passes msg to showMessageToastCoroutine; a null
                // msg does nothing.
                result.msg?.let { msg-> withContext(Dispatchers.Main) { showMessageToastCoroutine(msg) } }
            }
        }
    }
    return result
}
