/*
 * Decodes a base64 image and uploads it on the IO dispatcher, then acts on the HttpResult
 * according to its code. A throwable from decoding or uploading is turned into a result by
 * HttpException.build, so failures go through the same code switch as server replies. Depending on
 * the code, a branch logs, shows a toast, or calls session methods on the activity, switching to
 * Main for every UI call. Each result from that block is then passed to resultToastCoroutine on
 * Main.
 */
package utils

import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * base64Img is typed Any, and its toString text is what gets decoded.
 */
suspend fun uploadResult(jsBridge: JsBridge,base64Img:Any) {
    val context = jsBridge.activity
    val httpResult: HttpResult<Any> = withContext(Dispatchers.IO){
        val result: HttpResult<Any> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            val imageStr = base64Img.toString()
            val bitmap = FormatUtils.decodeBase64Image(imageStr)
            val headerParams: HashMap<String, String?>? = null
            // The file name is the current epoch milliseconds plus .png, so two uploads in the
            // same millisecond get the same name.
            ImageUploader.upload(bitmap, jsBridge.activity,
                "${System.currentTimeMillis()}.png", headerParams,90)
        } catch (error: Throwable) {
            val exResult =
                HttpException.build(context, error)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + error.message)
            exResult
        }

        // 1 means success
        if(result.code == 1) {
            // This leaves only the withContext block, not the function, so resultToastCoroutine
            // below still runs for success.
            return@withContext result
        }
        // handle the failure codes returned by the upload
        when (result.code) {
            504 -> {
                LogUtils.d("TradeFragment,断网中，没有网络缓存")
            }

            6 -> {
                LogUtils.e("---->数据拉取失败")
            }

            1100201 -> {
                // These branches call activity or toast methods, which are invoked on Main, so
                // each one switches dispatcher first.
                withContext(Dispatchers.Main){
                    context.logoutWithMessageCoroutine(result)
                }

            }

            400 -> {
                withContext(Dispatchers.Main){
                    ToastUtil.show("param error")
                }

            }

            402 -> {
                withContext(Dispatchers.Main){
                    context.logoutRestartCoroutine()
                }

            }

            401 -> {
                withContext(Dispatchers.Main){
                    context.startLoginCoroutine(result)
                }

            }

            500 -> {
                withContext(Dispatchers.Main){
                    ToastUtil.show("server error")
                }

            }

            4000 -> {
                // When nothing is stored, the default 1 applies and the message is shown. Any
                // other stored value, for example 0, returns without UI.
                val networkStatus = Hawk.get("networkStatus", 1)
                if (networkStatus != 1) {
                    return@withContext result
                }
                withContext(Dispatchers.Main){
                    jsBridge.showResultMessageCoroutine(result)
                }

            }

            4001 -> {
                LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.e("IO异常")
            }

            else -> {
                // These three codes return without a toast. Any other unlisted code shows
                // result.msg, but only when it is non-null.
                if (result.code == 1010110
                    || result.code == 1010109
                    || result.code == 1010602
                ) {
                    return@withContext result
                }
                val message = result.msg
                if (message != null) {
                    withContext(Dispatchers.Main){
                        ToastUtil.show(message)
                    }

                }
            }
        }
        // Codes handled by logging or toasts fall through to here and return the same result.
        return@withContext result
        }

    // This runs for every outcome, including success and errors handled above.
    withContext(Dispatchers.Main){
        jsBridge.resultToastCoroutine(httpResult)
    }


}
