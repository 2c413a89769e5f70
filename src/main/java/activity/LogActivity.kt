/*
 * Lists the app's xlog files from the external XLog folder in a three-column grid where one item
 * is selected, deletes stale files, and uploads the chosen file as a zip. initData fills the
 * adapter and preselects the newest file. Tapping the subtitle runs onActionClick, which either
 * opens the login screen or calls uploadLog. uploadLog zips and posts the file on a background
 * coroutine, while a main-looper handler ticks the shared progress counter toward maxProgress,
 * which setUploadProgress raises. Results and errors are handed back on the main dispatcher, and
 * onDestroy drops the handler so the ticks stop.
 */
package activity

import adapter.LogDateAdapter
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseActivity
import bean.HttpResult
import bean.LogInfoBean
import cn.hutool.core.exceptions.UtilException
import cn.hutool.core.io.IORuntimeException
import cn.hutool.core.util.ZipUtil
import com.meldatro.R
import com.meldatro.databinding.TitledListBinding
import exception.AppException
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import popWindow.UploadPopWindow
import utils.CommonUtils
import utils.LogUtils
import utils.MediaFiles
import utils.WeakHandler
import views.decoration.OptionRecommendDecoration

class LogActivity @JvmOverloads constructor(private val layoutRes: Int = R.layout.titled_list) : BaseActivity<TitledListBinding>() {

    private val logDateAdapter: LogDateAdapter by lazy {
        // The adapter starts with no data; initData supplies the list later.
        LogDateAdapter(null).apply {
            // single selection: only the clicked item stays selected
            setOnItemClickListener { _, _, i ->
                (0 until data.size).forEach {
                    // Only rows whose flag actually changes get notifyItemChanged, so clicking the
                    // row that is already selected redraws nothing.
                    if (it != i) {
                        if (data[it].isSelect) {
                            data[it].isSelect = false
                            notifyItemChanged(it)
                        }
                    } else {
                        if (!data[it].isSelect) {
                            data[it].isSelect = true
                            notifyItemChanged(it)
                        }
                    }
                }
                // Any selection turns the upload action back on, which initData dims to 0.3 alpha
                // and disables when no logs exist.
                bindingView.subtitleText.isEnabled = true
                bindingView.subtitleText.alpha = 1.0f
            }
        }
    }
    internal val uploadPopWindow by lazy { UploadPopWindow(this) }
    /**
     * maxProgress is the ceiling the tick loop may reach, and progress is the value the popup
     * shows; uploadLog resets both to 0 for each upload.
     */
    private var maxProgress = 0
    private var progress = 0

