/*
 * Uploads a map of multipart request bodies through the API client and returns an HttpResult whose
 * code decides what happens next. A code of 1 is returned at once. Other codes are logged, or
 * trigger a toast, login or logout call on the main dispatcher, and the same result is then
 * returned. Cancellation is rethrown so the enclosing coroutine can stop.
 */
package activity

import kotlinx.coroutines.CancellationException
import okhttp3.RequestBody

import android.content.Context
import bean.HttpResult
import bean.UploadsBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun fetchUploads(context: Context, activity: LogActivity, params: LinkedHashMap<String, RequestBody>): HttpResult<UploadsBean> {
        // Any throwable other than cancellation from the call, including one from getApi, becomes an HttpResult, so
        // callers get a result instead of an exception.
        val re = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).uploadFiles(params)
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation working, because the generic Throwable branch below
            // would otherwise turn a cancelled job into an error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }

        // Success skips all the code-specific handling below.
        if (re.code == 1) {
            return re
        } else {
            when (re.code) {
                6 -> {
                    LogUtils.w("---->数据拉取失败")
                }
                500 -> {
                    // The UI calls run on Dispatchers.Main because this suspend function may be
                    // called from any dispatcher, and execution returns to the caller's context
                    // afterwards.
                    withContext(Dispatchers.Main){
                        ShowServerErrorToast()
                    }
                }
                504 -> { // 断网中，没有网络缓存
                    LogUtils.d("TradeFragment,断网中，没有网络缓存")
                }
                1100201 -> {
                    withContext(Dispatchers.Main){
                        LogoutWithMessage(re,context)
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main){
                        ShowParamErrorToast()
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main){
                        LoginRedirect(context,re)
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main){
                        LogoutRedirect(context)
                    }
                }
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main){
                            ShowResultMessageToast(re)
                        }
                    }
                }
                4001 -> {
                    LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.w("IO异常")
                }
                else -> {
                    // Codes 1010110, 1010109 and 1010602, and results with a null msg, show
                    // nothing. Any other unlisted code toasts its msg, so code 7 with msg "failed"
                    // shows "failed".
                    if (re.code != 1010110
                        && re.code != 1010109
                        && re.code != 1010602
                        && re.msg != null
                    ) {
                        withContext(Dispatchers.Main) {
                            ShowToast(re.msg!!)
                        }
                    }
                }
            }
        }
        // Every non-success branch ends here, so callers still get the failing code after any side
        // effect has run.
        return re
}
