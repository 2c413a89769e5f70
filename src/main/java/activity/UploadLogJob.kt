/*
 * Uploads one log entry. It builds a request body from logDate and logUrl and runs ApiCallJob on
 * Dispatchers.Default. Back on the main thread, it calls LogSavedCoroutine when the code is 1, or
 * activity.ClearUploadStateCoroutine for any other code.
 */
package activity

import com.alibaba.fastjson.JSONObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 日志上传协程环境
 *
 */
internal class UploadLogJob(
    private val logDate: String,
    private val logUrl: String,
    private val activity: LogActivity
) {

    suspend operator fun invoke() {

        val jsonParams = JSONObject()
        jsonParams.put("logDate", logDate)
        jsonParams.put("logUrl", logUrl)
        val result = withContext(Dispatchers.Default) {
            // The activity is passed both as the Context and as the LogActivity that ApiCallJob
            // needs.
            ApiCallJob(activity, activity, jsonParams).invoke()
        }
        if (result.code == 1) {
            withContext(Dispatchers.Main) {
                //日志上传成功后的协程环境
                LogSavedCoroutine()
            }
        } else {
            withContext(Dispatchers.Main) {
                //日志上传失败后的协程环境
                activity.ClearUploadStateCoroutine()
            }
        }

    }
}
