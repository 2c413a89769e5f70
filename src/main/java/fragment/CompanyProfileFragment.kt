/*
 * Shows a web page for one symbol, market and security type in a DWebView, with a LoadFailedView
 * stacked above it in the binding's frame layout. initView reads the arguments and stacks the
 * views, and initData builds the URL once and reloads on later calls. The WebViewClient callbacks
 * drive the progress indicator, the failure view and the host's TabSwitchCallback. A theme event
 * either pushes the theme into the page through a JavaScript handler or reloads the URL;
 * clearHistoryPending makes the next history update empty the back stack.
 */
package fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import app.AppConfig
import app.ThemeSettings
import base.BaseFragment
import com.meldatro.R
import com.meldatro.databinding.IndicatorFrameBinding
import event.ThemeSuccess
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import utils.CommonUtils
import utils.JsBridge
import utils.LogUtils
import views.LoadFailedView
import views.webView.DWebView

@SuppressLint("SetJavaScriptEnabled")
class CompanyProfileFragment(private val layoutRes: Int = R.layout.t2): BaseFragment<IndicatorFrameBinding>(), OnRefreshListener {
    /**
     * Built on first access; initView's addView is normally that access, so the client, settings
     * and bridge are in place before initData loads anything.
     */
    private val webView: DWebView by lazy {

        DWebView(mContext).apply {
            setBackgroundColor(CommonUtils.getSkinColor(mContext, R.color.f))
            overScrollMode = View.OVER_SCROLL_NEVER
            // Reports scrollY of 0 or less as "at top" on every scroll change, so the host always
            // sees the current state.
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                switchCallback.setScrollAtTop(scrollY <= 0)
            }
            with(this.settings) {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                setSupportZoom(false)
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }
            addJavascriptObject(JsBridge(activity), null)
            webViewClient = object : WebViewClient() {
                // The flag starts true and applyConfig sets it again, so after the first load or a
                // theme reload the back stack holds no earlier pages.
                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    if (clearHistoryPending) {
                        clearHistory()
                        clearHistoryPending = false
                    }
                }

                // Finishing a load tells the host the content is visible, stops the indicator and
                // lets the failure view settle its state from the last recorded status.
                override fun onPageFinished(view: WebView, url: String) {
                    switchCallback.onSwitch(true)
                    bindView.indicator.complete()
                    loadFailedView.bindLoadResult()
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    bindView.indicator.start()
                    // Clears any earlier error so a retry that succeeds does not keep the failure
                    // view shown.
                    loadFailedView.bindLoadStatus(null)
                }

                override fun onReceivedError(view: WebView,
                                             request: WebResourceRequest,
                                             error: WebResourceError) {
                    super.onReceivedError(view, request, error)
                    // Errors from images, scripts and other subresources are ignored; only a
                    // main-frame failure replaces the page with the failure view.
                    if (!request.isForMainFrame) return
                    bindView.indicator.complete()
                    switchCallback.onSwitch(true)
                    loadFailedView.bindLoadStatus(error)
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
                    switchCallback.onSwitch(true)
                    AlertDialog.Builder(mContext)
                        .setMessage(CommonUtils.getString(mContext, R.string.nn))
                        .setPositiveButton(CommonUtils.getString(mContext, R.string.qg)) { _: DialogInterface?, _: Int -> handler?.cancel() }
                        .setNegativeButton(CommonUtils.getString(mContext, R.string.Bi)) { _: DialogInterface?, _: Int -> handler?.cancel() }
                        .setOnKeyListener { di: DialogInterface, keyCode: Int, event: KeyEvent ->
                            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                                handler?.cancel()
                                di.dismiss()
                                true
                            } else false
                        }
                        .create().show()
                }
            }
            webChromeClient = ProfileChromeClient(mContext)
        }
    }
    /**
     * Holds the host context weakly, so this fragment does not keep it alive.
     */
    private val contextRef: WeakReference<Context> by lazy { WeakReference(mContext) }
    val switchCallback: TabSwitchCallback by lazy {
        // Unchecked cast: it throws if the host context does not implement TabSwitchCallback or
        // has already been collected.
        contextRef.get() as TabSwitchCallback
    }
    /**
     * Binding to webView forces the WebView to be built, so reload here acts on the same instance
     * that is in the layout.
     */
    private val loadFailedView by lazy{ LoadFailedView(mContext).apply { bindView(webView) } }

    override fun getLayoutRes() = layoutRes

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFailedView.reload()
    }
    /**
     * Reloads only while the fragment is shown; otherwise it does nothing.
     */
    fun reloadIfShown(){ if(isShow) loadFailedView.reload() }

    /**
     * hadSetConfig comes from hasJavascriptMethod. If the page exposes setConfig, it gets themeInt
     * as a one-element string array; if not, the whole URL reloads and its history is cleared.
     */
    private fun applyConfig(hadSetConfig: Boolean) {
        LogUtils.h("TradeFragment,=====>had setConfig?=$hadSetConfig")
        if (hadSetConfig) {
            webView.callHandler("setConfig", arrayOf("${ThemeSettings.themeInt}")) { logConfigReceived(it) }
        } else {
            clearHistoryPending = true
            webView.loadUrl(url)
        }
    }

    private fun logConfigReceived(value: Int?) {
        LogUtils.h("TradeFragment,----DS onReceiveValue value=${ThemeSettings.themeInt}")
    }

    private var clearHistoryPending = true
    private var url: String = ""
    private var symbol = ""
    private var market = ""
    private var securityType = ""

    override fun initData() {
        // url is blank only before the first load. For example, symbol X, market US and security
        // type 1 give ".../profile?symbol=X&market=US&securityType=1", which is kept for later
        // reloads.
        if (url.isBlank()){
            url = "${AppConfig.hostNews}/static/#/dashboard/company/profile?symbol=${symbol}&market=${market}&securityType=${securityType}"
            webView.loadUrl(url)
            LogUtils.h("TradeFragment,----Web:${url}")
        }else {
            loadFailedView.reload()
        }
    }

    override fun initView() {
        argumentBundle.apply {
            symbol = getString("symbol") ?: ""
            market = getString("market") ?: ""
            // Falls back to "1" when the argument key is absent.
            securityType = getString("securityType", "1")
        }
        bindView.frameLayout.run {
            // Clearing first detaches the WebView from any earlier pass, so adding it again cannot
            // fail for already having a parent.
            removeAllViews()
            addView(webView)
            // Added last, so it draws above the WebView.
            addView(loadFailedView)
        }
    }

    override fun network(networkType: Int) {
        mNetworkStatus = networkType
        // Loads late only when the fragment is shown, networkType is 1 and no data has been
        // initiated yet.
        if (isShow && networkType == 1 && !isDataInitiated){
            initData()
        }
    }

    override fun onDestroy() {
        // Detaches the WebView from the layout before destroying it and before the base class
        // tears down.
        bindView.frameLayout.removeAllViews()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        // A paused fragment reports "at top", so the host does not act on a stale scroll position.
        switchCallback.setScrollAtTop(true)
    }

    private inner class ProfileChromeClient(val context: Context) : WebChromeClient() {
        /**
         * Empty overrides: full-screen requests from the page are ignored.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {}
        override fun onHideCustomView() {}
        override fun onProgressChanged(view: WebView, progress: Int) {
            super.onProgressChanged(view, progress)
        }

        /**
         * Supplies an empty full-size container as the video loading view.
         */
        override fun getVideoLoadingProgressView(): View {
            return FrameLayout(context).apply { layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT) }
        }
    }

    @Subscribe
    fun themeSuccess(message: ThemeSuccess?) {
        message ?: return
        webView.setBackgroundColor(CommonUtils.getSkinColor(mContext, R.color.f))
        // The check is asynchronous; applyConfig runs when the page answers.
        webView.hasJavascriptMethod("setConfig") { applyConfig(it) }
    }

    interface TabSwitchCallback {
        fun onSwitch(visible: Boolean)
        fun setScrollAtTop(top: Boolean)
    }
}
