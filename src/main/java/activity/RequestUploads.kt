/*
 * Uploads the activity's selected images through the API client and then reacts to the result code
 * before returning that result unchanged. Code 1 returns at once. Listed error codes either log a
 * line or run a helper on the main dispatcher (logout message, login redirect, logout event or a
 * toast). Any other code shows the result's message unless it is one of three silenced codes.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.UploadsBean
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils
import utils.MediaFiles

/**
 * Uploads the activity's selected images. Any throwable other than cancellation from building or sending is turned into a
 * result by HttpException.build, so callers get a code instead of an exception.
 */
suspend fun RequestUploads(context: Context,activity: CommentActivity
): HttpResult<UploadsBean> {
    val testapiResult = try {
        LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
        val apiService = ApiClientFactory.getApi(activity)
        // The parts come from the activity's selected images, and the upload's result becomes the
        // value of the try expression.
        apiService.uploadFiles(MediaFiles.buildUploadParts(activity,activity.getSelectedImages()))
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates instead of being caught below
        // and turned into an error result.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context,e).also {
            LogUtils.logTagged("ApiCaller"," ExceptionHttpResult.build=${e.message}")
        }
    }
    if (testapiResult.code == 1)  return testapiResult
    when(testapiResult.code){
        1100201 -> {
            // withContext runs the helper on Dispatchers.Main and then resumes on the caller's
            // dispatcher.
            withContext(Dispatchers.Main) {
                LogoutMessageFunction(testapiResult,context)
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                LoginRedirectFunction(context, testapiResult)
            }
        }
        402 -> {
            withContext(Dispatchers.Main) {
                LogoutEventFunction(context)
            }
        }
        500 -> {
            withContext(Dispatchers.Main) {
                ServerErrorToastFunction()
            }
        }
        6 -> {
            LogUtils.logError("---->数据拉取失败")
        }
        504 -> {
            LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
        }
        400 -> {
            withContext(Dispatchers.Main) {
                ParamErrorToastFunction()
            }
        }
        4000 -> {
            // Reads the stored "networkStatus", which defaults to 1 when absent, so the message
            // toast for 4000 is skipped only when another value has been saved.
            val networkStatus = Hawk.get("networkStatus",1)
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    MessageToastFunction(testapiResult)
                }
            }
        }
        4001 -> {
            LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002 -> {
            LogUtils.logError("IO异常")
        }
        else ->  if (testapiResult.code != 1010110 && testapiResult.code != 1010109 && testapiResult.code != 1010602) {
            testapiResult.msg?.let {
                withContext(Dispatchers.Main) {
                    ShowErrorMessage(it)
                }
            }
        }
    }
    // Error codes fall through to here after handling, so callers still receive the original
    // result and its code.
    return testapiResult
}
