package jobs

import activity.LoginCounterActivity
import activity.LoginTRSCounterActivity
import activity.MainActivity
import activity.SetCounterPasswordActivity
import activity.WebViewActivity
import app.UserCache
import com.meldatro.R
import fragment.TradeFragment2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import views.skinView.SkinOtpView

/** Jobs of real trading accounts (jobs.md E, J35–J41): opening, counter/TRS login, passwords, PIN, quick login, account view. */
@RunWith(RobolectricTestRunner::class)
class TradeAccountJobsTest {
    /** Main on the Trade tab with a fresh user; returns the user's counter and TRS account ids from the stand-in. */
    private fun toTrade(): List<String> {
        App.toMain()
        App.login()
        App.click(R.id.Bb)
        return App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject["accountId"].asString }
    }

    /** Trade tab → the counter account's row → its login screen, with [password] sent; returns the account and the screen. */
    private fun counterLoginWith(password: String): Pair<String, LoginCounterActivity> {
        val (counter, _) = toTrade()
        App.clickText(counter)
        val login = App.follow<LoginCounterActivity>()
        login.getBindingView().passwordView.text = password
        App.click(R.id.P1)
        return counter to login
    }

    /** J36: the Trade tab lists the counter account; its row opens the counter login; a wrong SMS code shows the stand-in's
     *  refusal and keeps the dialog; password + the right code log it in here and on the stand-in. */
    @Test
    fun counterLoginShowsAccount() {
        val (counter, login) = counterLoginWith("abc12345")
        App.until { login.m2FADialog.isShowing }
        login.passwordInput.setText("000000")
        App.click(R.id.tv_confirm)
        App.until { toast() == "Wrong verification code" }
        assertTrue(login.m2FADialog.isShowing && !login.isFinishing && !UserCache.isLoginTradeAccount())
        answerSms(login.resendView, login.passwordInput, R.id.tv_confirm)
        App.until { login.isFinishing }
        assertTrue(UserCache.isLoginTradeAccount())
        assertEquals(counter, UserCache.getTradeId())
        assertEquals(1, App.api("GET", "/order.v1/asset/summary")["code"].asInt)
    }

    /** Calls the stand-in's TRS host with the TRS session the app stored for [account] (a POST when [form] is given). */
    private fun trsApi(path: String, account: String, form: String? = null): com.google.gson.JsonObject {
        val c = java.net.URL(App.url + path).openConnection() as java.net.HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer " + UserCache.getToken())
        c.setRequestProperty("Trs-Account-Token", "Bearer " + UserCache.getTrsUserToken(account))
        if (form != null) {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { com.google.gson.JsonParser.parseString(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    /** Answers the open 2FA dialog with the code the stand-in sent after [send] is tapped. */
    private fun answerSms(send: android.view.View, input: android.widget.EditText, submit: Int) {
        val before = broker.BrokerServer.lastSms
        App.tap(send)
        App.until { broker.BrokerServer.lastSms != before }
        input.setText(broker.BrokerServer.lastSms)
        App.click(submit)
    }

    /** Taps the TRS row [trs] on the Trade tab and logs in there: password, then the SMS code. */
    private fun trsLogin(trs: String) {
        App.clickText(trs)
        val login = App.follow<LoginTRSCounterActivity>()
        login.getBindingView().passwordInput.text = "abc12345"
        App.click(R.id.P1)
        App.until { login.m2FADialog.isShowing }
        answerSms(login.sendCodeView, login.inputView, R.id.tvSubmit)
        App.until { login.isFinishing }
    }

    /** J37: the TRS row opens the TRS login; password + SMS code start a TRS session the TRS host accepts. */
    @Test
    fun trsLoginStartsSession() {
        val (_, trs) = toTrade()
        trsLogin(trs)
        assertEquals(trs, UserCache.getTrsTradeId())
        assertEquals(1, trsApi("/prod/api/trs.v1/trs/account/asset", trs)["code"].asInt)
    }

    /**
     * J48: a logged-in start of Main checks the user's securities account with no counter session open, which
     * goes on (no 402) to the prompt for the info on file lacks; in the TRS account view a tap on the title
     * ("Trade(account)") shows the account list.
     */
    @Test
    fun trsTitleShowsAccountList() {
        App.login()
        val main = App.toMain()
        App.until { App.find(R.id.detail_text) }
        App.click(R.id.Bb)
        val (counter, trs) = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject["accountId"].asString }
        trsLogin(trs)
        App.current = main
        App.click(R.id.cd)  // the user leaves the Trade tab and comes back
        App.click(R.id.Bb)
        App.until { trade().getBindView().boldTitleText.text.contains("($trs)") && App.findText(counter) == null }
        App.tap(trade().getBindView().linearLayout1)
        App.until { App.findText(counter) }
    }

    /** J46: in the TRS account view the fund-flow entry (CB) opens the fund-flow list, showing the account's filled trade. */
    @Test
    fun trsFundFlowList() {
        val (_, trs) = toTrade()
        trsLogin(trs)
        App.click(R.id.cd)  // the harness does not resume Main after the login screen: the user leaves the Trade tab and comes back
        App.click(R.id.Bb)
        val entry = App.until { App.views().filterIsInstance<android.widget.TextView>().firstOrNull { it.text?.toString() == "hy" } }
        trsApi("/prod/api/trs.v1/order/create", trs, "symbol=00003&market=HKEX&securityType=1&direction=1&priceType=2&tradeNum=2000")
        val flow = trsApi("/prod/api/trs.v1/trs/account/asset/flow/list?page=1", trs).getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject
        App.tap(entry)
        App.follow<activity.TrsAssetFlowListActivity>()
        App.until { App.findText(utils.CommonUtils.instance.formatChange(flow["updateNum"].asDouble) + " HKD") }
        assertTrue(App.texts().contains("交易买入"))
    }

    private fun trade(): TradeFragment2 = (App.current as MainActivity).supportFragmentManager.fragments.filterIsInstance<TradeFragment2>().first()

    /** Types [code] into the code field of the screen on top, as the user's keyboard would. */
    private fun otp(code: String) {
        App.until { App.views().filterIsInstance<SkinOtpView>().firstOrNull() }.setText(code)
        App.idle()
    }

    /** J35: Trade → add account → TRS opens the H5 onboarding at the account-opening address, with the user's token. */
    @Test
    fun openAccountBuildsH5Address() {
        toTrade()
        App.tap(App.until { trade().getBindView().frameLayout2 })
        App.click(R.id.trs_layout)
        val web = App.follow<WebViewActivity>()
        assertTrue(web.url, web.url.startsWith(http.ApiClientFactory.getBaseH5Url2() + "/open_wap/index.html#/h5Index?token=" + UserCache.getToken() + "&"))
    }

    /** J35: the Trade tab of a user without an account shows the application's state: not opened, then failed with its
     *  reasons and a retry, then in review with its log-in action, as the open-account page's submits change it. */
    @Test
    fun openAccountStatesOnTradeTab() {
        App.toMain()
        App.login(open = false)
        App.click(R.id.Bb)
        App.until { App.findText("Open an account to trade") }
        fun back() { App.click(R.id.cd); App.click(R.id.Bb) }  // the user leaves the Trade tab and comes back
        assertEquals(4, App.openAccount(mapOf("name" to "Chan Tai Man", "idNo" to "")))
        back()
        App.until { App.findText("Account opening failed") != null && App.findText("The ID number is missing") != null }
        assertEquals(1, App.openAccount(mapOf("name" to "Chan Tai Man", "idType" to 2, "idNo" to "K1234567")))
        App.clickText("Retry")
        App.until { App.findText("Your account application is in review") }
        App.clickText("Log in")
        App.follow<LoginCounterActivity>()
    }

    /** J38: counter login → change password: with the fields filled, its Forgot password opens the reset screen for the
     *  account; back on the form, the stand-in takes the new password and refuses the old one. */
    @Test
    fun changeCounterPassword() {
        val (counter, _) = toTrade()
        App.clickText(counter)
        App.follow<LoginCounterActivity>()
        App.click(R.id.Ga)
        val change = App.follow<SetCounterPasswordActivity>()
        val screen = change.getBindingView()
        screen.passwordConfirm.text = "abc12345"
        screen.passwordOld.text = "new54321"
        screen.passwordNew.text = "new54321"
        App.click(R.id.a6)  // Forgot password
        assertEquals(counter, App.follow<activity.ForgetCounterPasswordActivity>().intent.getStringExtra("accountId"))
        App.current.onBackPressed()
        App.current = change
        App.tap(change.findViewById(R.id.P2))  // Confirm (the reset screen, left, keeps its window and its own P2 here)
        App.until { App.current.isFinishing }
        assertEquals(1070001, App.api("POST", "/user.v1/account/login", mapOf("accountId" to counter, "password" to "abc12345"))["code"].asInt)
        assertEquals(1, App.api("POST", "/user.v1/account/login", mapOf("accountId" to counter, "password" to "new54321"))["code"].asInt)
    }

    /** J39: Me → Settings → Account & security → trade password: SMS code, PIN twice; the stand-in then accepts the PIN. */
    @Test
    fun setTradePin() {
        App.toMain()
        App.login()
        App.toSettings()
        App.click(R.id.fh)
        App.follow<activity.AccountAndSecurityActivity>()
        val before = broker.BrokerServer.lastSms
        App.click(R.id.Mo)
        App.follow<activity.SMSCodeActivity>()
        App.until { broker.BrokerServer.lastSms != before }
        otp(broker.BrokerServer.lastSms)
        App.follow<activity.TradePasswordSetActivity>()
        otp("135790")
        App.follow<activity.TradePasswordSet2Activity>()
        otp("135790")
        App.until { App.current.isFinishing }
        assertEquals(1, App.api("POST", "/api.v3/user/trade/pwd/check", mapOf("password" to "135790"))["code"].asInt)
    }

    /** J41: with the counter logged in, the Trade tab shows the account's assets from the stand-in; its explanation icon opens the explanation page. */
    @Test
    fun counterAccountShowsAssets() {
        App.toMain()
        App.login()
        counterSession()
        App.click(R.id.Bb)
        val total = App.api("GET", "/order.v1/asset/summary").getAsJsonObject("data").getAsJsonObject("assetSummary")["totalAsset"].asString
        App.until { App.findText(utils.CommonUtils.formatThousands(total)) }
        App.click(R.id.Nn)  // the explanation icon
        assertTrue(App.follow<WebViewActivity>().intent.getStringExtra("url")!!.endsWith("/dashboard/explain?pageId=11"))
    }

    /** Logs the fresh user's counter account in on the stand-in and keeps it the way LoginCounterActivity does; returns its id. */
    private fun counterSession(): String {
        val counter = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list")[0].asJsonObject["accountId"].asString
        App.api("POST", "/user.v1/account/send/2fa")
        App.api("POST", "/user.v1/account/login/2fa", mapOf("password" to "abc12345", "token" to broker.BrokerServer.lastSms))
        views.decoration.util.ViewUtil.switchCurrentTradeLoginAccount(2, counter, true)
        return counter
    }

    /** Draws a pattern through [cells] (0..8, row by row) on the lock view, as a finger would. */
    private fun draw(cells: List<Int>) {
        val v = App.until { App.views().filterIsInstance<com.github.ihsg.patternlocker.PatternLockerView>().firstOrNull() }
        val size = minOf(v.width, v.height) / 3f
        fun at(i: Int, action: Int) = android.view.MotionEvent.obtain(0, 0, action, (v.width - size * 3) / 2 + size * (i % 3 + 0.5f), (v.height - size * 3) / 2 + size * (i / 3 + 0.5f), 0).also { v.dispatchTouchEvent(it) }
        at(cells[0], android.view.MotionEvent.ACTION_DOWN)
        cells.forEach { at(it, android.view.MotionEvent.ACTION_MOVE) }
        at(cells.last(), android.view.MotionEvent.ACTION_UP)
        App.idle()
    }

    /** J40: a counter login with the SMS step offers quick login (its buttons and check box read their words); Account & security → gesture login: a pattern drawn twice becomes the counter's quick login, which the login screen then asks for. */
    @Test
    fun gestureQuickLogin() {
        val (counter, login) = counterLoginWith("abc12345")
        App.until { login.m2FADialog.isShowing }  // the stand-in does not yet trust this device
        answerSms(login.resendView, login.passwordInput, R.id.tv_confirm)
        val offer = App.until { App.find(R.id.nf) }.parent as android.view.View  // the quick-login offer
        assertEquals(listOf("Cancel", "Set up quick login", "Remember my choice"), listOf(R.id.t1, R.id.P2, R.id.nf).map { offer.findViewById<android.widget.TextView>(it).text.toString() })
        App.tap(offer.findViewById(R.id.t1))
        App.toSettings()
        App.click(R.id.fh)
        App.follow<activity.AccountAndSecurityActivity>()
        App.click(R.id.C2)
        App.follow<activity.GesturePasswordActivity>()
        draw(listOf(0, 1, 2, 5, 8))
        draw(listOf(0, 1, 2, 5, 8))
        App.until { App.current.isFinishing }
        assertEquals(2, UserCache.getLoginCounterType())
        App.launch(android.content.Intent(App.current, LoginCounterActivity::class.java).putExtra("account", counter))
        App.until { App.views().filterIsInstance<com.github.ihsg.patternlocker.PatternLockerView>().firstOrNull() }
    }

    /** Counter login with the SMS step, quick-login offer cancelled, then Account & security → gesture login drawn twice
     *  (0, 1, 2, 5, 8); returns the counter account. */
    private fun gestureLoginSet(): String {
        val (counter, login) = counterLoginWith("abc12345")
        App.until { login.m2FADialog.isShowing }
        answerSms(login.resendView, login.passwordInput, R.id.tv_confirm)
        App.tap(App.until { App.find(R.id.t1) })  // quick login offer: Cancel
        App.toSettings()
        App.click(R.id.fh)
        App.follow<activity.AccountAndSecurityActivity>()
        App.click(R.id.C2)
        App.follow<activity.GesturePasswordActivity>()
        repeat(2) { draw(listOf(0, 1, 2, 5, 8)) }
        App.until { App.current.isFinishing }
        return counter
    }

    /** J40: with gesture login set, Account & security → Gesture password asks the old gesture; after five wrong drawings the
     *  next one brings the counter password popup: its Cancel closes it; the counter password and its Confirm close it and ask
     *  for a new gesture, which drawn twice becomes the counter's quick login. */
    @Test
    fun forgottenGestureAsksCounterPassword() {
        gestureLoginSet()
        App.toSettings()  // the user comes back to Account & security, which now offers the gesture's change
        App.click(R.id.fh)
        App.follow<activity.AccountAndSecurityActivity>()
        App.click(R.id.Po)
        App.follow<activity.GesturePasswordActivity>()
        repeat(6) { draw(listOf(0, 3, 6, 7)) }
        App.click(R.id.footer_start_text)  // Cancel
        App.until { App.find(R.id.footer_start_text) == null }
        draw(listOf(0, 3, 6, 7))
        (App.until { App.find(R.id.password_input) } as views.PasswordView).text = "abc12345"
        App.click(R.id.footer_end_text)  // Confirm
        App.until { App.find(R.id.footer_end_text) == null }
        repeat(2) { draw(listOf(2, 4, 6, 7, 8)) }
        App.until { App.current.isFinishing }
        assertEquals(2, UserCache.getLoginCounterType())
        assertEquals(utils.HashUtils.md5(utils.JsonUtils.gson.toJson(listOf(2, 4, 6, 7, 8))), UserCache.getFingerPassword())
    }

    /** J40: with gesture login set, five wrong drawings on the counter login use up its tries and close the gesture popup;
     *  the login opened again refuses even the right gesture: the popup reads 0 tries left, the password stays unfilled. */
    @Test
    fun gestureLoginWithNoTriesLeftRefusesRightPattern() {
        val counter = gestureLoginSet()
        val open = android.content.Intent(App.current, LoginCounterActivity::class.java).putExtra("account", counter)
        fun lockOf(screen: android.app.Activity) = App.until { App.views().filterIsInstance<com.github.ihsg.patternlocker.PatternLockerView>().firstOrNull { it.context === screen } }
        val first = lockOf(App.launch(open))
        repeat(5) { draw(listOf(0, 3, 6, 7)) }
        App.until { !first.isShown }  // no tries left: the gesture popup falls back to the password
        App.current.finish()  // the user leaves the login and opens it again
        val again = App.launch(open) as LoginCounterActivity
        val lock = lockOf(again)
        val hint = (lock.parent as android.view.ViewGroup).findViewById<android.widget.TextView>(R.id.Vj)  // the popup's hint, in its bar
        draw(listOf(0, 1, 2, 5, 8))  // the right gesture
        App.until { !lock.isShown }
        assertEquals(App.current.getString(R.string.ce, 0), hint.text.toString())
        assertEquals(0, UserCache.getFingerPasswordWrongCount())
        assertEquals("", again.getBindingView().passwordView.text)
    }

    /** J48: after a TRS login the platform session ends (the app sends the user to the login screen); logged in again there,
     *  the Trade tab does not show the TRS account logged in: it lists the accounts, and the TRS row asks for the TRS login. */
    @Test
    fun platformLoginAgainEndsTrsLogin() {
        val mobile = App.login()
        val main = App.toMain()
        App.click(R.id.Bb)
        val (counter, trs) = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list").map { it.asJsonObject["accountId"].asString }
        trsLogin(trs)
        App.current = main
        val before = trade().loginCounterView.tradeAccountAdapter  // the list's rows as fetched before the new login
        App.api("POST", "/user.v1/user/logout")  // the platform session ends (logged out elsewhere)
        App.click(R.id.cd)  // the Me tab meets the ended session and opens the login screen
        val login = App.follow<activity.LoginActivity>()
        val b = login.getBindingView()
        b.phoneView.mobile = mobile
        App.tap(b.titleText)  // password mode
        b.passwordView.etPassword.setText("abc12345")
        App.tap(b.agreeCheckBox)
        App.tap(b.loadingView)
        App.follow<MainActivity>()
        App.click(R.id.Bb)
        App.until { trade().loginCounterView.tradeAccountAdapter !== before }  // a tap on a row the new list replaces is lost
        App.until { App.findText(counter) ?: App.findText("($trs)") }
        assertTrue("the Trade tab still shows the TRS account logged in", App.findText("($trs)") == null)
        App.clickText(trs)
        App.follow<LoginTRSCounterActivity>()
    }

    /** Counter login refuses a wrong password (no 2FA step); the account is not logged in. */
    @Test
    fun counterLoginRefusals() {
        val (_, login) = counterLoginWith("wrong999")
        App.idle(1000)
        assertTrue(!login.m2FADialog.isShowing && !login.isFinishing)
        assertTrue(!UserCache.isLoginTradeAccount())
        assertEquals(402, App.api("GET", "/order.v1/asset/summary")["code"].asInt)
    }

    /** J36: a session the broker ended (logged out elsewhere) answers the SMS code with 401, which opens the login screen. */
    @Test
    fun counterLoginAfterSessionEndedAsksLogin() {
        val (_, login) = counterLoginWith("abc12345")
        App.until { login.m2FADialog.isShowing }
        App.api("POST", "/user.v1/user/logout")
        login.passwordInput.setText("000000")
        App.click(R.id.tv_confirm)
        App.follow<activity.LoginActivity>()
    }

    /** TRS login refuses a wrong password (no SMS step) and a wrong SMS code (dialog stays), each with the stand-in's message. */
    @Test
    fun trsLoginRefusals() {
        val (_, trs) = toTrade()
        App.clickText(trs)
        val login = App.follow<LoginTRSCounterActivity>()
        login.getBindingView().passwordInput.text = "wrong999"
        App.click(R.id.P1)
        App.until { toast() == "Wrong TRS account or password" }
        assertTrue(!login.m2FADialog.isShowing)
        login.getBindingView().passwordInput.text = "abc12345"
        App.click(R.id.P1)
        App.until { login.m2FADialog.isShowing }
        login.inputView.setText("000000")
        App.click(R.id.tvSubmit)
        App.until { toast() == "Wrong verification code" }
        assertTrue(login.m2FADialog.isShowing && !login.isFinishing && UserCache.getTrsUserToken(trs).isEmpty())
    }

    private fun toast() = org.robolectric.shadows.ShadowToast.getLatestToast()?.view?.findViewById<android.widget.TextView>(R.id.Sk)?.text?.toString()

    /** J41: the counter account view lists three positions, each in one line with its fields under the list's words; a tap on
     *  the third opens its popup, whose worded Buy and Sell open the order screen for that position on that side. */
    @Test
    fun positionPopupBuyAndSell() {
        App.toMain()
        App.login()
        counterSession()
        for (symbol in listOf("00003", "00001", "00002")) App.api("POST", "/order.v1/order/createOrder", mapOf("symbol" to symbol,
            "market" to "HKEX", "securityType" to "1", "direction" to 1, "priceType" to 2, "tradeNum" to 1000))
        val positions = App.api("GET", "/order.v1/asset/summary").getAsJsonObject("data").getAsJsonArray("positionList").map { it.asJsonObject }
        assertEquals(3, positions.size)
        App.click(R.id.Bb)
        val main = App.current
        val list = App.until { App.views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().firstOrNull { it.adapter is adapter.StockDqccAdapter && it.childCount == 3 && it.isShown } }
        val words = (list.parent as android.view.View).findViewById<android.view.ViewGroup>(R.id.D1)
        val ids = listOf(R.id.Ya, R.id.Sl, R.id.mj, R.id.lm, R.id.Yk, R.id.Zl, R.id.sl, R.id.vm, R.id.am)
        fun row(r: Int) = list.findViewHolderForAdapterPosition(r)!!.itemView
        for (r in 0 until 3) {
            val row = row(r)
            assertEquals(positions[r]["name"].asString, row.findViewById<android.widget.TextView>(R.id.Sl).text.toString())
            ids.forEachIndexed { i, id ->
                val word = words.getChildAt(i) as? android.widget.TextView
                assertTrue("row $r under ${word?.text}", word != null && App.under(word, row.findViewById(id)))
            }
        }
        for ((word, type) in listOf("Buy" to 1, "Sell" to 2)) {
            App.tap(row(2).findViewById(R.id.Sl))  // the third position's row
            App.tap(App.until { App.views().filterIsInstance<android.widget.TextView>().firstOrNull { it.text?.toString() == word && it.rootView !== main.window.decorView } })
            val order = App.follow<activity.TrsFirmBargainActivity>()
            assertEquals(type, order.intent.getIntExtra("type", 0))
            assertEquals(positions[2]["symbol"].asString, order.intent.getStringExtra("symbol"))
            App.current = main
        }
    }

    /** A second PIN that differs from the first is not sent: the stand-in still has no trade password. */
    @Test
    fun pinConfirmationMismatch() {
        App.toMain()
        App.login()
        App.launch(android.content.Intent(App.current, activity.TradePasswordSet2Activity::class.java).putExtra("tradePassword", "135790").putExtra("type", 0))
        otp("135791")
        App.idle(1000)
        assertTrue(!App.current.isFinishing)
        assertEquals("", App.views().filterIsInstance<SkinOtpView>().first().text.toString())
        assertEquals(1070004, App.api("POST", "/api.v3/user/trade/pwd/check", mapOf("password" to "135791"))["code"].asInt)
    }

    /** Gesture setup keeps nothing for a pattern under four points or a second drawing that differs. */
    @Test
    fun gestureMismatches() {
        App.toMain()
        App.login()
        App.launch(android.content.Intent(App.current, activity.GesturePasswordActivity::class.java).putExtra("type", 1))
        draw(listOf(0, 1, 2))
        draw(listOf(0, 1, 2, 5))
        draw(listOf(0, 1, 2, 5, 8))
        App.idle(1000)
        assertTrue(!App.current.isFinishing)
        assertEquals(0, UserCache.getLoginCounterType())
        assertEquals("", UserCache.getFingerPassword())
    }

    /** A TRS session the server has ended (code 1100201) logs the app out of TRS and brings back the account list. */
    @Test
    fun trsSessionEndedByServer() {
        App.toMain()
        App.login()
        val trs = App.api("GET", "/api.v3/user/counter/list").getAsJsonObject("data").getAsJsonArray("list")[1].asJsonObject["accountId"].asString
        App.api("POST", "/prod/api/system.v1/sms/send/mobile", mapOf("accountId" to trs, "event" to "TRSAccountLogin"))
        val token = App.api("POST", "/prod/api/trs.v1/trs/account/login/verify", mapOf("account" to trs, "password" to "abc12345", "captcha" to broker.BrokerServer.lastSms))
            .getAsJsonObject("data")["token"].asString
        UserCache.saveTrsUserToken(trs, token)
        views.decoration.util.ViewUtil.setTrsLoginState()
        views.decoration.util.ViewUtil.switchCurrentTradeLoginAccount(4, trs, true)
        App.api("POST", "/prod/api/trs.v1/trs/account/reset/password", mapOf("accountId" to trs))
        App.click(R.id.Bb)
        App.until { !UserCache.isLoginTrsTradeAccount() }
        App.until { App.findText(trs) }
    }

    /** A counter session the broker ended answers the Trade tab's account view with 402: the app logs the counter out and
     *  reopens Main on the Trade tab once, which shows the account list (login view) and no 402 reopens it again (no loop). */
    @Test
    fun counterSessionEndedByServer() {
        App.toMain()
        App.login()
        counterSession()
        App.api("POST", "/user.v1/account/logout")
        App.click(R.id.Bb)
        App.follow<MainActivity>()
        var reopened = 0
        repeat(5) {  // each Main the app asks for is started, as Android would
            App.idle(500)
            generateSequence { App.started() }.toList().filter { it.component?.className == MainActivity::class.java.name }.forEach { App.launch(it); reopened++ }
        }
        assertTrue("Main reopened $reopened times", reopened < 4)
        assertTrue(!UserCache.isLoginTradeAccount() && trade().getBindView().frameContainer.getChildAt(0) is views.LoginCounterViewList)
    }

    /** Main stopped under the screen above it (as on Android), the counter session ended on the stand-in, [meet402] makes that
     *  screen meet 402: Main is started once, on the Trade tab's login view with no account page left, and not again. */
    private fun sessionEndedAbove(main: MainActivity, meet402: () -> Unit) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main) }
        App.api("POST", "/user.v1/account/logout")
        meet402()
        App.follow<MainActivity>()
        App.idle(5000)
        assertTrue("Main started again", generateSequence { App.started() }.none { it.component?.className == MainActivity::class.java.name })
        assertTrue(trade().getBindView().frameContainer.getChildAt(0) is views.LoginCounterViewList && trade().childFragmentManager.fragments.isEmpty())
    }

    /** Logs [counter] in again from the Trade tab's login view on [main] (password, and the SMS code while the stand-in does not
     *  yet trust this device) and waits for its account view. */
    private fun counterLoginAgain(main: MainActivity, counter: String) {
        App.clickText(counter)
        val login = App.follow<LoginCounterActivity>()
        login.getBindingView().passwordView.text = "abc12345"
        App.click(R.id.P1)
        App.until { login.m2FADialog.isShowing || login.isFinishing }
        if (login.m2FADialog.isShowing) answerSms(login.resendView, login.passwordInput, R.id.tv_confirm)
        App.until { login.isFinishing }
        App.current = main
        App.click(R.id.cd)  // the user leaves the Trade tab and comes back
        App.click(R.id.Bb)
        App.until { trade().getBindView().boldTitleText.text.contains("($counter)") }
    }

    /** The order screen for 00003 as the stock page's Buy opens it, with a limit price and quantity entered. */
    private fun limitOrder(): activity.TrsFirmBargainActivity {
        val extras = android.os.Bundle().apply { putString("symbol", "00003"); putString("market", "HKEX"); putString("securityType", "1"); putInt("type", 1); putInt("greyFlag", 3) }
        val order = App.launch(android.content.Intent(App.current, activity.TrsFirmBargainActivity::class.java).putExtras(extras)) as activity.TrsFirmBargainActivity
        App.until { order.quote != null && order.orderUser != null }
        order.getBindingView().inputPhone.setText(String.format("%.2f", order.quote!!.latestPrice - 0.1))
        order.getBindingView().inputName.setText("1000")
        App.idle(1000)
        return order
    }

    /** Submits [order] and confirms it in the confirm popup. */
    private fun submit(order: activity.TrsFirmBargainActivity) {
        App.tap(order.getBindingView().submitButton)
        App.tap(App.until { App.views().firstOrNull { it.id == R.id.Xb && it !== order.getBindingView().submitButton && it.isShown } })
    }

    /** J44/J42: a 402 met on a screen above Main (the trade records filtered to Filled, a submitted limit order) ends as on the
     *  Trade tab, with no account page left asking (no loop); logging in again from the login view trades. */
    @Test
    fun counterSessionEndedAboveMain() {
        App.login()
        val main = App.toMain()
        val counter = counterSession()
        App.api("POST", "/api.v3/user/trade/pwd/set", mapOf("password" to "135790"))
        UserCache.setSetTradePass(true)
        UserCache.setCheckTradePass(true)  // the PIN set and, as the stand-in then reports it, checked: the order screen is unlocked
        App.click(R.id.Bb)
        App.clickText("yb")  // the account page's trade records
        App.follow<activity.TradeRecordActivity>()
        sessionEndedAbove(main) { App.click(R.id.Di); App.clickText("Filled") }
        counterLoginAgain(main, counter)
        val order = limitOrder()
        sessionEndedAbove(main) { submit(order) }
        counterLoginAgain(main, counter)
        submit(limitOrder())
        App.until { App.api("GET", "/order.v1/tradeRecord/record/today").getAsJsonObject("data").getAsJsonArray("list").size() == 1 }
    }
}
