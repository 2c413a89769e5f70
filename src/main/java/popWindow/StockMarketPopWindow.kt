/*
 * Shows a centred popup that explains the user's quote level for a stock's market and offers one
 * action button. Construction sets the layout and immediately calls bindMarketInfo. That method
 * looks up the views and picks texts and a banner image from the bean's market, the cached level
 * for that market and the app language. It also attaches the close and action handlers. The action
 * sends a user without a token to login and everyone else to a web page in WebViewActivity. Two
 * chainable setters let callers overwrite a TextView's text or colour after construction, and both
 * animations scale around the centre.
 */
package popWindow

import activity.LoginActivity
import activity.WebViewActivity
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.TextView
import app.LanguageConfig
import app.UserCache
import bean.StockDetailsBean
import http.ApiClientFactory
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils

/**
 * detail may be null. In that case only the close and action handlers are attached, and the texts
 * stay as the layout defines them.
 */
class StockMarketPopWindow(val mContext: Context, private val detail: StockDetailsBean?) : BasePopupWindow(mContext) {
    init {
        // Content must be set before bindMarketInfo, because every view lookup there reads from
        // this layout.
        setContentView(com.meldatro.R.layout.pop_stock_market)
        setOverlayMask(true)
        setPopupGravity(Gravity.CENTER)
        bindMarketInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun bindMarketInfo() {
        // The casts assume each id exists in the popup layout with the given widget type;
        // otherwise they throw during construction.
        val topText = findViewById<View>(com.meldatro.R.id.topText) as TextView
        val flagIcon = findViewById<View>(com.meldatro.R.id.flagIcon) as ImageView
        val brandIcon = findViewById<View>(com.meldatro.R.id.brandIcon) as ImageView
        val actionText = findViewById<View>(com.meldatro.R.id.actionText) as TextView
        (findViewById<View>(com.meldatro.R.id.closeButton) as ImageView).setOnClickListener {
            dismiss()
        }
        detail?.let { stockDetailsBean ->
            if ("US" == stockDetailsBean.getMarket()) {
                // As in the icon popup, US handles only -1, 0 and 1. Any other level leaves
                // topText and actionText untouched, while the banner below is still set.
                when (UserCache.getUsLevel()) {
                    -1 -> {
                        // Level -1 joins two plain localized strings with no HTML markup.
                        topText.text = CommonUtils.getString(mContext, com.meldatro.R.string.quote_prefix_us) + CommonUtils.getString(
                            mContext,
                            com.meldatro.R.string.quote_level_none
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_basic)
                    }

                    0 -> {
                        // The level label is inserted as an HTML font tag with a fixed colour and
                        // rendered by Html.fromHtml in legacy mode. The surrounding localized
                        // strings pass through the same parser, so any markup characters in them
                        // are read as HTML too.
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_us
                            ) + " <font color=\"#448EF6\"> Level0</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_0_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_basic)
                    }

                    1 -> {
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_us
                            ) + " <font color=\"#448EF6\"> Level1</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_1_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        // Levels -1 and 0 get the basic action label; level 1 and higher get the
                        // advanced one. The same split holds in every market.
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_advanced)
                    }

                }
                brandIcon.visibility = View.VISIBLE
                // Only the exact language code "en" selects the English banner; every other value
                // gets the default banner.
                if (LanguageConfig.getLanguage() == "en") {
                    brandIcon.setImageResource(com.meldatro.R.mipmap.ic_market_us_banner_en)
                } else {
                    brandIcon.setImageResource(com.meldatro.R.mipmap.ic_market_us_banner)
                }
            } else if ("HKEX" == stockDetailsBean.getMarket()) {
                when (UserCache.getHkLevel()) {
                    -1 -> {
                        topText.text =
                            CommonUtils.getString(mContext, com.meldatro.R.string.quote_prefix_hk) + CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_none)
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_basic)
                    }

