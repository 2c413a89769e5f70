package jobs

import adapter.MarketStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.meldatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs of market information (jobs.md C, J13–J19): Discover, Markets overviews, lists, plates, search. */
/* The overview pages stack several lists on one screen: a tall screen lets each show its rows. */
@Config(qualifiers = "h1600dp")
@RunWith(RobolectricTestRunner::class)
class MarketJobsTest {
    /** Taps a bottom tab of MainActivity (other windows, such as the IPO popup, reuse these ids). */
    private fun tab(id: Int) = App.tap(main.findViewById(id))

    /** Texts of the latest screen alone. */
    private fun screenTexts(): List<String> = App.texts().let { all ->
        val own = HashSet<android.view.View>()
        fun walk(v: android.view.View) { own.add(v); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(App.current.window.decorView)
        App.views().filter { it in own }.filterIsInstance<android.widget.TextView>().map { it.text.toString() }
    }

    private lateinit var main: activity.MainActivity

    /** Opens the Markets tab on the page of [market] ("HK", "US", "CN"). */
    private fun marketsPage(market: String) {
        tab(R.id.Ya)
        val pager = App.until { App.views().filterIsInstance<ViewPager2>().firstOrNull { it.adapter is MarketStateAdapter } }
        val titles = (pager.adapter as MarketStateAdapter).getTitles()
        val i = titles.indexOfFirst { utils.CommonUtils.getMarketCodeFromName(App.current, it) == market }
        val strip = App.views().filterIsInstance<com.flyco.tablayout.SlidingTabLayout2>().first { t -> (0 until t.tabCount).map { t.getTitleView(it).text.toString() } == titles }
        App.tap(strip.getTitleView(i))
        App.until { (pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(i)?.itemView?.let { App.seen(it) } }  // the market's page slid in
        App.idle(500)
    }

    /** J13: Discover shows the featured plates with their leading stocks and the news feed; an industry plate's card opens it; "more" opens the plate list. */
    @Test
    fun discoverHome() {
        main = App.toMain()
        tab(R.id.b)
        App.until { App.findText("Utilities") }
        App.until { App.findText("Kowloon Power") }
        App.until { App.findText("Harbour Index opens higher") }  // the news feed's first tab
        val card = App.until { App.views().firstOrNull { it.id == R.id.plate_title && (it as android.widget.TextView).text == "Property" } }
        App.tap((card.parent as android.view.View).findViewById(R.id.B8))
        App.follow<activity.PlateDetailActivity>()
        App.until { App.findText("Harbour Holdings") }
        App.tap(App.current.findViewById(R.id.Pf))  // J18: the plate's bar search icon
        App.follow<activity.SearchActivity>()
        App.current = main
        repeat(2) { tab(R.id.b) }  // tapping Discover again scrolls its header away
        App.idle(300)
        App.click(R.id.Sb)
        App.follow<activity.ConceptPlateActivity>()
        App.until { App.findText("Technology") }
        App.tap(App.current.findViewById(R.id.Pf))  // J18: the plates' bar search icon
        App.follow<activity.SearchActivity>()
    }

    /** J14: the HK and US overviews show their index and industry plates; on a phone's screen the HK page scrolls to its stock list, which sorts by the bar the user taps. */
    @Test
    @Config(qualifiers = "h470dp")
    fun hkUsOverview() {
        main = App.toMain()
        marketsPage("HK")
        App.until { App.findText("Harbour Index") }
        App.until { App.findText("Utilities") }
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val page = App.until { all(main.supportFragmentManager).filterIsInstance<fragment.StockListFragment>().firstOrNull { it.arguments?.getString("marketType") == "HK" && it.arguments?.getInt("type") == 0 && it.getBindView().recyclerView.childCount >= 2 } }.getBindView()
        sorts(page.recyclerView, listOf(page.contentLayout to R.id.vr, page.footerLayout to R.id.bq))
        marketsPage("US")
        App.until { App.findText("US Composite") }
        App.until { App.findText("Industrials") }
    }

    /** J15: the CN overview (shown to users with a securities account) shows the A-share index. */
    @Test
    fun cnOverview() {
        App.login()
        main = App.toMain()
        marketsPage("CN")
        App.until { App.findText("Huangpu Composite") }
    }

    /** Rule behind J15: A-share quotes are for users with a securities account; a visitor's CN page stays empty. */
    @Test
    fun cnOverviewNeedsAccount() {
        main = App.toMain()
        marketsPage("CN")
        App.idle(1500)
        val cn = main.supportFragmentManager.fragments.first { it is fragment.HomeTabFragment }
            .childFragmentManager.fragments.filterIsInstance<fragment.MarketOverviewFragment2>().first()
        assertTrue(cn.isShow && cn.getBindView().refreshLayout.visibility == android.view.View.GONE)
        assertTrue(App.findText("Huangpu Composite") == null)
    }

    /** J16: the overview's ranking "more" opens the gainers list of that market; the ETF menu opens the HK ETF ranking; the volatile-stocks menu opens the rankings, each list under its fields' names;
     *  the CN overview's "More" opens all A-shares, sorted by the bar the user taps. */
    @Test
    fun rankingList() {
        App.login()
        main = App.toMain()
        marketsPage("HK")
        App.click(R.id.Qb)
        App.follow<activity.TopGainActivity>()
        val hk = listOf("Harbour Holdings", "Kowloon Power", "Pearl Gas", "Victoria Tech", "Star Ferry Logistics")
        val rows = App.until { screenTexts().takeIf { t -> t.count { it in hk } >= 3 } }
        assertTrue("Acme Corp" !in rows)
        // The rows' Chg% column, highest first; tapping its header sorts them lowest first.
        val panel = App.current.findViewById<views.PlateStockRv>(R.id.jg)
        fun gains() = App.views().filter { it.id == R.id.K6 && generateSequence(it.parent) { p -> p.parent }.contains(panel) }
            .map { (it as android.widget.TextView).text.toString().removeSuffix("%").toDouble() }
        App.until { gains().takeIf { it.size >= 3 && it == it.sortedDescending() } }
        touch(App.until { App.findText("Chg%") })
        App.until { gains().takeIf { it.size >= 3 && it == it.sorted() && it != it.sortedDescending() } }
        App.current = main
        val menu = App.until { App.views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is adapter.MenuRvAdapter && it.adapter!!.itemCount > 0 } }
        menu.scrollToPosition((menu.adapter as adapter.MenuRvAdapter).data.indexOfFirst { it.name == "ETF" })  // the user's swipe
        App.clickText("ETF")
        App.follow<activity.TopGainActivity>()
        App.until { screenTexts().takeIf { "Harbour Tracker Fund" in it && "Harbour Holdings" !in it } }
        App.current = main
        menu.scrollToPosition((menu.adapter as adapter.MenuRvAdapter).data.indexOfFirst { it.name == "Volatile stocks" })
        App.clickText("Volatile stocks")
        App.follow<activity.RankListActivity>()
        // The gainers' page, then the turnover ranking's, each under a header naming its rows' fields, drawn over the rows last.
        fun page(other: android.view.View? = null) = App.until { App.views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it != other && it.adapter is adapter.RankingListAdapter && it.childCount > 0 } }
        val gainers = page()
        val ranking = listOf(R.id.market_tag, R.id.symbol, R.id.rank_value, R.id.rank_price, R.id.stock_title)  // the header's words' order
        assertEquals(listOf("Market", "Symbol", "Change rate", "Latest price", "Name"), drawnTexts(gainers).takeLast(5))
        App.assertUnderHeader(gainers, ranking)
        App.clickText("t9")
        val turnover = page(gainers)
        assertEquals(listOf("Market", "Symbol", "Turnover", "Latest price", "Name"), drawnTexts(turnover).takeLast(5))
        App.assertUnderHeader(turnover, ranking)
        App.current = main
        marketsPage("CN")
        App.click(R.id.Ob)
        App.follow<activity.AllAStockActivity>()
        val all = App.until { App.views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is adapter.AllAStockGainListAdapter && it.childCount >= 2 && it.getGlobalVisibleRect(android.graphics.Rect()) } }
        sortsUnderWords(all, listOf(R.id.Ya, R.id.mj, R.id.bq, R.id.vr, R.id.kc))
    }

    /** Taps each sort bar ([bars]: bar to its column; iq: change rate, V8: latest price) of [list]'s header twice: the rows' column runs down, then up;
     *  the first row's fields ([ids], in the header's order) stand under the header's words. */
    private fun sortsUnderWords(list: androidx.recyclerview.widget.RecyclerView, ids: List<Int>, bars: List<Pair<Int, Int>> = listOf(R.id.iq to R.id.bq, R.id.V8 to R.id.vr)) {
        val words = generateSequence(list.parent as android.view.View) { it.parent as? android.view.View }.first { it.findViewById<android.view.View>(R.id.iq) != null }.findViewById<android.view.View>(R.id.iq).parent as android.view.ViewGroup
        sorts(list, bars.map { (bar, id) -> words.findViewById<android.view.View>(bar) to id })
        ids.forEachIndexed { i, id -> assertTrue(App.under(words.getChildAt(i), list.getChildAt(0).findViewById(id))) }
    }

    /** Taps each sort bar of [bars] (bar to its column in [list]'s rows) twice: the column runs down, then up. */
    private fun sorts(list: androidx.recyclerview.widget.RecyclerView, bars: List<Pair<android.view.View, Int>>) {
        fun column(id: Int) = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<android.widget.TextView>(id)?.text?.toString()?.removeSuffix("%")?.replace(",", "")?.toDouble() }
        for ((bar, id) in bars) {
            App.tap(bar)
            App.until { column(id).takeIf { it.size >= 2 && it == it.sortedDescending() && (it != it.sorted() || it.toSet().size == 1) } }  // shown values may round alike
            App.tap(bar)
            App.until { column(id).takeIf { it.size >= 2 && it == it.sorted() && (it != it.sortedDescending() || it.toSet().size == 1) } }
        }
    }

    /** The texts [view] draws, in drawing order. */
    private fun drawnTexts(view: android.view.View) = ArrayList<String>().also { drawn ->
        view.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: android.graphics.Paint) { drawn += text.substring(start, end) }
        })
    }

    /** A finger's tap at the middle of [view], through its window as the screen delivers it. */
    private fun touch(view: android.view.View) {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val t = android.os.SystemClock.uptimeMillis()
        for (action in listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP)) {
            view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, action, x, y, 0))
        }
        App.idle()
    }

    /** J17: the overview's "Hot stocks" menu opens the hot list. */
    @Test
    fun hotStocks() {
        main = App.toMain()
        marketsPage("HK")
        App.clickText("Hot stocks")
        App.follow<activity.MarkHotStockActivity>()
        App.until { App.findText("Harbour Holdings") }
    }

    /** J18: the industry "more" lists the plates; a plate opens its constituents, sorted by the bar the user taps. */
    @Test
    fun industryPlates() {
        main = App.toMain()
        marketsPage("HK")
        App.click(R.id.Tb)
        App.follow<activity.MarkHotHYActivity>()
        sortsUnderWords(App.until { App.current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.jg).takeIf { it.childCount >= 2 } }, listOf(R.id.Ya, R.id.lc, R.id.kc, R.id.bq), listOf(R.id.iq to R.id.bq))
        App.clickText("Utilities")
        App.follow<activity.HYActivity>()
        val rows = App.until { screenTexts().takeIf { "Kowloon Power" in it } }
        assertTrue("Harbour Holdings" !in rows)
        sortsUnderWords(App.until { App.current.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.jg).takeIf { it.childCount >= 2 } }, listOf(R.id.Ya, R.id.kc, R.id.mj, R.id.vr, R.id.bq))
    }

    /** J19: Discover's search finds a security by name and opens it; the pick lands in the user's history. */
    @Test
    fun searchSecurity() {
        App.login()
        main = App.toMain()
        App.click(R.id.bh)
        App.follow<activity.SearchActivity>()
        App.until { App.views().filterIsInstance<android.widget.EditText>().firstOrNull() }.setText("acme")
        App.until { App.findText("ACME") }  // the result row, above the Discover feed that also names Acme Corp
        App.clickText("Acme Corp")
        // The detail page is only asked for: its live chart animates without end under Robolectric.
        App.until { App.started()?.component?.className == activity.StockDetailsActivity::class.java.name }
        App.until { App.api("GET", "/user.v1/search/history").toString().contains("ACME") }
    }

    /** J19 for a visitor: search shows no history and the pick opens the security, with no detour to Login. */
    @Test
    fun searchAsGuest() {
        main = App.toMain()
        App.click(R.id.bh)
        App.follow<activity.SearchActivity>()
        App.until { App.views().filterIsInstance<android.widget.EditText>().firstOrNull() }.setText("acme")
        App.until { App.findText("ACME") }
        App.clickText("Acme Corp")
        App.idle(1000)  // the pick's history call lands
        val asked = generateSequence { App.started() }.map { it.component?.className }.toList()
        assertTrue(activity.StockDetailsActivity::class.java.name in asked && activity.LoginActivity::class.java.name !in asked)
    }
}
