/*
 * Turns byte-level upload progress into a whole percentage, stores it on LogActivity and logs it.
 */
package activity

import utils.LogUtils
import utils.MediaFiles

class UploadProgressListener(private val activity: LogActivity) : MediaFiles.ProgressListener {
    override fun onProgress(progress: Long, total: Long) { //在这里把Progress暴露出去
        // Float math avoids integer truncation; for example, 512 of 2048 gives 0.25 × 100 = 25.
        activity.setUploadProgress((progress * 1.0f / total * 100).toInt())
        LogUtils.debug("TradeFragment,====>日志实际上传进度:" + activity.getUploadProgress() + "%")
    }
}
