/*
 * Shows a financial summary web page inside a fragment. initView reads symbol, market and security
 * type from the argument bundle and attaches one lazily built DWebView, with a LoadFailedView
 * overlay, to the frame layout. initData then builds the page URL on the first call, or asks the
 * overlay to reload on later calls. SslWebViewClient updates the indicator, the overlay and the
 * host's SwitchCallback as pages start, finish or fail. The shared isUrlLoaded flag, set before a
 * load, makes the next history update clear the back stack.
 */
package fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.http.SslError
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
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
import app.UpDownSettings
import base.BaseFragment
import com.meldatro.R
import com.meldatro.databinding.IndicatorFrameBinding
import event.ThemeSuccess
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import utils.CommonUtils
import utils.JsBridge
import utils.LogUtils
import views.LoadFailedView
import views.webView.DWebView

/**
 * 描述：财务概览页面
 *
 */
@SuppressLint("SetJavaScriptEnabled")
class TradeFragment3(private val layoutRes:Int=R.layout.t2):BaseFragment<IndicatorFrameBinding>() {
    /**
     * Blank until initData builds it; initData uses a blank value to choose between the first load
     * and a reload.
     */
    private var url = ""
    private var symbol=""
    private var market=""
    private var securityType=""
    /**
     * Starts true so the first history update after a fresh load clears history;
     * doUpdateVisitedHistory sets it back to false and applyConfig sets it again before loading
     * the URL.
     */
    private var isUrlLoaded = true



