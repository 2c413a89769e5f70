package jobs

import activity.IPOActivity
import activity.IPORecordDetailsActivity
import activity.IPORecordListActivity
import activity.IPOSubscribeActivity
import activity.MainActivity
import activity.SearchActivity
import activity.SimulateAssetDetailActivity
import activity.SimulateFirmBargainActivity
import activity.SimulateTradeDetailsActivity
import activity.SimulateTradeRecordActivity
import activity.SimulateTradingActivity
import activity.WebViewActivity
import adapter.IPOAdapter
import adapter.MenuRvAdapter
import adapter.YCDListAdapter
import adapter.YCJListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.TextView
import app.UserCache
import broker.BrokerServer
import com.google.gson.JsonObject
import com.meldatro.R
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import fragment.IpoListFragment2
import fragment.SimulateAssetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import views.decoration.util.ViewUtil

/** Jobs of the IPO centre and simulated trading (jobs.md F and G). */
@RunWith(RobolectricTestRunner::class)
class IpoSimulateJobsTest {
    /** A visible text on the latest screen alone (the screens below and Main's IPO popup hold the same names). */
    private fun onScreen(text: String) = App.until {
        fun walk(v: android.view.View): Boolean = v.visibility == android.view.View.VISIBLE &&
            ((v as? TextView)?.text?.contains(text) == true || (v is android.view.ViewGroup && (0 until v.childCount).any { walk(v.getChildAt(it)) }))
        walk(App.current.window.decorView)
    }

    /** The user's IPO subscriptions on the stand-in. */
    private fun ipoRecords() = App.api("GET", "/order.v1/IPO/record").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    /** Logs in to the securities account on the stand-in (with its SMS check) and keeps it as the app does. */
    private fun counterLogin() {
        val id = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject["accountId"].asString
        App.api("POST", "/user.v1/account/login", mapOf("accountId" to id, "password" to "abc12345"))
        App.api("POST", "/user.v1/account/send/2fa")
        App.api("POST", "/user.v1/account/login/2fa", mapOf("captcha" to BrokerServer.lastSms))
        UserCache.saveTradeId(id)
        ViewUtil.setTradeLoginState()
    }

    /** Main → today's-IPO popup → IPO centre. */
    private fun toIpoCentre(): IPOActivity {
        App.click(R.id.purchase_now_btn)
        return App.follow()
    }

    /** Markets tab → menu entry [name] (from the stand-in's menu list). */
    private fun marketsMenu(name: String) {
        App.click(R.id.colse_img)  // today's-IPO popup closed
        App.click(R.id.Ya)
        val menu = App.until { App.views().filterIsInstance<RecyclerView>().firstOrNull { it.adapter is MenuRvAdapter } }
        menu.scrollToPosition((menu.adapter as MenuRvAdapter).data.indexOfFirst { it.name == name })  // the user's swipe
        App.clickText(name)
    }

    /** Simulated account of [market] ("HK"...) as the stand-in holds it. */
    private fun simAsset(market: String): JsonObject = App.api("GET", "/simulate.v1/asset/list").getAsJsonObject("data")
        .getAsJsonArray("list").map { it.asJsonObject }.first { it["type"].asString == market }

