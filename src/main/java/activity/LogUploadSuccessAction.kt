package activity

import bean.HttpResult
import bean.UploadsBean
import utils.DateUtil
import utils.LogUtils
import java.io.File

/**
 * suspend 函数：日志上传成功后的处理。
 * 记录上传结果；返回的地址列表不为空时，把日志日期和第一个地址交给 LogActivity。
 */
suspend fun LogUploadSuccessAction(
    result: HttpResult<UploadsBean>,
    activity: activity.LogActivity,
    fileLog: File?,
) {
    LogUtils.log("TradeFragment,====>日志上传成功，" + result.data?.url)
    // A null or empty url list skips launchUpload; a null first entry is passed as an empty
    // string.
    result.data?.url?.takeIf { it.isNotEmpty() }?.let {
        // Without fileLog, the current date becomes the folder name.
        DateUtil.formatDefault((fileLog?.lastModified() ?: System.currentTimeMillis()), "yyyy-MM-dd")
            .let { folder ->
                activity.launchUpload(folder, it.first() ?: "")
            }
    }
}
