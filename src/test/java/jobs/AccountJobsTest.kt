package jobs

import activity.*
import activity.MainActivity
import activity.RegisActivity
import android.content.Intent
import android.view.MotionEvent
import android.widget.EditText
import android.widget.TextView
import app.UserCache
import broker.BrokerServer
import com.meldatro.R
import com.orhanobut.hawk.Hawk
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Jobs of the user account (jobs.md B): register, log in, passwords, profile, devices, deletion, log out, sign-in. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private fun newMobile() = "137" + (10000000 + (System.nanoTime() / 1000 % 90000000))

    /** The Trade tab asks a guest to log in. */
    private fun openLogin(main: MainActivity): LoginActivity {
        App.tap(main.getBindingView().tabFour)
        return App.follow()
    }

    private fun loggedIn() = UserCache.getToken().isNotEmpty()

    private fun type(view: EditText, text: String) = view.setText(text)

    private fun mainShows(main: MainActivity, text: String) =
        App.views().any { it is TextView && it.text.toString() == text && it.rootView == main.window.decorView }

    /** J4: Login → register (area code picked from the country list) with the SMS code the phone got: the user is saved and Main opens. */
    @Test
    fun registerWithSmsCode() {
        val login = openLogin(App.toMain())
        App.tap(login.getBindingView().noteText)
        val regis = App.follow<RegisActivity>()
        val b = regis.getBindingView()
        App.tap(b.phoneView.getChildAt(0))  // the area code
        App.follow<PickActivity>()
        App.clickText("Albania")
        assertEquals("+355", b.phoneView.areaCode)
        val mobile = newMobile()
        b.phoneView.mobile = mobile
        BrokerServer.lastSms = null
        App.tap(b.hintText)
        val code = App.until { BrokerServer.lastSms }
        type(b.codeInput, code)
        type(b.newPasswordView.etPassword, "abc12345")
        type(b.confirmPasswordView.etPassword, "abc12345")
        App.tap(b.agreeCheckBox)
        App.click(R.id.P2)
        App.follow<MainActivity>()
        assertEquals(mobile, Hawk.get<String>("loginMobile"))
        assertTrue(loggedIn())
        assertEquals(mobile, App.api("GET", "/user.v1/user/index").getAsJsonObject("data").get("mobile").asString)
    }

    /**
     * J5: password login, then SMS-code login, each from the login screen: the mobile is kept for the next login,
     * the Me tab shows the user, and a login that a 401 opened goes back to Main.
     */
    @Test
    fun logInByPasswordAndBySms() {
        val mobile = App.login()
        UserCache.clearAccountCache()
        val main = App.toMain()
        var login = openLogin(main)
        var b = login.getBindingView()
        b.phoneView.mobile = mobile
        App.tap(b.titleText)  // switch to password mode
        type(b.passwordView.etPassword, "abc12345")
        App.tap(b.agreeCheckBox)
        App.tap(b.loadingView)
        App.until { login.isFinishing }
        assertTrue(loggedIn())
        assertEquals(mobile, Hawk.get<String>("loginMobile"))
        App.tap(main.getBindingView().tabFive)
        App.until { mainShows(main, "user" + mobile.takeLast(4)) }

        login = App.launch(Intent(main, LoginActivity::class.java).putExtra("code", 401)) as LoginActivity
        assertTrue(!loggedIn())
        b = login.getBindingView()
        b.phoneView.mobile = mobile
        BrokerServer.lastSms = null
        App.tap(b.actionText)
        type(b.input, App.until { BrokerServer.lastSms })
        App.tap(b.agreeCheckBox)
        App.tap(b.loadingView)
        App.follow<MainActivity>()
        assertTrue(loggedIn() && login.isFinishing)
    }

    /** Me tab of a logged-in user; returns Main. */
    private fun openMe(): MainActivity {
        App.login()
        val main = App.toMain()
        App.tap(main.getBindingView().tabFive)
        return main
    }

    private fun openSettings(): SettingActivity {
        App.login()
        App.toMain()
        return App.toSettings()
    }

    private fun user() = App.api("GET", "/user.v1/user/index").getAsJsonObject("data")

    /** J6: Login → forgot password → code → new password; the stand-in takes the new one. */
    @Test
    fun resetForgottenPassword() {
        val mobile = App.login()
        UserCache.clearAccountCache()
        val login = openLogin(App.toMain())
        App.tap(login.getBindingView().titleText)  // password mode shows the link
        App.tap(login.getBindingView().codeText)
        val find = App.follow<FindPasswordActivity>()
        find.getBindingView().phoneView.mobile = mobile
        BrokerServer.lastSms = null
        App.tap(find.getBindingView().textView)
        val sms = App.follow<SMSCodeActivity>()
        sms.getBindingView().otpInput.setText(App.until { BrokerServer.lastSms })
        val set = App.follow<SetPasswordActivity>()
        type(set.getBindingView().passwordInput.etPassword, "new12345")
        type(set.getBindingView().confirmInput.etPassword, "new12345")
        App.click(R.id.P2)
        App.until { set.isFinishing }
        App.api("POST", "/user.v1/user/login", mapOf("account" to mobile, "password" to "new12345")).let {
            assertEquals(1, it.get("code").asInt)
        }
    }

    /** Settings → account & security → change login password, with [password] given as the old one; returns that step. */
    private fun oldPasswordStep(password: String): OldLoginPwdActivity {
        val settings = openSettings()
        App.tap(settings.getBindingView().seventhLayout)
        App.follow<AccountAndSecurityActivity>()
        App.click(R.id.Ko)
        val old = App.follow<OldLoginPwdActivity>()
        type(old.getBindingView().passwordView.etPassword, password)
        App.tap(old.getBindingView().tipText)
        return old
    }

    /** J7: Settings → account & security → change login password (old one checked first). */
    @Test
    fun changeLoginPassword() {
        oldPasswordStep("abc12345")
        val replace = App.follow<ReplacePwdActivity>()
        type(replace.getBindingView().accountInput, "new12345")
        type(replace.getBindingView().codeInput, "new12345")
        App.tap(replace.getBindingView().hintText)
        App.until { replace.isFinishing }
        assertEquals(1, App.api("POST", "/user.v1/validate/checkPassword", mapOf("password" to "new12345")).get("code").asInt)
    }

    /** J8: Me → profile → nickname and gender, saved on the stand-in. */
    @Test
    fun editProfile() {
        openMe()
        App.click(R.id.refresh_content_layout)
        val person = App.follow<PersonDataActivity>()
        App.tap(person.getBindingView().nameView)
        val nick = App.follow<NickNameActivity>()
        type(nick.getBindingView().inputEditText, "Kim")
        App.tap(nick.getBindingView().toolbar.rightTitle)
        App.until { nick.isFinishing }
        assertEquals("Kim", user().get("nickname").asString)
        App.current = person
        App.tap(person.getBindingView().statusView)
        App.clickText("Female")
        App.until { user().get("sex").asInt == 2 }
    }

    /** J9: Settings → my devices lists this device's login. */
    @Test
    fun listMyDevices() {
        val settings = openSettings()
        App.tap(settings.getBindingView().secondLayout)
        val devices = App.follow<MineDeviceActivity>()
        val list = devices.getBindingView().listView
        App.until { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(1, App.api("GET", "/user.v1/device/list").getAsJsonObject("data").getAsJsonArray("list").size())
    }

    private fun deletionPending() =
        App.api("GET", "/user.v1/counter/info/supplement/need").getAsJsonObject("data").get("destroyStatus").asInt == 1

    /**
     * J10: Settings → log off account → SMS check submits the deletion; after a log-out, logging in anyway by SMS
     * code cancels it, and the one Main tells so once.
     */
    @Test
    fun deleteAccountThenCancel() {
        val settings = openSettings()
        App.tap(settings.getBindingView().fourthLayout)
        val logoff = App.follow<LogoffActivity>()
        // nothing in the app opens the SMS check of type 8: started from the log-off page
        val sms = App.launch(Intent(logoff, SMSCodeActivity::class.java).putExtra("type", 8)) as SMSCodeActivity
        BrokerServer.lastSms = null
        App.tap(sms.getBindingView().labelFour)
        sms.getBindingView().otpInput.setText(App.until { BrokerServer.lastSms })
        App.until { sms.isFinishing }
        assertTrue(deletionPending())

        val account = UserCache.getAccount()
        App.tap(settings.getBindingView().secondLabel)  // log out
        App.click(R.id.bold_item_note)
        val login = openLogin(App.follow<MainActivity>())
        val b = login.getBindingView()
        b.phoneView.mobile = account
        BrokerServer.lastSms = null
        App.tap(b.actionText)
        type(b.input, App.until { BrokerServer.lastSms })
        App.tap(b.agreeCheckBox)
        App.tap(b.loadingView)
        App.until { App.findText("This account is being deleted") }
        App.click(R.id.footer_end_text)  // "log in anyway" on the deletion notice: the same code again
        App.until { login.isFinishing }
        assertTrue(loggedIn() && !deletionPending())
        App.until { App.findText("tf c") }  // Main's popup on the cancelled deletion
        App.idle()
        assertEquals(1, App.texts().count { it == "tf c" })
    }

    /** J11: Settings → log out → confirm: session ended on both sides, Main shown. */
    @Test
    fun logOut() {
        val settings = openSettings()
        val token = UserCache.getToken()
        App.tap(settings.getBindingView().secondLabel)
        App.click(R.id.bold_item_note)
        App.follow<MainActivity>()
        assertTrue(!loggedIn())
        Hawk.put("USER_TOKEN", token)
        assertEquals(401, App.api("GET", "/user.v1/user/index").get("code").asInt)
    }

    /** J12: Me → daily sign-in: points granted once, the button shows signed-in. On a 360x640 screen, pulled down, the tab asks for the user again and comes back in place; when the user can't be read, the pull ends too and the user stays shown. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun dailySignIn() {
        val main = openMe()
        App.click(R.id.first_row_layout)
        App.until { App.api("GET", "/active.v1/integration/getSignInfo").getAsJsonObject("data").get("hasSign").asBoolean }
        assertEquals(10, App.api("GET", "/active.v1/integration/getSignInfo").getAsJsonObject("data").get("points").asInt)
        // The user pulls the tab down below its title, a finger through the window.
        val refresh = App.until { App.find(R.id.refresh_layout) } as SmartRefreshLayout
        val row = App.find(R.id.refresh_content_layout)!!
        val top = IntArray(2).also { row.getLocationOnScreen(it) }
        App.idle(1000)
        fun pull() {
            val asked = java.io.ByteArrayOutputStream()
            val out = System.out
            System.setOut(java.io.PrintStream(asked, true))  // the stand-in logs each request it answers
            try {
                val t = android.os.SystemClock.uptimeMillis()
                for (i in 0..20) main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20L,
                    when (i) { 0 -> MotionEvent.ACTION_DOWN; 20 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE },
                    top[0] + row.width / 2f, top[1] + 5f + i * 20, 0))
                App.until { "GET /user.v1/user/index" in asked.toString() }
            } finally {
                System.setOut(out)
            }
            App.until { refresh.state == RefreshState.None && IntArray(2).also { row.getLocationOnScreen(it) }[1] == top[1] }
        }
        pull()
        val name = UserCache.getCurrentUser()!!.nickname!!
        App.until { App.findText(name) }
        BrokerServer.failing = "GET /user.v1/user/index"
        try {
            pull()
        } finally {
            BrokerServer.failing = null
        }
        assertTrue(App.findText(name) != null)
    }

    // ---- rules and error paths the account jobs rest on ----

    /** A refused login (wrong password; deletion pending and the notice declined) keeps the user out and the form usable. */
    @Test
    fun refusedLoginKeepsUserOut() {
        val mobile = App.login()
        App.api("GET", "/user.v1/destroy/submit")
        UserCache.clearAccountCache()
        val login = openLogin(App.toMain())
        val b = login.getBindingView()
        b.phoneView.mobile = mobile
        App.tap(b.titleText)
        App.tap(b.agreeCheckBox)
        type(b.passwordView.etPassword, "wrong123")
        App.tap(b.loadingView)
        App.until { b.loadingView.isEnabled }
        assertTrue(!loggedIn() && !login.isFinishing)

        type(b.passwordView.etPassword, "abc12345")
        App.tap(b.loadingView)
        App.until { App.findText("This account is being deleted") }
        App.click(R.id.footer_start_text)
        App.until { b.loadingView.isEnabled }
        assertTrue(!loggedIn() && !login.isFinishing)
        assertEquals(1010602, App.api("POST", "/user.v1/user/login", mapOf("account" to mobile, "password" to "abc12345")).get("code").asInt)
    }

    /** A wrong SMS code: the code screen clears its input and goes nowhere; SMS login stays out. */
    @Test
    fun wrongSmsCodeIsRefused() {
        val mobile = App.login()
        UserCache.clearAccountCache()
        val main = App.toMain()
        val sms = App.launch(Intent(main, SMSCodeActivity::class.java).putExtra("type", 1).putExtra("phone", mobile)
            .putExtra("quhao", "+852")) as SMSCodeActivity
        App.api("POST", "/system.v1/sms/send/mobile", mapOf("mobile" to mobile, "event" to "resetPwd"))
        val code = BrokerServer.lastSms!!
        val wrong = if (code == "000000") "111111" else "000000"
        sms.getBindingView().otpInput.setText(wrong)
        App.until { sms.getBindingView().otpInput.text.isNullOrEmpty() }
        App.idle(500)
        assertEquals(null, App.started())

        val login = App.launch(Intent(main, LoginActivity::class.java)) as LoginActivity
        val b = login.getBindingView()
        b.phoneView.mobile = mobile
        App.tap(b.actionText)
        type(b.input, wrong)
        App.tap(b.agreeCheckBox)
        App.tap(b.loadingView)
        App.until { b.loadingView.isEnabled }
        assertTrue(!loggedIn() && !login.isFinishing)
    }

    /** Password rules: a mismatched or letters-only new password is not sent; a wrong old one opens no next step. */
    @Test
    fun passwordRulesStopTheForm() {
        val old = oldPasswordStep("wrong123")
        App.idle(1000)
        assertEquals(null, App.started())
        assertTrue(!old.isFinishing)

        val login = App.launch(Intent(old, LoginActivity::class.java)) as LoginActivity
        App.tap(login.getBindingView().noteText)
        val regis = App.follow<RegisActivity>()
        val b = regis.getBindingView()
        val mobile = newMobile()
        b.phoneView.mobile = mobile
        App.tap(b.hintText)
        type(b.codeInput, App.until { BrokerServer.lastSms })
        App.tap(b.agreeCheckBox)
        for ((pwd, again) in listOf("abc12345" to "abc12346", "abcdefgh" to "abcdefgh")) {
            type(b.newPasswordView.etPassword, pwd)
            type(b.confirmPasswordView.etPassword, again)
            App.click(R.id.P2)
            App.idle(500)
            assertEquals(null, App.started())
        }
        assertEquals(1, App.api("POST", "/system.v1/sms/send/mobile", mapOf("mobile" to mobile, "event" to "register")).get("code").asInt)
    }
}
