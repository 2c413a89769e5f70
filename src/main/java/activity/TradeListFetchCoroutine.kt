/*
 * Fetches the L2 depth quote with the given params through the API client at index 0. On any code
 * other than 1, it runs a matching handler before handing the result back. Failures thrown by the
 * request are turned into an HttpResult by HttpException.build, so they pass through the same code
 * dispatch as server replies. Cancellation is the one exception and is rethrown untouched.
 */
package activity

import android.content.Context

import bean.HttpResult
import bean.WDListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.LogUtils

class TradeListFetchCoroutine(
    private val context: Context,
    private val activity: MaiPanActivity,
    private val params: JSONObject,
) {
    /**
     * Never throws for a failed request: any Throwable other than cancellation is turned into an HttpResult, and the
     * result is returned whatever its code.
     */
    suspend operator fun invoke(): HttpResult<WDListBean> {
        val result = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            val server = ApiClientFactory.getApiByIndex(activity, 0)
            server.getDepthQuoteL2(params)
        } catch (throwable: CancellationException) {
            // Rethrown before the Throwable branch, which would otherwise turn a cancelled
            // coroutine into an error result.
            throw throwable
        } catch (throwable: Throwable) {
            val built = HttpException.build(context,throwable)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            built
        }
        // Code 1 counts as success and skips all handling below.
        if (result.code == 1) {
            return result
        }

        // Handlers that show something are switched to Dispatchers.Main, while the logging-only
        // codes 4001, 4002, 6 and 504 stay on the caller's dispatcher.
        when (result.code) {
            400 -> withContext(Dispatchers.Main) {
                showParamErrorCoroutine()
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    startLoginCoroutine(context, result)
                }
            }
            402 -> withContext(Dispatchers.Main) {
                logoutToMainCoroutine(context)
            }

            500 -> withContext(Dispatchers.Main) {
                showServerErrorCoroutine()
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    logoutWithMessageCoroutine(result, context)
                }
            }
            4000 -> {
                // Only handled while the stored network status is 1
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showResultMessage(result)
                    }
                }
            }
            4001 -> {
                LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.w("IO异常")
            }
            6 -> {
                LogUtils.w("---->数据拉取失败")
            }
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }
            else -> {
                // Show the server's message, except for these codes
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    val msg = result.msg
                    // A null msg shows no toast.
                    if (msg != null) {
                        withContext(Dispatchers.Main) {
                            showStringToastMessage(msg)
                        }
                    }
                }
            }
        }

        // Error codes are returned too, so the caller must still check code itself.
        return result
    }
}
