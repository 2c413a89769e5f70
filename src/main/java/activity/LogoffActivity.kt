/*
 * Shows an account-closure tips web page in a DWebView, with a loading indicator, a failure view
 * and the page title in the toolbar following each load. initView sets up the web view, its two
 * clients and the JsBridge object for page scripts, then places the web view and failure view in
 * the content layout. initData builds the page URL and starts the load. Back navigation depends on
 * login state, and a theme event repaints the web view and passes the theme to the page.
 */
package activity

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog

import app.ThemeSettings

import base.BaseActivity

import com.meldatro.R
import com.meldatro.databinding.BarHeaderBinding

import event.ThemeSuccess

import http.ApiClientFactory

import org.greenrobot.eventbus.Subscribe

import popWindow.LogoffExitPopWindow

import utils.ActivityUtils
import utils.JsBridge
import utils.LogUtils
import utils.getSkinColor
import utils.getSkinString

import views.LoadFailedView
import views.webView.DWebView

class LogoffActivity(private val layoutRes: Int = R.layout.e0) : BaseActivity<BarHeaderBinding>() {

    private val webView by lazy { DWebView(this@LogoffActivity) }

    private var  webUrl:String = ""

    /**
     * Bound to the web view and added after it in the content layout, so it sits above the page
     * when shown.
     */
    private val loadFailedView by lazy { LoadFailedView(this@LogoffActivity).apply { bindView(webView) } }

    /**
     * Lets the first history update clear earlier entries; after that, history is kept.
     */
    private var needsClearHistory = true

    /**
     * Created on the first back press while logged in; confirming returns to SettingActivity.
     */
    private val exitPopWindow by lazy {
        LogoffExitPopWindow(this@LogoffActivity).apply {
            setCallBack(object : LogoffExitPopWindow.ExitCallback{
                override fun onConfirm() {
                    ActivityUtils.backToActivity(SettingActivity::class.java)
                }

            })
        }
    }


    override fun getLayoutRes()=layoutRes



    override fun initData() {
        // The part after '#' is a client-side route inside the app_page bundle on the base H5
        // host.
        webUrl = ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/logoff/logoffTips"
        webView.loadUrl(webUrl)
        LogUtils.log("TradeFragment,-------webUrl:$webUrl")
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        bindingView.toolBar.back.setBackClickRun {

            onBackPressed()

        }

        webView.setBackgroundColor(this.getSkinColor(R.color.f))
        webView.overScrollMode = View.OVER_SCROLL_NEVER

        val settings = webView.getSettings()
        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(false)
        settings.setLoadWithOverviewMode(true)
        settings.setDomStorageEnabled(true)
        // -1 is WebSettings.LOAD_DEFAULT, so the normal cache rules apply.
        settings.cacheMode = -1
        settings.builtInZoomControls = true
        settings.databaseEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        settings.databaseEnabled = true
        settings.allowFileAccess = true


        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                if (needsClearHistory) {
                    webView.clearHistory()
                    needsClearHistory = false
                }
            }

            // Stops the indicator and lets the failure view act on whatever status onReceivedError
            // left since the last onPageStarted.
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                bindingView.loadingIndicator.complete()
                loadFailedView.bindLoadResult()
            }

            // Passing null resets the failure status, so an error from an earlier load does not
            // carry over to this one.
            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                bindingView.loadingIndicator.start()
                loadFailedView.bindLoadStatus(null)
            }


            // Records the error for onPageFinished to act on, and stops the indicator at once in
            // case the page never finishes.
            override fun onReceivedError(webView: WebView?, webResourceRequest: WebResourceRequest?, webResourceError: WebResourceError?) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
                bindingView.loadingIndicator.complete()
                loadFailedView.bindLoadStatus(webResourceError)
            }

            // Inform the user and cancel the load on an SSL error
            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                // Both buttons cancel the load, so the page never continues past a certificate
                // error.
                val builder = AlertDialog.Builder(this@LogoffActivity)
                builder.setMessage(this@LogoffActivity.getSkinString(R.string.nn))
                builder.setPositiveButton(this@LogoffActivity.getSkinString(R.string.qg)) { dialogInterface, i ->
                    sslErrorHandler?.cancel()
                }
                builder.setNegativeButton(this@LogoffActivity.getSkinString(R.string.Bi)) { dialogInterface, i ->
                    sslErrorHandler?.cancel()
                }
                // Only a released back key cancels and dismisses, and returning true consumes it;
                // other keys return false and fall through to the dialog.
                builder.setOnKeyListener { dialogInterface, i, keyEvent ->
                    if (keyEvent.action == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_BACK) {
                        sslErrorHandler?.cancel()
                        dialogInterface.dismiss()
                        true
                    }
                    else{
                        false
                    }
                }
                val alertDialog = builder.create()
                alertDialog.show()
            }
        }

        webView.webChromeClient=object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                if(!title.isNullOrBlank()) {
                    LogUtils.log("TradeFragment,-------title:$title")
                    bindingView.toolBar.title.text = title

                }
            }
            // Returning true marks page console output as handled, so the default console handling
            // does not receive it.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return true
            }
        }

        // Registered with a null namespace, so page scripts call the bridge's methods without a
        // prefix.
        webView.addJavascriptObject(JsBridge(this), null)


        // Clears anything already in the content layout before adding the web view and then the
        // failure view.
        bindingView.contentLayout.removeAllViews()
        bindingView.contentLayout.addView(webView)
        bindingView.contentLayout.addView(loadFailedView)

    }

    /**
     * Status 1 hides the toolbar tip; any other value shows it.
     */
    override fun network(status: Int) {
        if(status == 1) {
            bindingView.toolBar.hideTip()
        }
        else{
            bindingView.toolBar.showTip()
        }

    }


    /**
     * A logged-in user gets the exit popup. Otherwise MainActivity is started with type 0 and
     * isSkip true, and the stack is unwound back to it.
     */
    override fun onBackPressed() {
        if(isLogin()) {
            exitPopWindow.showPopupWindow()
        }
        else{
            val bundle = Bundle()
            bundle.putInt("type", 0)
            bundle.putBoolean("isSkip", true)
            baseStartActivity(MainActivity::class.java, bundle, false)
            ActivityUtils.backToActivity(MainActivity::class.java)
        }
    }




    /**
     * Event-bus handler that ignores null events.
     */
    @Subscribe
    fun themeSuccess(themeSuccess: ThemeSuccess?) {
        if(themeSuccess!=null){
            webView.setBackgroundColor(this.getSkinColor(R.color.f))
            // The check runs asynchronously, so setConfig is only called once the page reports the
            // handler exists. For example, theme int 2 is sent as the string array ["2"].
            webView.hasJavascriptMethod("setConfig") { hasMethod ->
                val hasSetConfig = hasMethod
                LogUtils.log("TradeFragment,=====>had setConfig?=$hasSetConfig")
                if(hasSetConfig) {
                    webView.callHandler("setConfig",
                            arrayOf(ThemeSettings.getThemeInt().toString())) { _: Int? ->
                        LogUtils.log("TradeFragment,----DS onReceiveValue value=${ThemeSettings.getThemeInt()}")
                    }
                }
            }
        }
    }


}
