/*
 * Shows one instrument's detail screen. It reads symbol, market, security type and greyFlag from
 * the launching intent, builds a tab pager whose tab set depends on those values, and fills the
 * header from a quote-detail request made on every resume and on pull-to-refresh. greyFlag values
 * 2, 3 and 4 take the quote header path and any other value takes the IPO header path; when the
 * server returns a greyFlag that differs from the one the pager was built with, the tabs are
 * rebuilt. While the screen is resumed it holds a WebSocket subscription whose key string is kept
 * in subscribeParams so that onPause can remove it, and pushed QEvent ticks patch the price,
 * change and gain in place.
 */
package activity

import adapter.FlipperTopAdapter
import adapter.StockDetailPagerAdapter2

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import app.LanguageConfig
import app.UserCache

import base.BaseActivity

import bean.IPOBean
import bean.MarketStatusBean
import bean.QuoteBean
import bean.StockDetailsBean

import com.alibaba.fastjson.JSONObject
import com.flyco.tablayout.SlidingTabLayout
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.TabbedHomeBinding

import event.QEvent
import event.ThemeSuccess

import fragment.CommentListFragment
import fragment.CompanyProfileFragment
import fragment.NewsFragment
import fragment.NoticeFragment
import fragment.StockDetailFragment
import fragment.StockQuoteFragment
import fragment.TradeFragment3
import fragment.WarrantsFragment
import http.ApiClientFactory

import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import popWindow.GuidePopWindow
import popWindow.StockIconInfoPopWindow

import razerdp.basepopup.BasePopupWindow

import utils.CommonUtils
import utils.DateUtil
import utils.AppLanguage
import utils.LogUtils
import utils.StockKeyBuilder
import utils.WeakHandler
import utils.WebSocketManager

import views.IconView

/**
 * The layout resource is a constructor default returned by getLayoutRes; the many callback
 * interfaces let child pages enable, disable or finish the one shared pull-to-refresh layout.
 */
