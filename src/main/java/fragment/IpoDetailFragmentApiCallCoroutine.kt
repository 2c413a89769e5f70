/*
 * Makes the resetTrsPassword call through the fragment's API client and turns any failure into an
 * HttpResult via HttpException.build; coroutine cancellation is the one exception. The result code
 * then picks a side effect: either logging, or a UI helper run on the main dispatcher. The same
 * result is returned unchanged to the caller whatever its code, so callers must still check it
 * themselves.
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

suspend fun IpoDetailFragment.ApiCallCoroutine(
    mContext: Context?,
    params: JSONObject
): HttpResult<Any> {
        // 请求失败时由异常构建结果
        val httpResult = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApi(this.getMContext())
            api.resetTrsPassword(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being reported as a
            // failed request.
            throw e
        } catch (e: Throwable) {
            HttpException.build(mContext, e).also {
                LogUtils.errorWithTag("ApiCaller"," ExceptionHttpResult.build=${e.message}")
            }
        }

            // UI helpers are switched to Dispatchers.Main, so this can be called from any
            // dispatcher. The cases that only log stay on the current dispatcher.
            when (httpResult.code) {

                1 -> {
                    // 成功直接返回
                }

                6 -> {
                    LogUtils.error("---->数据拉取失败")
                }

                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")

                }

                500 -> {
                    // 接口服务器挂了
                    withContext(Dispatchers.Main) {
                        ShowServerErrorToast()
                    }

                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorLambda()
                    }

                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirectLambda(mContext, httpResult)
                    }
                }

                402 -> {
                    withContext(Dispatchers.Main) {
                        MainRedirectLambda(mContext)
                    }
                }

                1100201 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirectLambda(httpResult, mContext)
                    }
                }

                4000 -> {

                    // An unset networkStatus reads as 1, so the message shows unless some other
                    // value was stored; for example, a stored 0 suppresses it.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus != null && networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessage(httpResult)
                        }
                    }
                }

                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.error("IO异常")
                }

                else -> {

                    // Any other code shows its msg on the main thread. Nothing is shown for these
                    // three codes or when msg is null.
                    if (httpResult.code != 1010110 &&
                        httpResult.code != 1010109 &&
                        httpResult.code != 1010602
                    ) {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                ShowTextMessage(msg)
                            }
                        }
                    }
                }
            }
        return httpResult

}
