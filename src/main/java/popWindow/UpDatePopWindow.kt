/*
 * Shows an update dialog, downloads an APK through the system DownloadManager and hands the
 * finished file's Uri to the listener for installing. showUpdateInfo stores the update data and
 * sets the text and force mode. A tap on titleText either asks the listener to start (below
 * Android Q) or calls downloadOrInstall directly. checkDownloadStatus is only called from outside,
 * so the caller polls it while the download runs; it moves the progress bar and reports each state
 * to UpdateListener. Once downloadComplete is set, showInstallState swaps the bar back to the
 * button.
 */
package popWindow

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.databinding.DataBindingUtil
import bean.UpDataVBean
import com.meldatro.R
import com.meldatro.databinding.ProgressDownloadBinding
import razerdp.basepopup.BasePopupWindow
import utils.LogUtils
import utils.MediaFiles
import utils.CommonUtils

class UpDatePopWindow(
    private val mContext: Context
) : BasePopupWindow(mContext, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    var listener: UpdateListener? = null

    private val binding: ProgressDownloadBinding by lazy {
        DataBindingUtil.inflate<ProgressDownloadBinding>(
            LayoutInflater.from(mContext),
            R.layout.W1, null, false
        )
    }

    private val downloadManager: DownloadManager by lazy {
        mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * downloadId stays -1 until enqueueDownload returns a valid id. totalBytes stays -1 until the
     * first running poll reads the size, which is then reused for every later percentage.
     */
    private var updateData: UpDataVBean? = null
    private var downloadId: Long = -1L
    private var downloadComplete: Boolean = false
    private var totalBytes: Long = -1L

    init {
        setContentView(binding.root)
        setPopupGravity(Gravity.CENTER)
        setOverlayMask(true)
        setBackgroundColor(CommonUtils.getColor(context, R.color.r3))
        binding.titleText.setOnClickListener {
            // Below Android Q the listener receives onDownloadRequested and can call
            // downloadOrInstall itself; from Q on, the download or install starts at once.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                listener?.onDownloadRequested()
            } else {
                downloadOrInstall()
            }
        }
    }

    /**
     * Does nothing until showUpdateInfo has stored data. Before completion it swaps the button for
     * the progress bar and enqueues a file named after the version, or after the current time in
     * milliseconds when version is null. After completion it passes the downloaded file's Uri to
     * onInstall, and skips the call when the manager returns no Uri.
     */
    fun downloadOrInstall() {
        updateData?.let { data ->
            if (!downloadComplete) {
                binding.titleText.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
                val id = MediaFiles.enqueueDownload(
                    mContext,
                    downloadManager,
                    data.link,
                    "LinkTradePro_v${data.version ?: System.currentTimeMillis()}.apk"
                )
                // An id of -1 means the enqueue failed, so the id is not stored and only an error
                // is logged.
                if (id != -1L) {
                    downloadId = id
                    listener?.onStatusChanged()
                } else {
                    LogUtils.error("download id is error")
                }
            } else {
                downloadManager.getUriForDownloadedFile(downloadId)?.let { uri ->
                   listener?.onInstall(uri)
                }
            }
        }
    }

    fun checkDownloadStatus() {

        val currentStatus = MediaFiles.getDownloadStatus(downloadManager, downloadId)
        LogUtils.debug("TradeFragment,----DownloadManagerStatus:$currentStatus")
        // Only pending and running report onStatusChanged. Failed and successful report through
        // onDownloadFailed or onInstall, and any other status, such as paused, changes nothing.
        when (currentStatus) {
            DownloadManager.STATUS_FAILED -> {
                LogUtils.debug("TradeFragment,----DownloadManager:下载失败")
                listener?.onDownloadFailed()
            }

            DownloadManager.STATUS_SUCCESSFUL -> {
                downloadComplete = true
                LogUtils.debug("TradeFragment,----DownloadManager:下载完成")
                binding.progressBar.progress = 100
                downloadManager.getUriForDownloadedFile(downloadId)?.let { uri ->
                    listener?.onInstall(uri)
                }
            }

            DownloadManager.STATUS_PENDING -> {
                listener?.onStatusChanged()
                LogUtils.debug("TradeFragment,----DownloadManager:下载等待开始时")
            }

            DownloadManager.STATUS_RUNNING -> {
                val downloadedBytes = MediaFiles.getDownloadedBytes(downloadManager, downloadId)
                LogUtils.debug("TradeFragment,----DownloadManagerProgress:$downloadedBytes")
                if (totalBytes < 0) {
                    totalBytes = MediaFiles.getDownloadTotalSize(downloadManager, downloadId)
                }
                // The percentage is bytes so far over the cached total: 5,000,000 of 20,000,000
                // bytes gives 500,000,000 / 20,000,000 = 25.
                binding.progressBar.progress = ((downloadedBytes.toDouble() * 100.0) / totalBytes).toInt()
                listener?.onStatusChanged()
            }

        }

    }

    fun showInstallState() {
        if (downloadComplete) {
            binding.titleText.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    /**
     * Literal backslash-n sequences in content become real line breaks. A forced update disables
     * back press and outside dismiss and hides iconImage; a null update counts as not forced.
     */
    fun showUpdateInfo(t: UpDataVBean?) {
        updateData = t
        binding.percentText.text = t?.content?.replace("\\n", "\n") ?: ""
        binding.statusText.text = t?.version?:""
        val isForce = t != null && t.enforce
        if (isForce) {
            setBackPressEnable(false)
            setOutSideDismiss(false)
            binding.iconImage.visibility = View.GONE
        } else {
            setOutSideDismiss(true)
            binding.iconImage.visibility = View.VISIBLE
        }
    }


    override fun onCreateDismissAnimation(): Animation {
        val scaleAnimation =
            ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    override fun onCreateShowAnimation(): Animation {
        val scaleAnimation =
            ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    /**
     * The view with id t1 in the content closes the dialog without notifying the listener.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val cancel = contentView.findViewById<View>(R.id.t1)
        cancel.setOnClickListener { dismiss() }
    }

    interface UpdateListener {
        fun onInstall(uri: Uri)
        fun onDownloadFailed()
        fun onDownloadRequested()
        fun onStatusChanged()
    }
}