class StockDetailsActivity(private val layoutRes: Int = R.layout.R0) : BaseActivity<TabbedHomeBinding>(),
    View.OnClickListener,
    StockDetailFragment.OnRefreshCallBack,
    StockQuoteFragment.RefreshCallback,
    NewsFragment.SwitchCallback, CommentListFragment.SwitchCallback,
    NoticeFragment.SwitchCallback,
    WarrantsFragment.SwitchCallback,
    TradeFragment3.SwitchCallback,
    CompanyProfileFragment.TabSwitchCallback {

    /**
     * Null until setupTabs first runs; showQuote and showIpo compare its currentGreyFlag with the
     * server's greyFlag to decide whether the pager must be rebuilt.
     */
    internal var adapter: StockDetailPagerAdapter2? = null
    /**
     * Starts as a placeholder built in initView from the intent values only, is replaced by each
     * successful loadQuote result, and has its quote mutated in place by actionQ.
     */
    internal var stockDetails: StockDetailsBean? = null
    /**
     * True only after a SUBSCRIBE has actually been sent; showQuote skips subscribing while it is
     * set, and unsubscribeQuote and network() clear it.
     */
    private var subscribed = false
    /**
     * Holds the epoch millis of the last market-status request, not of a quote; it is reset to 0
     * on pull-to-refresh and on a failed status request so that the next call is let through.
     */
    private var lastQuoteTime = 0L
    private var marketStatus: MarketStatusBean? = null

    /**
     * subscribeQuote posts message 1 with a 5 s delay while the socket is not connected, so this
     * callback keeps retrying the subscription until it succeeds or the message is removed in
     * onPause or onDestroy.
     */
    private var handler: WeakHandler? = WeakHandler(Looper.myLooper() ?: Looper.getMainLooper()) { msg ->
        if (msg.what == 1) subscribeQuote()
        false
    }

    /**
     * Passed by reference to the adapter and the tab layout, refilled in setupTabs, and indexed by
     * page position in onPageSelected, so its order must match the adapter's pages.
     */
    private val tabTitles: MutableList<String> by lazy { arrayListOf() }
    internal var symbol: String = ""
    internal var market: String = ""
    private var securityType: String = ""
    /**
     * Number of decimals used for prices and changes; updateQuoteTime copies it from each quote,
     * so actionQ formats ticks with the precision of the latest loaded quote.
     */
    private var precision: Int = 3
    /**
     * Defaults to 3 and is taken from the intent, then overwritten from the server's details when
     * they differ; it picks the header path, the tab set and the subscription keys.
     */
    internal var greyFlag: Int = 3

    private val manager: WebSocketManager by lazy { WebSocketManager.getInstance() }
    private val guidePopWindow: GuidePopWindow by lazy { GuidePopWindow(this, 2) }
    /**
     * Notice texts rebuilt on each showQuote call and shown in noticeFlipper.
     */
    private val tipList: MutableList<String> = ArrayList()
    /**
     * Comma-separated keys of the current subscription; unsubscribeQuote sends exactly this string
     * back and then clears it.
     */
    private var subscribeParams = ""
    private val stockIconInfoPopWindow: StockIconInfoPopWindow by lazy { StockIconInfoPopWindow(this) }

    /**
     * Every resume refetches the details; because onPause cleared subscribed, the resulting
     * showQuote call can subscribe again.
     */
    override fun onResume() {
        super.onResume()
        loadQuote()
    }

    /**
     * Response code 1 counts as success: the data is stored, rendered and the refresh finished
     * with true; any other code finishes the refresh with false and leaves stockDetails as it was.
     * View work is switched to the main dispatcher.
     */
    private fun loadQuote() {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("symbol", symbol)
                put("market", market)
                put("securityType", securityType)
            }
            val result = withContext(Dispatchers.IO) {
                ApiClientFactory.getApi(this@StockDetailsActivity).getQuotaDetail(params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    stockDetails = result.data
                    showStockDetails(result.data)
                    getBindingView().refreshLayout.finishRefresh(true)
                }
            } else {
                withContext(Dispatchers.Main) {
                    getBindingView().refreshLayout.finishRefresh(false)
                }
            }
        }
    }

    /**
     * Picks the header path from the current greyFlag, which on the first load is still the intent
     * value; showQuote and showIpo then adopt the server's greyFlag if it differs.
     */
    private fun showStockDetails(detail: StockDetailsBean?) {
        lifecycleScope.launch(Dispatchers.IO) {
            withContext(Dispatchers.Main) {
                if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
                    showQuote(detail?.quote)
                } else {
                    showIpo(detail?.IPOInfo)
                }
            }
        }
    }

    // Market status is requested at most once a minute.
    private fun fetchMarketStatus(quoteBean: QuoteBean) {
        // Worked example: with lastQuoteTime at 0 the first call passes and stamps now; a second
        // call 30 000 ms later returns at once; one made 61 000 ms later fetches again.
        val now = System.currentTimeMillis()
        if (now - lastQuoteTime <= 60_000) return
        // The stamp is set before the request starts, so calls arriving while it is still in
        // flight are also suppressed.
        lastQuoteTime = now
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject().apply {
                put("market", market)
                put("securityType", securityType)
            }
            val result = withContext(Dispatchers.IO) {
                ApiClientFactory.getApiByIndex(this@StockDetailsActivity, 0).getMarketStatus(params)
            }
            if (result.code == 1) {
                // The refreshed header calls updateQuoteTime, which re-enters fetchMarketStatus;
                // that returns immediately because lastQuoteTime was just stamped, so the two do
                // not loop.
                marketStatus = result.data
                withContext(Dispatchers.Main) {
                    updateQuoteTime(quoteBean)
                }
            } else {
                // Clearing the stamp makes the next quote-time update retry instead of waiting out
                // the full minute.
                lastQuoteTime = 0L
            }
        }
    }

    /**
     * actionLayout and bannerImage are the views registered with this listener in initView; one id
     * opens the icon-info popup below actionLayout filled from stockDetails, the other jumps back
     * to the first tab.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.Wj -> {
                stockIconInfoPopWindow.apply {
                    linkTo(getBindingView().actionLayout)
                    setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
                    bindDetail(stockDetails)
                }.showPopupWindow(v)
            }

            R.id.Pf -> {
                // setupTabs shows secondTabLayout for English and tabLayout otherwise, so this
                // picks the visible one before resetting it.
                val tabLayout: SlidingTabLayout =
                    if (AppLanguage.ENGLISH.resolveCode() == LanguageConfig.getLanguage()) {
                        getBindingView().secondTabLayout
                    } else {
                        getBindingView().tabLayout
                    }
                // Both the tab strip and the pager are moved without animation so that they stay
                // in step.
                tabLayout.setCurrentTab(0, false)
                getBindingView().viewPager.setCurrentItem(0, false)
            }
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * The user fragment gets the back press first; if handleBackPressed2 returns true the activity
     * stays open.
     */
    override fun onBackPressed() {
        adapter?.userFragment?.let {
            if (it.handleBackPressed2()) return
        }
        super.onBackPressed()
    }

    /**
     * Runs on the main thread for each pushed quote. Ticks are ignored until stockDetails has a
     * quote, and when the instrument key differs from "market|symbol", for example "US|ABC".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun actionQ(e: QEvent) {
        stockDetails?.quote?.let { quoteBean ->
            val d = e.webSocketBean ?: return
            if (d.instrument != "$market|$symbol") return
            // The time is refreshed on every tick even when the price did not change, which can
            // also trigger the throttled market-status request.
            quoteBean.latestTime = d.latestTime
            updateQuoteTime(quoteBean)
            if (quoteBean.latestPrice != d.latestPrice) {
                quoteBean.latestPrice = d.latestPrice
                // The change is rounded half-up to precision before use. Example: close 10.00,
                // latest 10.25, precision 2 gives v1 = 0.25 and v2 = 0.025, and the footer shows
                // the 0.25 change followed by formatPrice(2.5) and "%".
                val v1 = CommonUtils.formatHalfUp(d.latestPrice - d.close, precision).toDouble()
                // A zero close would make the division infinite or NaN, so the gain is forced to
                // 0, which also greys the text and hides the gain frame.
                val v2 = if (d.close != 0.0) v1 / d.close else 0.0
                quoteBean.chg = v1
                quoteBean.gain = v2
                getBindingView().subtitleText.text = CommonUtils.formatHalfUp(d.latestPrice, precision)
                getBindingView().footerText.text = CommonUtils.signPrefix(v1) +
                        CommonUtils.formatHalfUp(v1, precision) + "  " + CommonUtils.signPrefix(v2) +
                        CommonUtils.formatPrice(v2 * 100) + "%"
                setGainColor(v2, getBindingView().subtitleText)
                setGainColor(v2, getBindingView().footerText)
                updateGainTag(v2)
            }
        }
    }

    /**
     * latestTime is in seconds and is multiplied by 1000 for the date formatters. Flag 3 also
     * requests market status and leaves messageText untouched; flags 2 and 4 set a fixed message;
     * any other flag shows the N4 text and blanks the time and its label.
     */
    private fun updateQuoteTime(quoteBean: QuoteBean) {
        precision = quoteBean.precision
        when (greyFlag) {
            3 -> {
                fetchMarketStatus(quoteBean)
                if ("US" == market) {
                    // US quotes are formatted with formatNewYork and labelled with Jd; every other
                    // market uses formatShanghaiAlias with the A0 label.
                    getBindingView().captionText.text = DateUtil.formatNewYork(quoteBean.latestTime * 1000L, "MM-dd HH:mm:ss")
                    getBindingView().pingText.text = CommonUtils.getString(this, R.string.Jd)
                } else {
                    getBindingView().captionText.text =
                        DateUtil.formatShanghaiAlias(quoteBean.latestTime * 1000L, "MM-dd HH:mm:ss")
                    getBindingView().pingText.text = CommonUtils.getString(this, R.string.A0)
                }
            }

            2 -> {
                if ("US" == market) {
                    getBindingView().messageText.text = CommonUtils.getString(this, R.string.a0)
                    getBindingView().captionText.text = DateUtil.formatNewYork(quoteBean.latestTime * 1000L, "MM-dd HH:mm:ss")
                    getBindingView().pingText.text = CommonUtils.getString(this, R.string.Jd)
                } else {
                    getBindingView().messageText.text = CommonUtils.getString(this, R.string.a0)
                    getBindingView().captionText.text =
                        DateUtil.formatShanghaiAlias(quoteBean.latestTime * 1000L, "MM-dd HH:mm:ss")
                    getBindingView().pingText.text = CommonUtils.getString(this, R.string.A0)
                }
            }

            4 -> {
                if ("US" == market) {
                    getBindingView().messageText.text = CommonUtils.getString(this, R.string.X)
                    getBindingView().captionText.text = DateUtil.formatNewYork(quoteBean.latestTime * 1000L, "MM-dd HH:mm:ss")
                    getBindingView().pingText.text = CommonUtils.getString(this, R.string.Jd)
                } else {
                    getBindingView().messageText.text = CommonUtils.getString(this, R.string.X)
                    getBindingView().captionText.text =
                        DateUtil.formatShanghaiAlias(quoteBean.latestTime * 1000L, "MM-dd HH:mm:ss")
                    getBindingView().pingText.text = CommonUtils.getString(this, R.string.A0)
                }
            }

            else -> {
                getBindingView().messageText.text = CommonUtils.getString(this, R.string.N4)
                getBindingView().captionText.text = ""
                getBindingView().pingText.text = ""
            }
        }
    }

    /**
     * Chooses the tab titles by securityType first, then by market and greyFlag, and builds a new
     * adapter from them. The Y8 title always comes first, which onPageSelected depends on.
     */
    private fun setupTabs() {
        tabTitles.clear()
        // securityType is compared as a string; the intent default "1" and any unlisted type fall
        // into the else branch.
        when (securityType) {
            "11", "12", "13" -> tabTitles.addAll(
                arrayListOf(
                    CommonUtils.getString(this, R.string.Y8),
                    CommonUtils.getString(this, R.string.Xs),
                    CommonUtils.getString(this, R.string.Ff),
                    CommonUtils.getString(this, R.string.yd)
                )
            )

            "14" -> tabTitles.addAll(
                arrayListOf(
                    CommonUtils.getString(this, R.string.Y8),
                    CommonUtils.getString(this, R.string.Xs),
                    CommonUtils.getString(this, R.string.Ff),
                    CommonUtils.getString(this, R.string.F6),
                    CommonUtils.getString(this, R.string.yd),
                    CommonUtils.getString(this, R.string.wa)
                )
            )

            "15" -> tabTitles.addAll(
                arrayListOf(
                    CommonUtils.getString(this, R.string.Y8),
                    CommonUtils.getString(this, R.string.Ff),
                    CommonUtils.getString(this, R.string.wa)
                )
            )

            "41" -> tabTitles.addAll(
                arrayListOf(
                    CommonUtils.getString(this, R.string.Y8),
                    CommonUtils.getString(this, R.string.Xs),
                    CommonUtils.getString(this, R.string.Ff),
                    CommonUtils.getString(this, R.string.F6),
                    CommonUtils.getString(this, R.string.wa)
                )
            )

            "2" -> if ("HKEX" == market) {
                tabTitles.addAll(
                    arrayListOf(
                        CommonUtils.getString(this, R.string.Y8),
                        CommonUtils.getString(this, R.string.Xs),
                        CommonUtils.getString(this, R.string.Ff),
                        CommonUtils.getString(this, R.string.yd)
                    )
                )
            } else {
                tabTitles.addAll(
                    arrayListOf(
                        CommonUtils.getString(this, R.string.Y8),
                        CommonUtils.getString(this, R.string.Xs),
                        CommonUtils.getString(this, R.string.Ff)
                    )
                )
            }

            else -> {
                // For HKEX with greyFlag 3, an extra yd tab goes between F6 and F2, giving 7 tabs
                // instead of 6.
                if ("HKEX" == market) {
                    if (greyFlag != 3) {
                        tabTitles.addAll(
                            arrayListOf(
                                CommonUtils.getString(this, R.string.Y8),
                                CommonUtils.getString(this, R.string.Xs),
                                CommonUtils.getString(this, R.string.Ff),
                                CommonUtils.getString(this, R.string.F6),
                                CommonUtils.getString(this, R.string.F2),
                                CommonUtils.getString(this, R.string.wa)
                            )
                        )
                    } else {
                        tabTitles.addAll(
                            arrayListOf(
                                CommonUtils.getString(this, R.string.Y8),
                                CommonUtils.getString(this, R.string.Xs),
                                CommonUtils.getString(this, R.string.Ff),
                                CommonUtils.getString(this, R.string.F6),
                                CommonUtils.getString(this, R.string.yd),
                                CommonUtils.getString(this, R.string.F2),
                                CommonUtils.getString(this, R.string.wa)
                            )
                        )
                    }
                } else {
                    tabTitles.addAll(
                        arrayListOf(
                            CommonUtils.getString(this, R.string.Y8),
                            CommonUtils.getString(this, R.string.Xs),
                            CommonUtils.getString(this, R.string.Ff),
                            CommonUtils.getString(this, R.string.F6),
                            CommonUtils.getString(this, R.string.F2),
                            CommonUtils.getString(this, R.string.wa)
                        )
                    )
                }
            }
        }
        // The adapter receives the same market, symbol, type and flag used to pick the titles, so
        // its pages line up with tabTitles.
        adapter = StockDetailPagerAdapter2(
            this,
            supportFragmentManager,
            tabTitles,
            market,
            symbol,
            securityType,
            greyFlag
        )
        // Records the flag this pager was built for; the later rebuild checks compare the server's
        // flag against it.
        adapter?.currentGreyFlag = greyFlag
        getBindingView().viewPager.adapter = adapter
        // Only the language code "en" selects secondTabLayout; the unused layout is hidden, and
        // the first title is bolded to mark it as the selected tab.
        if (LanguageConfig.getLanguage() == "en") {
            getBindingView().secondTabLayout.visibility = View.VISIBLE
            getBindingView().tabLayout.visibility = View.GONE
            getBindingView().secondTabLayout.setViewPager(getBindingView().viewPager, tabTitles.toTypedArray())
            getBindingView().secondTabLayout.currentTab = 0
            getBindingView().secondTabLayout.getTitleView(0).paint.isFakeBoldText = true
        } else {
            getBindingView().secondTabLayout.visibility = View.GONE
            getBindingView().tabLayout.visibility = View.VISIBLE
            getBindingView().tabLayout.setViewPager(getBindingView().viewPager, tabTitles.toTypedArray())
            getBindingView().tabLayout.currentTab = 0
            getBindingView().tabLayout.getTitleView(0).paint.isFakeBoldText = true
        }
        getBindingView().viewPager.currentItem = 0
        // Setting the limit to the tab count keeps every page's fragment alive off-screen instead
        // of recreating it on each swipe.
        getBindingView().viewPager.offscreenPageLimit = tabTitles.size
        getBindingView().viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Selecting any page other than the Y8 one enables pull-to-refresh; disabling it is
            // left to the child pages' callbacks.
            override fun onPageSelected(position: Int) {
                if (tabTitles[position] != CommonUtils.getString(this@StockDetailsActivity, R.string.Y8)) {
                    getBindingView().refreshLayout.setEnableRefresh(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    @SuppressLint("SetTextI18n")
    internal fun showQuote(quoteBean: QuoteBean?) {
        if (quoteBean == null) return
        getBindingView().pagerFrame.visibility = View.VISIBLE
        getBindingView().nameText.text = quoteBean.symbol + " " + CommonUtils.nonBlankOr(this, quoteBean.name ?: "")
        updateQuoteTime(quoteBean)
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            getBindingView().bannerImage.visibility = View.VISIBLE
        } else {
            getBindingView().bannerImage.visibility = View.GONE
        }
        // The icon row is cleared first so that repeated reloads do not duplicate the badges.
        getBindingView().actionLayout.removeAllViews()
        val views: MutableList<View> = ArrayList()
        tipList.clear()
        // For HKEX and US with flag 3, the user's market level from UserCache picks a badge, and
        // levels -1 and 0 also add a tip; CN levels only add a badge. A market badge is always
        // appended after the level badge.
        if ("HKEX" == market) {
            if (greyFlag == 3) {
                when (UserCache.getHkLevel()) {
                    -1 -> {
                        views.add(IconView(this, R.mipmap.D4))
                        tipList.add(CommonUtils.getString(this, R.string.t4))
                    }

                    0 -> {
                        views.add(IconView(this, R.mipmap.r1))
                        tipList.add(
                            CommonUtils.formatString(this, R.string.s4, CommonUtils.getString(this, R.string.E8))
                        )
                    }

                    else -> {
                        views.add(IconView(this, R.mipmap.I2))
                    }
                }
            }
            views.add(IconView(this, R.mipmap.j2))
        } else if ("US" == market) {
            if (greyFlag == 3) {
                when (UserCache.getUsLevel()) {
                    -1 -> {
                        views.add(IconView(this, R.mipmap.D4))
                        tipList.add(CommonUtils.getString(this, R.string.t4))
                    }

                    0 -> {
                        views.add(IconView(this, R.mipmap.F2))
                        tipList.add(
                            CommonUtils.formatString(this, R.string.j, CommonUtils.getString(this, R.string.Kp))
                        )
                    }

                    else -> {
                        views.add(IconView(this, R.mipmap.H2))
                    }
                }
            }
            views.add(IconView(this, R.mipmap.l2))
        } else {
            if (greyFlag == 3) {
                when (UserCache.getCnLevel()) {
                    -1 -> {
                        views.add(IconView(this, R.mipmap.D4))
                    }

                    0 -> {
                        views.add(IconView(this, R.mipmap.F2))
                    }

                    1 -> {
                        views.add(IconView(this, R.mipmap.G2))
                    }

                    else -> {
                        views.add(IconView(this, R.mipmap.I2))
                    }
                }
            }
            views.add(IconView(this, R.mipmap.k2))
        }
        // The tag is split on commas and matched as a whole element: "3,1" adds the badge, "11"
        // does not.
        quoteBean.tag?.split(",")?.let { t ->
            if (t.contains("1")) {
                views.add(IconView(this, R.mipmap.n2))
            }
        }
        stockDetails?.let {
            if (it.isSupportFinance == true) {
                views.add(IconView(this, R.mipmap.t3))
            }
        }
        stockDetails?.let {
            if (it.isSupportShort == true) {
                views.add(IconView(this, R.mipmap.q3))
            }
        }
        quoteBean.warrantInfo?.quoteUnderlying?.let {
            views.add(IconView(this, R.mipmap.K2))
        }
        views.forEach { view ->
            getBindingView().actionLayout.addView(view)
        }
        getBindingView().subtitleText.text = CommonUtils.formatHalfUp(quoteBean.latestPrice, precision)
        getBindingView().footerText.text = CommonUtils.signPrefix(quoteBean.chg) +
                CommonUtils.formatHalfUp(quoteBean.chg, precision) +
                "  " + CommonUtils.signPrefix(quoteBean.gain) + CommonUtils.formatPrice(quoteBean.gain * 100) + "%"
        setGainColor(quoteBean.gain, getBindingView().subtitleText)
        setGainColor(quoteBean.gain, getBindingView().footerText)
        updateGainTag(quoteBean.gain)
        // The server flag defaults to 3 when absent. Example: the intent gave 3 and the server
        // returns 2, so greyFlag becomes 2 and the tabs are rebuilt; updateQuoteTime above still
        // ran with the old flag on this call.
        val adapterGreyFlag = adapter?.currentGreyFlag == (stockDetails?.greyFlag ?: 3)
        if (adapter == null || !adapterGreyFlag) {
            greyFlag = stockDetails?.greyFlag ?: 3
            setupTabs()
        }
        adapter?.updateStockDetails(stockDetails)
        // Only the HKEX pager built with flag 3 is given the warrant's underlying quote.
        if ("HKEX" == market && greyFlag == 3) {
            adapter?.warrantsFragment?.updateUnderlying(quoteBean.warrantInfo?.quoteUnderlying)
        }
        // The guide appears until it has been dismissed once, because the stored flag stays false
        // until the dismiss listener writes it.
        if (!Hawk.get("isDetailsShow", false) && greyFlag == 3) {
            if (!guidePopWindow.isShowing) {
                guidePopWindow.setOnDismissListener(DetailsDismissListener())
                guidePopWindow.linkTo(getBindingView().avatarImage)
                guidePopWindow.setPopupGravity(
                    BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                    Gravity.BOTTOM
                )
                guidePopWindow.showPopupWindow(getBindingView().avatarImage)
            }
        }
        // The flipper shows only when there are tips under flag 3, and it only animates when there
        // is more than one tip to cycle through.
        if (tipList.size != 0 && greyFlag == 3) {
            getBindingView().noticeFlipper.visibility = View.VISIBLE
            val flipperTopAdapter = FlipperTopAdapter(this, tipList)
            getBindingView().noticeFlipper.adapter = flipperTopAdapter
            getBindingView().noticeFlipper.setOrientation(1)
            if (tipList.size > 1) {
                getBindingView().noticeFlipper.startFlipping()
            }
        } else {
            getBindingView().noticeFlipper.visibility = View.GONE
        }
        // The subscribed guard stops each resume, refresh or theme reload from sending a duplicate
        // SUBSCRIBE.
        if (CommonUtils.hasBalance(market) || greyFlag == 2 || greyFlag == 4) {
            if (!subscribed) subscribeQuote()
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun showIpo(ipoBean: IPOBean?) {
        if (ipoBean != null) {
            getBindingView().pagerFrame.visibility = View.VISIBLE
            if (getBindingView().viewPager.currentItem == 0) {
                getBindingView().refreshLayout.autoRefresh()
            }
            getBindingView().bannerImage.visibility = View.GONE
            getBindingView().nameText.text = ipoBean.symbol + " " + CommonUtils.nonBlankOr(this, ipoBean.name ?: "")
            when (ipoBean.schedule) {
                1 -> {
                    getBindingView().messageText.text = CommonUtils.getString(this, R.string.Zj)
                    getBindingView().captionText.text = ""
                    getBindingView().pingText.text = ""
                }

                2 -> {
                    getBindingView().messageText.text = CommonUtils.getString(this, R.string.C3)
                    getBindingView().captionText.text = ""
                    getBindingView().pingText.text = ""
                }

                3 -> {
                    // greyBeginTime is in seconds. If it falls on today's date in the device's
                    // default time zone, the Pa text is shown; otherwise W is shown with the begin
                    // time, formatted for New York on US and with formatShanghai elsewhere.
                    if (ipoBean.isSupportGrey) {
                        if ("US" == market) {
                            if (DateUtil.isSameDayInZone(
                                    ipoBean.greyBeginTime * 1000L,
                                    System.currentTimeMillis(),
                                    TimeZone.getDefault()
                                )
                            ) {
                                getBindingView().messageText.text = CommonUtils.getString(this, R.string.Pa)
                                getBindingView().captionText.text = ""
                                getBindingView().pingText.text = ""
                            } else {
                                getBindingView().messageText.text = CommonUtils.getString(this, R.string.W)
                                getBindingView().captionText.text =
                                    DateUtil.formatNewYork(ipoBean.greyBeginTime * 1000L, "MM-dd HH:mm")
                                getBindingView().pingText.text = CommonUtils.getString(this, R.string.Jd)
                            }
                        } else {
                            if (DateUtil.isSameDayInZone(
                                    ipoBean.greyBeginTime * 1000L,
                                    System.currentTimeMillis(),
                                    TimeZone.getDefault()
                                )
                            ) {
                                getBindingView().messageText.text = CommonUtils.getString(this, R.string.Pa)
                                getBindingView().captionText.text = ""
                                getBindingView().pingText.text = ""
                            } else {
                                getBindingView().messageText.text = CommonUtils.getString(this, R.string.W)
                                getBindingView().captionText.text =
                                    DateUtil.formatShanghai(ipoBean.greyBeginTime * 1000L, "MM-dd HH:mm")
                                getBindingView().pingText.text = CommonUtils.getString(this, R.string.A0)
                            }
                        }
                    } else {
                        getBindingView().messageText.text = CommonUtils.getString(this, R.string.N4)
                        getBindingView().captionText.text = ""
                        getBindingView().pingText.text = ""
                    }
                }
            }
            // Unlike showQuote, this falls back to the current greyFlag, so a missing server flag
            // never forces a rebuild once an adapter exists.
            val adapterGreyFlag = adapter?.currentGreyFlag == (stockDetails?.greyFlag ?: greyFlag)
            if (adapter == null || !adapterGreyFlag) {
                greyFlag = stockDetails?.greyFlag ?: greyFlag
                setupTabs()
            }
            // The IPO path notifies the pages through onStockDetailsChanged, while the quote path
            // uses updateStockDetails.
            adapter?.onStockDetailsChanged(stockDetails)
        }
    }

    /**
     * Child pages report the result of their own reload here so that the shared refresh indicator
     * stops.
     */
    override fun onSwitch(enabled: Boolean) {
        getBindingView().refreshLayout.finishRefresh(enabled)
    }

    override fun onRefresh(success: Boolean) {
    }

    /**
     * Child pages toggle pull-to-refresh through this, so that only a page scrolled to its top can
     * start a refresh.
     */
    override fun setScrollAtTop(isEnable: Boolean) {
        getBindingView().refreshLayout.setEnableRefresh(isEnable)
    }

    /**
     * When connected, builds the keys with StockKeyBuilder: security type "2" gets only the Q key,
     * a server greyFlag of 2 gets Q, T and O, and every other case also gets B. When not
     * connected, it reconnects unless a connection is already in progress, in which case it
     * disconnects, and then retries in 5 s.
     */
    private fun subscribeQuote() {
        if (manager.getState() == WebSocketManager.ConnectionState.CONNECT_SUCCESS) {
            LogUtils.debug("TradeFragment,StockDetails----webSocket：已连接")
            subscribeParams = if ("2" == securityType) {
                StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q")
            } else {
                val lastGreyFlag = stockDetails?.greyFlag
                if (lastGreyFlag != null && lastGreyFlag == 2) {
                    StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q") + "," +
                            StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "T") + "," +
                            StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "O")
                } else {
                    StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "Q") + "," +
                            StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "T") + "," +
                            StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "O") + "," +
                            StockKeyBuilder.buildMarketKey(market, securityType, symbol, greyFlag, "B")
                }
            }
            // subscribed is set only after a non-blank key string has been sent, so
            // unsubscribeQuote never sends an empty DELSUBSCRIBE.
            if (subscribeParams.isNotBlank()) {
                manager.sendAction("SUBSCRIBE", subscribeParams)
                subscribed = true
            }
        } else {
            LogUtils.warn("----webSocket:未连接，延迟订阅")
            if (manager.getState() != WebSocketManager.ConnectionState.CONNECTING) {
                manager.reconnect()
            } else {
                manager.disconnect()
            }
            // The retry runs through the handler's message 1, which onPause removes so that a
            // paused screen does not resubscribe.
            handler?.sendEmptyMessageDelayed(1, 5000)
        }
    }

    override fun onDestroy() {
        // Every pending message is dropped and the handler nulled, so no retry can run against a
        // destroyed activity.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The pending retry is removed before unsubscribing, otherwise it could resubscribe after
        // the DELSUBSCRIBE was sent.
        handler?.removeMessages(1)
        unsubscribeQuote()
    }

    /**
     * At this point stockDetails may be only the initView placeholder, whose quote is typically
     * null, so showQuote returns early and the real render waits for loadQuote.
     */
    override fun initData() {
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            stockDetails?.quote?.let { showQuote(it) }
        } else {
            stockDetails?.IPOInfo.let { showIpo(it) }
        }
    }

    /**
     * Missing symbol and market become "", securityType defaults to "1" and greyFlag to 3. A
     * placeholder StockDetailsBean carries these values so that the popup and pages have them
     * before the first response; setupTabs then runs with the intent's flag.
     */
    override fun initView(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getBindingView().backView.setOnClickListener {
            baseStartActivity(SearchActivity::class.java, false)
        }
        val bundle = intentExtras
        symbol = bundle.getString("symbol") ?: ""
        market = bundle.getString("market") ?: ""
        securityType = bundle.getString("securityType", "1")
        greyFlag = bundle.getInt("greyFlag", 3)
        val detailsBean = StockDetailsBean("0", "0").also {
            it.market = market
            it.securityType = securityType
            it.symbol = symbol
            it.greyFlag = greyFlag
        }
        stockDetails = detailsBean
        if (greyFlag == 3 || greyFlag == 2 || greyFlag == 4) {
            getBindingView().bannerImage.visibility = View.VISIBLE
        } else {
            getBindingView().bannerImage.visibility = View.GONE
        }
        setupTabs()
        getBindingView().refreshLayout.setOnRefreshListener {
            // Clearing the stamp forces a fresh market-status request on the next time update;
            // only the first page reloads the header, while the adapter refreshes whichever page
            // is current.
            lastQuoteTime = 0L
            if (getBindingView().viewPager.currentItem == 0) {
                loadQuote()
            }
            adapter?.refreshItem(getBindingView().viewPager.currentItem)
        }
        getBindingView().actionLayout.setOnClickListener(this)
        getBindingView().bannerImage.setOnClickListener(this)
        // The comma list is split into exact market names, so only SZSE, SSE or CN send a user who
        // is not logged in to the login screen.
        if (!isLogin() && "SZSE,SSE,CN".split(",").contains(market)) {
            baseStartActivity(LoginActivity::class.java, true)
        }
    }

    override fun network(net: Int) {
        // A value of 1 hides dividerView and, if data was never loaded, clears subscribed and
        // reloads so that showQuote subscribes again; any other value shows dividerView.
        if (net == 1) {
            getBindingView().dividerView.visibility = View.GONE
            if (!isDataInitiated) {
                subscribed = false
                loadQuote()
            }
        } else {
            getBindingView().dividerView.visibility = View.VISIBLE
        }
    }

    /**
     * Positive, negative and zero gains each map to their own skin colour; NaN fails both
     * comparisons and takes the zero colour.
     */
    private fun setGainColor(gain: Double, quote: TextView) {
        when {
            gain > 0 -> { quote.setTextColor(CommonUtils.getSkinColor(this, R.color.ia)) }
            gain < 0 -> { quote.setTextColor(CommonUtils.getSkinColor(this, R.color.J9)) }
            else -> { quote.setTextColor(CommonUtils.getSkinColor(this, R.color.R9)) }
        }
    }

    /**
     * contentFrame.tag caches the last sign ("1", "2" or "0") so that the background is reset only
     * when the sign changes; it starts null, so the first call always applies, and a zero gain
     * hides the frame.
     */
    private fun updateGainTag(gain: Double) {
        when {
            gain > 0 -> {
                if (getBindingView().contentFrame.tag != "1") {
                    getBindingView().contentFrame.tag = "1"
                    getBindingView().contentFrame.setBackgroundResource(R.drawable.cd)
                    getBindingView().contentFrame.visibility = View.VISIBLE
                }
            }

            gain < 0 -> {
                if (getBindingView().contentFrame.tag != "2") {
                    getBindingView().contentFrame.tag = "2"
                    getBindingView().contentFrame.setBackgroundResource(R.drawable.Tc)
                    getBindingView().contentFrame.visibility = View.VISIBLE
                }
            }

            else -> {
                if (getBindingView().contentFrame.tag != "0") {
                    getBindingView().contentFrame.tag = "0"
                    getBindingView().contentFrame.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe
    fun themeSuccess(e: ThemeSuccess?) {
        if (e != null) {
            loadQuote()
        }
    }

    /**
     * Lets child pages switch pull-to-refresh on or off directly.
     */
    override fun setRefreshEnabled(enabled: Boolean) {
        getBindingView().refreshLayout.setEnableRefresh(enabled)
    }

    /**
     * Does nothing unless a subscription was sent; it then removes the same key string and resets
     * the state so that the next showQuote can subscribe again.
     */
    private fun unsubscribeQuote() {
        if (subscribed) {
            manager.sendAction("DELSUBSCRIBE", subscribeParams)
            subscribeParams = ""
            subscribed = false
        }
    }

    // Remembers that the details guide has been shown once it is dismissed.
    private class DetailsDismissListener : BasePopupWindow.OnDismissListener() {
        override fun onDismiss() {
            Hawk.put("isDetailsShow", true)
        }
    }
}
