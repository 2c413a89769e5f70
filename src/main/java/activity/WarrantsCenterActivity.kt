package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.FilterListBean
import bean.HttpResult
import bean.QuoteBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.CounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

class WarrantsCenterActivity {

    private suspend fun fetchQuote(
        context: Context,
        activity: WarrantsCenterActivity,
        params: JSONObject
    ): HttpResult<QuoteBean> {
        // Any Throwable from the call becomes a failed HttpResult, so callers get a result instead
        // of an exception.
        val result: HttpResult<QuoteBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApiByIndex(activity, 0)
            api.getSecurityInfo(params)
        } catch (ex: Throwable) {
            val failed: HttpResult<QuoteBean> = HttpException.build(context, ex)
            LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + ex.message)
            failed
        }
        // Code 1 is success and returns without any toast or navigation.
        if (result.code == 1) {
            return result
        }
        // Failures still return the result after their side effect. Toasts and activity starts run
        // on Main.
        when (result.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                showToastMessageCoroutine("server error")
            }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let { showToastMessageCoroutine(it) }
                openLoginCoroutine(context, result)
            }
            400 -> withContext(Dispatchers.Main) {
                showToastMessageCoroutine("bad request")
            }
            401 -> withContext(Dispatchers.Main) {
                openLoginCoroutine(context, result)
            }
            402 -> withContext(Dispatchers.Main) {
                logoutRestartCoroutine(context)
            }
            4000 -> {
                // Only report the failure while the stored network status is the default one
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                // A missing key also reads as 1, so the toast shows until another status is
                // stored.
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showToastMessageCoroutine(result.msg)
                    }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            else -> {
                // These three codes never toast; any other unlisted code toasts only when msg is
                // non-null.
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    val msg = result.msg
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            showToastMessageCoroutine(msg)
                        }
                    }
                }
            }
        }
        return result
    }

    private fun applyFilterCoroutine(activity: WarrantsCenterActivity, result: HttpResult<FilterListBean>): Unit? {
        val resultData = result.data
        // Null data or filter leaves the popup unchanged and returns null.
        return resultData?.filter?.let { filter ->
            activity.popWindow.updateFilters(filter)
            Unit
        }
    }

    private fun openLoginCoroutine(context: Context?, result: HttpResult<*>): Unit? {
        return context?.let { ctx ->
            val intent = Intent(ctx, LoginActivity::class.java)
            val bundle = Bundle()
            // LoginActivity receives the failing code under "code".
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            ctx.startActivity(intent)
        }
    }

    private fun logoutRestartCoroutine(context: Context?): Unit? {
        // The logout event is posted even when context is null; only the restart needs it.
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("type", 3)
        intent.putExtra("isSkip", true)
        return context?.let { ctx ->
            ctx.startActivity(intent)
        }
    }

    private fun showToastMessageCoroutine(text: String?) {
        CommonUtils.showToast(text)
    }
}
