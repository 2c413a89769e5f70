package jobs

import activity.StockDetailsActivity
import android.view.View
import android.widget.TextView
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.SlidingTabLayout
import com.github.solnera.entities.KEntity
import com.meldatro.R
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** Jobs of a security's pages (jobs.md J20–J27): detail, news, articles, comments, warrants, actions, calendar, entitlement. */
@RunWith(RobolectricTestRunner::class)
class StockJobsTest {
    /** Frames wait for the looper's clock, so the time-share chart's endless pulse can't spin an idle forever. */
    @Before
    fun framesOnClock() = ShadowChoreographer.setPaused(true)

    /** Searches [query] from Discover and opens the result showing [name]. */
    private fun openStock(query: String, name: String): StockDetailsActivity {
        App.click(R.id.bh)
        val search = App.follow<activity.SearchActivity>().getBindingView()
        search.searchInput.setText(query)
        App.tap(App.until { ArrayList<View>().also { search.thirdList.findViewsWithText(it, name, View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } })  // its result row (Discover behind may show the name too)
        val d = App.follow<StockDetailsActivity>()
        App.until { d.getBindingView().nameText.text.contains(name) }
        return d
    }

    /** Taps the detail page's tab titled [title] (opaque string names show as themselves), in the chart or the news tab bar. */
    private fun tab(title: String) {
        val tabs = App.views().filterIsInstance<SlidingTabLayout>().first { t -> (0 until t.tabCount).any { t.getTitleView(it).text == title } }
        val i = (0 until tabs.tabCount).first { tabs.getTitleView(it).text == title }
        App.tap(tabs.getTitleView(i))
        App.until { App.views().filterIsInstance<androidx.viewpager.widget.ViewPager>().any { p ->  // the tab's page slid in
            p.adapter?.count == tabs.tabCount && p.currentItem == i && (0 until p.childCount).any { p.getChildAt(it).left == i * (p.width + p.pageMargin) && App.seen(p.getChildAt(it)) } } }
    }

    private fun shown(a: android.app.Activity, text: String) =
        ArrayList<View>().also { a.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }

    private fun webUrls() = App.views().filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }

