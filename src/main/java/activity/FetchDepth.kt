/*
 * Fetches the level-2 depth quote and reacts to its result code before handing the result back
 * unchanged. run gets the service from the activity, turns any failure other than cancellation
 * into an HttpResult, and then walks a chain of code checks. Each reaction is delegated to an
 * inner helper whose run switches to Dispatchers.Main to start an activity, post a logout event or
 * log a message. Whichever branch fires, the same result is returned, so callers still see its
 * code and msg.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.WDListBean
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

class FetchDepth(
    private val context: Context,
    private val activity: TrsFirmBargainActivity,
    private val params: JSONObject
) {
    /**
     * Must be called from a coroutine; the branches that start activities or log messages suspend
     * until that work on the main dispatcher finishes, so this returns only after the reaction has
     * run.
     */
    suspend fun run(): HttpResult<WDListBean> {
        var pairListResult: HttpResult<WDListBean>
        try {
            LogUtils.logDebug("TradeFragment,43 apiCall call()===============")
            val service = ApiClientFactory.getApiByIndex(activity, 0)
            pairListResult = service.getDepthQuoteL2(params)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            // A thrown failure becomes a result whose code then goes through the same chain as a
            // server reply.
            pairListResult = HttpException.build(context, throwable)
            LogUtils.logError(
                "ApiCaller",
                " ExceptionHttpResult.build=" + throwable.message
            )
        }
        // With code 1 the whole chain is skipped and the result is returned as is.
        if (pairListResult.code != 1) {
            val code = pairListResult.code
            // Codes 6, 4001 and 4002 only write to the log; 504 logs the offline-without-cache
            // line.
            if (code == 6) {
                LogUtils.logWarn("---->数据拉取失败")
            } else if (code != 500) {
                if (code != 504) {
                    if (code == 1100201) {
                        LogoutRedirectCoroutine(
                            pairListResult,
                            context
                        ).run()
                    } else if (code == 400) {
                        ParamErrorToast().run()
                    } else if (code == 401) {
                        RedirectToLoginCoroutine(context, pairListResult).run()
                    } else if (code == 402) {
                        withContext(Dispatchers.Main) {
                            LogoutToMainCoroutine(context)
                        }
                    } else if (code == 4000) {
                        // The key defaults to 1, so the message is also shown when networkStatus
                        // was never stored.
                        if (Hawk.get("networkStatus", 1) == 1) {
                            ResultMessageToast(pairListResult).run()
                        }
                    } else if (code == 4001) {
                        LogUtils.logDebug("TradeFragment,网络连接超时或者网络连接不可达")
                    } else if (code == 4002) {
                        LogUtils.logWarn("IO异常")
                    } else if (pairListResult.code != 1010110) {
                        if (pairListResult.code != 1010109) {
                            if (pairListResult.code != 1010602) {
                                val msg = pairListResult.msg
                                if (msg != null) {
                                    MessageToast(
                                        msg
                                    ).run()
                                }
                            }
                        }
                    }
                } else {
                    LogUtils.logDebug("TradeFragment,断网中，没有网络缓存")
                }
            } else {
                ServerErrorToast().run()
            }
        }
        return pairListResult
    }
    /**
     * Opens LoginActivity with the result code in a Bundle under "code"; a null context does
     * nothing.
     */
    inner class RedirectToLoginCoroutine(
        private val context: Context?,  // nullable so we can unconditionally check
        private val result: HttpResult<*>
    ) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }
    }
    /**
     * Posts a TrsCounterLogoutEvent for the current trader id, then opens MainActivity with type 3
     * and isSkip true; a null context skips only the navigation, and the event is still posted.
     */
    inner class LogoutRedirectCoroutine(
        private val result: HttpResult<*>,
        private val context: Context?
    ) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ShowNestedMessageCoroutine(msg)
                    }
                }
                // 执行交易员退出逻辑
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }
    }
    /**
     * This and the three message helpers below only log their text through CommonUtils.logDebug on
     * the main dispatcher.
     */
    inner class ServerErrorToast {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }
    }
    inner class ParamErrorToast {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }
    }
    inner class ResultMessageToast(
        private val result: HttpResult<*>
    ) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(result.msg)
            }
        }
    }
    inner class MessageToast(private val message: String) {
        suspend fun run() {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(message)
            }
        }
    }
}
