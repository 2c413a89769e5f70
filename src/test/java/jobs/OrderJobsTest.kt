package jobs

import activity.TrsFirmBargainActivity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import app.UserCache
import com.meldatro.R
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import views.decoration.util.ViewUtil
import views.skinView.SkinOtpView

/** Jobs of real trading (jobs.md E): orders, records, fees, money pages, KYC, account logout and upgrade. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {
    private val pin = "135790"

    /** Logs in to the securities counter on the stand-in (password, then the SMS 2FA) and keeps it as LoginCounterActivity does. */
    private fun counterLogin(): String {
        val id = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject["accountId"].asString
        App.api("POST", "/user.v1/account/login", mapOf("accountId" to id, "password" to "abc12345"))
        App.api("POST", "/user.v1/account/send/2fa")
        App.api("POST", "/user.v1/account/login/2fa", mapOf("token" to broker.BrokerServer.lastSms))
        ViewUtil.switchCurrentTradeLoginAccount(2, id, true)
        return id
    }

    /** Sets the trade PIN on the stand-in and keeps the flag as TradePasswordSet2Activity does. */
    private fun setPin() {
        App.api("POST", "/api.v3/user/trade/pwd/set", mapOf("password" to pin))
        UserCache.setSetTradePass(true)
    }

    /** The order screen for one security, opened with the extras the stock page's Buy button gives. */
    private fun orderScreen(symbol: String, type: Int = 1, market: String = "HKEX"): TrsFirmBargainActivity {
        val b = Bundle().apply {
            putString("symbol", symbol); putString("market", market); putString("securityType", "1")
            putInt("type", type); putInt("greyFlag", 3)
        }
        val a = App.launch(Intent(RuntimeEnvironment.getApplication(), TrsFirmBargainActivity::class.java).putExtras(b)) as TrsFirmBargainActivity
        App.until(30000) { a.quote != null && a.orderUser != null }  // quote and account load side by side; slower under load
        return a
    }

    /** Logs in to the TRS account on the stand-in (password, then the SMS code) and keeps it as LoginTRSCounterActivity does. */
    private fun trsLogin(): String {
        val id = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list")
            .map { it.asJsonObject }.first { it["type"].asInt == 4 }["accountId"].asString
        App.api("POST", "/prod/api/trs.v1/trs/account/login", mapOf("account" to id, "password" to "abc12345"))
        App.api("POST", "/prod/api/system.v1/sms/send/mobile", mapOf("accountId" to id, "event" to "TRSAccountLogin"))
        val token = App.api("POST", "/prod/api/trs.v1/trs/account/login/verify", mapOf("account" to id, "captcha" to broker.BrokerServer.lastSms))
            .getAsJsonObject("data")["token"].asString
        ViewUtil.switchCurrentTradeLoginAccount(4, id, true)
        UserCache.saveTrsUserToken(id, token)
        return id
    }

    /** Calls the stand-in's TRS host as the TRS session the app keeps (Trs-Account-Token) would. */
    private fun trsApi(id: String, method: String, path: String, params: Map<String, Any> = emptyMap()): JsonObject {
        val c = java.net.URL(App.url + path).openConnection() as java.net.HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + com.orhanobut.hawk.Hawk.get<String>("USER_TOKEN"))
        c.setRequestProperty("Trs-Account-Token", "Bearer " + UserCache.getTrsUserToken(id))
        if (method == "POST") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { o -> o.write(params.entries.joinToString("&") { it.key + "=" + it.value }.toByteArray()) }
        }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
    }

    /** Taps the view whose text is exactly [text]. */
    private fun clickExact(text: String) = App.tap(App.until { App.views().filterIsInstance<TextView>().firstOrNull { it.text?.toString() == text } })

    /** The TRS account view on the Trade tab. */
    private fun toTrsAccount(): String {
        App.toMain()
        App.login()
        val id = trsLogin()
        App.click(R.id.Bb)
        App.until { App.findText("f5") }
        return id
    }

    /** Unlocks trading with the PIN on the order screen [a], asks for [qty] just below the last price and submits. */
    private fun unlockAndSubmit(a: TrsFirmBargainActivity, qty: String) {
        App.tap(a.getBindingView().submitButton)
        App.until { App.views().filterIsInstance<SkinOtpView>().firstOrNull() }.setText(pin)
        App.until { UserCache.isCheckTradePass() }
        a.getBindingView().inputPhone.setText(String.format("%.2f", a.quote!!.latestPrice - 0.1))
        a.getBindingView().inputName.setText(qty)
        App.idle(1000)
        App.tap(a.getBindingView().submitButton)
    }

    private fun today(): List<JsonObject> =
        App.api("GET", "/order.v1/tradeRecord/record/today").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }

    /** J42: the user unlocks trading with the PIN, enters price and quantity, confirms: the counter holds the order; a market order then fills; one placed without a price is at the auction price. */
    @Test
    fun placeBuyOrder() {
        App.toMain()
        App.login()
        App.click(R.id.b6)  // the watchlist, which loads the markets' status
        counterLogin()
        setPin()
        val a = orderScreen("00003")
        unlockAndSubmit(a, "1000")
        val confirm = App.until { App.views().firstOrNull { it.id == R.id.Xb && it !== a.getBindingView().submitButton } }
        assertTrue(App.views().none { it.id == R.id.U2 && it.rootView === confirm.rootView })  // within the buying power: no insufficient-funds hint
        App.tap(confirm)  // the confirm popup's button
        val order = App.until { today().firstOrNull() }
        assertEquals("00003", order["symbol"].asString)
        assertEquals(1000.0, order["tradeNum"].asDouble, 0.0)
        // then a market order: it sends the last price, which the screen checks against the typed price's step, and fills at once
        App.click(R.id.Pm)  // the order type row
        App.until { App.views().filterIsInstance<NumberPicker>().firstOrNull() }.value = 1  // Market
        clickExact("qg")
        App.idle(1000)
        App.tap(a.getBindingView().submitButton)
        App.tap(App.until { App.views().firstOrNull { it.id == R.id.Xb && it !== a.getBindingView().submitButton && it.isShown } })
        val market = App.until { today().firstOrNull { it["priceType"].asInt == 2 } }
        assertEquals(1000.0, market["dealNum"].asDouble, 0.0)
        App.until { App.findText("Filled") }  // today's orders on the screen
        // Outside its market's session (HK's; US's while HK's runs) the price field opens at the stand-in's auction
        // price, and a market order placed without typing a price is placed at it.
        val hk = App.api("GET", "/quote.v1/market/status", mapOf("market" to "HK")).getAsJsonObject("data")
        val (symbol, exchange, qty) = if (System.currentTimeMillis() / 1000 in hk["openTime"].asLong until hk["closeTime"].asLong) Triple("ACME", "US", "10") else Triple("00002", "HKEX", "500")
        val b = orderScreen(symbol, market = exchange)
        val auction = App.api("GET", "/quote.v2/security/info", mapOf("market" to exchange, "symbol" to symbol)).getAsJsonObject("data").getAsJsonObject("biddingInfo")["biddingPrice"].asDouble
        val opened = App.until { b.getBindingView().inputPhone.text.toString().toDoubleOrNull()?.takeIf { it > 0 } }
        assertEquals(auction, opened, auction * 0.01)  // prices move every second: give or take a tick's move
        App.click(R.id.Pm)
        App.until { App.views().filterIsInstance<NumberPicker>().firstOrNull() }.value = 1  // Market
        clickExact("qg")
        b.getBindingView().inputName.setText(qty)
        App.idle(1000)
        val before = today().size
        App.tap(b.getBindingView().submitButton)
        App.tap(App.until { App.views().firstOrNull { it.id == R.id.Xb && it !== a.getBindingView().submitButton && it !== b.getBindingView().submitButton && it.isShown } })
        val placed = App.until { today().takeIf { it.size > before }?.first() }
        assertEquals(symbol, placed["symbol"].asString)
        assertEquals(opened, placed["tradePrice"].asDouble, opened * 0.01)
    }

    /** J42: with the counter logged in, Trade on a stock's page opens the order screen for it, and the page's progress dialog closes. */
    @Test
    fun stockPageTradeOpensOrderScreen() {
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)  // the detail page's chart pulses forever otherwise
        App.toMain()
        App.login()
        counterLogin()
        App.click(R.id.bh)
        val search = App.follow<activity.SearchActivity>().getBindingView()
        search.searchInput.setText("pearl")
        App.tap(App.until { ArrayList<android.view.View>().also { search.thirdList.findViewsWithText(it, "Pearl Gas", android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } })
        val detail = App.follow<activity.StockDetailsActivity>()
        val page = App.until { detail.supportFragmentManager.fragments.filterIsInstance<fragment.StockDetailFragment>().firstOrNull()?.takeIf { it.stockDetails?.quote != null } }
        App.tap(page.getBindView().textOne)
        assertEquals("00003", App.follow<TrsFirmBargainActivity>().intent.getStringExtra("symbol"))
        App.until { App.views().none { it is android.widget.ProgressBar && it.context === detail && it.rootView !== detail.window.decorView } }  // the page's progress dialog
    }

    /** J42: the order book opens all quotes, whose trades tab shows each trade's price at the security's precision. */
    @Test
    fun allQuotesTradesAtPrecision() {
        App.toMain()
        App.login()
        counterLogin()
        val a = orderScreen("00003")
        App.tap(a.panKouView.findViewById(R.id.bottom_text))
        val all = App.follow<activity.AllQuotesActivity>()
        clickExact("Se")  // the trades tab
        val list = all.supportFragmentManager.fragments.filterIsInstance<fragment.MxTradeFragment>().single().getBindView().listView
        val precision = App.api("GET", "/quote.v2/security/info", mapOf("market" to "HKEX", "symbol" to "00003")).getAsJsonObject("data")["precision"].asInt
        App.until { list.childCount > 0 && (0 until list.childCount).all { Regex("\\d+\\.\\d{$precision}").matches(list.getChildAt(it).findViewById<TextView>(R.id.Uk).text) } }
    }

    /** J42: the user clears the order's price and taps price-up: the price starts at the first tick, with no invalid-input message. */
    @Test
    fun priceUpFromEmptyPrice() {
        App.toMain()
        App.login()
        counterLogin()
        val a = orderScreen("00003")
        App.idle(1000)  // the price field's opening fill lands first
        a.getBindingView().inputPhone.setText("")
        App.tap(a.findViewById(R.id.x))  // price-up
        assertEquals("0.01", a.getBindingView().inputPhone.text.toString())
        assertTrue(ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.Sk)?.text?.toString() != "输入值无效")
    }

    /** J42: as the push feed moves the order screen's book, its header shows the best ask's and best bid's volumes of the stand-in's book, not their order counts. */
    @Test
    fun bookHeaderFollowsPushedVolumes() {
        App.toMain()
        App.login()
        counterLogin()
        val book = orderScreen("00003").panKouView
        fun depth() = App.api("GET", "/quote.v1/depth/quote/l2", mapOf("instrument" to "HKEX|1|00003", "depth" to 10)).getAsJsonObject("data")
        App.until { (book.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.header_list).adapter?.itemCount ?: 0) > 0 }  // the book's HTTP load
        val loaded = depth()
        App.until { depth() != loaded }  // the stand-in's book moved since: the header now follows the pushes
        fun vol(d: JsonObject, side: String) = utils.CommonUtils.formatAbbreviated(book.context, d.getAsJsonArray(side)[0].asJsonObject["vol"].asDouble)
        fun shown(id: Int) = book.findViewById<TextView>(id).text.toString()
        App.until { depth().let { shown(R.id.sub_value_text) == vol(it, "ask") && shown(R.id.total_value_text) == vol(it, "bid") } }
    }

    /** J43: an open order is tapped in today's orders, cancelled from its detail popup and confirmed: the counter cancels it. */
    @Test
    fun cancelOpenOrder() {
        App.toMain()
        App.login()
        counterLogin()
        val id = App.api("POST", "/order.v1/order/createOrder", mapOf("symbol" to "00003", "market" to "HKEX", "securityType" to "1",
            "direction" to 1, "priceType" to 1, "tradeNum" to 1000, "tradePrice" to "5.00")).getAsJsonObject("data")["orderId"].asString
        val a = orderScreen("00003")
        App.tap((a.getBindingView().tabBar.getChildAt(0) as ViewGroup).getChildAt(1))  // today's orders tab
        rowAction(a, R.id.Zo)
        App.click(R.id.P2)
        App.until { today().first { it["orderId"].asString == id }["status"].asInt == 3 }
    }

    /** Taps today's first order row (again if a reload of the list took the tap) and then its action [id]. */
    private fun rowAction(a: TrsFirmBargainActivity, id: Int) {
        App.until { App.find(id)?.takeIf { it.isShown } ?: run { App.tap(App.until { a.getBindingView().gridList.getChildAt(0) }); null } }
        App.click(id)
    }

    /** J43: an open buy is tapped in today's orders and amended from its detail popup: the order screen opens filled from
     *  the order, a lower price within what the order holds is confirmed, and the stand-in's order takes it, with no second order. */
    @Test
    fun amendOpenOrder() {
        App.toMain()
        App.login()
        counterLogin()
        setPin()
        // a price about 3% under the last, which rests; the amend lowers it by two ticks, within the page's 24-tick band
        val last = App.api("GET", "/quote.v2/security/info", mapOf("market" to "HKEX", "symbol" to "00003")).getAsJsonObject("data")["latestPrice"].asDouble
        val price = Math.round(last * 97) / 100.0
        App.api("POST", "/order.v1/order/createOrder", mapOf("symbol" to "00003", "market" to "HKEX", "securityType" to "1",
            "direction" to 1, "priceType" to 1, "tradeNum" to 2000, "tradePrice" to price))
        val a = orderScreen("00003")
        App.tap((a.getBindingView().tabBar.getChildAt(0) as ViewGroup).getChildAt(1))  // today's orders tab
        rowAction(a, R.id.R6)
        val amend = App.follow<TrsFirmBargainActivity>()
        App.until { amend.getBindingView().inputPhone.text.toString() == String.format("%.3f", price) && amend.getBindingView().inputName.text.toString() == "2000" }
        App.tap(amend.getBindingView().submitButton)
        App.until { App.views().filterIsInstance<SkinOtpView>().firstOrNull() }.setText(pin)
        App.until { UserCache.isCheckTradePass() }
        amend.getBindingView().inputPhone.setText(String.format("%.2f", price - 0.02))
        App.idle(1000)
        App.tap(amend.getBindingView().submitButton)
        App.tap(App.until { App.views().firstOrNull { it.id == R.id.Xb && it !== a.getBindingView().submitButton && it !== amend.getBindingView().submitButton } })
        App.until { Math.abs(today().single()["tradePrice"].asDouble - (price - 0.02)) < 1e-9 }
        assertEquals(1, today().single()["status"].asInt)
    }

    /** J48: Logout in the counter account's header, cancelled, then confirmed: the session ends on the stand-in and the Trade tab lists the accounts. */
    @Test
    fun logoutCounterAccount() {
        App.toMain()
        App.login()
        val id = counterLogin()
        App.click(R.id.Bb)
        val trade = (App.current as activity.MainActivity).supportFragmentManager.fragments.filterIsInstance<fragment.TradeFragment2>().first()
        App.until { App.findText("($id)") }
        App.tap(trade.getBindView().imageIcon1)
        App.click(R.id.t1)  // Cancel keeps the session
        App.until { App.findText("Log out") == null }
        assertTrue(UserCache.isLoginTradeAccount())
        App.tap(trade.getBindView().imageIcon1)
        App.click(R.id.P2)
        App.until { !UserCache.isLoginTradeAccount() }
        assertEquals(402, App.api("GET", "/order.v1/asset/summary")["code"].asInt)
        App.until { App.findText("($id)") == null && App.findText(id) != null }
    }

    /** J42 (TRS): with a price typed, the order screen's largest quantity is what the account's cash buys after the fee, in whole lots; the bar's search icon opens search. */
    @Test
    fun trsLargestQuantity() {
        App.toMain()
        App.login()
        val id = trsLogin()
        val a = orderScreen("00003")
        a.getBindingView().inputPhone.setText("6.50")
        val power = trsApi(id, "GET", "/prod/api/trs.v1/order/create?market=HKEX&symbol=00003").getAsJsonObject("data").getAsJsonObject("user")["ablePower"].asDouble
        val first = Math.floor(power / 6.5 / 1000) * 1000
        val fare = trsApi(id, "POST", "/prod/api/trs.v1/order/fare", mapOf("tradeNum" to first.toLong(), "tradePrice" to "6.50")).getAsJsonObject("data")["tradeFare"].asDouble
        val most = (Math.floor((power - fare) / 6.5 / 1000) * 1000).toLong()
        App.until { a.getBindingView().textDebit.text.toString().replace(",", "") == most.toString() }
        assertTrue(App.findText("Apply for a limit") == null)
        App.tap(a.findViewById(R.id.Pf))  // the bar's search icon opens search for an order's security
        assertEquals(3, App.follow<activity.SearchActivity>().intent.getIntExtra("type", 0))
    }

    /** J42 (TRS): a security outside the TRS account's investment scope (a warrant) opens the scope popup on the order screen. */
    @Test
    fun outOfScopeSecurityShowsScopePopup() {
        App.toMain()
        App.login()
        trsLogin()
        val b = Bundle().apply { putString("symbol", "10001"); putString("market", "HKEX"); putString("securityType", "11"); putInt("type", 1) }
        App.launch(Intent(RuntimeEnvironment.getApplication(), TrsFirmBargainActivity::class.java).putExtras(b))
        App.until { App.findText("Apply for a limit") }
    }

    /** J48: Logout in the TRS account's menu, confirmed: the TRS session ends on the stand-in and the Trade tab lists the accounts again. */
    @Test
    fun logoutTrsAccount() {
        val id = toTrsAccount()
        val token = UserCache.getTrsUserToken(id)
        clickExact("f5")
        App.click(R.id.P2)
        App.until { !UserCache.isLoginTrsTradeAccount() }
        UserCache.saveTrsUserToken(id, token)
        assertEquals(1100201, trsApi(id, "GET", "/prod/api/trs.v1/trs/account/info")["code"].asInt)
        App.until { App.findText(id) }
    }

    /** J44: trade records list the account's orders: in the counter account's, with orders listed, the Filter opens the status
     *  list and Filled narrows the list to the filled orders; in the TRS account's menu a row opens its detail. */
    @Test
    fun orderHistoryAndDetail() {
        App.toMain()
        App.login()
        counterLogin()
        for ((priceType, num) in listOf(1 to 1000, 2 to 500))  // a limit under the last rests; a market order fills at once
            App.api("POST", "/order.v1/order/createOrder", mapOf("symbol" to "00002", "market" to "HKEX", "securityType" to "1",
                "direction" to 1, "priceType" to priceType, "tradeNum" to num, "tradePrice" to "40.00"))
        App.click(R.id.Bb)
        App.clickText("yb")
        val rows = App.follow<activity.TradeRecordActivity>().getBindingView().itemList
        fun shown() = (0 until rows.childCount).map { rows.getChildAt(it) }.filter { it.findViewById<TextView>(R.id.mj) != null }
            .map { row -> listOf(R.id.mj, R.id.Di, R.id.Qc).joinToString(" ") { row.findViewById<TextView>(it).text.replace(Regex(","), "") } }  // symbol, status, quantity (1,000 as 1000)
        fun held(status: Int, name: String) = App.api("GET", "/order.v1/tradeRecord/record", mapOf("status" to status)).getAsJsonObject("data")
            .getAsJsonArray("list").map { it.asJsonObject }.map { "${it["symbol"].asString} $name ${it["tradeNum"].asLong}" }
        App.until { shown().isNotEmpty() && shown() == held(1, "Pending") }  // the first status, Pending, listed
        App.clickText("Filter")
        App.clickText("Filled")
        App.until { shown().isNotEmpty() && shown() == held(2, "Filled") }  // the filled order only
        val id = trsLogin()
        App.click(R.id.cd)  // the user leaves the Trade tab and comes back to the TRS account
        App.click(R.id.Bb)
        App.until { App.findText("($id)") }
        trsApi(id, "POST", "/prod/api/trs.v1/order/create", mapOf("symbol" to "00003", "market" to "HKEX", "securityType" to "1",
            "direction" to 1, "priceType" to 1, "tradeNum" to 2000, "tradePrice" to "5.05"))
        clickExact("yb")
        val records = App.follow<activity.TrsTradeRecordActivity>()
        val row = App.until { App.findText("00003") }
        val drawn = ArrayList<String>()  // the texts the list draws, its group header (the rows' field names) over its rows last
        val list = row.parent.parent as androidx.recyclerview.widget.RecyclerView
        list.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.width, list.height, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: android.graphics.Paint) { drawn += text.substring(start, end) }
        })
        assertEquals(listOf("Buy/Sell", "Market", "Name", "Symbol", "Order type", "Price", "Quantity", "Status", "Date"), drawn.takeLast(9))
        App.assertUnderHeader(list, listOf(R.id.G6, R.id.Ya, R.id.kc, R.id.mj, R.id.kd, R.id.xe, R.id.Qc, R.id.Di, R.id.A3))
        assertEquals("--", (row.parent as android.view.View).findViewById<TextView>(R.id.xe).text.toString())  // nothing dealt: no price
        App.tap(row)
        App.follow<activity.TradeRecordDetailsActivity>()
        App.until { App.findText("5.05") }
        App.until { App.findText("Pearl Gas") }
    }

    /** J47: at Main's start a counter user whose info on file lacks a field is asked to supplement it; the prompt opens the H5 form. */
    @Test
    fun supplementRealInfoAtStart() {
        App.login()
        counterLogin()
        App.toMain()
        App.tap(App.until { App.views().firstOrNull { it.id == R.id.detail_text } })
        val web = App.follow<activity.WebViewActivity>()
        assertTrue(web.intent.getStringExtra("url")!!.endsWith("/app_page/#/dashboard/filledInfo"))
    }

    /** J46: Withdraw in the TRS account's menu opens the TRS withdraw page of the stand-in's web host. */
    @Test
    fun withdrawPageOpens() {
        toTrsAccount()
        clickExact("fp")
        val web = App.follow<activity.WebViewActivity>()
        val url = web.intent.getStringExtra("url")!!
        assertTrue(url, url.startsWith(App.url) && url.endsWith("/dashboard/withdraw"))
    }

    /** J45: the fee calculator (the counter account's fee entry) takes a security from search, quantity and price: the fee is the stand-in's. */
    @Test
    fun feeCalculator() {
        App.toMain()
        App.login()
        counterLogin()
        App.click(R.id.Bb)
        clickExact("Ku")  // the counter account's fee entry (gB)
        val calc = App.follow<activity.CommissionActivity>()
        App.click(R.id.search_edit)
        val search = App.follow<activity.SearchActivity>()
        search.getBindingView().searchInput.setText("00003")
        App.tap(App.until { ArrayList<android.view.View>().also { search.getBindingView().thirdList.findViewsWithText(it, "Pearl Gas", android.view.View.FIND_VIEWS_WITH_TEXT) }.firstOrNull { it.isShown } })  // its result row (history above it goes when results show)
        App.until { search.isFinishing }
        shadowOf(calc).receiveResult(search.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        App.current = calc
        App.until { calc.getBindingView().inputSecondary.text?.isNotBlank() }
        calc.getBindingView().inputPrimary.setText("2000")
        calc.getBindingView().inputSecondary.setText("6.50")
        val fee = App.api("POST", "/order.v1/order/check", mapOf("tradeNum" to 2000, "tradePrice" to "6.50")).getAsJsonObject("data")["totalFare"].asString
        App.until { calc.getBindingView().textTertiary.text.toString().replace(",", "") == fee }
    }

    /** J49: no screen opens the upgrade page, so it is started directly: it lists the account types and sends the upgrade;
     *  the stand-in's account becomes a margin account, which the reloaded list shows as current. */
    @Test
    fun upgradeAccountType() {
        App.toMain()
        App.login()
        counterLogin()
        App.launch(Intent(RuntimeEnvironment.getApplication(), activity.UpAccountActivity::class.java))
        App.until { App.findText("Margin account") }
        clickExact("xc")
        App.click(R.id.tv_confirm)
        App.until { App.texts().count { it == "Current" } == 1 && App.texts().contains("Upgraded") }
        val types = App.api("GET", "/order.v1/asset/upgrade").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject }
        assertEquals(1, types.first { it["name"].asString == "Margin account" }["status"].asInt)
    }

    /** Order rules: a wrong PIN leaves trading locked; a quantity beyond the buying power is refused on the page and reaches no counter. */
    @Test
    fun wrongPinAndOverBuyingPowerPlaceNothing() {
        App.toMain()
        App.login()
        counterLogin()
        setPin()
        val a = orderScreen("00003")
        App.tap(a.getBindingView().submitButton)
        App.until { App.views().filterIsInstance<SkinOtpView>().firstOrNull() }.setText("000000")
        App.idle(1500)
        assertEquals(false, UserCache.isCheckTradePass())
        unlockAndSubmit(a, "100000000")
        App.idle(1500)
        assertTrue(App.views().none { it.id == R.id.Xb && it !== a.getBindingView().submitButton })
        assertTrue(today().isEmpty())
    }
}
