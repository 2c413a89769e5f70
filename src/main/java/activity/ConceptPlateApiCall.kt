/*
 * Fetches the preferred-plate page and reacts to its result code before returning it. Any thrown
 * error other than coroutine cancellation becomes an HttpResult through HttpException.build, so
 * the caller always gets a result to check. Toasts, redirects and messages run on the main
 * dispatcher, and the rest stays on the caller's dispatcher. PlateNameAdapterFactory is one shared
 * instance that builds a new PlateNameAdapter with no data on each call.
 */
package activity

import adapter.PlateNameAdapter
import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

object ConceptPlateApiCall {
    suspend fun loadPlates(
        context: Context,
        activity: ConceptPlateActivity,
        params: JSONObject
    ): HttpResult<PageListBean<PlateBean>> {
            val result = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============" )
                ApiClientFactory.getApi(activity).getPreferredPlates(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val httpResult = HttpException.build(context, e)
                LogUtils.error("ApiCaller"," ExceptionHttpResult.build="+e.message)
                httpResult
            }
            if (result.code == 1) {
                return result
            }
            when (result.code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }
                4002 -> {
                    LogUtils.warn("IO异常")
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast()
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()
                    }
                }
                4000 -> {
                    // The message for 4000 appears only while the stored networkStatus, which
                    // defaults to 1 when absent, equals 1.
                    if (Hawk.get<Int?>("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(result)
                        }
                    }
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                // 401, 402 and 1100201 return right after their redirect, and every other branch
                // reaches the final return, so the result is returned unchanged in all cases.
                401 -> {
                    withContext(Dispatchers.Main){
                        LoginRedirect(context, result)
                    }
                    return result
                }
                402->{
                    withContext(Dispatchers.Main){
                        LogoutRedirect(context)
                    }
                    return result
                }
                1100201->{
                    withContext(Dispatchers.Main){
                        LogoutAndRestart(result, context)
                    }
                    return result
                }
                1010110, 1010109, 1010602 -> {
                    // No message is shown for these codes
                }
                else -> {
                    // Any code not listed above shows the server's msg when it is non-null.
                    result.msg?.run {
                        withContext(Dispatchers.Main) {
                            ShowText(this@run)
                        }
                    }
                }
            }
            return result
    }
}

class PlateNameAdapterFactory private constructor() : () -> PlateNameAdapter {
    companion object {
        val instance = PlateNameAdapterFactory()
    }

    override fun invoke(): PlateNameAdapter {
        return PlateNameAdapter(null)
    }
}
