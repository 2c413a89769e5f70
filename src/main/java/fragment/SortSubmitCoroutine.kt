/*
 * Sends a sort order list to the server and then picks the follow-up step from the reply code.
 * `run` wraps the list in a JSON object under "putSort" and performs the request on the IO
 * dispatcher through the nested `ApiCallCoroutine`. That class turns any non-cancellation error
 * into an `HttpResult`, reacts to known failure codes on the main dispatcher, and returns the
 * result either way. Back in `run`, code 1 leads to `SortOptionsCoroutine` on the main thread, and
 * every other code leads to `DismissProgressCoroutine`. `run` is a suspend function, so it must be
 * called from a coroutine.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import java.util.HashMap
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * `map` and `key` are only passed on to `SortOptionsCoroutine` when the request succeeds. `list`
 * is both the request payload and the input to that step.
 */
internal class SortSubmitCoroutine(
    private val list: MutableList<String>,
    private val fragment: OptionFragment,
    private val map: HashMap<String, Int>,
    private val key: String
) {
    suspend fun run() {
        val tOption = JSONObject().apply {
            this.put("putSort", list)
        }
        val httpResult = withContext(Dispatchers.IO) {
            ApiCallCoroutine(
                fragment.getMContext(),
                fragment,
                tOption
            ).run()
        }
        // Only code 1 counts as success. Any other code, including one built from a caught
        // exception, ends in the progress dismissal instead.
        if (httpResult.code == 1) {
            withContext(Dispatchers.Main) {
                SortOptionsCoroutine(fragment, map, key, list)()
            }
        } else {
            withContext(Dispatchers.Main) {
                DismissProgressCoroutine(fragment).invoke()
            }
        }
    }

    private class ApiCallCoroutine(
        private val context: Context?,
        private val fragment: OptionFragment,
        private val params: JSONObject
    ) {
        /**
         * The result is returned on both paths. A failing code comes back to the caller after its
         * handler has run, so `SortSubmitCoroutine.run` can still branch on it.
         */
        suspend fun run(): HttpResult<Any> {
            // Any Throwable other than cancellation from the request becomes an HttpResult through HttpException.build, so
            // this method hands failures back as a result code instead of throwing.
            val httpResult = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApi(fragment.getMContext()).putOptionalSort(params)
            } catch (th: CancellationException) {
                throw th
            } catch (th: Throwable) {
                val httpBuild = HttpException.build(context, th)
                LogUtils.info("ApiCaller", " ExceptionHttpResult.build=${th.message}")
                httpBuild
            }

            // Success returns early and skips all per-code handling.
            if (httpResult.code == 1) {
                return httpResult
            } else {
                // Each branch handles at most one code. Codes with no matching branch fall to
                // `else`.
                when (httpResult.code) {
                    6 -> LogUtils.error("---->数据拉取失败")
                    // 服务端异常
                    500 -> {
                        withContext(Dispatchers.Main) {
                            ServerErrorToast().run()
                        }

                    }
                    504 -> {
                        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    }
                    1100201 -> withContext(Dispatchers.Main) {
                        LogoutRedirect(httpResult, context).run()
                    }
                    400 -> withContext(Dispatchers.Main) {
                        ParamErrorToast().run()
                    }
                    // 未登录，重新登录
                    401 -> withContext(Dispatchers.Main) {
                        StartLoginCoroutine(context, httpResult)()
                    }
                    402 -> withContext(Dispatchers.Main) {
                        LogoutToMainCoroutine(context)()
                    }
                    4000 -> {
                        // only shown while the stored network status is 1
                        if (Hawk.get("networkStatus", 1) == 1) {
                            withContext(Dispatchers.Main) {
                                ResultMessageToast(httpResult).run()
                            }
                        }
                    }
                    4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> {
                        LogUtils.error("IO异常")
                    }
                    else -> {
                        // these codes show no message
                        if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                            val msg = httpResult.msg


                            msg?.let {
                                withContext(Dispatchers.Main) {
                                    MessageToast(it).run()
                                }
                            }
                        }
                    }
                }
            }

            return httpResult
        }

        /**
         * The message step and the `TrsCounterLogoutEvent` post (carrying the cached trade id) run
         * even when `context` is null. Only the start of `MainActivity` needs a context and is
         * skipped without one.
         */
        private class LogoutRedirect(private val result: HttpResult<Any>, private val context: Context?) {
            suspend fun run() {
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        ShowMessageCoroutine(it)()
                    }
                }
                EventBus.getDefault()
                        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context == null) return
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }
        }

        /**
         * Despite their names, this class and the three that follow only log through
         * `CommonUtils.logDebug`.
         */
        private class ParamErrorToast {
            suspend fun run() {
                CommonUtils.logDebug("param error")
            }
        }

        private class ServerErrorToast {
            suspend fun run() {
                CommonUtils.logDebug("server error")
            }
        }

        private class ResultMessageToast(private val result: HttpResult<Any>) {
            suspend fun run() {
                CommonUtils.logDebug(result.msg)
            }
        }

        private class MessageToast(private val msg: String) {
            suspend fun run() {
                CommonUtils.logDebug(msg)
            }
        }
    }
}
