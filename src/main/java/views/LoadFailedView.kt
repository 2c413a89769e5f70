/*
 * Shows a failure message in place of a WebView when a page load fails because the internet is
 * disconnected. The caller hands over the WebView with bindView and the load error with
 * bindLoadStatus, then calls bindLoadResult. That call shows either this view or the WebView,
 * never both. The reload button reloads whichever WebView is bound.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldatro.R
import utils.CommonUtils

class LoadFailedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var isError = false
    private var mError: WebResourceError? = null
    private var mWebView: WebView? = null
    /**
     * This is compared with the error description that WebView reports for a lost connection.
     */
    private val DISCONNET_DESC = "net::ERR_INTERNET_DISCONNECTED"
    private val messageView: TextView by lazy { findViewById<TextView>(R.id.pb) }
    private val reloadView: TextView by lazy { findViewById<TextView>(R.id.zf) }

    init {
        LayoutInflater.from(context).inflate(R.layout.k8, this, true)
        // The view stays hidden until bindLoadResult sees a disconnect error.
        visibility = View.GONE
        reloadView.setOnClickListener {
            reload()
        }
    }


    fun bindLoadResult() {
        // A null error, or any other description, counts as no network error, so the WebView is
        // shown and this view is hidden.
        val isNetWorkError = (mError?.description ?: "") == DISCONNET_DESC
        if (isNetWorkError) {
            messageView.text = CommonUtils.getString(context, R.string.sq)
            mWebView?.visibility = View.GONE
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
            mWebView?.visibility = View.VISIBLE
        }
    }

    fun bindLoadStatus(error: WebResourceError?) {
        mError = error
    }

    fun bindView(view: WebView?) {
        mWebView = view
    }

    fun reload() {
        isError = false
        mWebView?.reload()
    }
}
