package jobs

import android.view.View
import android.widget.TextView
import com.meldatro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer

/** Jobs of the watchlist, alerts and messages (jobs.md D). */
@RunWith(RobolectricTestRunner::class)
class WatchlistJobsTest {
    /** J28: the Watchlist tab lists the user's stocks with their quotes. */
    @Test
    fun watchlistShowsQuotes() {
        App.toMain()
        App.login()
        App.api("POST", "/user.v1/optional/insert", mapOf("market" to "HKEX", "symbol" to "00002", "securityType" to "1"))
        App.click(R.id.b6)
        App.until { App.findText("Kowloon Power") }
        val price = App.until { priceText().takeIf { it.contains('.') } }
        App.until { priceText() != price }  // the stand-in's ticks reach the row
    }

    /** J29: the star on a stock's detail page adds it to the watchlist, and a second tap (confirmed) removes it. */
    @Test
    fun starAddsAndRemoves() {
        ShadowChoreographer.setPaused(true)  // the detail page's chart pulses forever otherwise
        App.toMain()
        App.login()
        App.click(R.id.bh)
        App.follow<activity.SearchActivity>().getBindingView().searchInput.setText("pearl")
        App.idle(400)
        App.clickText("Pearl Gas")
        val detail = App.follow<activity.StockDetailsActivity>()
        val page = App.until { detail.supportFragmentManager.fragments.filterIsInstance<fragment.StockDetailFragment>().firstOrNull()?.takeIf { it.stockDetails?.optionId != null } }
        App.tap(page.getBindView().layoutRight)
        App.until { watchlist().contains("Pearl Gas") && page.stockDetails?.optionId != "0" }
        Thread.sleep(1000)  // the star takes one tap a second
        App.tap(page.getBindView().layoutRight)
        App.click(R.id.P2)  // confirms the removal
        App.until { !watchlist().contains("Pearl Gas") }
    }

    /** A user with ACME on the watchlist long-presses its row and opens the edit screen. */
    private fun openEditWithAcme() {
        App.toMain()
        App.login()
        App.api("POST", "/user.v1/optional/insert", mapOf("market" to "US", "symbol" to "ACME", "securityType" to "1"))
        App.click(R.id.b6)
        (App.until { App.findText("Acme Corp") }.parent as View).performLongClick()
        App.idle()
        App.click(R.id.four_row_second)
        App.follow<activity.OptionalEditActivity>()
    }

    /** J30: long-press a row, edit, select it and delete it: the watchlist is empty. */
    @Test
    fun editDeletesSelected() {
        openEditWithAcme()
        App.click(R.id.actionText)
        App.click(R.id.P2)
        App.until { !watchlist().contains("ACME") }
    }

    /** J31: the edit screen's bell opens the alert form; a target above the price and a day gain are saved on the stand-in. */
    @Test
    fun setPriceAlert() {
        openEditWithAcme()
        App.click(R.id.Jc)
        val form = App.follow<activity.AddWarnActivity>()
        App.until { form.getBindingView().linkText.text.contains("Acme Corp") }  // the quote, so the target is checked against its price
        form.getBindingView().inputPhone.setText("9999")
        form.getBindingView().inputPassword.setText("3")  // a 3% day gain, held as the fraction the readers take
        App.click(R.id.submitButton)
        App.until { App.api("GET", "/user.v1/warn/warnList").toString().let { it.contains("\"targetUpPrice\":9999") && it.contains("\"targetUpGain\":0.03") } }
    }

    /** J32: Me → my alerts lists the alert (a 3% gain, as the form sends it, reads 3.00%) once, opens it for editing with its values; deleting it (confirmed) removes it from the stand-in. */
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
        App.current = alerts
        assertEquals(1, App.views().count { it.id == R.id.tv_top_ratio })
        App.click(R.id.S3)
        App.click(R.id.P2)
        App.until { !App.api("GET", "/user.v1/warn/warnList").toString().contains("00001") }
    }

    /** J33: the bell opens the message centre; "read all" clears the unread count; the system list shows the welcome. */
    @Test
    fun messageCentre() {
        App.toMain()
        App.login()
        App.click(R.id.b6)
        App.click(R.id.pb)
        val centre = App.follow<activity.MineMessageActivity>()
        val list = centre.getBindingView().recyclerView
        App.until { list.childCount > 0 }
        App.tap(centre.getBindingView().titleBar.rightIcon)
        App.until { App.api("GET", "/user.v1/message/summary").getAsJsonObject("data").get("count").asInt == 0 }
        App.tap(list.getChildAt(0))  // system messages
        App.follow<activity.MessageRemindActivity>()
        App.until { App.findText("are open.") }
    }

    /** J34: Me → Settings → notifications: turning a switch off is saved on the stand-in. */
    @Test
    fun pushSwitchSaved() {
        App.toMain()
        App.login()
        App.toSettings()
        App.click(R.id.Pe)
        App.follow<activity.PushSettingActivity>()
        App.click(R.id.push_switch)
        App.until { App.api("GET", "/user.v1/config/info", mapOf("key" to "message_switch")).toString().contains("\"status\":0") }
    }

    private fun watchlist() = App.api("GET", "/user.v1/optional/index").toString()

    private fun priceText() = (App.find(R.id.tv_price) as TextView).text.toString()
}
