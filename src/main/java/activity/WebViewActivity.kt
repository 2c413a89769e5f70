/*
 * Shows a web page or a PDF full-screen below a custom header, and wires the page to native
 * sharing, file upload, fullscreen video and theme changes. initView reads the intent extras,
 * builds or rewrites url, sets the header icons from url patterns and, for web pages, configures
 * the DWebView; initData then loads either the page or the PDF. PDFs go through loadPdfUrl, which
 * reuses a copy in the downloads folder or downloads one and then calls loadLocalFile. File inputs
 * run ChromeClient.onShowFileChooser → openFileChooser → onActivityResult →
 * handleFileChooserResult, and then either deliver at once, compress an image, or transcode a
 * video larger than 9 MiB before answering. filePathCallback, url, isPdf and accessToken are
 * shared across these paths, and each chooser path answers filePathCallback and then sets it to
 * null.
 */
package activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.AppConfig
import app.LanguageConfig
import app.MyApplication
import app.ThemeSettings
import app.UserCache
import base.BaseActivity
import bean.VideoInfoBean
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.github.barteksc.pdfviewer.PDFView
import com.google.gson.GsonBuilder
import com.hw.videoprocessor.VideoProcessor
import com.hw.videoprocessor.util.VideoProgressListener
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.bean.SHARE_MEDIA
import com.meldatro.R
import com.meldatro.databinding.TitleBackBinding
import event.DpedSelectEvent
import event.ThemeSuccess
import event.TitleBarEvent
import http.ApiClientFactory
import id.zelory.compressor.Compressor
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSize
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popWindow.DefPopWindow
import popWindow.SharePopWindow
import utils.CommonUtils
import utils.EnvConfig
import utils.FileDownloadHelper
import utils.JsBridge
import utils.LogUtils
import utils.MediaFiles
import utils.ShareHelper
import utils.StockKeyBuilder
import utils.WeakHandler
import views.LoadFailedView
import views.webView.DWebView

/**
 * H5页面
 */
class WebViewActivity(private val layoutRes: Int = R.layout.activity_web_view) : BaseActivity<TitleBackBinding>(), View.OnClickListener {

    /**
     * Created on the first setRefreshing call with a linear interpolator, so the icon turns at a
     * steady speed. Later calls reuse it and cancel it before restarting.
     */
    private var refreshAnimation: Animation? = null //loading动画
    /**
     * Non-null only while a page's custom view, such as a fullscreen video, is shown.
     * addFullscreenView sets it and hideCustomView clears it, together with fullscreenContainer
     * and customViewCallback.
     */
    private var fullscreenView: View? = null
    private var fullscreenContainer: FrameLayout? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null
    /**
     * Comes from the "type" extra. 402 and 10001 make initView build url itself, and 402 also
     * changes the status bar style in onResume.
     */
    private var pageType: Int = 0
    /**
     * Comes from the "key" extra, which has no default, so it may be null. When it is non-empty,
     * titleText opens the share popup instead of reloading and the refresh spinner is not stopped
     * by page events. The share handlers compare its value with "shareNews" and "shareImg".
     */
    private var accessToken: String? = null
    internal var fromSource: String? = null

    /**
     * Decides which view bottomLayout holds and therefore what reload, refresh and onDestroy act
     * on. It is set in initView and can later flip to true in attachContentView.
     */
    private var isPdf = false //是否加载PDF
    /**
     * The pending WebView file-input callback. Each chooser path must call onReceiveValue once and
     * then set it to null, because WebView does not open another chooser while an earlier callback
     * is still unanswered.
     */
    internal var filePathCallback: ValueCallback<Array<Uri>>? = null //文件选择

    /**
     * Output file of the video transcode. compressVideoFor sets it and finishCompressedVideo reads
     * it once the progress reaches 1.
     */
    private var compressedVideoPath: String? = null
    /**
     * FileProvider uri for cameraFilePath. It is passed as EXTRA_OUTPUT only for photo capture.
     */
    private var cameraUri: Uri? = null

    private val webView by lazy {
        DWebView(this)
    }

    /**
     * Created only when something touches it, which happens in PDF mode or when a download
     * switches to a PDF.
     */
    private val pdfView by lazy {
        PDFView(this, null)
    }

    /**
     * Starts as the "url" extra. initView rewrites it, and the download listener replaces it with
     * the downloaded file's URL, so onClick and onPageFinished test the latest value.
     */
    internal var url = ""
    /**
     * market and stockId are the two parameters that requestStockDetail sends to getNewsDetail.
     */
    private var market = ""
    private var stockId = ""

    internal val defPopWindow by lazy {
        DefPopWindow(this)
    }
    /**
     * True until the first doUpdateVisitedHistory, which clears the WebView history exactly once.
     * Nothing here sets it back to true.
     */
    private var needsHistoryClear = true // 标记是否需要清理历史记录
    /**
     * Laid over the WebView. onPageStarted resets it with a null status, onReceivedError passes
     * the error, and onPageFinished reports the result.
     */
    private val loadFailedView by lazy {
        LoadFailedView(this).apply { bindView(webView) }
    }
    private val sharePopWindow by lazy {
        // Each of the three share buttons gets this activity and the popup, so the handlers can
        // dismiss the popup only when they actually share.
        SharePopWindow(this).apply {
            val wechatView = contentView.findViewById<View>(R.id.share_wechat)
            val moments = contentView.findViewById<View>(R.id.share_moments)
            val whatsapp = contentView.findViewById<View>(R.id.share_whatsapp)

            wechatView.setOnClickListener { v -> onWeChatClick(this@WebViewActivity, this, v) }
            moments.setOnClickListener { v -> onWeChatCircleClick(this@WebViewActivity, this, v) }
            whatsapp.setOnClickListener { v -> onWhatsAppClick(this@WebViewActivity, this, v) }
        }
    }
    /**
     * Set by TitleBarEvent and never reset here. onReceivedTitle reads it to choose a top margin
     * of 0 instead of the header height.
     */
    private var titleBarHidden = false // 是否隐藏了TitleBar
    private var pageTitle = ""
    private var acceptType = ""

    /**
     * 压缩监听
     */
    private val compressProgressListener: VideoProgressListener = VideoProgressListener { progress ->
        runOnUiThread {
            // VideoProcessor reports progress off the main thread, so the dialog is shown through
            // runOnUiThread. This happens on every report, not only the first.
            showProgressOnUi()
        }
        LogUtils.debug("------scale progress：$progress")
        // Progress is a fraction, so 0.5 only keeps the dialog up. At 1.0 or more,
        // finishCompressedVideo runs one second later on the main looper, which is needed because
        // it touches views and the WebView callback.
        if (progress >= 1.toFloat()) {
            //进度条关闭.........
            Handler(Looper.getMainLooper()).postDelayed({ finishCompressedVideo() }, 1000)
        }
    }
    /**
     * Path created in openFileChooser before the chooser starts. The camera writes here, and
     * handleFileChooserResult reads it back when the result intent carries no data uri.
     */
    private var cameraFilePath = ""