    /**
     * J20: a stock's page shows its quote header and the order book from the stand-in's depth, whose rows then
     * follow the push feed, all ten levels; the broker queue's rows menu switches its rows, which pushes keep, and opens the full queue,
     * bids on its buy side and asks on its sell side.
     * Pulled down, the page loads again and comes back in place. An index's page lists its constituents; on a 360x640 screen its pages take the
     * height below the header, so a constituent row shows whole.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun stockDetail() {
        App.login()  // a user's quote level brings the push feed
        App.toMain()
        val d = openStock("victoria", "Victoria Tech")
        val depth = App.api("GET", "/quote.v1/depth/quote/l2", mapOf("instrument" to "HKEX|1|00004", "depth" to 10)).getAsJsonObject("data")
        assertTrue(d.getBindingView().nameText.text.startsWith("00004"))
        val bid = depth.getAsJsonArray("bid")[0].asJsonObject["price"].asDouble
        // Prices move every second, so the book shows the stand-in's best bid to its 3 decimals, give or take a tick's move.
        App.until { App.texts().any { Regex("\\d+\\.\\d{3}").matches(it) && Math.abs(it.toDouble() - bid) < bid * 0.01 } }
        // The time-share chart holds the entries the screen loaded.
        App.until { charted(d.window.decorView, views.chart.OneDayView::class.java) }
        // Picking the day K-line tab shows its chart, filled with the stand-in's daily candles, oldest first.
        tab("ik")
        val bars = App.api("GET", "/quote.v1/kline", mapOf("instrument" to "HKEX|1|00004", "period" to "day")).getAsJsonObject("data").getAsJsonArray("list")
        val candles = App.until { App.views().filterIsInstance<views.chart.KLineView>().filter { it.height > 0 }.flatMap { charts(it) }
            .map { c -> c.config.entities.filter { it.flag and KEntity.FLAG_EMPTY == 0 } }.firstOrNull { it.isNotEmpty() } }
        assertEquals(bars.size(), candles.size)
        assertEquals(bars[0].asJsonObject["close"].asDouble, candles[0].closePrice, 1e-9)
        // The chart's BOLL tab, under the shown candles, switches its lines and is kept as the user's style.
        val kline = App.views().filterIsInstance<views.chart.KLineView>().first { v -> charts(v).any { c -> c.config.entities.isNotEmpty() } }
        App.tap((kline.parent as View).findViewById(R.id.M0))
        assertEquals(1, app.UserCache.getDetailKlineStyle())
        // Each time the feed moves the order book, its rows show the new prices.
        val page = d.supportFragmentManager.fragments.filterIsInstance<fragment.StockDetailFragment>().first()
        val book = App.until { page.panKouView?.let { v -> lists(v).filter { it.adapter is adapter.PanKouBuyAdapter }.takeIf { it.isNotEmpty() } } }
        repeat(8) {
            val held = prices(book).map { it.first }
            App.until { prices(book).map { it.first } != held }
            App.until<Boolean>(700) { prices(book).all { it.first == it.second } }
        }
        assertEquals(10, prices(book).count { it.second != "-" })  // the pushes keep all ten bid levels filled
        // The queue's rows menu: 5 rows, which pushes keep, then the full queue.
        val rows = page.queueView!!.findViewById<TextView>(R.id.s4)
        App.tap(rows)
        App.click(R.id.shadow_first_value)
        App.until { rows.text.toString() == "5" }
        val queue = lists(page.queueView!!).map { it.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *> }
        repeat(4) {
            val held = queue.map { it.data.toList() }
            App.until { queue.map { it.data } != held }
            assertEquals(listOf(5, 5), queue.map { it.data.size })
        }
        // The user pulls the page down from its top: it asks the stand-in for its order book again.
        val pager = d.getBindingView().viewPager
        val refresh = d.findViewById<View>(R.id.Yi)
        fun drag() {
            val t = android.os.SystemClock.uptimeMillis()
            for (i in 0..20) d.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20L,
                when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 20 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE },
                refresh.width / 2f, IntArray(2).also { refresh.getLocationOnScreen(it) }[1] + 5f + i * 20, 0))
            App.idle(1000)
        }
        val scroll = pager.parent.parent as View
        repeat(5) { if (scroll.scrollY > 0) drag() }  // the user first scrolls the page back to its top
        App.until { (refresh as com.scwang.smart.refresh.layout.SmartRefreshLayout).state == com.scwang.smart.refresh.layout.constant.RefreshState.None }  // and lets a pull it made there end
        val top = IntArray(2).also { pager.getLocationOnScreen(it) }
        val asked = java.io.ByteArrayOutputStream()
        val out = System.out
        System.setOut(java.io.PrintStream(asked, true))  // the stand-in logs each request it answers
        try {
            drag()
            App.until { "GET /quote.v1/depth/quote/l2" in asked.toString() }
        } finally {
            System.setOut(out)
        }
        App.until { IntArray(2).also { pager.getLocationOnScreen(it) }[1] == top[1] }  // the refresh ends and the page is back in place
        App.tap(rows)
        App.click(R.id.shadow_fourth_value)
        val full = App.follow<activity.MaiPanActivity>()
        // The full queue shows the stand-in's bids on its buy side and its asks on its sell side: as the pushes redraw its
        // price levels, each level shown on the buy side stays below each one on the sell side.
        val sides = lists(full.getBindingView().queueView!!)
        val buySide = sides.first { it.adapter is adapter.BrokerQueueBuyAdapter }
        val sellSide = sides.first { it.adapter is adapter.BrokerQueueSellAdapter }
        fun levels(l: RecyclerView) = (0 until l.adapter!!.itemCount).mapNotNull { i ->
            l.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.tv_price)?.text?.toString()?.toDoubleOrNull()?.takeIf { it > 0 } }
        repeat(4) {
            val held = listOf(levels(buySide), levels(sellSide))
            val (buy, sell) = App.until { listOf(levels(buySide), levels(sellSide)).takeIf { it != held && it.all { s -> s.isNotEmpty() } } }
            assertTrue("buy side $buy, sell side $sell", buy.max() < sell.min())
        }
        // An index page lists its constituents, the stand-in's stocks of its market: its rows show them all, each row one line seen whole.
        val index = openStock("usx", "US Composite")
        val us = App.api("GET", "/basic.v1/ranking", mapOf("marketType" to "US")).getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject["name"].asString }
        App.until { us.isNotEmpty() && us.all { shown(index, it) } }
        val row = ArrayList<View>().also { index.window.decorView.findViewsWithText(it, us[0], View.FIND_VIEWS_WITH_TEXT) }.first().parent as View
        val seen = android.graphics.Rect()
        App.until {
            row.requestRectangleOnScreen(android.graphics.Rect(0, 0, row.width, row.height), true)  // scrolled to, as the user does, till seen whole
            row.getGlobalVisibleRect(seen) && seen.height() == row.height
        }
        // Its Change rate bar sorts the constituents, highest first, then lowest first.
        val quote = index.supportFragmentManager.fragments.filterIsInstance<fragment.StockQuoteFragment>().first().getBindView()
        fun gains() = (0 until quote.packageTypeRecycler.childCount).mapNotNull { quote.packageTypeRecycler.getChildAt(it).findViewById<TextView>(R.id.bq)?.text?.toString()?.trimEnd('%')?.toDouble() }  // rows, not the load-more footer
        App.tap(quote.sideBar)
        App.until { gains().let { it.size > 1 && it == it.sortedDescending() } }
        App.tap(quote.sideBar)
        App.until { gains().let { it.size > 1 && it == it.sorted() } }
    }

    /** The lists under [v]. */
    private fun lists(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { lists(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Each order-book row of [lists]: the price it holds (as the row writes it) and the one it shows. */
    private fun prices(lists: List<RecyclerView>) = lists.flatMap { l ->
        val rows = (l.adapter as adapter.PanKouBuyAdapter).data
        rows.indices.map { i -> (if (rows[i].price == 0.0) "-" else utils.CommonUtils.formatHalfUp(rows[i].price, 3)) to l.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<TextView>(R.id.xe)?.text?.toString() }
    }

    /** Whether a chart view of type [type] under [v] holds entries. */
    private fun charted(v: View, type: Class<out View>): Boolean =
        if (type.isInstance(v)) charts(v).any { it.config.entities.isNotEmpty() } else v is android.view.ViewGroup && (0 until v.childCount).any { charted(v.getChildAt(it), type) }

    private fun charts(v: View): List<com.github.solnera.StockChart> = when (v) {
        is com.github.solnera.StockChart -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { charts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** J21: the news, announcement and profile tabs show the stock's own items. */
    @Test
    fun stockNewsNoticesProfile() {
        App.toMain()
        openStock("victoria", "Victoria Tech")
        tab("Xs")
        App.until { App.findText("Victoria Tech lifts full-year guidance") }
        assertTrue(App.findText("Acme Corp unveils") == null)
        tab("F6")
        App.until { App.findText("Interim results announcement date") }
        tab("wa")
        App.until { webUrls().firstOrNull { it.startsWith(App.url + "/static/#/dashboard/company/profile") && it.contains("symbol=00004") } }
    }

    /** J22: a news row opens the article in the web screen at the article's address; its share popup closes, and shares the article. */
    @Test
    fun readArticle() {
        App.toMain()
        openStock("victoria", "Victoria Tech")
        tab("Xs")
        App.clickText("Victoria Tech lifts full-year guidance")
        val web = App.follow<activity.WebViewActivity>()
        App.until { webUrls().firstOrNull { it.startsWith(App.url + "/app_page/news/n1") } }
        App.tap(web.getBindingView().leftIcon)
        App.click(R.id.t1)  // the share popup's Close
        App.until { App.find(R.id.share_wechat) == null }
        App.tap(web.getBindingView().leftIcon)
        App.click(R.id.share_wechat)
        val share = App.until { App.started()?.takeIf { it.action == android.content.Intent.ACTION_SEND } }
        assertTrue(share.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.contains("Victoria Tech lifts full-year guidance"))
    }

    /** Opens the Markets tab's HK page and taps its menu item [name] (menus from the stand-in's market.json), swiping the grid to it. */
    private fun marketsMenu(name: String) {
        App.tap(App.current.findViewById(R.id.Ya))
        val pager = App.until { App.views().filterIsInstance<androidx.viewpager2.widget.ViewPager2>().firstOrNull { it.adapter is adapter.MarketStateAdapter } }
        val titles = (pager.adapter as adapter.MarketStateAdapter).getTitles()
        val i = titles.indexOfFirst { utils.CommonUtils.getMarketCodeFromName(App.current, it) == "HK" }
        App.tap(App.views().filterIsInstance<com.flyco.tablayout.SlidingTabLayout2>().first { t -> (0 until t.tabCount).map { t.getTitleView(it).text.toString() } == titles }.getTitleView(i))
        App.until { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)?.itemView?.let { App.seen(it) } }  // the market's page slid in
        val grid = App.until { App.views().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is adapter.MenuRvAdapter && it.adapter!!.itemCount > 0 } }
        grid.scrollToPosition((grid.adapter as adapter.MenuRvAdapter).data.indexOfFirst { it.name == name })
        App.clickText(name)
    }

    /** J23: the comments tab's post button opens the comment screen; the posted comment is held for the stock and listed. */
    @Test
    fun postComment() {
        App.login()
        App.toMain()
        val d = openStock("victoria", "Victoria Tech")
        tab("Ff")
        App.click(R.id.K2)
        val c = App.follow<activity.CommentActivity>()
        c.getBindingView().inputEditText.setText("Cloud sales look strong")
        App.tap(c.getBindingView().actionText)
        App.until { c.isFinishing }
        val held = App.api("GET", "/user.v1/comment/index", mapOf("market" to "HKEX", "symbol" to "00004", "securityType" to "1"))
        assertTrue(held.toString().contains("Cloud sales look strong"))
        val again = App.launch(android.content.Intent(d.intent))  // the user opens the stock again
        tab("Ff")
        App.until { shown(again, "Cloud sales look strong") }
    }

    /** J23's gate: without a login the post button opens the login screen, not the comment screen. */
    @Test
    fun postCommentNeedsLogin() {
        App.toMain()
        openStock("victoria", "Victoria Tech")
        tab("Ff")
        App.click(R.id.K2)
        App.follow<activity.LoginActivity>()
    }

    /** J23: the session ended on the broker (logged out elsewhere): the comment list's 401 opens the login screen. */
    @Test
    fun commentsAfterSessionEndedAskLogin() {
        App.login()
        App.toMain()
        openStock("victoria", "Victoria Tech")
        App.api("POST", "/user.v1/user/logout")
        tab("Ff")
        App.follow<activity.LoginActivity>()
    }

    /**
     * J24: the warrants centre opens on HSI's warrants and stops asking once its pages end; a touch on a column title sorts
     * the rows in the stand-in's order; a touch on the filter opens its choices; switched to an underlying by search, it
     * lists that stock's warrants; a row opens the warrant. The bar's icon opens the explanation page.
     */
    @Test
    fun warrantsCentre() {
        val main = App.toMain()
        marketsMenu("Warrants")
        val w = App.follow<activity.WarrantsCenterActivity>()
        val idle = { App.until { w.lifecycleScope.coroutineContext.job.children.none { it.isActive } } }
        // The first list (HSI's) must land before the search, or its late answer replaces the chosen stock's list.
        idle()
        App.until { shown(w, "HSI CALL 2612") }
        App.until { shown(w, "Hang Seng Index HSI") }  // the header shows the index
        App.tap(w.findViewById(R.id.Pf))  // the bar's icon opens the explanation page
        App.follow<activity.WebViewActivity>()
        App.until { webUrls().firstOrNull { it.startsWith(App.url + "/app_page/#/dashboard/explain?pageId=33") } }
        val list = w.getBindingView().warrantsList.recyclerView
        assertTrue(list.getChildAt(0).height < list.height)  // a warrant's row, its columns side by side, fits in the list
        // The user swipes to the end, where load-more asks for page 2, which is empty: the footer shows the list's end.
        App.until { list.scrollToPosition(list.adapter!!.itemCount - 1); list.findViewById<View>(R.id.ll_load_end)?.isShown }
        fun touch(v: View) {  // a finger's tap at the middle of v, through its window
            val at = IntArray(2).also { v.getLocationOnScreen(it) }
            val t = android.os.SystemClock.uptimeMillis()
            for (a in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP))
                v.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, a, at[0] + v.width / 2f, at[1] + v.height / 2f, 0))
            App.idle()
        }
        // The latest-price title sorts descending, then ascending: the list's rows come as the stand-in sorts their prices.
        for (desc in listOf(true, false)) {
            touch(w.findViewById(R.id.G9))
            idle()
            App.until {
                val prices = (list.adapter as adapter.WarrantsAdapter).data.map { it.latestPrice!!.toDouble() }
                prices.size == 2 && prices == if (desc) prices.sortedDescending() else prices.sorted()
            }
        }
        touch(w.findViewById(R.id.ej))  // the filter, opened the first time, lists its choices
        App.tap(App.until { App.views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Call" && it.isShown } })
        App.click(R.id.P2)
        idle()
        App.until { (list.adapter as adapter.WarrantsAdapter).data.map { it.name } == listOf("HSI CALL 2612") }  // it keeps the calls
        w.getBindingView().searchInput.setText("victoria")
        App.idle(400)
        App.tap(App.until { App.views().firstOrNull { it is TextView && it.text.toString() == "Victoria Tech" && it.rootView !== main.window.decorView } })  // the search's row (the Markets list behind shows it too)
        for (i in 1..2) { App.idle(500); idle() }  // its list (asked twice) replaces HSI's before the tap
        App.clickText("VTECH CALL 2406")
        val d = App.follow<StockDetailsActivity>()
        App.until { d.getBindingView().nameText.text.contains("VTECH CALL 2406") }
        // The warrant's page lists warrants in its own tab, whose filter opens its choices.
        tab("yd")
        App.tap(d.findViewById(R.id.ej))
        App.until { App.views().any { it is TextView && it.text.toString() == "Call" && it.isShown && it.rootView !== w.window.decorView && it.rootView !== d.window.decorView } }
    }

    /** J25: the corporate actions page lists the HK market's actions only, each with its kind; the US tab lists ACME's split under a label the list has. */
    @Test
    fun corporateActions() {
        App.toMain()
        marketsMenu("Corporate actions")
        val a = App.follow<activity.CompanyActionActivity>()
        App.until { shown(a, "Harbour Holdings") && shown(a, "Action rights issue") && shown(a, "Action warrant") }
        assertTrue(!shown(a, "ACME"))
        App.clickText("Kp")  // the US tab
        val acme = App.until { App.views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == "ACME" && it.isShown } }
        assertEquals("Action rights issue", (acme.parent as View).findViewById<TextView>(R.id.tv_state).text.toString())
    }

    /** J26: the financial calendar's week view lists the events of the current week. */
    @Test
    fun financialCalendar() {
        App.toMain()
        marketsMenu("Calendar")
        val a = App.follow<activity.CalendarActivity>()
        App.click(R.id.mf)
        // The stand-in's events lie 3 days before and 2 days after today: at least one is in this Sunday-to-Saturday week.
        val event = if (java.time.LocalDate.now().dayOfWeek.value % 7 <= 4) "Victoria Tech results" else "Bay Technology shareholders meeting"
        val list = a.getBindingView().recyclerView
        val at = App.until { (list.adapter as adapter.CalendarNewsAdapter).data.indexOfFirst { it.articleTitle == event }.takeIf { it >= 0 } }
        list.scrollToPosition(at)  // the user's swipe down the list
        App.until { shown(a, event) }
    }

    /** J27: the header icons show the user's HK quote level; its row leads to the market-card page. */
    @Test
    fun quoteEntitlement() {
        App.login()
        App.toMain()
        val d = openStock("victoria", "Victoria Tech")
        val level = App.api("GET", "/user.v1/user/index").getAsJsonObject("data").getAsJsonObject("level").getAsJsonObject("HK")["level"].asInt
        App.tap(d.getBindingView().actionLayout)  // the header's icon row
        App.click(R.id.quoteLevelRow)
        App.until { App.findText("Level$level") }
        App.click(R.id.actionText)
        App.follow<activity.WebViewActivity>()
        App.until { webUrls().firstOrNull { it.startsWith(App.url + "/app_page/#/dashboard/myMarket") } }
    }

    /** J27's gate: a visitor without a session is sent to login from the market-card popup instead of the card page. */
    @Test
    fun quoteCardsNeedLogin() {
        App.toMain()
        val d = openStock("victoria", "Victoria Tech")
        App.tap(d.getBindingView().actionLayout)
        App.click(R.id.quoteLevelRow)
        App.click(R.id.actionText)
        App.follow<activity.LoginActivity>()
    }
}
