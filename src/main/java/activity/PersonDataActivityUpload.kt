/*
 * Uploads the images selected in a PersonDataActivity and returns the server's HttpResult after
 * reacting to any failure code. The images are turned into upload parts and sent through the API
 * client. Any thrown error except cancellation is converted into a result by HttpException.build.
 * Code 1 is returned at once. Every other code passes through a when block that either switches to
 * the main dispatcher for a UI reaction or only logs.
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
import utils.AppLog
import utils.MediaFiles

suspend fun PersonDataActivity.uploadPersonData(context:Context):HttpResult<UploadsBean> {
    val hr = try {
        AppLog.info("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(this@uploadPersonData)
        .uploadFiles(MediaFiles.buildUploadParts(this, this.getSelectedImagesOf(this)))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine can still be cancelled; the catch-all below
        // would otherwise turn it into an error result.
        throw e
    } catch (e: Throwable) {
        HttpException.build(context, e)
            .also { AppLog.log("ApiCaller", " ExceptionHttpResult.build=" + e.message) }
    }
    // Code 1 is the only case returned without any handler running.
    if (hr.code == 1) {
        return hr
    }
    else  //错误处理
    {
        when (hr.code) {
            400 -> {
                // UI reactions run inside withContext(Dispatchers.Main), so this suspend function
                // can be called from a background dispatcher.
                withContext(Dispatchers.Main) {
                    ParamErrorToast()

                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirect(context,hr)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirect(context)
                }
            }
            1100201 -> {
                withContext(Dispatchers.Main) {
                    TrsLogoutRedirect(hr, context)
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorToast()
                }
            }
            504 -> {
                AppLog.info("TradeFragment,断网中，没有网络缓存")
            }
            6 -> {
                AppLog.error("---->数据拉取失败")
            }
            4000 -> {
                // The message shows only when the "networkStatus" value in Hawk is 1, which is
                // also the default when nothing is stored.
                if (Hawk.get("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMessage(hr)
                    }
                }
            }
            4001 ->
                AppLog.info("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> AppLog.error("IO异常")
            else -> {
                // Codes 1010110, 1010109 and 1010602 show nothing; any other unlisted code shows
                // hr.msg only when it is non-null.
                if (hr.code != 1010110 && hr.code != 1010109&& hr.code != 1010602) {
                    hr.msg?.let {
                        withContext(Dispatchers.Main) {
                            ShowStringMessage(it).invoke()
                        }
                    }
                }
            }
        }
    }
    // Failed results are returned as well, so callers must check the code themselves.
    return hr
}