    // The upload listener reports the real progress; the popup's ticks run up to it.
    internal fun setUploadProgress(value: Int) { maxProgress = value }
    internal fun getUploadProgress(): Int = maxProgress
    /**
     * The handler is bound to the main looper, so advanceProgress runs on the UI thread even when
     * messages are sent from the Default dispatcher; onDestroy sets it to null, and after that
     * every handler?. call does nothing.
     */
    internal var handler: WeakHandler? = WeakHandler(Looper.getMainLooper()) { msg -> handleMessage(msg) }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
        val logFiles = arrayListOf<LogInfoBean>()
        // getExternalFilesDir returns null when shared storage is unavailable, which leads to the
        // error log below and an empty list.
        val file = getExternalFilesDir("XLog")
        if (file != null) {
            val absolutePath = file.absolutePath
            if (absolutePath != null) {
                val files = File(absolutePath)
                if (!files.exists()) {
                    files.mkdir()
                }
                val fileArray = files.listFiles()
                if (null != fileArray) {
                    // logs older than one week are deleted
                    val expired = System.currentTimeMillis() - 604800000L
                    fileArray.indices.forEach {
                        // A file whose base name contains a double underscore is deleted whatever
                        // its age.
                        if (fileArray[it].lastModified() < expired || fileArray[it].nameWithoutExtension.contains("__")) {
                            fileArray[it].delete()
                        }
                        // isFile checks the disk, so a file that was deleted just above is not
                        // listed; only names whose extension contains xlog are kept.
                        if (fileArray[it].isFile && MediaFiles.getFileExtension(fileArray[it].name)?.contains("xlog") == true) {
                            logFiles.add(LogInfoBean(fileArray[it]))
                        }
                    }
                }
            }
        } else {
            LogUtils.error("创建文件夹失败，可能需要重启设备。")
        }
        if (logFiles.isEmpty()) {
            bindingView.titleText.text = CommonUtils.getString(this, R.string.log_empty_tip)
            bindingView.subtitleText.isEnabled = false
            bindingView.subtitleText.alpha = 0.3f
        } else {
            if (logFiles.size > 1) {
                // The sort is ascending by modification time, so last() below is the newest log
                // and becomes the preselected item.
                logFiles.sortWith(compareBy { it.file?.lastModified() })
            }
            bindingView.titleText.text = CommonUtils.getString(this, R.string.log_select_tip)
            logFiles.last().isSelect = true
            bindingView.subtitleText.isEnabled = true
            bindingView.subtitleText.alpha = 1.0f
        }
        logDateAdapter.setList(logFiles)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The grid has three columns, matching the span count passed to the decoration; the 24pt
        // and 20pt spacings are converted to pixels.
        bindingView.recyclerView.layoutManager = GridLayoutManager(this, 3)
        bindingView.recyclerView.addItemDecoration(OptionRecommendDecoration(CommonUtils.instance.ptToPx(this, 24f), CommonUtils.instance.ptToPx(this, 20f), 3))
        bindingView.recyclerView.adapter = logDateAdapter
        bindingView.subtitleText.setOnClickListener {
            onActionClick(it)
        }
    }

    /**
     * A status of 1 hides the toolbar tip, and any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    private fun onActionClick(view: View?) {
        // When the user is logged in, only the first selected row is uploaded, and nothing happens
        // if no row is selected; otherwise the login screen opens.
        if (isLogin()) {
            (0 until logDateAdapter.data.size).forEach {
                if (logDateAdapter.data[it].isSelect) {
                    uploadLog(logDateAdapter.data[it].file)
                    return
                }
            }
        } else {
            baseStartActivity(LoginActivity::class.java, false)
        }
    }

    /**
     * Runs UploadLogJob with the given date string and url on the Default dispatcher, within the
     * activity's lifecycle scope.
     */
    internal fun launchUpload(dateStr: String, url: String) = lifecycleScope.launch(Dispatchers.Default) { UploadLogJob(dateStr, url, this@LogActivity)() }

    /**
     * Each tick raises progress by 1 only while it is below maxProgress, then schedules the next
     * tick in 20 ms. With maxProgress 40, the popup reaches 40 after about 40 ticks (about 800 ms)
     * and keeps polling until the ceiling rises. Once progress reaches 100, the idle state is
     * shown and no further tick is scheduled.
     */
    private fun advanceProgress() {
        if (progress < maxProgress) {
            progress++
            uploadPopWindow.showProgress(progress)
        }
        if (progress > 99) {
            uploadPopWindow.showIdleState()
        } else {
            handler?.sendEmptyMessageDelayed(1, 20)
        }
    }

    /**
     * Only messages with what 1 drive the tick loop; any other message is ignored.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            1 -> advanceProgress()
        }
        return false
    }

    private fun uploadLog(logFile: File?) {
        if (!uploadPopWindow.isShowing()) {
            uploadPopWindow.showPopupWindow()
        }
        // The counters are reset and pending ticks removed first, so only one tick loop runs and
        // it starts from 0.
        this.maxProgress = 0
        this.progress = 0
        handler?.removeMessages(1)
        uploadPopWindow.showProgress(progress)
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                // The first tick is queued before zipping starts, so the bar moves while the file
                // is being compressed.
                handler?.sendEmptyMessageDelayed(1, 20)
                LogUtils.info("TradeFragment,====>日志原名称:${logFile?.name ?: "--"}")
                // The zip is named after the log's base name, or log_ plus the current time in
                // milliseconds when the file is null.
                val optFile = ZipUtil.zip(logFile?.path, MediaFiles.getZipPath(logFile?.nameWithoutExtension ?: "log_${System.currentTimeMillis()}"))
                // If zipping produced no regular file, the coroutine simply ends.
                if (!optFile.isFile) {
                    return@launch
                }
                val files = linkedMapOf<String, RequestBody>()
                LogUtils.info("TradeFragment,====>日志压缩后大小:${optFile.length()}byte")
                LogUtils.info("TradeFragment,====>日志压缩后名称:${optFile.name}")
                // The key places the zip's name in a quoted filename after the field name files[],
                // for a multipart call that writes the key inside the part's name quotes;
                // UploadProgressListener receives this activity for reporting progress.
                files["files[]\"; filename=\"${optFile.name}"] = with(MediaFiles) { optFile.createRequestBody(
                    "multipart/form-data".toMediaTypeOrNull(), UploadProgressListener(this@LogActivity)
                ) }
                val coroutineHttpResult: HttpResult<bean.UploadsBean> = withContext(Dispatchers.Default) { fetchUploads(this@LogActivity, this@LogActivity, files) }
                // A code of 1 counts as success and any other code goes to ClearHandlerAction;
                // both run on the main dispatcher.
                when (coroutineHttpResult.code) {
                    1 -> {
                        withContext(Dispatchers.Main) { LogUploadSuccessAction(coroutineHttpResult, this@LogActivity, logFile) }
                    }
                    else -> {
                        withContext(Dispatchers.Main) { ClearHandlerAction(this@LogActivity) }
                    }
                }
            } catch (e: AppException) {
                LogUtils.error("=====>日志压缩异常:${e.message}")
                withContext(Dispatchers.Main) { ClearHandlerErrorAction(this@LogActivity, e) }
            } catch (e: UtilException) {
                LogUtils.error("=====>日志压缩异常:${e.message}")
                withContext(Dispatchers.Main) { ClearHandlerAction(this@LogActivity) }
            } catch (e: IORuntimeException) {
                LogUtils.error("=====>日志压缩异常:${e.message}")
                withContext(Dispatchers.Main) { ClearHandlerAction(this@LogActivity) }
            }
        }
    }

    override fun onDestroy() {
        // Every pending message is removed before the handler is set to null, so the 20 ms tick
        // loop cannot reach a destroyed activity.
        this.handler?.removeCallbacksAndMessages(null)
        this.handler = null
        super.onDestroy()
    }
}
