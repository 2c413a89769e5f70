/*
 * Runs the stock-details request for AddWarnActivity and turns its result code into UI reactions,
 * returning the HttpResult unchanged in every case. Errors other than cancellation are converted
 * into an HttpResult, so callers always get a code to test. The remaining classes are small
 * invokable actions that run on the main thread: they close the progress dialog, show a toast,
 * open login or the main screen, or finish the alert form with a result.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import base.BaseActivity

import bean.HttpResult
import bean.StockDetailsBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R

import event.CounterLogoutEvent
import event.MineWarningListFragmentEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils
import utils.WebSocketManager

/**
 * 数据请求类
 */
internal class FetchStockDetails(private val context: Context, private val activity: AddWarnActivity, private val params: JSONObject) {
        suspend operator fun invoke(): HttpResult<StockDetailsBean> {
            val result = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                (ApiClientFactory.getApi(activity)).getQuotaDetail(params)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Any other failure, including a thrown Throwable, becomes an HttpResult here, so the
                // code dispatch below runs. Only cancellation is rethrown.
                HttpException.build(context, e).apply {
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
                }
            }

            // Every branch returns the same result; the branches differ only in side effects, and
            // those that touch the UI switch to Main first.
            return when (result.code) {
                1 -> result
                400 -> {
                    withContext(Dispatchers.Main) { ShowParamErrorCoroutine() }
                    result
                }
                1100201 -> {
                    withContext(Dispatchers.Main) { activity.handleTrsLogoutCoroutine(result, context) }
                    result
                }
                402 -> {
                    withContext(Dispatchers.Main) { LogoutToMainCoroutine(context) }
                    result
                }
                401 -> {
                    withContext(Dispatchers.Main) { activity.openLoginCoroutine(context, result) }
                    result
                }
                4000 -> {
                    // The 4000 toast appears only while the "networkStatus" value stored in Hawk
                    // is 1, which is also the default when nothing is stored.
                    if (Hawk.get("networkStatus", 1) == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.toast(result.msg) }
                    }
                    result
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    result
                }
                4002 -> {
                    LogUtils.error("IO异常")
                    result
                }
                6 -> {
                    LogUtils.error("---->数据拉取失败")
                    result
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    result
                }
                500 -> {
                    withContext(Dispatchers.Main) { ShowServerErrorCoroutine() }
                    result
                }
                // These three codes are returned without any message or action.
                1010110, 1010109, 1010602 -> result
                else -> {
                    // Any other code shows the server message, and only when that message is not
                    // null.
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) { CommonUtils.toast(msg) }
                    }
                    result
                }
            }
        }
    }



    internal class DismissProgressAction(private val activity: BaseActivity<*>) {
        operator fun invoke() {
                activity.dismissProgressDialog()
        }
    }

    internal class ShowErrorToast(private val msg: String) {
        operator fun invoke() {
                CommonUtils.toast(msg)

        }
    }


    internal class LoginRedirectAction(private val context: Context?, private val result: HttpResult<*>) {
        operator fun invoke() {
            // With a null context, nothing happens; otherwise LoginActivity receives the failing
            // result code as the "code" extra.
            if (context != null) {
                val intent = Intent(context, LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("code", result.code)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }

        }
    }

    internal class LogoutToMainAction(private val context: Context?) {
        operator fun invoke() {
                // The logout event is posted even when context is null, so subscribers are told
                // about it whether or not MainActivity is opened.
                EventBus.getDefault().post(CounterLogoutEvent())
                if (context != null) {
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context.startActivity(intent)
                }

        }
    }

    internal class FinishWarnSaveAction(private val activity: AddWarnActivity) {
        operator fun invoke() {

                activity.dismissProgressDialog()
                // A blank warnId counts as "0", which picks the xo message; any other id picks vr.
                val warnId = activity.warnId.takeIf { it.isNotBlank() } ?: "0"
                CommonUtils.toast(
                    if (warnId == "0") CommonUtils.getString(
                        activity,
                        R.string.xo
                    ) else CommonUtils.getString(activity, R.string.vr)
                )
                // The posted event lets the alert list reload before this screen closes.
                EventBus.getDefault().post(MineWarningListFragmentEvent())
                Intent().apply {
                    // Result 130 returns the list position that was passed in; without a position
                    // (-1), result 180 returns isWarn 1.
                    if (activity.position != -1) {
                        putExtra("position", activity.position)
                        activity.setResult(130, this)
                    } else {
                        putExtra("isWarn", 1)
                        activity.setResult(180, this)
                    }
                    activity.finish()
                }

        }
    }

/**
 * A function object that returns WebSocketManager.getInstance() each time it is invoked.
 */
object UtilsInstanceProvider : () -> WebSocketManager {
	override operator fun invoke() = WebSocketManager.getInstance()
}
