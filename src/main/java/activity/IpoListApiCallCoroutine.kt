/*
 * Requests the IPO list page from the API client and turns every failure except cancellation into
 * an HttpResult, so callers get a result instead of an exception. It then reacts by code: login,
 * logout and error dialogs run on the main dispatcher, network codes are only logged. Every code
 * except 1 falls through to the final return, so the caller always receives the same result object
 * after any side effect.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

suspend fun ApiCallCoroutine(context:Context,activity: MainActivity,params:JSONObject):HttpResult<PageListBean<IPOBean>> {
    val result = try {
        LogUtils.logDebug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getIpoList(params)
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation still propagates; the Throwable catch below would
        // otherwise turn a cancel into an error result and let the code run on.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context, e).apply {
            LogUtils.logError("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
    }

    when(result.getCode()){
        1->{//成功
            return result
        }

        6-> LogUtils.logWarn("---->数据拉取失败")

        500->{
            // UI handlers here and below are wrapped in withContext(Dispatchers.Main) so they run
            // on the main thread whatever dispatcher called this function.
            withContext(Dispatchers.Main) {
                ShowServerError()
            }
        }


        400->{
            withContext(Dispatchers.Main) {
                ShowParamError()
            }
        }
        401->{//未登陆
            withContext(Dispatchers.Main) {
                activity.OpenLoginIntent(context,result)
            }
        }

        1100201->{//TRS 退出后，重启应用

            withContext(Dispatchers.Main) {
                activity.TrsLogoutRestart(result, context)
            }
        }

        402->{//退出重启
            withContext(Dispatchers.Main) {
                activity.LogoutRestart(context)
            }
        }

        504->//断网中，没有网络缓存

            LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")

        4000->{
            // A missing networkStatus key reads as 1, so the message is shown by default and
            // suppressed only when another status was stored.
            val netWorkStatus: Int? =Hawk.get("networkStatus", 1)
            if (netWorkStatus==1){
                withContext(Dispatchers.Main) {
                    ShowResultMessage(result)
                }

            }
        }

        4001->{  //网络连接超时或者网络连接不可达

            LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")

        }

        4002->{

            LogUtils.logWarn("IO异常")

        }

        else->{
            // Codes 1010110, 1010109 and 1010602 are skipped silently; for any other unlisted code
            // a non-null message goes to CommonUtils.logDebug on the main thread.
            if(result.getCode()!=1010110 && result.getCode()!=1010109 && result.getCode()!=1010602) {
                result.getMsg()?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
    }

    return result
}
