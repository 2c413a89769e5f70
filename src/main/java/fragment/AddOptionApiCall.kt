/*
 * Sends an add-optional request through the API client and reacts to the result code before
 * returning the same result to the caller. Code 1 returns at once. Other codes are logged, sent to
 * CommonUtils on the main thread, or lead to navigation: the login screen, or MainActivity after a
 * logout event is posted on EventBus. Every path returns the result unchanged, so callers still
 * check the code themselves.
 */
package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import activity.LoginActivity
import activity.MainActivity

import bean.AddOptionBean
import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import app.UserCache

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

suspend fun addOptionApiCall(
    context: Context?,
    fragment: StockQuoteFragment,
    params: JSONObject
): HttpResult<AddOptionBean> {
    // Any Throwable other than cancellation from the call becomes an HttpResult through HttpException.build, so
    // call failures reach callers as a result code rather than an exception.
    val result = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        // The client is built from fragment.getMContext(), not the context parameter, so the
        // request is sent even when context is null.
        ApiClientFactory.getApi(fragment.getMContext()).insertOptional(params)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so a cancelled coroutine stops here instead of handling a built
        // result and possibly starting activities.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context,e).also {
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
        }
    }

    // code=1代表成功
    if (result.code == 1) return result
    // No branch replaces or edits the result; each only has side effects before the shared return
    // below.
    when (result.code){
        504 ->{
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        //服务器响应错误
        500 ->{
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
        //请求参数错误
        400 ->{
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }
        4001 ->{
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 ->{
            LogUtils.warning("IO异常")
        }
        4000 ->{
            // The default 1 applies when nothing is stored, so the message is also shown if
            // "networkStatus" was never saved.
            val networkStatus = Hawk.get<Int>("networkStatus", 1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        }
        401 -> {
            withContext(Dispatchers.Main) {
                // With a null context the login screen is not opened, but the result is still
                // returned.
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    // LoginActivity receives the result code, here always 401, under the key
                    // "code".
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
        //柜台登出事件
        402 -> {
            withContext(Dispatchers.Main) {
                // The event is posted before the context check, so subscribers are told even when
                // no screen can be opened.
                EventBus.getDefault().post(CounterLogoutEvent())
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
        //TRS柜登出事件
        1100201 -> {
            withContext(Dispatchers.Main) {
                // The message is shown before the event is posted and before navigation.
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(
                    UserCache.getTrsTradeId()
                ))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
        /*  数据拉取失败 */
        6 ->{
            LogUtils.warning("---->数据拉取失败")
        }
        // These codes return with no logging, message or navigation.
        1010110, 1010109, 1010602 -> {
            //do nothing
        }
        else ->{
            // Only a non-null msg is shown; a null msg means this branch does nothing.
            result.msg?.let { msg ->
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }

        }
    }
    return result
}
