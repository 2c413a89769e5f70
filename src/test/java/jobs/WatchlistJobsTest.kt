package jobs

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meldatro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog

/** Jobs of the watchlist, alerts and messages (jobs.md D). */
@RunWith(RobolectricTestRunner::class)
class WatchlistJobsTest {
    /**
     * J28: an empty Watchlist tab offers recommended stocks, added with one tap; it then lists them with their
     * quotes; tapping the Price header sorts the rows by price; tapping a row's gain shows chg on every row at once; a
     * display style picked in one market tab shows in every tab; the landscape list's header has a heading over each
     * of its rows' columns; after it and after the recommendations come back, the prices keep moving; a market's last
     * row deleted from the All tab leaves that market's page its recommendations and the other pages' prices moving.
     */
    @Test
    fun watchlistShowsQuotes() {
        val main = App.toMain()
        App.login()
        App.click(R.id.b6)
        val pages = main.getOptionFragment().pagerAdapter!!
        val view = (pages.getItem(0) as fragment.OptionFragment).getBindView().optionView
        val recommended = view.bindView.itemList
        App.until { recommended.adapter?.itemCount?.takeIf { it > 0 } }
        recommended.scrollToPosition(recommended.adapter!!.itemCount - 1)  // the user's swipe to the list's end
        App.idle()  // the swipe's frame lays the footer out
        App.click(R.id.s)  // the recommendations come ticked; the footer's Add keeps them
        val added = App.until { App.api("GET", "/user.v1/optional/index").getAsJsonObject("data").getAsJsonArray("list").firstOrNull() }
        App.until { App.findText(added.asJsonObject["name"].asString) }
        val price = App.until { priceText()?.takeIf { it.contains('.') } }
        App.until { priceText() != price }  // the stand-in's ticks reach the row
        // A row is one line in the header's columns: its name, price and gain/chg start where their headings do.
        fun left(v: View) = IntArray(2).also { v.getLocationOnScreen(it) }[0]
        val row = view.bindView.itemList.getChildAt(0)
        assertTrue(row.height < 3 * row.findViewById<View>(R.id.tv_price).height)  // the name and code lines, not a stack of every view
        assertEquals(listOf(R.id.jq, R.id.Sf, R.id.Tf).map { left(view.bindView.headerLayout.findViewById(it)) },
            listOf(R.id.layoutName, R.id.tv_price, R.id.tvChangeValue).map { left(row.findViewById(it)) })
        // The header's Price sorts the rows highest first, a second tap lowest first, within each market's group of the
        // All page; they stay in view below the header.
        fun inside(v: View, parent: ViewGroup) = v.getGlobalVisibleRect(Rect()) && generateSequence(v.parent) { it.parent }.contains(parent)
        fun rows() = App.views().filter { it.id == R.id.tv_code && inside(it, view.bindView.itemList) }.map { (it as TextView).text.toString() }
        val held = view.optionAdapter.data.associate { it.symbol to (it.market to (it.quote?.latestPrice ?: 0.0)) }
        fun sorted(r: List<String>, up: Boolean) = r.isNotEmpty() && r.groupBy { held[it]!!.first }.values.all { g -> g.map { held[it]!!.second }.let { p -> p == if (up) p.sorted() else p.sortedDescending() } }
        assertTrue(rows().groupBy { held[it]!!.first }.values.any { it.size > 1 })
        assertTrue(!sorted(rows(), false) || !sorted(rows(), true))
        val header = App.until { App.views().firstOrNull { it is TextView && it.text.toString() == "Price" && inside(it, view.bindView.headerLayout) } }
        App.tap(header)
        App.until { sorted(rows(), false) }
        App.tap(header)
        App.until { sorted(rows(), true) }
        fun gains() = (0 until view.bindView.itemList.childCount).map { view.bindView.itemList.getChildAt(it).findViewById<TextView>(R.id.tv_gain).text.toString() }
        assertTrue(gains().all { it.endsWith("%") })
        App.tap(view.bindView.itemList.getChildAt(0).findViewById(R.id.tvChangeValue))
        assertTrue(gains().none { it.endsWith("%") })  // chg at once, not at the rows' next tick
        App.click(R.id.zr)
        App.clickText("Chart")  // style 1
        App.until { (0 until pages.count).all { (pages.getItem(it) as fragment.OptionFragment).getBindView().optionView.optionStyle == 1 } }
        App.click(R.id.yr)  // the landscape list: a heading over each of its rows' columns
        val land = App.follow<activity.OptionLandActivity>().getBindingView().optionView
        val landRow = App.until { land.bindView.itemList.getChildAt(0) }
        val headings = App.views().filter { it is TextView && it.text.isNotBlank() && generateSequence(it.parent) { p -> p.parent }.contains(land.bindView.headerLayout) }
        assertEquals(1 + landRow.findViewById<ViewGroup>(R.id.scrollView).childCount, headings.size)
        App.current.onBackPressed()
        // The user deletes every row: the recommendations come back, and their Add lists them once more.
        for (rowsLeft in view.optionAdapter.data.size - 1 downTo 0) {
            view.bindView.itemList.getChildAt(0).performLongClick()
            App.idle()
            App.click(R.id.four_row_third)
            App.until { view.optionAdapter.data.size == rowsLeft }
        }
        App.until { recommended.adapter is adapter.OptionRecommendAdapter && recommended.adapter!!.itemCount > 0 }
        recommended.scrollToPosition(recommended.adapter!!.itemCount - 1)
        App.idle()
        App.click(R.id.s)
        fun shown() = view.bindView.itemList.getChildAt(0)?.findViewById<TextView>(R.id.tv_price)?.text?.toString()
        val last = App.until { shown()?.takeIf { recommended.adapter is adapter.OptionCustomAdapter && it.contains('.') } }
        App.until { shown() != last }
        assertTrue(ShadowLog.getLogs().none { "IndexOutOfBounds" in it.msg + it.throwable })
        // An HK and a US stock join (on the stand-in); the HK ones deleted from the All tab leaves the emptied
        // HK page its recommendations, and the US page's prices keep moving.
        for ((m, s) in listOf("HKEX" to "00001", "US" to "ACME")) App.api("POST", "/user.v1/optional/insert", mapOf("market" to m, "symbol" to s, "securityType" to "1"))
        App.click(R.id.cd)  // the Me tab and back: the watchlist is fetched again
        App.click(R.id.b6)
        val (hk, us) = (1..2).map { (pages.getItem(it) as fragment.OptionFragment).getBindView().optionView }
        App.until { us.optionAdapter.data.isNotEmpty() && hk.optionAdapter.data.isNotEmpty() }
        while (view.optionAdapter.data.any { it.market == "HKEX" }) {  // every HK row, one by one
            val left = view.optionAdapter.data.size - 1
            view.bindView.itemList.scrollToPosition(view.optionAdapter.data.indexOfFirst { it.market == "HKEX" })
            App.idle()
            view.bindView.itemList.layoutManager!!.findViewByPosition(view.optionAdapter.data.indexOfFirst { it.market == "HKEX" })!!.performLongClick()
            App.idle()
            App.click(R.id.four_row_third)
            App.until { view.optionAdapter.data.size == left }
        }
        App.until { hk.bindView.itemList.adapter is adapter.OptionRecommendAdapter && hk.bindView.itemList.childCount > 0 && !hk.bindView.headerLayout.isShown && !watchlist().contains("Harbour") }
        val usPrice = App.until { us.bindView.itemList.getChildAt(0)?.findViewById<TextView>(R.id.tv_price)?.text?.toString() }
        App.until { us.bindView.itemList.getChildAt(0).findViewById<TextView>(R.id.tv_price).text.toString() != usPrice }
        assertTrue(ShadowLog.getLogs().none { "IndexOutOfBounds" in it.msg + it.throwable })
    }

