package fragment

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.RealInfoBean
import bean.TrsOpenStatus
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class TradeFragment2 {
    
    private suspend fun openStatusCall(
        context: Context?
    ): HttpResult<TrsOpenStatus> {
        // Any thrown error becomes a result through HttpException.build, so the code checks below
        // always run and the request never throws out of this function.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(apiType).getTrsOpenStatus()
        } catch (exception: Throwable) {
            HttpException.build(context, exception).also {
                LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
            }
        }
        // is ok
        if (result.code == 1) return result
        // not ok
        when (result.code) {
            400 -> {
                // UI calls are switched to the main thread because the caller may run on any
                // dispatcher.
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    loginRedirect(context, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    mainRedirect(context)
                }
            }

            // Shows the message, posts TrsCounterLogoutEvent with the current trade id, then opens
            // MainActivity with type 3 and isSkip.
            1100201 -> {
                withContext(Dispatchers.Main) {
                    counterLogoutRedirect(context, result)
                }
            }

            // these codes show no message
            1010110, 1010109, 1010602 -> Unit
            500 -> {
                withContext(Dispatchers.Main){
                    CommonUtils.logDebug("server error")
                }
            }
            4000 -> {
                // The message shows only when the stored "networkStatus" is 1; a missing key
                // defaults to 1, so it still shows.
                Hawk.get("networkStatus", 1)?.let {
                    if (it == 1) {
                        withContext(Dispatchers.Main){
                            CommonUtils.logDebug(result.msg)
                        }
                        
                    }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            6 -> LogUtils.error("---->数据拉取失败")
            else -> {
                result.msg?.let {
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
        // Failed results are still returned so the caller can read the code.
        return result
    }
    
    fun supplementRefresh(bean: RealInfoBean) {
        // Asks for a supplement only when needSupplement is exactly 1.
        if (bean.needSupplement == 1) presenter.requestSupplement()
    }
    
    private fun loginRedirect(context: Context?, result: HttpResult<*>) {
        // With a null context nothing starts; the result code reaches LoginActivity under "code".
        if (context != null) context.startActivity(Intent(context, LoginActivity::class.java).also {
            it.putExtras(Bundle().also { b ->
                b.putInt("code", result.code)
            })
        })
    }

    /**
     * The logout event is posted even with a null context; only the activity start is skipped.
     */
    private fun mainRedirect(context: Context?) {
        EventBus.getDefault().post(CounterLogoutEvent())
        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("type", 3)
            it.putExtra("isSkip", true)
        }
        context?.startActivity(intent)
    }
    
    private suspend fun counterLogoutRedirect(context: Context?, result: HttpResult<*>) {
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val intent = Intent(context, MainActivity::class.java).also {
            it.putExtra("type", 3)
            it.putExtra("isSkip", true)
        }
        context?.startActivity(intent)
    }
    
}