                    0 -> {
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_hk
                            ) + " <font color=\"#448EF6\"> Level0</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_0_hk
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_basic)
                    }

                    1 -> {
                        // The HK level-1 text uses the generic level-1 suffix rather than an
                        // HK-specific one, unlike HK level 0.
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_hk
                            ) + " <font color=\"#448EF6\"> Level1</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_1_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_advanced)
                    }

                    else -> {
                        // Any HK level other than -1, 0 and 1 is shown as Level2 with the advanced
                        // action.
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_hk
                            ) + " <font color=\"#448EF6\"> Level2</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_2_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_advanced)
                    }

                }
                if (LanguageConfig.getLanguage() == "en") {
                    flagIcon.setImageResource(com.meldatro.R.mipmap.ic_market_hk_banner_en)
                } else {
                    flagIcon.setImageResource(com.meldatro.R.mipmap.ic_market_hk_banner)
                }
                // HKEX is the only market that shows flagIcon; brandIcon keeps its layout
                // visibility here.
                flagIcon.visibility = View.VISIBLE
            } else if ("SZSE,SSE,CN".split(",").contains(stockDetailsBean.getMarket() ?: "--")) {
                // This branch accepts SZSE, SSE and CN. A null market becomes "--" and fails the
                // test, so nothing is bound for it.
                when (UserCache.getCnLevel()) {
                    -1 -> {
                        topText.text =
                            CommonUtils.getString(mContext, com.meldatro.R.string.quote_prefix_cn) + CommonUtils.getString(mContext, com.meldatro.R.string.quote_level_none)
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_basic)
                    }

                    0 -> {
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_cn
                            ) + " <font color=\"#448EF6\"> Level0</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_0_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_basic)
                    }

                    1 -> {
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_cn
                            ) + " <font color=\"#448EF6\"> Level1</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_1_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_advanced)
                    }

                    else -> {
                        topText.text = Html.fromHtml(
                            CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_prefix_cn
                            ) + " <font color=\"#448EF6\"> Level2</font>" + CommonUtils.getString(
                                mContext,
                                com.meldatro.R.string.quote_level_2_suffix
                            ), Html.FROM_HTML_MODE_LEGACY
                        )
                        actionText.text = CommonUtils.getString(mContext, com.meldatro.R.string.market_action_advanced)
                    }
                }
                brandIcon.visibility = View.VISIBLE
                if (LanguageConfig.getLanguage() == "en") {
                    brandIcon.setImageResource(com.meldatro.R.mipmap.ic_market_cn_banner_en)
                } else {
                    brandIcon.setImageResource(com.meldatro.R.mipmap.ic_market_cn_banner)
                }

            }
        }
        // logged-out users go to login, others to the market page
        actionText.setOnClickListener {
            // The popup is dismissed before either activity starts, on both paths.
            dismiss()
            // Login state is judged only by whether the cached token is null or empty.
            if (TextUtils.isEmpty(UserCache.getToken())) {
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            } else {
                val bundle = Bundle()
                // The page address is the H5 base from ApiClientFactory plus a fixed route, passed
                // under the extra key "url".
                bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/myMarket")
                mContext.startActivity(Intent(mContext, WebViewActivity::class.java).apply {
                    putExtras(bundle)
                })
            }
        }
    }

    /**
     * Sets the text of the TextView with the given id and returns this for chaining. The id must
     * resolve to a TextView in this popup, otherwise the cast throws; a null string is passed
     * straight to the view.
     */
    fun setTextById(s: String?, id: Int): StockMarketPopWindow {
        (findViewById<View>(id) as TextView).text = s
        return this
    }

    /**
     * Colour counterpart of setTextById, with the same id rule. color is a packed colour int, not
     * a resource id.
     */
    fun setTextColorById(color: Int, id: Int): StockMarketPopWindow {
        (findViewById<View>(id) as TextView).setTextColor(color)
        return this
    }

    override fun onCreateShowAnimation(): Animation {
        // Grows from nothing to full size around the view's centre (pivots 0.5 and 0.5) over 300
        // ms, matching the centred gravity set in init.
        val scaleAnimation = ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }

    override fun onCreateDismissAnimation(): Animation {
        // Reverse of the show animation, shrinking around the same centre over the same 300 ms.
        val scaleAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        scaleAnimation.duration = 300
        return scaleAnimation
    }
}