    /** J29: the star on a stock's detail page adds it to the watchlist, and a second tap (confirmed) removes it; the progress dialog closes after each. */
    @Test
    fun starAddsAndRemoves() {
        ShadowChoreographer.setPaused(true)  // the detail page's chart pulses forever otherwise
        App.toMain()
        App.login()
        App.click(R.id.bh)
        val search = App.follow<activity.SearchActivity>().getBindingView()
        search.searchInput.setText("pearl")
        App.tap(App.until { ArrayList<View>().also { search.thirdList.findViewsWithText(it, "Pearl Gas", View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } })  // its result row
        val detail = App.follow<activity.StockDetailsActivity>()
        val page = App.until { detail.supportFragmentManager.fragments.filterIsInstance<fragment.StockDetailFragment>().firstOrNull()?.takeIf { it.stockDetails?.optionId != null } }
        fun spinning() = App.views().any { it is android.widget.ProgressBar && it.rootView !== detail.window.decorView }  // the progress dialog
        App.tap(page.getBindView().layoutRight)
        App.until { watchlist().contains("Pearl Gas") && page.stockDetails?.optionId != "0" }
        App.until { !spinning() }
        Thread.sleep(1000)  // the star takes one tap a second
        App.tap(page.getBindView().layoutRight)
        App.click(R.id.P2)  // confirms the removal
        App.until { !watchlist().contains("Pearl Gas") }
        App.until { page.stockDetails?.optionId == "0" && !spinning() }
    }

    /** A user with ACME (then [more] HK stocks) on the watchlist long-presses its row and opens the edit screen; returns the row. */
    private fun openEditWithAcme(vararg more: String): View {
        App.toMain()
        App.login()
        App.api("POST", "/user.v1/optional/insert", mapOf("market" to "US", "symbol" to "ACME", "securityType" to "1"))
        for (symbol in more) App.api("POST", "/user.v1/optional/insert", mapOf("market" to "HKEX", "symbol" to symbol, "securityType" to "1"))
        App.click(R.id.b6)
        val row = generateSequence(App.until { App.findText("Acme Corp") } as View) { it.parent as? View }.first { it.parent is RecyclerView }
        row.performLongClick()
        App.idle()
        App.click(R.id.four_row_second)
        App.follow<activity.OptionalEditActivity>()
        return row
    }

    /** J30: long-press a row, edit, select it and delete it; pin the bottom row; the bar's Done closes the edit and the watchlist is kept as the edit showed it. */
    @Test
    fun editDeletesSelected() {
        openEditWithAcme("00001", "00002")
        val edit = App.current as activity.OptionalEditActivity
        App.click(R.id.actionText)
        App.click(R.id.P2)
        App.until { !watchlist().contains("ACME") }
        val list = edit.getBindingView().listView
        val bottom = App.until { list.getChildAt(1)?.takeIf { list.childCount == 2 && it.findViewById<TextView>(R.id.mj).text == "00002" } }
        App.tap(bottom.findViewById(R.id.mk))  // Kowloon Power pinned: it moves to the top
        App.clickText("Done")
        App.until { edit.isFinishing }
        val held = App.api("GET", "/user.v1/optional/index").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }
        assertEquals(listOf("00002", "00001"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.mj).text.toString() })  // as the edit showed them
        assertEquals(listOf("00002" to 1, "00001" to 0), held.map { it["symbol"].asString to it["putSort"].asInt })
    }

    /** J31: the stock page's alert button and the edit screen's bell open the alert form; a target above the price and a day gain are saved on the stand-in; the form's bar opens My alerts. */
    @Test
    fun setPriceAlert() {
        ShadowChoreographer.setPaused(true)  // the detail page's chart pulses forever otherwise
        val row = openEditWithAcme()
        App.click(R.id.Jc)
        val form = App.follow<activity.AddWarnActivity>()
        App.until { form.getBindingView().linkText.text.contains("Acme Corp") }  // the quote, so the target is checked against its price
        form.getBindingView().inputPhone.setText("9999")
        form.getBindingView().inputPassword.setText("3")  // a 3% day gain, held as the fraction the readers take
        App.click(R.id.submitButton)
        App.until { App.api("GET", "/user.v1/warn/warnList").toString().let { it.contains("\"targetUpPrice\":9999") && it.contains("\"targetUpGain\":0.03") } }
        App.tap(row)  // back on the watchlist, the row opens the stock page
        App.follow<activity.StockDetailsActivity>()
        App.click(R.id.ho)
        val again = App.follow<activity.AddWarnActivity>()
        App.until { again.getBindingView().linkText.text.contains("Acme Corp") }
        App.clickText("My alerts")  // the bar's word
        val mine = App.follow<activity.MineWarningActivity>()
        App.tap(mine.getBindingView().tabLayout.getTitleView(1))  // its US tab, ACME's market, by finger
        App.until { ArrayList<View>().also { mine.window.decorView.findViewsWithText(it, "Acme Corp", View.FIND_VIEWS_WITH_TEXT) }.any(App::seen) }
    }

    /** J32: Me → my alerts lists the alert (a 3% gain, as the form sends it, reads 3.00%) once and opens it for editing with its values; an edit shows in the list at once; deleting it (confirmed) removes it from the stand-in; the price-alert messages link to it. */
    @Test
    fun myAlertsDelete() {
        App.toMain()
        App.login()
        App.api("POST", "/user.v1/warn/setWarn", mapOf("market" to "HKEX", "symbol" to "00001", "securityType" to "1", "targetHigh" to 999, "dayGain" to 3))
        App.click(R.id.cd)
        App.click(R.id.second_row_layout)
        val alerts = App.follow<activity.MineWarningActivity>()
        App.until { App.findText("Harbour Holdings") }
        App.until { (App.find(R.id.tv_top_ratio) as TextView).text == "3.00%" }
        App.click(R.id.y4)
        val form = App.follow<activity.AddWarnActivity>()
        App.until { form.getBindingView().inputPassword.text.toString() == "3.00" && form.getBindingView().inputPhone.text.toString() == "999.0" }
        form.getBindingView().inputPhone.setText("888")
        App.click(R.id.submitButton)
        App.until { ArrayList<View>().also { alerts.window.decorView.findViewsWithText(it, "888", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown } }
        App.current = alerts
        assertEquals(1, App.views().count { it.id == R.id.tv_top_ratio })
        App.click(R.id.S3)
        App.click(R.id.P2)
        App.until { !App.api("GET", "/user.v1/warn/warnList").toString().contains("00001") }
        App.click(R.id.title_frame)  // Me → messages → price alerts: its bar links to my alerts
        val centre = App.follow<activity.MineMessageActivity>().getBindingView().recyclerView
        App.until { centre.childCount > 1 }
        App.tap(centre.getChildAt(1))
        val link = App.follow<activity.StockRemindActivity>().getBindingView().toolbar.rightTitle
        App.until { link.isShown && link.text == "My alerts" }
        App.tap(link)
        App.follow<activity.MineWarningActivity>()
    }

    /** J33: the Watchlist's bell shows the unread count and opens the message centre; "read all" clears the count; the system list shows the welcome. */
    @Test
    fun messageCentre() {
        App.login()
        val main = App.toMain()
        App.click(R.id.b6)
        val unread = App.api("GET", "/user.v1/message/summary").getAsJsonObject("data").get("count").asInt
        val badge = main.getOptionFragment().getBindView().statusText
        App.until { badge.isShown && badge.text.toString() == "$unread" }
        App.click(R.id.pb)
        val centre = App.follow<activity.MineMessageActivity>()
        val list = centre.getBindingView().recyclerView
        App.until { list.childCount > 0 }
        App.tap(centre.getBindingView().titleBar.rightIcon)
        App.until { App.api("GET", "/user.v1/message/summary").getAsJsonObject("data").get("count").asInt == 0 }
        val open = App.until { App.tap(list.getChildAt(0)); App.started() }  // system messages (tapped again if the read-all reload rebound the row under the finger)
        assertEquals(activity.MessageRemindActivity::class.java.name, open.component!!.className)
        App.launch(open)
        App.until { App.findText("are open.") }
    }

    /** J34: Me → Settings → notifications: turning a switch off is saved on the stand-in; the system messages' settings control opens them too. */
    @Test
    fun pushSwitchSaved() {
        App.toMain()
        App.login()
        App.toSettings()
        App.click(R.id.Pe)
        App.follow<activity.PushSettingActivity>()
        App.click(R.id.push_switch)
        App.until { App.api("GET", "/user.v1/config/info", mapOf("key" to "message_switch")).toString().contains("\"status\":0") }
        App.click(R.id.title_frame)
        val centre = App.follow<activity.MineMessageActivity>().getBindingView().recyclerView
        App.until { centre.childCount > 0 }
        App.tap(centre.getChildAt(0))  // system messages
        App.follow<activity.MessageRemindActivity>()
        App.click(R.id.ivSetting)
        App.follow<activity.PushSettingActivity>()
    }

    private fun watchlist() = App.api("GET", "/user.v1/optional/index").toString()

    private fun priceText() = (App.find(R.id.tv_price) as TextView?)?.text?.toString()
}
