/*
 * Shows each string as a row's text, parsing it as HTML only when it contains a fixed marker, and
 * gives every row a click handler that acts only for the row at position zero. That row sends a
 * user with an empty or null token to the login screen, and otherwise opens a web view on a page
 * under the H5 base URL.
 */
package adapter

import activity.LoginActivity
import activity.WebViewActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import app.UserCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.meldatro.R
import http.ApiClientFactory

class FlipperTopAdapter(mContext: Context, data: MutableList<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.g4, data) {
    /**
     * Kept because the click handlers start activities from it.
     */
    private val mContext: Context = mContext
    override fun convert(holder: BaseViewHolder, item: String) {
        val mTv = holder.getView<TextView>(R.id.Sk)
        val mParticipate = holder.getView<LinearLayout>(R.id.F9)
        // Items without this marker are set as plain text, so any markup in them shows up
        // literally.
        if (item.contains("#448EF6")) {
            mTv.text = Html.fromHtml(item, Html.FROM_HTML_MODE_LEGACY)
        } else {
            mTv.text = item
        }
        mParticipate.setOnClickListener {
            // The position is read when the click happens, not at bind time, so a recycled holder
            // acts on the row it shows now.
            if (holder.layoutPosition == 0) {
                if (TextUtils.isEmpty(UserCache.getToken())) {
                    val intent = Intent(mContext, LoginActivity::class.java)
                    mContext.startActivity(intent)
                } else {
                    val mBundle = Bundle()
                    mBundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/myMarket")
                    mContext.startActivity(Intent(mContext, WebViewActivity::class.java).apply { putExtras(mBundle) })
                }
            }
        }
        // Every bind posts another focus request on the same text view, which runs one second
        // later.
        mTv.postDelayed({ mTv.requestFocus() }, 1000)
    }
}