    private val contextRef: WeakReference<Context> by lazy {
        WeakReference(mContext)
    }
    private val switchCallback: SwitchCallback by lazy {
        // The host context is cast without a check, so first use throws ClassCastException if the
        // host does not implement SwitchCallback.
        contextRef.get() as SwitchCallback
    }
    private val loadFailedView: LoadFailedView by lazy {
        // bindView(webView) reads the webView property, so building the overlay also builds the
        // web view.
        LoadFailedView(mContext).apply { bindView(webView) }
    }
    private val webView: DWebView by lazy {
        DWebView(mContext).apply {
            setBackgroundColor(CommonUtils.getSkinColor(mContext, R.color.f))
            overScrollMode = View.OVER_SCROLL_NEVER
            // Tells the host whether the page is at the top; for example, scrollY 0 sends true and
            // 120 sends false.
            setOnScrollChangeListener { _, _, scrollY, _, _ ->
                switchCallback.setScrollAtTop(scrollY <= 0)
            }
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                setSupportZoom(false)
                domStorageEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
            }

            // Exposes JsBridge to page scripts under a null namespace.
            addJavascriptObject(JsBridge(activity),null)

            // Gets both the fragment and this view, so it can change fragment state and clear this
            // view's history.
            webViewClient = SslWebViewClient(this@TradeFragment3, this)
            webChromeClient = TradeChromeClient(mContext)
        }
    }

    class SslWebViewClient(private val activity: TradeFragment3, private val webView: DWebView) : WebViewClient() {
        /**
         * Clears history only on the first update after isUrlLoaded was set, so Back cannot return
         * to pages from before that load; later updates keep their history.
         */
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            //页面重新加载后清除历史记录
            if (activity.isUrlLoaded) {
                webView.clearHistory()
                activity.isUrlLoaded = false
            }
        }

        override fun onPageFinished(view: WebView, url: String) {
            activity.switchCallback.onSwitch(true)
            activity.bindView.indicator.complete()
            activity.loadFailedView.bindLoadResult()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            activity.bindView.indicator.start()
            activity.loadFailedView.bindLoadStatus(null)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            activity.bindView.indicator.complete()
            // Sends onSwitch(true) on failure too, so the host gets the same signal as on success;
            // only the overlay receives the error.
            activity.switchCallback.onSwitch(true)
            activity.loadFailedView.bindLoadStatus(error)
        }

        @SuppressLint("WebViewClientOnReceivedSslError")
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
            // The positive button, the negative button and Back all cancel the handler, so the
            // load never goes on past the SSL error; onSwitch(true) fires once the dialog shows,
            // without waiting for a choice.
            val builder = AlertDialog.Builder(activity.mContext)
            builder.setMessage(CommonUtils.getString(activity.mContext, R.string.nn))
            builder.setPositiveButton(CommonUtils.getString(activity.mContext, R.string.qg)) { _: DialogInterface?, _: Int -> handler?.cancel() }
            builder.setNegativeButton(CommonUtils.getString(activity.mContext, R.string.Bi)) { _: DialogInterface?, _: Int -> handler?.cancel() }

            builder.setOnKeyListener { dialo: DialogInterface, keyCode: Int, event: KeyEvent ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    handler?.cancel()
                    dialo.dismiss()
                    true
                } else {
                    false
                }
            }
            val dialog = builder.create()
            dialog.show()
            activity.switchCallback.onSwitch(true)
        }
    }

    override fun getLayoutRes(): Int=layoutRes

    private inner class TradeChromeClient(val context: Context) : WebChromeClient() {

        override fun getVideoLoadingProgressView(): View {
            // Supplies an empty full-size frame as the video loading view.
            val frameLayout = FrameLayout(context)
            frameLayout.layoutParams =
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return frameLayout
        }

        override fun onShowCustomView(view: View, callback: CustomViewCallback) {

        }

        override fun onHideCustomView() {

        }

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

  override fun initData() {
      // For example, getUpDown() returning 0 puts upDownType=1 into the URL; the query values come
      // from fields that initView filled, so initView must run first.
      if (url.isBlank()) {
          //tab页面第一次运行
          url = AppConfig.getHostNews()+"/static/#/dashboard/finance/summary?symbol="+symbol+"&market="+market+"&securityType="+securityType+"&upDownType=${UpDownSettings.getUpDown()+1}"
          webView.loadUrl(url)
          LogUtils.h("TradeFragment,----Web:$url")
      } else {
          //加载失败后再切换回来
          loadFailedView.reload()
      }
  }

    override fun initView() {
        // securityType falls back to "1" only when the key is missing; symbol and market become
        // empty strings when missing or null.
        var arg=argumentBundle
        symbol= arg.getString("symbol")?:""
        market=arg.getString("market")?:""
        securityType=arg.getString("securityType","1")
        // Clears the frame first so the single web view and its overlay are added once.
        bindView.frameLayout.removeAllViews()
        bindView.frameLayout.addView(webView)
        bindView.frameLayout.addView(loadFailedView)
    }

    override fun network(status: Int) {
        mNetworkStatus = status
        // Reloads only while shown, when status is 1 and data is not yet initiated.
        if (isShow&&status == 1&&!isDataInitiated) {
            webView.reload()
        }
    }

    override fun onDestroy() {
        // Detaches the web view from the layout before destroying it.
        bindView.frameLayout.removeAllViews()
        webView.removeAllViews()
        webView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Resets the host's scroll flag to top when the fragment stops being active.
        switchCallback.setScrollAtTop(true)
    }

    fun reloadIfShown() {
        if (isShow) {
            loadFailedView.reload()
        }
    }

    @Subscribe
    fun themeSuccess(event: ThemeSuccess?) {
        if (event != null) {
            webView.setBackgroundColor(CommonUtils.getSkinColor(mContext, R.color.f))
            // Asks the page asynchronously whether it defines setConfig and passes the answer to
            // applyConfig.
            webView.hasJavascriptMethod("setConfig") { hasSetConfig -> applyConfig(hasSetConfig) }
        }
    }

    private fun applyConfig(hasSetConfig: Boolean) {
        LogUtils.h("TradeFragment,=====>had setConfig?=$hasSetConfig")
        if (hasSetConfig) {
            // Sends the theme number as a string in a one-element argument array.
            webView.callHandler("setConfig", arrayOf("" + ThemeSettings.getThemeInt())) { _ ->
                LogUtils.h("TradeFragment,----DS onReceiveValue value=${ThemeSettings.getThemeInt()}")
            }
        } else {
            //页面不支持setConfig时重新加载
            isUrlLoaded = true
            webView.loadUrl(url)
        }
    }

    /**
     * The host context must implement this to receive load results and scroll position.
     */
    interface SwitchCallback {
        fun onSwitch(isSuccess: Boolean)
        fun setScrollAtTop(isTop: Boolean)
    }
}
