/*
 * Sends a simulated order request built from params and maps the response code to a reaction the
 * user sees, then returns the result. invoke is a suspend operator, so a caller runs it as
 * instance() inside a coroutine. The API call runs on the caller's dispatcher, while every dialog,
 * toast, logout or login redirect is switched to Dispatchers.Main. The same HttpResult is returned
 * from every branch, so the caller still decides what success or failure means for its own screen.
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

class SimulateOrderCoroutine (val context: Context, val activity: SimulateFirmBargainActivity, val params: JSONObject) {
    suspend operator fun invoke() : HttpResult <Any> {

        // A failing request, including any Throwable other than cancellation from the API call, becomes an HttpResult
        // through HttpException.build. Callers therefore get a result to inspect rather than an
        // exception from the request itself.
        var httpResult = try {

            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).createSimulateOrder (params)
        } catch (e: CancellationException) {
            // Rethrowing cancellation keeps coroutine cancellation working; without it, a
            // cancelled job would become an error result and the UI handlers below would still
            // run.
            throw e
        } catch (e: Throwable) {
            val result = HttpException.build(context, e)
            LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            result
        }

        // Code 1 gets no handling here, and every other code goes to the when below; the result is
        // returned either way.
        if (httpResult.code == 1) {
        }else  {

            when (httpResult.code){

                500 -> {
                    withContext(Dispatchers.Main){
                        showServerErrorCoroutine()
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main){
                        startLoginActivityCoroutine(context, httpResult)
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main){
                        showParamErrorCoroutine()
                    }
                }

                6 -> LogUtils.error("---->数据拉取失败")

                504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")

                1100201 -> {
                    withContext(Dispatchers.Main){
                        logoutWithMessageCoroutine(httpResult, context)
                    }
                }

                402 -> {
                    withContext(Dispatchers.Main){
                        logoutToMainCoroutine(context)
                    }
                }

                4000 ->{
                    // The 4000 message shows only when the stored "networkStatus" equals 1, which
                    // is also the default when nothing is stored; any other stored value
                    // suppresses it.
                    val networkType = Hawk.get<Int>("networkStatus", 1)
                    if (networkType == 1) {
                        withContext(Dispatchers.Main){
                            ShowResultMessage(httpResult)
                        }
                    }
                }

                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.error("IO异常");
                else -> if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                    val msg = httpResult.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            showMessageToastCoroutine(msg)
                        }
                    }
                }

            }
        }

        return httpResult
    }
}
