/*
 * Saves a user-chosen sort order through an API call and then settles the edit screen according to
 * the result code. SaveSortCoroutine puts the order into a JSON body and runs ApiCallCoroutine on
 * the IO dispatcher. It then switches to the main dispatcher and either finishes the activity on
 * code 1 or dismisses the progress indicator. ApiCallCoroutine turns request failures into an
 * HttpResult and routes each non-success code to a small nested handler. Depending on the code,
 * the handler logs it, shows or logs a message, or opens MainActivity, and the UI-facing handlers
 * are called inside a switch to the main dispatcher.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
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

class SaveSortCoroutine(
    private val sorts: List<String>,
    private val activity: OptionalEditActivity
) {

    suspend operator fun invoke() {
        // 1️⃣ 构建参数
        val jsonParams = JSONObject()
        // The list goes under the key "putSort" as given, so an empty list is still sent.
        jsonParams.put("putSort", sorts)

        // 2️⃣ 异步调用接口
        val httpResult = withContext(Dispatchers.IO) {
            // The activity is passed twice, once as the Context for error building and redirects
            // and once as the OptionalEditActivity handed to ApiClientFactory.getApi.
            ApiCallCoroutine(activity, activity, jsonParams).invoke()
        }
        // Only code 1 counts as success. Any other code, even one ApiCallCoroutine already handled
        // with a message or redirect, just dismisses progress and leaves the screen open.
        if (httpResult.code == 1) {
            withContext(Dispatchers.Main) {
                FinishActivityCoroutine(activity).invoke()
            }
        } else {
            withContext(Dispatchers.Main) {
                DismissProgressCoroutine(activity).invoke()
            }
        }
    }

    /**
     * 调用接口，并按返回码处理结果
     */
    class ApiCallCoroutine(
        private val context: Context,
        private val activity: OptionalEditActivity,
        private val params: JSONObject
    ) {
        suspend operator fun invoke(): HttpResult<Any> {
            // Every Throwable other than cancellation from the request becomes an HttpResult here, so callers always get a
            // result to branch on instead of an exception.
            var result: HttpResult<Any> = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApi(activity).putOptionalSort(params)
            } catch (e1: CancellationException) {
                // Rethrowing keeps coroutine cancellation intact. Without this clause the
                // Throwable branch below would turn a cancelled request into an error result.
                throw e1
            } catch (e1: Throwable) {
                var msg=e1.message
                // The throwable is mapped to an HttpResult whose code then goes through the same
                // when routing as a server reply.
                val result = HttpException.build(context, e1)
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=$msg")
                result
            }
            // Success returns early, so no handler in the when runs for code 1.
            if (result.code == 1) {
                return result
            }
            when (result.code) {
                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast().invoke()
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirectCoroutine(context, result).invoke()
                    }
                }

                402 -> {
                    withContext(Dispatchers.Main) {
                        MainRedirectCoroutine(context).invoke()
                    }
                }

                1100201 -> {
                    withContext(Dispatchers.Main) {
                        RelogonRedirect(result, context).invoke()
                    }
                }

                4000 -> {
                    // The persisted "networkStatus" defaults to 1 when absent. The 4000 message is
                    // shown only when the status is 1. For example, a stored 0 returns the result
                    // at once without any message.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != 1) return result
                    withContext(Dispatchers.Main) {
                        ResultMessageToast(result).invoke()
                    }
                }

                // 断网中，没有网络缓存
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                // 网络连接超时/不可达
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                // IO异常
                4002 -> {
                    LogUtils.warn("IO异常")
                }

                // Server 错误
                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast().invoke()
                    }
                }

                else -> {
                    // 这几个返回码不提示消息
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        // Codes 1010110, 1010109 and 1010602 stay silent. Any other unlisted code
                        // shows its msg only when msg is non-null.
                        result.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                MessageToast(msg).invoke()
                            }
                        }
                    }
                }
            }
            return result
        }


        /**
         * 服务器错误提示
         */
        class ServerErrorToast {
            suspend fun invoke() {
                CommonUtils.logDebug("server error")
            }
        }

        class LoginRedirectCoroutine(
            private val context: Context,
            private val result: HttpResult<Any>
        ) {
            /**
             * Any message is shown first, and then MainActivity is started with extra type 3.
             * Unlike RelogonRedirect, no logout event is posted here.
             */
            suspend fun invoke() {
                // 先显示 toast
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ToastCoroutine(msg).invoke()
                    }
                }

                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                context.startActivity(intent)
            }
        }

        /**
         * 显示消息
         */
        class MessageToast(private val msg: String) {
            suspend fun invoke() {
                CommonUtils.logDebug(msg)
            }
        }

        /**
         * 参数错误提示
         */
        class ParamErrorToast {
            suspend fun invoke() {
                CommonUtils.logDebug("param error")
            }
        }

        /**
         * 提示消息、发送登出事件并跳转到 MainActivity
         */
        class RelogonRedirect(
            private val result: HttpResult<Any>,
            private val context: Context?
        ) {
            suspend fun invoke() {
                // -- Toast
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ToastCoroutine(msg).invoke()
                    }
                }

                // 发送登出事件
                val userTradeId = UserCache.getTrsTradeId()
                // The logout event carries the cached trade id and is posted before the context
                // check, so it goes out even when there is no context to redirect with.
                EventBus.getDefault().post(TrsCounterLogoutEvent(userTradeId))

                // With a null context, only the message and the logout event happen.
                if (context == null) return
                val intent = Intent(context, MainActivity::class.java)
                intent.putExtra("type", 3)
                // isSkip is the only extra that sets this redirect apart from
                // LoginRedirectCoroutine's, which also sends type 3.
                intent.putExtra("isSkip", true)
                context?.startActivity(intent)
            }
        }

        /**
         * 显示返回结果中的消息
         */
        class ResultMessageToast(private val result: HttpResult<Any>) {
            suspend fun invoke() {
                CommonUtils.logDebug(result.msg)
            }
        }
    }
}
