/*
 * Shows an about screen with the app version in the title and rows that open web pages, check for
 * an app update, or open the log screen. A click on the update row runs a server request on
 * lifecycleScope. Failure codes are mapped to toasts, events or navigation. On success the reply
 * is kept in updateInfo and the update popup opens when the server version is newer. The popup
 * calls back through UpdateListener: a download request first asks for storage permissions, and
 * each onStatusChanged schedules one message 100 that makes the popup check its download status a
 * second later. Install or failure cancels that pending message, and onDestroy clears the handler.
 */
package activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.Message
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import bean.UpDataVBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.tbruyelle.rxpermissions3.RxPermissions
import com.meldatro.R
import com.meldatro.databinding.BaseBarFrameBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import app.UserCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.UpDatePopWindow
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.LogUtils
import utils.WeakHandler
import views.AllDialog

/**
 * layoutRes defaults to the shared bar-and-frame layout, and getLayoutRes returns it to
 * BaseActivity.
 */
class AboutUsActivity(private val layoutRes: Int = R.layout.base_bar_frame) : BaseActivity<BaseBarFrameBinding>(),
    View.OnClickListener, AllDialog.ViewClickListener, UpDatePopWindow.UpdateListener {

    /**
     * Uses the current thread's looper, or the main looper if the thread has none, and passes
     * every message to handleMessage. onDestroy sets it to null, so later calls made through ?. do
     * nothing.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
        handleMessage(msg)
    }
    /**
     * The first getPopWindow call builds the popup with this activity as its listener. Later
     * update checks, status polls and onResume all reuse that same instance.
     */
    private val popWindowLazy: UpDatePopWindow by lazy {
        UpDatePopWindow(this).also {
            it.listener = this
        }
    }
    /**
     * Set only after a check returns code 1, and read by onResume. While it is null, onResume
     * skips the popup entirely.
     */
    private var updateInfo: UpDataVBean? = null

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // The title is the version label resource, two spaces, then the installed version name.
        bindingView.titleText.text =
            CommonUtils.getResString(this, R.string.version_label) + "  " + DeviceInfoUtils.getAppVersionName()
        bindingView.frameOne.setOnClickListener(this)
        bindingView.frameTwo.setOnClickListener(this)
        bindingView.frameThree.setOnClickListener(this)
        bindingView.frameFour.setOnClickListener(this)
        bindingView.frameFive.setOnClickListener(this)
        bindingView.frameSix.setOnClickListener(this)
    }

    override fun onStatusChanged() {
        // Posts message 100 one second later; handleMessage turns it into a single download-status
        // check on the popup.
        handler?.sendEmptyMessageDelayed(100, 1000)
    }

    override fun network(status: Int) {
        // Status 1 hides the network tip in the title bar; any other value shows it.
        if (status == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    private fun getPopWindow(): UpDatePopWindow {
        return popWindowLazy
    }

    private fun checkUpdate() {
        // The progress dialog opens before the request, and both outcome branches below dismiss it
        // on the main thread.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // The request and the failure handling run off the main thread; each toast or activity
            // start switches to Main first.
            val result: HttpResult<UpDataVBean> = withContext(Dispatchers.IO) {
                val context: Context? = this@AboutUsActivity
                val httpResult: HttpResult<UpDataVBean> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApi(this@AboutUsActivity).getInitData(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Any thrown error other than cancellation is turned into an HttpResult, so network and parsing
                    // failures reach the same code switch as server replies.
                    val built: HttpResult<UpDataVBean> = HttpException.build(context, e)
                    LogUtils.w("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    built
                }
                // A code of 1 means success and returns at once, skipping the failure switch.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // Map the failure code to the matching user feedback
                when (val code = httpResult.code) {
                    6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("server error")
                    }
                    504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // For 1100201, the server message is shown if present, a logout event carrying
                    // the trade id from UserCache is posted, and MainActivity opens with type 3
                    // and isSkip true.
                    1100201 -> withContext(Dispatchers.Main) {
                        val msg = httpResult.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(msg)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main) {
                        CommonUtils.showToast("param error")
                    }
                    // For 401, LoginActivity opens with the failing code passed in its extras.
                    401 -> withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                    // 402 follows the same path as 1100201 but shows no toast and posts
                    // CounterLogoutEvent instead.
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    4000 -> {
                        // The toast appears only when the stored networkStatus is 1, and that is
                        // also the default when nothing has been stored.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.showToast(httpResult.msg)
                            }
                        }
                    }
                    4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> LogUtils.e("IO\u5f02\u5e38")
                    else -> {
                        // Any other code shows the server message, except the three listed codes,
                        // which stay silent. A null message shows nothing.
                        if (code != 1010110 && code != 1010109 && code != 1010602) {
                            val msg = httpResult.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                        }
                    }
                }
                // Failure results are returned too, so the outer code can still dismiss the
                // progress dialog.
                httpResult
            }

            if (result.code == 1) {
                updateInfo = result.data

                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    // A missing version becomes an empty string before it is compared with the
                    // installed version name.
                    val newVersion = result.data?.version ?: ""
                    if (CommonUtils.isVersionGreater(
                            newVersion,
                            DeviceInfoUtils.getAppVersionName()
                        )
                    ) {
                        LogUtils.d("TradeFragment,have a new version")
                        // The popup content is refreshed with the new data on every successful
                        // check, even while it is already open.
                        getPopWindow().showUpdateInfo(result.data)
                        // Shown only when not already showing, so repeated taps on check update
                        // never open it twice.
                        if (!getPopWindow().isShowing()) {
                            getPopWindow().showPopupWindow()
                        }
                    } else {
                        CommonUtils.showToast(
                            CommonUtils.getResString(this@AboutUsActivity, R.string.latest_version_tip)
                        )
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }
    }

    /**
     * Only message 100 does anything, and the method returns false for every message.
     */
    private fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            100 -> {
                getPopWindow().checkDownloadStatus()
            }
        }
        return false
    }

    override fun onInstall(uri: Uri) {
        // The pending status check is cancelled before the installer starts, so no poll fires
        // after the download has finished.
        handler?.removeMessages(100)
        // ACTION_VIEW with the APK MIME type hands the file to the system installer. The read-URI
        // grant lets the installer open the uri, and NEW_TASK starts it in its own task.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivity(intent)
    }

    @SuppressLint("CheckResult")
    override fun onDownloadRequested() {
        // requestEach emits one result per permission. Only a granted READ result calls
        // downloadOrInstall, so a WRITE result or any denial starts nothing.
        RxPermissions(this)
            .requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { permission ->
                if (permission.granted && permission.name == Manifest.permission.READ_EXTERNAL_STORAGE) {
                    getPopWindow().downloadOrInstall()
                }
            }
    }

    override fun onDownloadFailed() {
        // The pending status check is cancelled and a failure toast is shown.
        handler?.removeMessages(100)
        CommonUtils.showToast(CommonUtils.getResString(this, R.string.update_failed))
    }

    override fun onClick(v: View) {
        // Each page row opens WebViewActivity with the base web URL plus the explain path and that
        // row's pageId. For example, the row with item_page_9 gets pageId=9.
        if (v.id == R.id.item_page_7) {
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=7"
            )
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        } else if (v.id == R.id.item_page_9) {
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=9"
            )
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        } else if (v.id == R.id.item_page_10) {
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=10"
            )
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        } else if (v.id == R.id.item_page_486852271226662913) {
            val bundle = Bundle()
            bundle.putString(
                "url",
                ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=486852271226662913"
            )
            baseStartActivity(WebViewActivity::class.java, bundle, false)
        } else if (v.id == R.id.item_check_update) {
            // The update row starts the server check; the progress dialog covers the request until
            // a result arrives.
            checkUpdate()
        } else if (v.id == R.id.item_log) {
            // The log row opens LogActivity when the user is logged in, and LoginActivity
            // otherwise.
            if (isLogin()) {
                baseStartActivity(LogActivity::class.java, false)
            } else {
                baseStartActivity(LoginActivity::class.java, false)
            }
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending message and callback. Setting handler to null
        // afterwards makes any later onStatusChanged, onInstall or onDownloadFailed call skip the
        // handler.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Shows the install state on return only if the saved version is still newer than the
        // installed one and the update window is showing.
        updateInfo?.let {
            if (CommonUtils
                    .isVersionGreater(
                        it.version,
                        DeviceInfoUtils.getAppVersionName()
                    ) && getPopWindow().isShowing()
            ) {
                // The popup switches to its install state after the user returns, for example from
                // the installer screen.
                getPopWindow().showInstallState()
            }
        }
    }
}
