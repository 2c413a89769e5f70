/*
 * Submits an IPO order and routes the reply. subscribeSubmit reads the quantity, pay mode and
 * ratio from the activity and calls subscribeCall off the main thread. On code 1 it runs the
 * success coroutine, otherwise the dismiss coroutine. subscribeCall turns exceptions into a result
 * and reacts to each error code before returning the result unchanged, so on failure the caller's
 * dismiss step runs after any error toast.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.IPOBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppLog

internal suspend fun subscribeSubmit(
    bean: IPOBean,
    activity: IPOSubscribeActivity,
) {

    val params = JSONObject()
    params.put("market", bean.market)
    params.put("symbol", bean.symbol)
    params.put("securityType", bean.securityType)
    params.put("tradeNum", activity.quantity)
    params.put("isFinance", activity.payMode)
    // financeRatio is sent only in finance mode; isFinance carries payMode as 0 or 1.
    if(activity.payMode == 1){
        params.put("financeRatio", activity.financeRatio)
    }
    val result = withContext(Dispatchers.Default) {
        subscribeCall(activity, activity, params)
    }
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            IPOSubscribeSuccessCoroutine(activity).run()
        }
    } else {
        withContext(Dispatchers.Main) {
            IPOSubscribeDismissCoroutine(activity).run()
        }
    }
}

/**
 * context and activity are the same object at the only call shown here.
 */
private suspend fun subscribeCall(
    context: Context,
    activity: IPOSubscribeActivity,
    params: JSONObject): HttpResult<Any> {
    var result: HttpResult<Any>
    try {
        AppLog.debug("TradeFragment,43 apiCall call()===============")
        result = ApiClientFactory.getApi(activity).createIpoOrder(params)
    } catch (throwable: CancellationException) {
        throw throwable
    } catch (throwable: Throwable) {
        result = HttpException.build(context, throwable)
        AppLog.error("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
    }
    if (result.code == 1) {
        return result
    } else {
        when (result.code) {
            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorToastCoroutine()
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutMainRedirectCoroutine(context).run()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, result)
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToastCoroutine()
                }
            }

            6 -> {
                AppLog.warn("---->数据拉取失败")
            }

            504 -> {
                AppLog.debug("TradeFragment,断网中，没有网络缓存")
            }

            4000 -> {
                // A toast is shown only when the stored network status is 1, which is also the
                // default when nothing is stored.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMessageToastCoroutine(result)()
                    }
                }
            }

            4001 -> {
                AppLog.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                AppLog.warn("IO异常")
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    TrsLogoutRedirectCoroutine(result, context).run()
                }
            }


            else -> {
                // Any other code shows its message unless the message is null or the code is one
                // of these three excluded codes.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            ToastCoroutine(it)()
                        }
                    }
                }
            }
        }
    }
    return result
}
