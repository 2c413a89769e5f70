/*
 * Shows a single tappable banner whose background image depends on the market. A tap opens a
 * market web page in WebViewActivity.
 */
package views

import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.meldatro.R
import http.ApiClientFactory

class HqkView(mContext: Context) : LinearLayout(mContext, null, 0) {
    /**
     * This is looked up lazily, so the first access, from setData, happens after init has inflated
     * the layout.
     */
    private val adIv by lazy { findViewById<View>(R.id.df) }

    init {
        LayoutInflater.from(mContext).inflate(R.layout.w3, this, true)
        findViewById<View>(R.id.df).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", ApiClientFactory.baseH5Url2+"/app_page/#/dashboard/myMarket")
            val intent = Intent(mContext, WebViewActivity::class.java)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }

    fun setData(market: String) {
        // Only the exact string "HKEX" gets the first image. Any other value, including an empty
        // string, gets the second.
        if ("HKEX" == market) {
            adIv.setBackgroundResource(R.mipmap.g5)
        } else {
            adIv.setBackgroundResource(
                R.mipmap.p5
            )
        }
    }
}