    /** ---------------------------------------------------------------------------------------
     * 进度ui
     * ------------------------------------------------------------------------------------------
     */
    private fun showProgressOnUi() {
        // Called once for every progress report, not once per compression.
        showProgressDialog()
    }

    /** ---------------------------------------------------------------------------------------
     * 结束压缩视频
     * ------------------------------------------------------------------------------------------
     */
    private fun finishCompressedVideo() {
        // If filePathCallback was already answered or cleared, the compressed file is not
        // delivered and only the dialog closes. Otherwise the file goes back to the page as a
        // FileProvider uri.
        dismissProgressDialog()
        if (filePathCallback != null && compressedVideoPath != null) {
            filePathCallback?.onReceiveValue(arrayOf(getCameraUri(this, File(compressedVideoPath!!))))
            filePathCallback = null
            try {
                LogUtils.info("TradeFragment,------scaleVideoPath:$compressedVideoPath")
                LogUtils.info("TradeFragment,-----compressSize:${getFileSize(File(compressedVideoPath!!))}")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Message 3 is sent 500 ms after setRefreshing(false) and stops the header icon's rotation.
     * Any other message is ignored, and the callback always returns false.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) {
        when (it.what) {
            3 -> {
                bindingView.leftIcon.clearAnimation()
            }
        }
        false
    }

    /**
     * The request code that the chooser is started with. Both onActivityResult and
     * handleFileChooserResult match on it.
     */
    private val fileChooserRequestCode = 1

    /** ---------------------------------------------------------------------------------------
     * 监听刷新
     * ------------------------------------------------------------------------------------------
     */
    private fun setRefreshing(refresh: Boolean) {
        // A pending stop is removed first, so setRefreshing(false) followed by setRefreshing(true)
        // within 500 ms keeps the icon spinning instead of stopping it.
        handler?.removeMessages(3)
        if (refreshAnimation == null) {
            refreshAnimation = AnimationUtils.loadAnimation(this@WebViewActivity, R.anim.refresh_rotate)
            val lin = LinearInterpolator()
            refreshAnimation?.interpolator = lin
        } else {
            refreshAnimation?.cancel()
        }

        if (refresh) {
            bindingView.leftIcon.startAnimation(refreshAnimation)
        } else {
            // Stopping is delayed by 500 ms through message 3, so a very fast load still shows a
            // short spin.
            handler?.sendEmptyMessageDelayed(3, 500)
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * -1 is MATCH_PARENT, so fullscreen views fill the decor view in both directions.
     */
    private val fullscreenLayoutParams = FrameLayout.LayoutParams(-1, -1)

    /**
     * Called on the main thread by EventBus. It hides the header visually with alpha 0 and makes
     * it non-clickable, but the header keeps its place, so the content's top margin is set to 0 to
     * draw over it. If the header is already hidden, only the flag changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideTitleBar(event: TitleBarEvent?) {
        if (event != null) {
            titleBarHidden = true
            if (bindingView.statusView.alpha == 1f) {
                bindingView.statusView.alpha = 0f
                bindingView.headerLayout.alpha = 0f
                bindingView.statusView.isClickable = false
                bindingView.headerLayout.isClickable = false

                val layoutParams = bindingView.bottomLayout.layoutParams
                if (layoutParams is RelativeLayout.LayoutParams) {
                    layoutParams.topMargin = 0
                    bindingView.bottomLayout.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Loads whatever initView selected. In PDF mode it goes through the cache or download path;
     * otherwise the rewritten url goes into the WebView.
     */
    override fun initData() {
        if (isPdf) {
            loadPdfUrl()
            LogUtils.info("TradeFragment,----PDF:$url")
        } else {
            webView.loadUrl(url)
            LogUtils.info("TradeFragment,----Web:$url")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Every string extra except "key" defaults to "", so url, stockId and market are never
        // null.
        var bundle = getIntentExtras()
        url = bundle.getString("url", "")
        stockId = bundle.getString("id", "")
        market = bundle.getString("market", "")
        fromSource = bundle.getString("from", "")
        accessToken = bundle.getString("key")
        pageType = bundle.getInt("type", 0)
        var title = bundle.getString("title", "")
        // A blank title leaves subtitleText alone so that onReceivedTitle can fill it in later.
        if (!title.isBlank()) {
            bindingView.subtitleText.text = title
        }

        LogUtils.info("TradeFragment,mUrl===$url")

        // The ".pdf" suffix test ignores case. The PDF branch never calls configureWebSettings, so
        // the WebView clients are not set up. The margin is adjusted 50 ms later, once the header
        // heights have been measured.
        if (url.endsWith(".pdf", true)) {
            isPdf = true
            bindingView.bottomLayout.removeAllViews()
            bindingView.bottomLayout.addView(pdfView)
            bindingView.bottomLayout.postDelayed({ adjustContentMargin() }, 50)

        } else {
            isPdf = false

            if (pageType == 402) {
                // Page type 402 discards the passed url and builds one carrying the user token,
                // language and theme number.
                url = """${ApiClientFactory.getBaseH5Url2()}/open_wap/index.html#/h5Index?token=${UserCache.getToken()}&lang=${LanguageConfig.getLanguage()}&platform=android&bg=${ThemeSettings.getThemeInt()}&AccountOpeningType=0&isModify=0"""
            } else {
                // Other pages have their placeholders replaced, ignoring case. For example,
                // "{{staticHost}}/a.html" becomes the static host followed by "/a.html".
                url = url.replace("{{infoNodeHost}}", AppConfig.getHostNews(), true)
                    .replace("{{infoNodeChannel}}", StockKeyBuilder.instance.findNewsChannel(), true)
                    .replace("{{staticHost}}", EnvConfig.getStaticHost(), true)
            }

            // Type 10001 also replaces url, and the header then keeps its layout defaults. For
            // every other type the chain below styles the header from url, and the first match
            // wins.
            if (pageType == 10001) {
                url = """${ApiClientFactory.getBaseH5Url2()}/open_wap/index.html#/trsIndex?token=${UserCache.getToken()}&lang=${LanguageConfig.getLanguage()}&platform=android&bg=${ThemeSettings.getThemeInt()}&AccountOpeningType=0&isModify=0"""
            } else if (url.endsWith("/dashboard/contract")) {
            bindingView.leftIcon.visibility = View.GONE
            bindingView.rightIcon.visibility = View.GONE
            bindingView.titleText.text = ""
            bindingView.titleText.visibility = View.GONE
        } else if (url.endsWith("/dashboard/withdraw")) {
            // The literal text is used here, not a string resource.
            bindingView.titleText.text = "记录"
            bindingView.titleText.visibility = View.VISIBLE
        } else if (url.endsWith("/dashboard/trsDesc")) {

        } else if (url.endsWith("/app_page/#/dashboard/fundsTransfer")) {
            bindingView.titleText.text = "记录"
            bindingView.titleText.visibility = View.VISIBLE
        } else if (url.endsWith("/app_page/#/dashboard/fundsTransferRecord") || url.endsWith("/dashboard/statementAccount")) {

        } else if (url.contains("/dashboard/limitApplication?account=")) {
            bindingView.titleText.text = "记录"
            bindingView.titleText.visibility = View.VISIBLE
        } else if (url.endsWith("/dashboard/interest")) {

        } else if (url.contains("/app_page/#/dashboard/myMarket")) {
            bindingView.leftIcon.visibility = View.VISIBLE
            bindingView.rightIcon.visibility = View.VISIBLE
            bindingView.titleText.text = ""
            bindingView.titleText.visibility = View.GONE
        } else if (url.contains("/app_page/#/dashboard/payment/selectCurrency")
            || url.contains("/app_page/#/dashboard/withdraw")
            || (url.contains("/app_page/#/dashboard/exchange") && !url.contains("/app_page/#/dashboard/exchangeRecord"))
        ) {
            bindingView.leftIcon.visibility = View.GONE
            bindingView.rightIcon.visibility = View.GONE
            bindingView.titleText.text = CommonUtils.getString(this@WebViewActivity, R.string.record)
            bindingView.titleText.visibility = View.VISIBLE
        } else if (url.contains("/app_page/#/dashboard/simulation/matchList")) {
            bindingView.leftIcon.visibility = View.GONE
            bindingView.rightIcon.visibility = View.GONE
            bindingView.titleText.text = CommonUtils.getString(this@WebViewActivity, R.string.match_history)
            bindingView.titleText.visibility = View.VISIBLE

        } else if (url.contains("/app_page/#/dashboard/feedback")) {
            bindingView.leftIcon.visibility = View.GONE
            bindingView.rightIcon.visibility = View.GONE
            bindingView.titleText.text = CommonUtils.getString(this@WebViewActivity, R.string.feedback_history)
            bindingView.titleText.visibility = View.VISIBLE

        } else {
            bindingView.leftIcon.visibility = View.VISIBLE
            bindingView.rightIcon.visibility = View.GONE
            bindingView.titleText.text = ""
            bindingView.titleText.visibility = View.GONE
        }

            // The icon follows accessToken, but a tap on leftIcon always opens quoteHistory, and
            // sharing or refreshing is bound to titleText in onClick.
            if (!TextUtils.isEmpty(accessToken)) {
                bindingView.leftIcon.setImageResource(R.mipmap.ic_share)
            } else {
                bindingView.leftIcon.setImageResource(R.mipmap.ic_refresh)
            }

            //配置H5页面的Setting
            configureWebSettings()
        }

        // Runs after layout, so the loading indicator sits below the top inset plus the header's
        // measured height.
        bindingView.headerLayout.post { adjustLoadingMargin() }

        // 关闭按钮、标题
        bindingView.closeButton.setOnClickListener(this)
        bindingView.titleText.setOnClickListener(this)
        bindingView.leftIcon.setOnClickListener(this)
        bindingView.rightIcon.setOnClickListener(this)
    }

    /**
     * Shows the header again if TitleBarEvent hid it, then pushes the content below it. For
     * example, a 24 px status view and a 48 px header give a top margin of 72.
     */
    private fun adjustContentMargin() {
        if (bindingView.statusView.alpha == 0f) {
            bindingView.statusView.alpha = 1f
            bindingView.headerLayout.alpha = 1f
            bindingView.statusView.isClickable = true
            bindingView.headerLayout.isClickable = true
        }
        val offset = bindingView.statusView.height + bindingView.headerLayout.height
        bindingView.bottomLayout.layoutParams?.let {
            if (it is RelativeLayout.LayoutParams) {
                it.topMargin = offset
                bindingView.bottomLayout.layoutParams = it
            }
        }
    }

    private fun adjustLoadingMargin() {
        bindingView.indicator.layoutParams?.let {
            if (it is RelativeLayout.LayoutParams) {
                it.topMargin = CommonUtils.getTopInset(this@WebViewActivity) + bindingView.headerLayout.measuredHeight
                bindingView.indicator.layoutParams = it
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebSettings() {
        val s = webView.settings
        // JavaScript and DOM storage are needed by the JsBridge and DWebView handlers that the
        // share and theme code call.
        s.javaScriptEnabled = true
        s.useWideViewPort = true
        s.loadWithOverviewMode = true
        s.allowFileAccess = true
        s.domStorageEnabled = true
        s.cacheMode = WebSettings.LOAD_DEFAULT
        s.setSupportZoom(true)
        s.loadsImagesAutomatically = true //支持自动加载图片
        // Network images stay blocked until onPageFinished unblocks them, so the page's text is
        // laid out before images download.
        s.blockNetworkImage = true
        // With this mode an HTTPS page never loads HTTP subresources.
        s.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Exposes JsBridge's methods to the page's JavaScript through DWebView, registered with a
        // null namespace.
        webView.addJavascriptObject(JsBridge(this@WebViewActivity), null)
        webView.webViewClient = object : WebViewClient() {

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                if (needsHistoryClear) {
                    // 清理历史记录
                    webView.clearHistory()
                    needsHistoryClear = false
                }
            }

            // Re-enables images, shows the close button only while the WebView has history to go
            // back to, and stops the indicator. The spinner is stopped only in refresh mode,
            // meaning accessToken is empty.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                s.setBlockNetworkImage(false)
                if (!s.loadsImagesAutomatically) {
                    s.loadsImagesAutomatically = true
                }
                if (webView.canGoBack()) {
                    bindingView.closeButton.visibility = View.VISIBLE
                } else {
                    bindingView.closeButton.visibility = View.GONE
                }
                bindingView.indicator.complete()
                if (TextUtils.isEmpty(accessToken)) {
                    setRefreshing(false)
                }
                loadFailedView.bindLoadResult()
                // This tests the activity's url, not the url passed in, so every finished load on
                // this screen resends the stock from the intent extras to the page's
                // "getStockInfo" handler.
                if (this@WebViewActivity.url.contains("/dashboard/limitApplication?account=")) {
                    val stockCode = this@WebViewActivity.intent.getStringExtra("symbol")
                    val market = this@WebViewActivity.intent.getStringExtra("market")
                    val type = this@WebViewActivity.intent.getStringExtra("securityType")
                    val stockName = this@WebViewActivity.intent.getStringExtra("name")
                    webView.callHandler(
                        "getStockInfo",
                        arrayOf(JSON.toJSONString(DpedSelectEvent(stockCode, market, type, stockName)))
                    )
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Resets the failed view at every start, so an earlier error does not stay visible
                // over a new load.
                bindingView.indicator.start()
                loadFailedView.bindLoadStatus(null)
            }

            // This overload also receives errors for subresources of the page, and each one is
            // passed to loadFailedView.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                bindingView.indicator.complete()
                if (TextUtils.isEmpty(accessToken)) {
                    setRefreshing(false)
                }
                loadFailedView.bindLoadStatus(error)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                errorResponse?.statusCode
                // HTTP errors only stop the refresh spinner. The indicator and failed view are
                // left to onPageFinished.
                if (TextUtils.isEmpty(accessToken)) {
                    setRefreshing(false)
                }
            }

            @SuppressLint("WebViewClientOnReceivedSslError")
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
                val builder = AlertDialog.Builder(this@WebViewActivity)
                builder.setMessage(CommonUtils.getString(this@WebViewActivity, R.string.ssl_error_message))
                builder.setPositiveButton(
                    CommonUtils.getString(this@WebViewActivity, R.string.ssl_continue)) { _, _ -> handler?.cancel() }
                builder.setNegativeButton(
                    CommonUtils.getString(this@WebViewActivity, R.string.cancel)) { _, _ -> handler?.cancel() }
                // Releasing the back key cancels the load and closes the dialog; returning true
                // consumes the key so the dialog's own back handling does not also run. Other keys
                // pass through.
                builder.setOnKeyListener { dialog, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        handler?.cancel()
                        dialog.dismiss()
                        return@setOnKeyListener true
                    } else {
                        return@setOnKeyListener false
                    }
                }
                val dialog = builder.create()
                dialog.show()
            }

            // Both overloads return the superclass result, so links keep loading inside this
            // WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.webChromeClient = ChromeClient()
        // A download replaces url with the file's URL and hands off to attachContentView. The file
        // is then fetched natively instead of by the WebView.
        webView.setDownloadListener { url, _, contentDisposition, mimeType, contentLength ->
            LogUtils.info("TradeFragment,------>WebView下载事件:$url\ncontentDisposition:$contentDisposition\nmimetype:$mimeType\ncontentLength:$contentLength")
            this@WebViewActivity.url = url
            attachContentView()
        }


        // loadFailedView is added after webView, so it draws on top of the page.
        bindingView.bottomLayout.removeAllViews()
        webView.setBackgroundColor(CommonUtils.getSkinColor(this@WebViewActivity, R.color.web_background))

        webView.overScrollMode = View.OVER_SCROLL_NEVER// 取消滑到中心顶部时的发光说明
        bindingView.bottomLayout.addView(webView)
        bindingView.bottomLayout.addView(loadFailedView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        //返回键
        bindingView.backView.setBackClickRun {
            if (webView.isAttachedToWindow && webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
        }
    }

    /**
     * A ".pdf" anywhere in url, ignoring case, switches to the PDF view; ".htm" switches back to
     * the WebView; anything else leaves the current view. loadPdfUrl runs in every case, so even
     * HTML downloads are saved to the downloads folder and opened with loadLocalFile.
     */
    private fun attachContentView() {
        if (url.contains(".pdf", true)) {
            isPdf = true
            bindingView.bottomLayout.removeAllViews()
            bindingView.bottomLayout.addView(pdfView)
        } else if (url.contains(".htm", true)) {
            bindingView.bottomLayout.removeAllViews()
            bindingView.bottomLayout.addView(webView)
        }
        loadPdfUrl()
    }

    /**
     * Request code 1 belongs to the file chooser. 401 and 402 only reload the page on RESULT_OK,
     * and never in PDF mode, where the WebView is not shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserRequestCode) {
            if (filePathCallback != null) {
                handleFileChooserResult(requestCode, resultCode, data)
            }
        } else if (requestCode == 401) {
            if (resultCode == RESULT_OK && !isPdf) {
                webView.reload()
            }
        } else if (requestCode == 402) {
            if (resultCode == RESULT_OK && !isPdf) {
                webView.reload()
            }
        }
    }

    /**
     * The listener can fire after the activity started closing, so view updates are skipped when
     * isFinishing. On completion the saved file at locPath is opened.
     */
    private fun downloadFile(url: String, locPath: String) {
        FileDownloadHelper.getInstance().download(url, locPath, object : FileDownloadHelper.DownloadListener {
            override fun onError(task: com.liulishuo.filedownloader.BaseDownloadTask?, e: Throwable?) {
                LogUtils.debug("----taskError:${e?.message}")
                if (!this@WebViewActivity.isFinishing) {
                    setRefreshing(false)
                    bindingView.indicator.complete()
                }
            }

            override fun onProgress(task: com.liulishuo.filedownloader.BaseDownloadTask?, soFar: Int, total: Int) {
                // Float division means total 0 gives Infinity or NaN instead of throwing. For
                // example, soFar 512 and total 2048 log 25 before formatting.
                LogUtils.debug("----taskProgress:${CommonUtils.formatPrice(soFar.toFloat() / total * 100)}%")
            }

            override fun onCompleted(task: com.liulishuo.filedownloader.BaseDownloadTask?) {
                LogUtils.info("TradeFragment,----Completed----")
                if (!this@WebViewActivity.isFinishing) {
                    setRefreshing(false)
                    bindingView.indicator.complete()
                    loadLocalFile(File(locPath))
                }
            }
        })

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.closeButton -> {
                finish()
            }

            // The first url substring that matches wins, and each one opens a new WebViewActivity
            // on the matching record page. A url that matches none does nothing.
            R.id.rightIcon -> {
                if (url.contains("/app_page/#/dashboard/fundsTransfer")) {
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseTrsH5Url2()}/app_page/#/dashboard/fundsTransferRecord")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/dashboard/withdraw")) {
                    //提现  点击历史记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseTrsH5Url2()}/dashboard/withdraw/record")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/dashboard/limitApplication?account=")) {
                    //额度中心 点击跳转到已申请记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseTrsH5Url2()}/dashboard/limitApplicationRecord")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/app_page/#/dashboard/payment/selectCurrency")) {
                    //入金  点击跳转到历史记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/chargeRecord?currentIndex=0")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/app_page/#/dashboard/withdraw")) {
                    //出金  点击跳转到历史记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/chargeRecord?currentIndex=1")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/app_page/#/dashboard/exchange")) {
                    //外汇兑换  点击跳转到历史记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/exchangeRecord")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/app_page/#/dashboard/simulation/matchList")) {
                    //模拟比赛 点击跳转到历史记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/simulation/matchHistory")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/app_page/#/dashboard/feedback")) {
                    //建议反馈 点击跳转到历史反馈记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/historicalFeedback")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                } else if (url.contains("/app_page/#/dashboard/transfer")) {
                    //账户互转 点击跳转到历史记录
                    val bundle = Bundle()
                    bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/transfer/record")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                }
            }

            // The tap is the same whether the icon shows share or refresh: it always opens
            // quoteHistory.
            R.id.leftIcon -> {
                val bundle = Bundle()
                bundle.putString("url", "${ApiClientFactory.getBaseH5Url2()}/app_page/#/dashboard/quoteHistory")
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            // In share mode the share popup opens. Otherwise the spinner starts and either the
            // page reloads or loadPdfUrl runs again, which reuses the downloaded file if one
            // exists.
            R.id.titleText -> {
                if (!TextUtils.isEmpty(accessToken)) {
                    sharePopWindow.showPopupWindow()
                } else {
                    setRefreshing(true)
                    if (!isPdf) {
                        webView.reload()
                    } else {
                        loadPdfUrl()
                    }
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun stockSelected(event: DpedSelectEvent?) {
        event?.let {
            webView.callHandler(
                "getStockInfo",
                arrayOf(JSON.toJSONString(it))
            )
            LogUtils.info("TradeFragment,------->stockSelected getStockInfo=${JSON.toJSONString(it)}")
        }
    }

    @Subscribe
    fun themeSuccess(success: ThemeSuccess?) {
        success?.also {
            runOnUiThread { checkJsConfig() }
        }
    }

    /**
     * The background is recoloured first. The theme number is sent as a string only if the page
     * reports a "setConfig" handler, so pages without it ignore theme changes.
     */
    private fun checkJsConfig() {
        webView.setBackgroundColor(CommonUtils.getSkinColor(this@WebViewActivity, R.color.web_background))
        webView.hasJavascriptMethod("setConfig") { had ->
            LogUtils.info("TradeFragment,------->had setConfig?=$had")
            if (had) {
                webView.callHandler("setConfig", arrayOf("${ThemeSettings.getThemeInt()}")) { _: Int? ->
                    LogUtils.info("TradeFragment,----DS onReceiveValue value=${ThemeSettings.getThemeInt()}")
                }
            }
        }
    }

    override fun network(status: Int) {

    }

    /**
     * When the app setting is on, AutoSize's global density conversion runs before each view this
     * activity inflates.
     */
    override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
        if (MyApplication.isAutoSizeEnabled()) {
            //适配今日头条
            AutoSize.autoConvertDensityOfGlobal(this)
        }
        return super.onCreateView(parent, name, context, attrs)
    }

    //销毁Webview
    override fun onDestroy() {
        //销毁webView先移除父控件
        bindingView.bottomLayout.removeAllViews()
        if (isPdf) {
            pdfView.recycle()
        } else {
            webView.removeAllViews()
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The hardware back key also walks WebView history before falling back to the default
        // behaviour.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        if (pageType == 402) {
            mImmersionBar.statusBarDarkFont(true).transparentStatusBar().init()
        }

        // When either account check from the base class returns true, the page is reloaded on
        // resume so it reflects the current account. PDFs are left as they are.
        if (isSwiftAccount() || isSwiftSecurityAccount()) {
            if (!isPdf) {
                LogUtils.info("TradeFragment,========>切换账户了，需要更新webView")
                webView.reload()
            }
        }
    }


    /** ---------------------------------------------------------------------------------------
     * 分享之WX
     *
     * ------------------------------------------------------------------------------------------
     */
    private fun onWeChatClick(dialog: WebViewActivity, s: SharePopWindow, v: View) {
        // With "shareNews" the popup closes and article details are fetched for the "wFriends"
        // channel. With "shareImg" the page is first asked whether it has "postBase64". Any other
        // value does nothing.
        when (dialog.accessToken) {
            "shareNews" -> {
                s.dismiss()
                dialog.requestStockDetail("wFriends")
            }

            "shareImg" -> {
                dialog.webView.hasJavascriptMethod("postBase64") { had ->
                    onWeChatBase64(dialog, s, had)
                }
            }
        }
    }

    private fun onWeChatBase64(dialog: WebViewActivity, s: SharePopWindow, had: Boolean) {
        // postBase64 is called with one empty string argument, and its reply is handed to the
        // share step.
        LogUtils.info("TradeFragment,------->had postBase64:$had")
        if (had) {
            dialog.webView.callHandler(
                "postBase64",
                arrayOf("")
            ) { base64Str: Any? ->
                shareWeChatImage(s, dialog, base64Str)
            }
        }
    }

    private fun shareWeChatImage(s: SharePopWindow, dialog: WebViewActivity, base64Str: Any?) {
        LogUtils.info("TradeFragment,---------base64Str:$base64Str")
        // A null reply or a reply of "{}" counts as no image. The popup stays open and nothing is
        // shared.
        if (base64Str == null || base64Str.toString() == "{}") {
            CommonUtils.logDebug("picture base64 is empty")
            return
        }
        s.dismiss()
        ShareHelper.shareImage(dialog, base64Str.toString(), SHARE_MEDIA.WEIXIN)
    }

    /** ---------------------------------------------------------------------------------------
     * 分享之WX朋友圈
     * ------------------------------------------------------------------------------------------
     */
    private fun onWeChatCircleClick(dialog: WebViewActivity, s: SharePopWindow, v: View) {
        // The same flow as the first share button, but with the "wCircles" channel and
        // WEIXIN_CIRCLE as the image target.
        when (dialog.accessToken) {
            "shareNews" -> {
                s.dismiss()
                dialog.requestStockDetail("wCircles")
            }

            "shareImg" -> {
                dialog.webView.hasJavascriptMethod("postBase64") { had ->
                    onWeChatCircleBase64(dialog, s, had)
                }
            }
        }
    }

    private fun onWeChatCircleBase64(
        dialog: WebViewActivity,
        s: SharePopWindow,
        had: Boolean,
    ) {
        LogUtils.info("TradeFragment,------->had postBase64:$had")
        if (had) {
            dialog.webView.callHandler(
                "postBase64",
                arrayOf("")
            ) { base64Str: Any? ->
                shareWeChatCircleImage(s, dialog, base64Str)
            }
        }
    }

    private fun shareWeChatCircleImage(s: SharePopWindow, dialog: WebViewActivity, base64Str: Any?) {
        LogUtils.info("TradeFragment,---------base64Str:$base64Str")
        // The same empty-image rule as the first share button, with WEIXIN_CIRCLE as the target.
        if (base64Str == null || base64Str.toString() == "{}") {
            CommonUtils.logDebug("picture base64 is empty")
            return
        }
        s.dismiss()
        ShareHelper.shareImage(dialog, base64Str.toString(), SHARE_MEDIA.WEIXIN_CIRCLE)
    }

    /** ---------------------------------------------------------------------------------------
     * 分享之WhatsApp
     * ------------------------------------------------------------------------------------------
     */
    private fun onWhatsAppClick(dialog: WebViewActivity, s: SharePopWindow, v: View) {
        // Unlike the other two buttons, the "shareImg" branch closes the popup before the page
        // replies, so an empty image closes it without sharing anything.
        when (dialog.accessToken) {
            "shareNews" -> {
                s.dismiss()
                dialog.requestStockDetail("whatsApp")
            }

            "shareImg" -> {
                s.dismiss()
                dialog.webView.hasJavascriptMethod("postBase64") { had ->
                    onWhatsAppBase64(dialog, s, had)
                }
            }
        }
    }

    private fun onWhatsAppBase64(
        dialog: WebViewActivity,
        s: SharePopWindow,
        had: Boolean,
    ) {
        LogUtils.info("TradeFragment,------->had postBase64:$had")
        if (had) {
            dialog.webView.callHandler(
                "postBase64",
                arrayOf("")
            ) { base64Str: Any? ->
                shareWhatsAppImage(s, dialog, base64Str)
            }
        }
    }

    private fun shareWhatsAppImage(s: SharePopWindow, dialog: WebViewActivity, base64Str: Any?) {
        LogUtils.info("TradeFragment,---------base64Str:$base64Str")
        // The same empty-image rule, with WHATSAPP as the share target.
        if (base64Str == null || base64Str.toString() == "{}") {
            CommonUtils.logDebug("picture base64 is empty")
            return
        }
        s.dismiss()
        ShareHelper.shareImage(dialog, base64Str.toString(), SHARE_MEDIA.WHATSAPP)
    }

    /** ---------------------------------------------------------------------------------------
     * 获取详情
     * ------------------------------------------------------------------------------------------
     */
    private fun requestStockDetail(channel: String) {
        // The dialog is shown on the caller's thread. The request runs on the IO dispatcher inside
        // lifecycleScope, so it is cancelled if the activity is destroyed. The dialog is dismissed
        // and the result and channel are passed to ShareArticleCoroutine on the main thread.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("market", market)
                put("id", stockId)
            }

            val accessResult = withContext(Dispatchers.IO) {
                ApiClientFactory.getApiByIndex(this@WebViewActivity, 1).getNewsDetail(params)
            }

            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                ShareArticleCoroutine(accessResult, channel)
            }
        }
    }

    /**
     * 退出全屏
     */
    private fun hideCustomView() {
        // Does nothing unless a custom view is showing. Otherwise it restores the window flags,
        // removes the holder, clears the state, and only then tells WebView the view is hidden.
        if (fullscreenView == null) {
            return
        }
        setFullscreenFlags(true)
        val decor = window.decorView as FrameLayout
        decor.removeView(fullscreenContainer)
        fullscreenContainer = null
        fullscreenView = null
        customViewCallback?.onCustomViewHidden()
        webView.visibility = View.VISIBLE
    }

    private fun setFullscreenFlags(visible: Boolean) {
        // FLAG_FULLSCREEN is the mask, so visible = true writes 0 and clears the flag, and false
        // sets it.
        val flag = if (visible) {
            0 // NormalMode
        } else {
            WindowManager.LayoutParams.FLAG_FULLSCREEN // FullscreenMode
        }
        window.setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun addFullscreenView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A second custom view while one is showing is refused by telling its callback at once
        // that it was hidden.
        if (fullscreenView != null) {
            callback.onCustomViewHidden()
            return
        }
        val decor = window.decorView
        val rootView = decor as FrameLayout
        // The holder is added to the decor view, so it covers the whole window, header included.
        fullscreenContainer = FullscreenHolder(this@WebViewActivity)
            .apply { addView(view, fullscreenLayoutParams) }
        rootView.addView(fullscreenContainer, fullscreenLayoutParams)
        fullscreenView = view
        setFullscreenFlags(false)
        customViewCallback = callback
    }

    inner class ChromeClient : WebChromeClient() {

        // 视频播放相关的方法
        override fun getVideoLoadingProgressView(): View {
            val frameLayout = FrameLayout(this@WebViewActivity)
            frameLayout.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return frameLayout
        }


        // 获取网页标题
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            LogUtils.info("TradeFragment,----title:$title")
            if (title == null) {
                return
            }
            // Titles containing "#/dashboard/" leave the header untouched. Any other title sets
            // the content margin from titleBarHidden, either the status view plus header heights
            // or 0, and becomes the subtitle.
            if (title.contains("#/dashboard/")) {
                //有顶部控件的
            } else {
                val offset = if (!titleBarHidden) {
                    if (bindingView.statusView.alpha == 0f) {
                        bindingView.statusView.alpha = 1f
                        bindingView.headerLayout.alpha = 1f
                        bindingView.statusView.isClickable = true
                        bindingView.headerLayout.isClickable = true
                    }

                    bindingView.statusView.height + bindingView.headerLayout.height
                } else {
                    if (bindingView.statusView.alpha == 1f) {
                        bindingView.statusView.alpha = 0f
                        bindingView.headerLayout.alpha = 0f
                        bindingView.statusView.isClickable = false
                        bindingView.headerLayout.isClickable = false
                    }
                    0
                }
                bindingView.bottomLayout.layoutParams?.let {
                    if (it is RelativeLayout.LayoutParams) {
                        it.topMargin = offset
                        bindingView.bottomLayout.layoutParams = it
                    }
                }
                pageTitle = title
                bindingView.subtitleText.text = title
            }
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
            // Only a call with both a view and a callback enters fullscreen.
            if (view != null && callback != null) {
                addFullscreenView(view, callback)
            }
        }

        override fun onHideCustomView() {
            hideCustomView()
        }

        @SuppressLint("CheckResult")
        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?,
        ): Boolean {
            if (fileChooserParams != null) {
                acceptType = fileChooserParams.acceptTypes[0]
                val permissions = when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                        when {
                            acceptType.contains("video") -> {
                                arrayOf<String>(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_VIDEO
                                )
                            }

                            acceptType.contains("audio") -> {
                                arrayOf<String>(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_AUDIO
                                )
                            }

                            acceptType.contains("image") -> {
                                arrayOf<String>(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            }

                            else -> {
                                arrayOf<String>(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_MEDIA_VIDEO,
                                    Manifest.permission.READ_MEDIA_AUDIO,
                                    Manifest.permission.READ_MEDIA_IMAGES
                                )
                            }
                        }
                    }

                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                        arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    }

                    else -> {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                }

                // 有任一权限被拒绝时先申请权限
                val permissionMissing = permissions.any { androidx.core.content.ContextCompat.checkSelfPermission(this@WebViewActivity, it) == -1 }
                if (permissionMissing) {
                    RxPermissions(this@WebViewActivity).requestEach(*permissions)
                        .subscribe { _ ->
                            this@WebViewActivity.filePathCallback?.onReceiveValue(arrayOf())
                            this@WebViewActivity.filePathCallback = null
                        }
                    return false
                }

                // Returning true means the activity now owns the callback and answers it from
                // onActivityResult, or from openFileChooser when acceptType is empty.
                this@WebViewActivity.filePathCallback = filePathCallback
                openFileChooser()
                return true
            }
            // Without parameters, any earlier pending callback is answered empty and cleared
            // before the default behaviour runs.
            this@WebViewActivity.filePathCallback?.onReceiveValue(arrayOf())
            this@WebViewActivity.filePathCallback = null
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams)
        }
    }


    /**
     * Absorbs every touch so that nothing under the fullscreen view reacts, and shows a plain
     * background behind it.
     */
    class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(evt: MotionEvent?): Boolean {
            return true
        }

        init {
            setBackgroundColor(ctx.getColor(R.color.fullscreen_background))
        }
    }

    private fun loadLocalFile(locFile: File) {
        // A missing file only logs. Callers have already completed the indicator, so the screen
        // stays empty.
        if (!locFile.isFile) {
            LogUtils.debug("--------->locFile load error  isPDF:$isPdf")
            return
        }
        if (isPdf) {
            pdfView.fromFile(locFile).enableSwipe(true).enableDoubletap(true).defaultPage(0).load()
        } else {
            // In web mode the local path is passed to loadUrl as it stands.
            webView.loadUrl(locFile.path)
        }
    }

    private fun loadPdfUrl() {
        LogUtils.info("TradeFragment,-----pdfUrl------:$url")
        val file = url
        bindingView.indicator.start()
        // The cache key is the downloads folder plus the file name that MediaFiles takes from the
        // URL, so a later open of the same URL reads the local copy.
        val locFilePath = "${MediaFiles.getDownloadsPath(this@WebViewActivity)}/${MediaFiles.getFileNameFromPath(file)}"
        val locFile = File(locFilePath)
        if (MediaFiles.fileExists(locFile)) {
            setRefreshing(false)
            bindingView.indicator.complete()
            loadLocalFile(locFile)
        } else {
            downloadFile(file, locFilePath)
        }
    }

    private fun openFileChooser() {
        // Without an accept type there is nothing to choose, so the page gets an empty answer
        // straight away.
        if (TextUtils.isEmpty(acceptType)) {
            CommonUtils.logDebug("Unknown type")
            filePathCallback?.onReceiveValue(arrayOf())
            filePathCallback = null
            return
        }
        val isVideo = acceptType.contains("video")
        // The target file and its uri are created before launch because handleFileChooserResult
        // falls back to cameraFilePath when the result has no data.
        cameraFilePath = if (isVideo) MediaFiles.createVideoPath(this@WebViewActivity) else MediaFiles.createPicturePath(this@WebViewActivity)
        cameraUri = getCameraUri(this@WebViewActivity, File(cameraFilePath))

        val initialIntent = listOf<Intent>()
            .toMutableList()

        val captureIntent = if (isVideo) {
            // Video capture sends no EXTRA_OUTPUT, so the camera returns its own uri. It asks for
            // quality 1, at most 9 seconds and at most 19 × 1024 × 1024 = 19,922,944 bytes.
            Intent("android.media.action.VIDEO_CAPTURE").apply {
                putExtra("android.intent.extra.videoQuality", 1)
                putExtra(MediaStore.EXTRA_DURATION_LIMIT, 9)
                putExtra("android.intent.extra.sizeLimit", (19f * 1024 * 1024).toLong())
            }
        } else {
            Intent("android.media.action.IMAGE_CAPTURE").apply {
                // With EXTRA_OUTPUT the camera writes to cameraUri and usually returns no data
                // uri, which is the case handleFileChooserResult covers with cameraFilePath.
                putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
            }
        }
        captureIntent.addCategory(Intent.CATEGORY_DEFAULT)
        initialIntent.add(captureIntent)

        try {
            val pickIntent = Intent("android.intent.action.GET_CONTENT")
            // Video picks send GET_CONTENT without a category or MIME type, while other types
            // restrict the picker to openable files of acceptType.
            if (!isVideo) { //视频不需要调用以下两个
                pickIntent.addCategory(Intent.CATEGORY_OPENABLE) //是否能打开该类型的文件
                pickIntent.type = acceptType
            }
            val chooserIntent = Intent.createChooser(pickIntent, CommonUtils.getString(this@WebViewActivity, R.string.file_chooser_title))
            // The capture intent is offered next to the pickers inside the same chooser.
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntent.toTypedArray())
            startActivityForResult(chooserIntent, fileChooserRequestCode)
        } catch (e: Exception) {
            CommonUtils.logDebug(CommonUtils.getString(this@WebViewActivity, R.string.file_chooser_error))
        }
    }

    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == fileChooserRequestCode && filePathCallback != null) {
            val results: MutableList<Uri> = mutableListOf()
            // Four outcomes are possible. OK with no data means the camera file: a video goes to
            // handleChosenFiles and an image is compressed first. OK with data delivers the uri,
            // or sends a video through the size check. Anything else answers an empty array, which
            // cancels the input.
            if (resultCode == RESULT_OK) {
                val result = data?.data
                if (result == null) {
                    if (acceptType.contains("video")) {
                        results.add(getCameraUri(this@WebViewActivity, File(cameraFilePath)))
                        handleChosenFiles(results)
                    } else {
                        // Compressor.compress suspends on the Default dispatcher, and the callback
                        // is answered on Main with the compressed file's FileProvider uri.
                        lifecycleScope.launch(Dispatchers.Default) {
                            val imageFile = Compressor.compress(this@WebViewActivity, File(cameraFilePath))
                            withContext(Dispatchers.Main) {
                                results.add(getCameraUri(this@WebViewActivity, imageFile))
                                filePathCallback?.onReceiveValue(results.toTypedArray())
                                filePathCallback = null
                            }
                        }
                    }
                } else {
                    results.add(result)
                    if (acceptType.contains("video")) {
                        handleChosenFiles(results)
                    } else {
                        filePathCallback?.onReceiveValue(results.toTypedArray())
                        filePathCallback = null
                    }
                }
            } else {
                filePathCallback?.onReceiveValue(results.toTypedArray())
                filePathCallback = null
            }
        }
    }

    /**
     * Only the first uri is checked. Its content is copied into app storage to measure the size,
     * and any exception delivers the original uri unchanged.
     */
    private fun handleChosenFiles(results: MutableList<Uri>) {
        if (results.isNotEmpty()) {
            try {
                var sourcePath: String?
                if (copyContentToCache(this@WebViewActivity, results[0]).also { sourcePath = it } != null) {
                    var sourceSize = 0L
                    if (copyContentToCache(this@WebViewActivity, results[0]) != null) {
                        sourceSize = getFileSize(File(sourcePath!!))
                    }
                    // 如果文件大于9M则压缩文件
                    if (sourceSize > 9 * 1024 * 1024) {
                        // Transcoding runs on its own thread. The callback is then answered later
                        // from the progress listener through finishCompressedVideo, not here.
                        Thread {
                            compressVideoFor(results)
                        }.start()
                    } else {
                        filePathCallback?.onReceiveValue(results.toTypedArray())
                        filePathCallback = null
                    }
                } else {
                    filePathCallback?.onReceiveValue(results.toTypedArray())
                    filePathCallback = null
                }
            } catch (e: Exception) {
                LogUtils.debug("------1:${e.message}")
                filePathCallback?.onReceiveValue(results.toTypedArray())
                filePathCallback = null
            }
        } else {
            filePathCallback?.onReceiveValue(results.toTypedArray())
            filePathCallback = null
        }
    }

    /**
     * 开启线程压缩视频
     */
    private fun compressVideoFor(results: MutableList<Uri>) {
        compressedVideoPath = MediaFiles.createVideoPath(this@WebViewActivity)
        val sourceVideoInfo = readVideoInfo(results[0])
        // The output is 540 px wide and keeps the source aspect ratio. A 1920×1080 source gives
        // 1080 / 1920 × 540 = 303.75, which becomes 303; a 1080×1920 source gives 960. A width of
        // 0 divides by zero in floating point, which yields NaN or Infinity rather than an
        // exception.
        val outWidth = 540 //自定义输出宽度
        val outHeight = (sourceVideoInfo.originHeight.toFloat() / sourceVideoInfo.originWidth.toFloat() * outWidth).toInt()
        try {
            VideoProcessor.processor(this@WebViewActivity)
                .input(results[0])
                .output(compressedVideoPath)
                .outWidth(outWidth)
                .outHeight(outHeight)
                .progressListener(compressProgressListener)
                .process() //开启任务
        } catch (e: Exception) {
            e.printStackTrace()
            // If the processor throws, the untranscoded original uri is delivered instead.
            filePathCallback?.onReceiveValue(results.toTypedArray())
            filePathCallback = null
        }
    }

    /**
     * 复制Uri内容到目标文件
     */
    private fun copyUriToFile(context: Context, srcUri: Uri?, dstFile: File) {
        // A null uri or a null input stream writes nothing. Exceptions are printed, not rethrown,
        // so the caller cannot tell whether the copy succeeded.
        if (srcUri == null) {
            return
        }
        try {
            val inputStream = context.contentResolver.openInputStream(srcUri) ?: return
            val outputStream: OutputStream = FileOutputStream(dstFile)
            copyStream(inputStream, outputStream)
            inputStream.close()
            outputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Throws(Exception::class)
    private fun copyStream(input: InputStream, output: OutputStream) {
        // Copies in 2048-byte chunks until read returns -1. Closing the buffered wrappers in
        // finally also closes the streams they wrap.
        val buffer = ByteArray(2048)
        val bufferedInput = BufferedInputStream(input, 2048)
        val bufferedOutput = BufferedOutputStream(output, 2048)
        try {
            while (true) {
                val read = bufferedInput.read(buffer, 0, 2048)
                if (read == -1) {
                    break
                }
                bufferedOutput.write(buffer, 0, read)
            }
            bufferedOutput.flush()
        } finally {
            try {
                bufferedOutput.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                bufferedInput.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取视频宽高和码率
     */
    private fun readVideoInfo(uri: Uri): VideoInfoBean {
        val retriever = MediaMetadataRetriever()
        // Missing metadata becomes 0, so callers must allow for a zero width, height or bitrate.
        retriever.setDataSource(this, uri)
        val videoInfo = VideoInfoBean()
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
        videoInfo.originWidth = width?.toInt() ?: 0
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
        videoInfo.originHeight = height?.toInt() ?: 0
        val bitrate = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
        videoInfo.bitrate = bitrate?.toInt() ?: 0
        LogUtils.debug("-------" + GsonBuilder().create().toJson(videoInfo))
        return videoInfo
    }

    /**
     * 时间戳加Uri路径最后一段作为文件名
     */
    private fun getFileName(uri: Uri?): String? {
        // Prefixes the last path segment with the current time in milliseconds, so repeated copies
        // of one uri do not collide. A path with no slash, or no path at all, appends the text
        // "null" instead.
        var name: String? = null
        if (uri == null) {
            return null
        }
        val path = uri.path
        if (path != null) {
            val index = path.lastIndexOf('/')
            if (index != -1) {
                name = path.substring(index + 1)
            }
        }
        return "${System.currentTimeMillis()}$name"
    }

    private fun copyContentToCache(context: Context, contentUri: Uri): String? {
        val filesDir = context.filesDir
        val fileName = getFileName(contentUri)
        // getFileName returns null only for a null uri, so any real uri passes this check. ".jpg"
        // is appended whatever the content is, and the path is returned even when the copy wrote
        // nothing.
        if (!TextUtils.isEmpty(fileName)) {
            val file = File(filesDir.toString() + File.separator + fileName + ".jpg")
            copyUriToFile(context, contentUri, file)
            return file.absolutePath
        }
        return null
    }

    private fun getFileSize(file: File): Long {
        var size = 0L
        try {
            if (file.exists()) {
                // For a freshly opened FileInputStream on a regular file, available() is the
                // number of bytes left, which is the file size. It is an Int, so it cannot go
                // above about 2 GiB.
                size = FileInputStream(file).use { it.available().toLong() }
                LogUtils.debug("-------$size")
            } else {
                CommonUtils.logDebug("File does not exist")
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return size
    }

    private fun getCameraUri(context: Context, file: File): Uri {
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for this app. Files outside that provider's configured paths make getUriForFile
        // throw.
        return FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    }

}