    private fun simOrders(assetId: Int) = App.api("GET", "/simulate.v1/order/record", mapOf("assetId" to assetId))
        .getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    /** J50: today's-IPO popup on Main leads to the IPO centre, whose tabs list the IPOs by stage (the first tab in groups, each under its title);
     *  the awaiting-listing tab, empty while the server failed, shows its IPO after a pull. */
    @Test
    fun ipoCentreFromTodaysPopup() {
        App.toMain()
        App.login()
        val centre = toIpoCentre()
        onScreen("Lantau Robotics")
        var row: android.view.View = App.views().filterIsInstance<TextView>().first { it.rootView == App.current.window.decorView && it.text.contains("Lantau Robotics") }
        while (row.parent !is RecyclerView) row = row.parent as android.view.View
        val rows = row.parent as RecyclerView
        assertEquals(0, rows.getChildAdapterPosition(row))
        assertTrue(row.top < rows.height)  // the first row shows in the list, under its group header
        for ((name, title) in listOf("Lantau Robotics" to "Zj", "Peak Foods" to "N4", "Star Ferry Logistics" to "ov")) {
            rows.scrollToPosition((rows.adapter as IPOAdapter).data.indexOfFirst { it.name == name })  // the user's swipe
            App.idle()
            val drawn = ArrayList<String>()  // the texts the list shows, its group header drawn over its rows last
            rows.draw(object : Canvas(Bitmap.createBitmap(rows.width, rows.height, Bitmap.Config.ARGB_8888)) {
                override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { drawn += text.substring(start, end) }
            })
            assertTrue(name in drawn)
            assertEquals(title, drawn.last())  // the row's group title, as its tab reads
        }
        val asked = java.io.ByteArrayOutputStream()
        val out = System.out
        System.setOut(java.io.PrintStream(asked, true))  // the stand-in logs each request it answers
        BrokerServer.failing = "GET /market.v1/IPO/waitListed"  // the server fails as the tab first loads
        try {
            App.clickText("N4")  // awaiting listing
            App.until { "GET /market.v1/IPO/waitListed -> HTTP 500" in asked.toString() }
        } finally {
            BrokerServer.failing = null
            System.setOut(out)
        }
        val waiting = centre.supportFragmentManager.fragments.filterIsInstance<IpoListFragment2>().single().requireView()
        val refresh = App.until { App.views().filterIsInstance<SmartRefreshLayout>().firstOrNull { generateSequence(it.parent) { p -> p.parent }.any { p -> p === waiting } && App.seen(it) } }
        App.idle(500)
        assertTrue("Peak Foods" !in texts(waiting))
        val at = IntArray(2).also { refresh.getLocationOnScreen(it) }
        val t = android.os.SystemClock.uptimeMillis()
        for (i in 0..20) centre.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 20L,  // the user pulls the list down
            when (i) { 0 -> android.view.MotionEvent.ACTION_DOWN; 20 -> android.view.MotionEvent.ACTION_UP; else -> android.view.MotionEvent.ACTION_MOVE },
            at[0] + refresh.width / 2f, at[1] + 5f + i * 15, 0))
        App.until { "Peak Foods" in texts(waiting) && refresh.state == RefreshState.None }  // its row shown, the spinner done
        onScreen("Peak Foods")
        App.clickText("ov")  // listed, named and priced from its quote
        onScreen("Star Ferry Logistics")
        App.close()  // the app ends, logged out; at a new start the popup's "not today" keeps it away until tomorrow
        UserCache.clearAccountCache()
        App.start()
        App.follow<MainActivity>()
        App.clickText(rows.context.getString(R.string.ipo_not_today))
        assertTrue(Hawk.get("IPOTIME", 0L) > System.currentTimeMillis())
    }

    /** J51: subscribe to the IPO in subscription (finance multiple 10) with two lots, half of them financed. */
    @Test
    fun subscribeToIpo() {
        App.toMain()
        App.login()
        counterLogin()
        toIpoCentre()
        App.clickText("Zj")  // subscribable list
        App.click(R.id.Ri)
        App.follow<IPOSubscribeActivity>()
        App.click(R.id.Ef)  // pay mode: cash or, offered for this IPO, financing
        App.click(R.id.tv_finance)
        App.click(R.id.Eg)  // financing ratio
        App.clickText("50%")
        App.click(R.id.Jf)
        App.clickText("400")
        App.click(R.id.Qi)
        App.click(R.id.date_label)
        val rec = App.until { ipoRecords().firstOrNull() }
        assertEquals("02801", rec["symbol"].asString)
        assertEquals(400, rec["applyNum"].asInt)
        assertEquals(1, rec["status"].asInt)
        assertEquals(2, rec["applyType"].asInt)
        assertEquals(rec["applyAmount"].asDouble, rec["financeAmount"].asDouble, 0.005)
    }

    /** A user with a 200-share subscription opens its record and taps cancel; returns the record list. */
    private fun openCancelWindow(): IPORecordListActivity {
        App.toMain()
        App.login()
        counterLogin()
        App.api("POST", "/order.v1/IPO/create", mapOf("market" to "HKEX", "symbol" to "02801", "tradeNum" to 200))
        toIpoCentre()
        App.clickText("vz")
        val list = App.follow<IPORecordListActivity>()
        App.clickText("Lantau Robotics")
        App.follow<IPORecordDetailsActivity>()
        onScreen("Lantau Robotics")  // the record shown: its cancel answers from then on
        App.click(R.id.hintText)  // how its total is worked out
        App.until { App.findText("bk=Gj+Sj") }
        App.click(R.id.titleText)
        return list
    }

    /** J52: records from the IPO centre, a record's detail, and cancelling it. */
    @Test
    fun cancelIpoSubscription() {
        val list = openCancelWindow()
        val record = App.current
        App.click(R.id.date_label)
        App.until { record.isFinishing }
        App.current = list
        onScreen("Cancelled")
        val rec = ipoRecords()[0]
        assertEquals(9, rec["status"].asInt)
        assertEquals(rec["applyAmount"].asDouble + rec["applyFare"].asDouble, rec["refundAmount"].asDouble, 0.005)  // all it froze
        assertEquals(0.0, rec["allottedNum"].asDouble, 0.0)
    }

    /** The cancel window's back-out leaves the subscription standing. */
    @Test
    fun backingOutOfCancelKeepsSubscription() {
        openCancelWindow()
        App.click(R.id.price_label)
        App.idle(1000)
        assertEquals(1, ipoRecords()[0]["status"].asInt)
        assertEquals(false, App.current.isFinishing)
    }

    /**
     * J53: Markets menu → simulated trading shows the HK simulated account with its cash; its position and order
     * rows open their details (and from them the order and trade-detail screens); the account switch's first tap
     * shows the account list; reset (found by its word, confirmed) gives the stand-in's account back fresh; the bar's share opens its profit-share page.
     */
    @Test
    fun simulatedAccount() {
        App.toMain()
        App.login()
        marketsMenu("Simulated trading")
        val trading = App.follow<SimulateTradingActivity>()
        onScreen("1,000,000.00")
        val assetId = simAsset("HK")["assetId"].asInt
        fun order(symbol: String, priceType: Int) = App.api("POST", "/simulate.v1/order/create", mapOf("assetId" to assetId, "market" to "HKEX",
            "symbol" to symbol, "securityType" to 1, "direction" to 1, "priceType" to priceType, "tradePrice" to 1, "tradeNum" to 500))
        order("00002", 2)  // filled at once: a position
        order("00001", 1)  // a limit far below the price: pending
        val hk = trading.supportFragmentManager.fragments.first { it.arguments?.getString("marketType") == "HK" } as SimulateAssetFragment
        val page = hk.requireView()
        trading.getBindingView().pager.currentItem = 1  // the user's swipe to another market and back reloads the account
        App.idle()
        trading.getBindingView().pager.currentItem = 0
        fun row(list: Int) = App.until { page.findViewById<RecyclerView>(list).getChildAt(0)?.takeIf { it.isShown && it.height > 0 } }.also {
            it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true)  // the user's swipe up to it
            App.idle()
            assertTrue(it.getGlobalVisibleRect(android.graphics.Rect()))
        }
        fun asked(screen: Class<*>) = App.until { App.started()?.takeIf { it.component?.className == screen.name } }
        fun opens(row: android.view.View) {
            App.tap(row)
            App.until { App.findText("(" + row.findViewById<TextView>(R.id.mj).text + ")") }
        }
        opens(row(R.id.xg))  // the position's detail
        App.click(R.id.M7)  // its Sell
        asked(SimulateFirmBargainActivity::class.java)
        App.clickText("C4(2)")  // the orders tab
        opens(row(R.id.pg))  // an order's detail
        App.click(R.id.J1)  // its detail
        asked(SimulateTradeDetailsActivity::class.java)
        App.tap(page.findViewById(R.id.account_name))  // the account switch: its first tap shows the account list
        App.until { page.findViewById<android.view.View>(R.id.T).isShown }
        App.tap(page.findViewById(R.id.account_name))
        App.tap(App.until { App.views().filterIsInstance<TextView>().firstOrNull { it.text == "Reset" && generateSequence(it.parent) { p -> p.parent }.any { p -> p === page } } })
        val card = hk.getBindView()
        assertTrue(card.changeText.text.toString() != "1,000,000.00")  // cash spent on the orders
        val toasts = ShadowToast.shownToastCount()
        App.click(R.id.Q2)  // confirmed
        App.until { simOrders(assetId).isEmpty() && simAsset("HK")["availableAsset"].asDouble == 1_000_000.0 }
        App.until { card.changeText.text.toString() == "1,000,000.00" && card.tabLayout.getTitleView(1).text.endsWith("(0)") }  // the card shows the fresh account
        assertEquals("no message shown", toasts, ShadowToast.shownToastCount())
        App.tap(trading.getBindingView().toolbar.rightIcon)  // the bar's share: the account's profit-share page
        assertTrue(asked(WebViewActivity::class.java).getStringExtra("url")!!.contains("/simulation/profitShare?assetId=$assetId&"))
    }

    /** J54: quick trade from the simulated account: pick a stock, enter a lot, confirm; each order comes back to the one simulated-trading screen. */
    @Test
    fun placeSimulatedOrder() {
        App.toMain()
        App.login()
        marketsMenu("Simulated trading")
        val trading = App.follow<SimulateTradingActivity>()
        repeat(2) {
            App.clickText("jc")
            val search = App.follow<SearchActivity>().getBindingView()
            search.searchInput.setText("Harbour")
            App.tap(App.until { ArrayList<android.view.View>().also { search.thirdList.findViewsWithText(it, "Harbour Holdings", android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } })  // its result row
            val screen = App.follow<SimulateFirmBargainActivity>()
            App.until { screen.binding.inputPhone.text?.isNotBlank() }
            App.click(R.id.ib)  // the sell side, then back to buy
            assertEquals(screen.getString(R.string.Fd), screen.binding.submitButton.text.toString())
            App.click(R.id.Yb)
            screen.binding.inputName.setText("500")
            App.tap(screen.binding.submitButton)
            App.tap(App.views().filterIsInstance<TextView>().first { it.hasOnClickListeners() })  // the confirm window's button
            assertSame(trading, App.follow<SimulateTradingActivity>())  // the same screen again, no copy stacked over it
            assertEquals(trading.getString(R.string.E8), trading.getBindingView().tabLayout.run { getTitleView(currentTab).text.toString() })  // on the order's market
        }
        val orders = simOrders(simAsset("HK")["assetId"].asInt)
        assertEquals(listOf("00001", "00001"), orders.map { it["symbol"].asString })
        assertEquals(500.0, orders[0]["tradeNum"].asDouble, 0.0)
    }

    /** Texts shown under [v]. */
    private fun texts(v: android.view.View): List<String> = if (v.visibility != android.view.View.VISIBLE) emptyList()
        else (v as? TextView)?.let { listOf(it.text.toString()) } ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList()

    /** J55: the simulated account's trade records, filled and cancelled each in their tab, and its asset / profit page, whose bar opens the profit share. */
    @Test
    fun simulatedRecordsAndProfit() {
        App.toMain()
        App.login()
        val assetId = simAsset("HK")["assetId"].asInt
        fun order(symbol: String, priceType: Int, num: Int) = App.api("POST", "/simulate.v1/order/create", mapOf("assetId" to assetId, "market" to "HKEX",
            "symbol" to symbol, "securityType" to 1, "direction" to 1, "priceType" to priceType, "tradePrice" to 1, "tradeNum" to num))
        order("00002", 2, 500)  // filled at once
        order("00001", 1, 500)  // a limit far below the price: pending
        App.api("POST", "/simulate.v1/order/cancel", mapOf("orderId" to order("00003", 1, 1000).getAsJsonObject("data")["orderId"].asString))
        marketsMenu("Simulated trading")
        val trading = App.follow<SimulateTradingActivity>()
        App.clickText("yb")
        val records = App.follow<SimulateTradeRecordActivity>()
        fun tab(type: Int) = texts(records.supportFragmentManager.fragments.first { it.arguments?.getInt("type") == type }.requireView())
        val filled = App.until { tab(1).takeIf { "Kowloon Power" in it } }
        assertTrue("Harbour Holdings" !in filled && "Pearl Gas" !in filled)
        val list = App.views().filterIsInstance<RecyclerView>().first { it.adapter is YCJListAdapter }
        val drawn = ArrayList<String>()  // the texts the list shows, its group header's words with them
        list.draw(object : Canvas(Bitmap.createBitmap(list.width, list.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) { drawn += text.substring(start, end) }
        })
        assertTrue(drawn.containsAll(listOf("Side", "Market", "Name", "Code", "Type", "Shares", "Price", "Date", "Time")))
        App.assertUnderHeader(list, listOf(R.id.G6, R.id.Ya, R.id.kc, R.id.mj, R.id.kd, R.id.Qc, R.id.xe, R.id.t2, R.id.u2))
        records.getBindingView().pager.setCurrentItem(1, false)  // the user's swipe, its page wholly in view (no frames drawn here to end a smooth scroll)
        val cancelled = App.until { tab(2).takeIf { "Pearl Gas" in it } }
        assertTrue("Harbour Holdings" !in cancelled && "Kowloon Power" !in cancelled)
        App.assertUnderHeader(App.views().filterIsInstance<RecyclerView>().first { it.adapter is YCDListAdapter },
            listOf(R.id.Ya, R.id.G6, R.id.kc, R.id.mj, R.id.Ao, R.id.kd, R.id.jp, R.id.br, R.id.Di))
        App.current = trading
        App.clickText("ww")
        val asset = App.follow<SimulateAssetDetailActivity>()
        onScreen(java.time.LocalDate.now().toString())  // the curve's latest day
        assertTrue(App.texts().containsAll(listOf("1M", "3M", "1Y")) && asset.getBindingView().thirdRadio.isChecked)  // a year, as loaded
        App.tap(asset.getBindingView().titleBar.rightIcon)  // the bar's profit share
        assertTrue(App.follow<WebViewActivity>().intent.getStringExtra("url")!!.contains("/simulation/profitShare?assetId=$assetId&"))
    }
}
