/*
 * Sends a delete-optional request built from the given JSON params and reacts to the returned
 * status code on the owning OptionFragment, by logging, showing a toast, redirecting to login or
 * restarting. The same HttpResult is returned in every branch, so the caller decides what success
 * (code 1) means for it. Each UI reaction switches to Dispatchers.Main on its own, which lets
 * invoke run on a background dispatcher, as FetchOptionCoroutine does with Dispatchers.IO.
 */
package fragment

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

/**
 * context is used only to build error results, while the API client gets fragment.getMContext().
 */
internal class ApiResultHandler(
    private val context: Context?,
    private val fragment: OptionFragment,
    private val params: JSONObject
) {

    suspend operator fun invoke(): HttpResult<Any> {
        // Any exception other than cancellation from the call is turned into an HttpResult by HttpException.build, so the
        // code switch below always runs.
        val t: HttpResult<Any> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.getMContext()).deleteOptional(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working; otherwise the Throwable catch below
            // would turn a cancel into an error result.
            throw e
        } catch (e: Throwable) {
            val httpResult = HttpException.build(context, e)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            httpResult
        }
        t.let {
            when (it.code) {
                1 -> {
                    // 请求成功
                    return it
                }

                // Codes 6, 504, 4001 and 4002 are only logged, with no UI feedback.
                6 -> {
                    LogUtils.w("---->数据拉取失败")
                }

                504 -> {
                    // 断网且无网络缓存
                    LogUtils.d("TradeFragment,断网中，没有网络缓存")
                }

                4001 -> {
                    // 网络连接超时或者网络连接不可达
                    LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")

                }

                4002 -> {
                    // IO异常
                    LogUtils.w("IO异常")
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        ServerErrorToast()
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        fragment.LoginRedirectHandler(it)
                    }
                }

                402 -> {
                    withContext(Dispatchers.Main) {
                        fragment.MainRestartHandler()
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()
                    }
                }

                4000 -> {
                    // The stored value defaults to 1 when unset, so the toast shows unless a
                    // different value has been saved.
                    val custId = Hawk.get<Int>("networkStatus", 1)

                    if (custId == 1) {
                        withContext(Dispatchers.Main) {
                            fragment.HttpResultToast(it)
                        }
                    }
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        fragment.TrsLogoutHandler(it)
                    }
                }

                1010110, 1010109, 1010602 -> {
                    // 这些错误码不提示
                }

                else -> {
                    // A null msg means an unlisted code passes silently; for example, code 999
                    // with msg "x" shows a toast with "x".
                    it.msg?.let { it1 ->
                        withContext(Dispatchers.Main) {
                            fragment.StringToast(it1)
                        }
                    }
                    // 其它一些错误
                }
            }
        }
        return t
    }
}
