/*
 * Logs a user into a trading counter account, either by typed account and password or by an
 * automatic path that starts when the screen opens. initView reads the intent extras. If a stored
 * encrypted password exists for the account, it asks for a fingerprint or a pattern. On
 * fingerprint success, restoreSavedPassword decrypts that password and calls loginWithPassword.
 * Network calls run in lifecycleScope coroutines and switch to the main dispatcher to update the
 * UI. A lazily built code dialog drives sendLoginCode and loginWithCaptcha. cbLoginSuccess stores
 * the login time, the RSA-encrypted password and the token, then finishes the activity.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.LoginFormBinding5
import http.ApiClientFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.PatternLockerPopWindow
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.FormatUtils
import utils.LogUtils
import utils.RsaUtils
import utils.SmsCountDownTimer
import utils.ToastHelper
import views.AllDialog
import views.decoration.util.ViewUtil

/**
 * The layout comes from a constructor argument with a default, and getLayoutRes returns that
 * argument.
 */
class LoginTRSCounterActivity(private val layoutRes: Int = R.layout.activity_login_trs_counter) :
    BaseActivity<LoginFormBinding5>(),
    View.OnClickListener {
    /**
     * Prefix that only some of the log lines use.
     */
    private val TAG = "LoginTRSCounterActivity:"
    /**
     * Filled from the "account" extra, and empty when that extra is missing. It chooses which
     * stored password is checked, and it prefills the account field.
     */
    var trsOcbcRequestAccountId = ""

    /**
     * The arguments 60000 and 1000 give 60 one-second ticks. Building the timer touches
     * sendCodeView, which forces m2FADialog to be built.
     */
    internal val countDownTimer by lazy {
        SmsCountDownTimer(60000L, 1000L, sendCodeView, 3)
    }

    /**
     * Each view lookup is lazy, so the first access builds the dialog.
     */
    internal val titleView by lazy { m2FADialog.getView(R.id.tvTitle) as TextView }
    internal val inputView by lazy { m2FADialog.getView(R.id.etCode) as EditText }
    internal val sendCodeView by lazy { m2FADialog.getView(R.id.tvGetCode) as TextView }
    internal val progressBar by lazy { m2FADialog.getView(R.id.progressBar) as ProgressBar }

    /**
     * True when the caller asked for password login, which turns off the automatic biometric or
     * pattern login.
     */
    private var passwordLogin = false
    /**
     * onDestroy dismisses the dialog only while this flag is set, and a failed code send clears
     * it.
     */
    internal var isDialog2FALoginAgain = false
    /**
     * Built once, on first use. Touching outside the dialog does not close it, so only the cancel
     * view, a failed code send or a successful captcha login dismisses it.
     */
    internal val m2FADialog: AllDialog by lazy {
        AllDialog.newInstance(this, R.style.DialogStyle).setContentView(R.layout.dialog_login_2fa)
            .addMoreViewClickListener(intArrayOf(R.id.tvGetCode, R.id.tvSubmit, R.id.tvCancel))
            .setGravity(android.view.Gravity.CENTER).setCanceledOnTouchOutside(false)
            .setOnViewClickListener { clickView ->
                when (clickView.id) {
                    R.id.tvGetCode -> {//获取验证码
                        // The progress bar replaces the send button until
                        // CountdownVisibilityUpdate runs with the send result.
                        progressBar.visibility = View.VISIBLE
                        sendCodeView.visibility = View.GONE
                        sendLoginCode()
                    }

                    R.id.tvSubmit -> {//提交验证码
                        // The code is trimmed. A blank code is never submitted: the prompt text
                        // only goes to CommonUtils.logDebug.
                        val value = inputView.text.toString().trim()
                        if (value.isBlank()) CommonUtils.logDebug(
                            CommonUtils.getString(
                                this@LoginTRSCounterActivity, R.string.please_enter_code
                            )
                        )
                        else loginWithCaptcha(value)
                    }

                    R.id.tvCancel -> {//取消
                        m2FADialog.dismiss()
                    }
                }
            }.build()
    }

    private val patternLocker by lazy {
        PatternLockerPopWindow(this).also { window -> window.setListener(PatternLockCallback(window, this)) }
    }

    override fun onDestroy() {
        // The flag is checked first, so a dialog that was never built is not created just to be
        // dismissed.
        if (isDialog2FALoginAgain && m2FADialog.isShowing) m2FADialog.dismiss()
        super.onDestroy()
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // The extras are read with defaults, so missing extras give "", 0 and false.
        trsOcbcRequestAccountId = intentExtras.getString("account", "")
        backCode = intentExtras.getInt("code", 0)
        LogUtils.i("initView tradeId=${trsOcbcRequestAccountId}")
        passwordLogin = intentExtras.getBoolean("password_login", false)
        LogUtils.i("UserCache.getTrsCounterPass(bindingView.accountInput.mobile=${UserCache.getTrsCounterPassword(trsOcbcRequestAccountId)}")
        // Automatic login needs all three conditions: no password_login extra, a nonzero counter
        // type and a stored password for the account. For example, type 1 with a saved password
        // shows the fingerprint prompt, while type 1 with no saved password does nothing.
        if (!passwordLogin && UserCache.getLoginCounterType() != 0 && UserCache.getTrsCounterPassword(
                trsOcbcRequestAccountId
            ).isNotEmpty()
        ) {//储存了在线户口就自动登录
            val loginCounterType = UserCache.getLoginCounterType()
            if (loginCounterType == 1) {// 指纹登录
                val deviceInfoUtils = DeviceInfoUtils
                // Without an enrolled biometric, only a toast is shown and no login is tried.
                if (deviceInfoUtils.hasBiometricEnrolled(this)) {
                    deviceInfoUtils.showBiometricPrompt(
                        this, CommonUtils.getString(this, R.string.biometric_prompt_title),
                        object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                LogUtils.e("BiometricPrompt====>生物认证错误 「$errorCode $errString」")
                                // Only a lockout error is shown to the user; every other error is
                                // only logged.
                                if (errorCode == BiometricPrompt.ERROR_LOCKOUT)
                                    ToastHelper.show(
                                        CommonUtils.getString(
                                            this@LoginTRSCounterActivity, R.string.biometric_lockout
                                        )
                                    )
                            }

                            // 忽略失败回调
                            override fun onAuthenticationFailed() {
                                LogUtils.e("${TAG}BiometricPrompt====>生物认证失败")
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                LogUtils.i("${TAG}BiometricPrompt====>生物认证成功")
                                restoreSavedPassword() //如果存在，使用普通登录，加载本地保存的密码
                            }
                        })
                } else ToastHelper.show(CommonUtils.getString(this, R.string.biometric_not_enrolled))
            } else if (loginCounterType == 2) {// 手势
                patternLocker.showPopupWindow()
            }
        }
        LogUtils.i("${TAG}--------backCode:$backCode")
        // Both branches end with the field matching trsOcbcRequestAccountId, which is empty when
        // no account was passed.
        if (trsOcbcRequestAccountId.isNotEmpty()) bindingView.accountInput.mobile = trsOcbcRequestAccountId
        else bindingView.accountInput.mobile = ""
        // These listeners send taps to onClick, which picks its action by view id.
        bindingView.titleView.setOnClickListener(this)
        bindingView.subtitleView.setOnClickListener(this)
    }

    override fun network(available: Int) {
        // Only the value 1 hides the toolbar tip; any other value shows it.
        if (available == 1) bindingView.toolbar.hideTip()
        else bindingView.toolbar.showTip()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.Ga -> {
                // Passes the current account field and an entry marker to the password setup
                // screen.
                baseStartActivity(SetCounterPasswordActivity::class.java, Bundle().apply {
                    putString("entry", "trs_fragment_page")
                    putString("accountId", bindingView.accountInput.mobile)
                }, false)
            }

            R.id.P1 -> {
                // The account is checked before the password. The first blank field shows its
                // message and returns without any request.
                if (bindingView.accountInput.mobile.isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.please_enter_account))
                    return
                }
                if (bindingView.passwordInput.text.isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.please_enter_password))
                    return
                }
                loginWithPassword()
            }
        }
    }

    private fun loginWithPassword() {
        // The progress dialog is shown before the coroutine starts. Every path after that either
        // dismisses it or hands the result on.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("account", bindingView.accountInput.mobile)
            params.put("password", bindingView.passwordInput.text)
            val result = withContext(Dispatchers.IO) {
                LoginApiCall(this@LoginTRSCounterActivity, params)()
            }
            // Only code 1 counts as success. Note that setTrsLoginState runs on the IO dispatcher
            // before the switch to main.
            if (result.code == 1) {
                ViewUtil.setTrsLoginState()
                withContext(Dispatchers.Main) { ShowLoginResultCoroutine(this@LoginTRSCounterActivity, result) }
            } else {
                withContext(Dispatchers.Main) { DismissProgressCoroutine(this@LoginTRSCounterActivity) }
            }
        }
    }

    /**
     * This runs on the main thread after a successful login. The order matters because finish()
     * comes last, after all state is saved.
     */
    internal fun cbLoginSuccess(loginResToken: String) {
        Hawk.put("loginTrsCounterTime", System.currentTimeMillis())// 记录最近登入的时间戳
        // Each success resets the stored wrong-attempt count to 5.
        UserCache.saveFingerPasswordWrongCount(5)
        // The password is encrypted with the embedded public key and saved under the account. If
        // the field is empty or the key fails to load, the stored password stays as it was.
        if (bindingView.passwordInput.text.isNotEmpty()) {
            val publicKey =
                RsaUtils.loadPublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")
            if (publicKey != null) {
                val encryptedPassword = RsaUtils.encrypt(bindingView.passwordInput.text, publicKey)
                UserCache.saveTrsCounterPassword(bindingView.accountInput.mobile, encryptedPassword)
            }
        }
        ViewUtil.switchCurrentTradeLoginAccount(4, bindingView.accountInput.mobile, true)
        // The token is stored under the same account key as the password.
        UserCache.saveTrsUserToken(bindingView.accountInput.mobile, loginResToken)
        finish()
    }

    private fun sendLoginCode() {
        // Both outcomes show the server message. Only a failure closes the code dialog and clears
        // isDialog2FALoginAgain, so the next onDestroy skips the dismiss.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("accountId", bindingView.accountInput.mobile)
            params.put("countryCode", "+86")
            params.put("event", "TRSAccountLogin")
            val result = withContext(Dispatchers.IO) {
                ApiClientFactory.getDefaultApiNoContext().sendMobileSmsLegacy(params)
            }
            withContext(Dispatchers.Main) {
                // This runs before the result branch, so the countdown and button state are
                // updated whatever the code is.
                CountdownVisibilityUpdate(result, this@LoginTRSCounterActivity)()
                if (result.code == 1) {
                    CommonUtils.showMessage(result.msg)
                } else {
                    CommonUtils.showMessage(result.msg)
                    if (m2FADialog.isShowing) {
                        m2FADialog.dismiss()
                        isDialog2FALoginAgain = false
                    }
                }
            }
        }
    }

    internal fun restoreSavedPassword() {
        // If the key fails to load, the method returns silently and no login happens.
        val privateKey =
            RsaUtils.loadPrivateKey("YOUR_RSA_PRIVATE_KEY")
        if (privateKey != null) {
            val plainPassword =
                RsaUtils.decrypt(UserCache.getTrsCounterPassword(bindingView.accountInput.mobile), privateKey)
            LogUtils.i("UserCache.getTrsCounterPass(bindingView.accountInput.mobile=${UserCache.getTrsCounterPassword(bindingView.accountInput.mobile)}")
            LogUtils.i("bindLocPassword ,LoginTRSCounterActivity plainPassword=***")
            // A null or blank decryption result shows a toast. Otherwise the password is placed in
            // the field and loginWithPassword reads it from there, just as for a typed password.
            if (!plainPassword.isNullOrBlank()) {
                bindingView.passwordInput.text = plainPassword
                loginWithPassword() //开始登录
            } else {
                ToastHelper.show(CommonUtils.getString(this, R.string.saved_password_empty))
            }
        }
    }

    private fun loginWithCaptcha(smsCode: String?) {
        // This sends the same account and password as a password login, plus the SMS code.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("account", bindingView.accountInput.mobile)
            params.put("password", bindingView.passwordInput.text)
            params.put("captcha", smsCode)
            val result = withContext(Dispatchers.IO) {
                LoginVerifyCoroutine(this@LoginTRSCounterActivity, params)
            }
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    // Code 1 is assumed to come with non-null data. cbLoginSuccess finishes the
                    // activity before the dialog is dismissed.
                    cbLoginSuccess(result.data!!.token)
                    if (m2FADialog.isShowing) m2FADialog.dismiss()
                }
            } else {
                withContext(Dispatchers.Main) { DismissProgressCoroutine(this@LoginTRSCounterActivity) }
            }
        }
    }

    /**
     * Set from the "code" extra and replaced on each new intent; 0 when the extra is absent. In
     * this class it is only logged.
     */
    private var backCode = 0
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of the intent see the new extras rather than the ones that
        // first started the activity.
        setIntent(intent)
        intent.extras?.let { backCode = it.getInt("code", 0) }
    }

    /**
     * This only calls super and adds no behaviour.
     */
    override fun onStart() {
        super.onStart()
    }
}
