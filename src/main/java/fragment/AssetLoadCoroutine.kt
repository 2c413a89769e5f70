/*
 * Deletes a simulated asset on the server and routes the outcome through an error handler keyed on
 * result code. invoke wraps assetId in a JSON body, runs apiCall on the IO dispatcher, then
 * dismisses the fragment's progress dialog on the main thread. apiCall turns any failure other
 * than cancellation into an HttpResult. It then switches on the code to log, show a message, or
 * start a login or logout flow, and returns the result unchanged.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import activity.logoutToMain
import activity.openLoginWithCode
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class AssetLoadCoroutine(
    private val assetId: Int,
    private val fragment: SimulateAssetFragment
) {

    /**
     * 挂起运行
     */
    suspend operator fun invoke() {
        // The request body carries only the asset id, under the key "assetId".
        val btnSettleAssetJp = JSONObject()
        btnSettleAssetJp.put("assetId", assetId)

        // This context is used by apiCall only for error handling and navigation, because the
        // request itself fetches the fragment's context again.
        val context = fragment.getMContext()

        // API调用放到IO线程
        val httpResult = withContext(Dispatchers.IO) {
            apiCall(context, btnSettleAssetJp)
        }

        // 处理结果（Main线程）
        if (httpResult.code == 1) {
            // The dialog is closed whatever code comes back, but a rethrown cancellation from
            // apiCall skips this step and leaves it open.
            withContext(Dispatchers.Main) {
                fragment.dismissProgressDialog()
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.dismissProgressDialog()
            }
        }
    }

    /**
     * API 调用逻辑
     */
    internal suspend fun apiCall(
        context: Context?,
        btnSettleAssetJp: JSONObject,
    ): HttpResult<Any> {
        val b1: HttpResult<Any> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Any Throwable other than cancellation from the request is mapped by HttpException.build into a result
            // with a code, so later steps only branch on code.
            ApiClientFactory.getApi(fragment.getMContext()).deleteSimulateAsset(btnSettleAssetJp)
        } catch (throwable: CancellationException) {
            // Rethrowing keeps the coroutine cancellable, because the Throwable branch below would
            // otherwise turn a cancel into an error result and let invoke carry on.
            throw throwable
        } catch (throwable: Throwable) {
            HttpException.build(context, throwable).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
            }
        }

        // Code 1 needs no handling here, and every other code goes through the switch below,
        // including codes produced by HttpException.build.
        if (b1.code == 1) {
            // 成功
        } else {
            // =============【处理错误 code】=============
            when (b1.code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                // Shows msg if present and posts a logout event for the current trade id. When a
                // context exists, it then opens MainActivity with type 3 and isSkip set to true,
                // and with a null context only the message and event happen.
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        b1.msg?.let {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        if (context != null) {
                            val intent = Intent(context, MainActivity::class.java).apply {
                                putExtra("type", 3)
                                putExtra("isSkip", true)
                            }
                            context.startActivity(intent)
                        }
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        // A null context makes this step and the 402 step below do nothing.
                        context?.openLoginWithCode(b1)
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        context?.logoutToMain()
                    }
                }
                4000 -> {
                    // networkStatus defaults to 1 when nothing is stored, so the message is shown
                    // unless some other status was saved.
                    val status: Int? = Hawk.get("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(b1.msg)
                        }
                    }
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.warn("IO异常")
                }
                else -> {
                    // These three codes are silenced, and any other unlisted code shows its msg
                    // when msg is not null.
                    if (b1.code != 1010110 && b1.code != 1010109 && b1.code != 1010602) {
                        b1.msg?.let {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
                        }
                    }
                }
            }
        }

        // The result is returned whatever its code, so the caller can still branch on it.
        return b1
    }
}
