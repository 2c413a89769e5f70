/*
 * Sends an SMS request built from the given JSON through an API client and returns the outcome as
 * an HttpResult. Any thrown error except cancellation is turned into an error result by
 * HttpException.build. Codes 1 and 6 return at once. Other codes go to per-code handlers, and
 * those that touch the UI are switched onto the main dispatcher. The same result is then returned,
 * so invoke must be called from a coroutine.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class ApiResultHandler(
    private val context: Context, // 上下文，用于网络异常处理
    private val activity: LoginActivity, // 登录页面实例，用于创建API客户端
    private val request: JSONObject // 请求参数
) {
    /**
     * 执行核心的API调用操作。
     *
     * @return 返回封装了API响应或异常错误信息的HttpResult对象。
     */
    suspend operator fun invoke(): HttpResult<Any> {
        // 通过API客户端发出请求，并捕获可能出现的异常
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiOrEncrypted(activity, true)
                .sendMobileSms(request)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation propagates instead of being
            // caught by the Throwable branch below and reported as an error result.
            throw e
        } catch (e: Throwable) {
            // 对于出现异常的请求，构建HttpResult对象
            val errorResult = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            errorResult
        }

        // 请求成功直接返回
        if (result.code == 1) {
            return result
        }

        // 特殊情况处理
        if (result.code == 6) {
            // Code 6 only logs a warning and shows nothing.
            LogUtils.warn("---->数据拉取失败")
            return result
        }

        // 根据返回码进行处理
        when (result.code) {
            500 -> {
                // Handlers run inside withContext(Dispatchers.Main), so invoke may be called from
                // a background dispatcher; it suspends until each handler returns.
                withContext(Dispatchers.Main) {
                    handleServerError()
                }
            }

            504 -> {
                // Codes 504, 4001 and 4002 only log.
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    // The token-expiry handler receives both the result and the context.
                    handleTokenExpired(result, context)
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    handleBadRequest()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    handleUnauthorized(context, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    handleAccountFrozen(context)
                }
            }

            4000 -> {
                // 从hawk中获取当前网络状态
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        handleNetworkOff(result)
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
                // These three codes get no generic message. 1010602 is the code LoginFailureAction
                // answers with its popup.
                if (result.code != 1010110
                    && result.code != 1010109
                    && result.code != 1010602
                ) {
                    val msg = result.msg
                    // A null msg means nothing is passed to ShowMessageAction.
                    if (msg != null) {
                        // 其他错误处理
                        withContext(Dispatchers.Main) {
                            ShowMessageAction(msg)()
                        }
                    }
                }
            }
        }
        // The original result comes back unchanged from every branch, so callers still see its
        // code after the side effects.
        return result
    }

}
