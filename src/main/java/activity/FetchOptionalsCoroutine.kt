/*
 * Calls getOptionalIndex with the given request and turns any failure other than cancellation into
 * an HttpResult through HttpException.build. It then handles the result code by logging it,
 * showing a message, or redirecting through LoginRedirectTask, CounterLogoutRedirectTask or an
 * inline MainActivity launch. Toasts and activity starts run inside withContext(Dispatchers.Main),
 * so the call may be made from a background dispatcher. Codes 6, 4001, 504 and 4002 are only
 * logged, on the caller's dispatcher.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean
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
 * 请求自选列表，并按返回码提示或跳转
 */
class FetchOptionalsCoroutine(
    private val context: Context?,
    private val activity: OptionLandActivity,
    private val request: JSONObject,
) {
    /**
     * Never throws for a failed call: any Throwable other than cancellation becomes an HttpResult, so callers always get a
     * code to inspect, and every non-success code is still returned after its handling.
     */
    suspend operator fun invoke(): HttpResult<PageListBean<OptionalsBean>> {
        var apiResult: HttpResult<PageListBean<OptionalsBean>> = try {
            LogUtils.logDebug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).getOptionalIndex(request)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            val result: HttpResult<PageListBean<OptionalsBean>> =
                HttpException.build(context, throwable)
            LogUtils.logWarn("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            result
        }
        // Code 1 is returned at once and skips all of the handling below.
        if (apiResult.code == 1) {
            return apiResult
        }
        when (apiResult.code) {
            6 -> {
                LogUtils.logError("---->数据拉取失败")
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.showMessage("server error")
                }
            }
            // Shows the server message if there is one, posts TrsCounterLogoutEvent with
            // UserCache's trs trade id, then opens MainActivity with the same extras as
            // CounterLogoutRedirectTask, but without posting CounterLogoutEvent.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    apiResult.msg?.apply {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showMessage(this@apply)
                        }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    if (context != null) {
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context.startActivity(intent)
                    }
                }
            }
            // Opens LoginActivity and passes 401 in its "code" extra.
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectTask(context, apiResult)()
                }
            }
            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.showMessage("param error")
                }
            }
            // Posts CounterLogoutEvent and then, if the context is non-null, navigates to
            // MainActivity.
            402 -> {
                withContext(Dispatchers.Main) {
                    CounterLogoutRedirectTask(context)()
                }
            }
            4000 -> {
                // The message is shown only when the stored "networkStatus" is 1. A missing key
                // defaults to 1, so in that case the message is shown.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showMessage(apiResult.msg)
                    }
                }
            }
            4001 -> {
                LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            //断网中，没有网络缓存
            504 -> {
                LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")
            }
            4002 -> {
                LogUtils.logError("IO异常")
            }
            else -> {
                // These three codes are silent. Any other unlisted code shows its msg: for
                // example, code 7 with msg "x" shows "x", while a null msg shows nothing.
                if (apiResult.code != 1010110
                    && apiResult.code != 1010109
                    && apiResult.code != 1010602
                ) {
                    apiResult.msg?.apply {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showMessage(this@apply)
                        }
                    }
                }
            }

        }
        return apiResult

    }


}
