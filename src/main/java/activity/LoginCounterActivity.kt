/*
 * Runs a counter login screen where the user enters an account and password, or first passes a
 * biometric or pattern unlock that refills a stored password, and then confirms a code in a
 * dialog. loginWithPassword and loginWithToken build a JSON request inside a lifecycle coroutine
 * and pass it to helper functions. When the result code is 1, they store the password
 * RSA-encrypted in UserCache, then continue on the main thread. The verification dialog and its
 * lazily looked-up views are shared by the countdown timer, the resend handler and the confirm
 * handler, so the first access to any of them builds the dialog.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.meldatro.R
import com.meldatro.databinding.LoginFormBinding3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import popWindow.CounterAccountPopWindow
import popWindow.PatternLockerPopWindow
import razerdp.basepopup.BasePopupWindow
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.FormatUtils
import utils.LogUtils
import utils.RsaUtils
import utils.SmsCountDownTimer
import utils.ToastHelper
import views.AccountView
import views.AllDialog
import views.decoration.util.ViewUtil

/**
 * layoutRes defaults to activity_login_counter and is returned by getLayoutRes; the activity is
 * also the click listener for the hint and link texts.
 */
class LoginCounterActivity(private val layoutRes: Int = R.layout.activity_login_counter) :
        BaseActivity<LoginFormBinding3>(), View.OnClickListener {
    /**
     * Read from the "code" extra in initView and refreshed by onNewIntent; defaults to 0 when the
     * extra is absent.
     */
    internal var backCode = 0
    /**
     * onDestroy checks this flag before m2FADialog, and the && short-circuit keeps the lazy dialog
     * from being built when the flag is false.
     */
    internal var dialogShowing = false


    /**
     * When true, initView skips the biometric or pattern unlock and shows the plain password form.
     */
    private var passwordLogin = false
    /**
     * Counts down 60 000 ms in 1 000 ms ticks (60 ticks) against resendView, so creating the timer
     * also builds m2FADialog.
     */
    internal val countDownTimer by lazy { SmsCountDownTimer(60 * 1000L, 1000L, resendView, 3) }

    val logTag = "LoginCounterActivity:"
    /**
     * Hides the account view's extra control; initView does the same, so either order of the two
     * callbacks leaves it hidden.
     */
    override fun initData() {
        bindingView.accountView.hideMore()
    }


    /**
     * Sends the account, the password and the code typed in the dialog as "token"; a progress
     * dialog is shown first, and closing it is left to the follow-up handlers.
     */
    private fun loginWithToken(token: String) {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.Default) {

            val param = JSONObject().apply {
                put("accountId", bindingView.accountView.mobile)
                put("password", bindingView.passwordView.text)
                put("token", token)
            }

            // The helper's result is cast to HttpResult<*>, so any other return type fails here
            // with a ClassCastException.
            val result = withContext(Dispatchers.Default) { LoginCounterFetchCoroutine(this@LoginCounterActivity, this@LoginCounterActivity, param) as HttpResult<*> }

            // Code 1 counts as success; any other code goes to the dismiss task.
            if (result.code == 1) {
                //保存加密后的密码
                RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")?.let {
                    // If parsePublicKey returns null, the let block is skipped, so nothing is
                    // stored but the login still continues.
                    UserCache.saveCounterPassword(RsaUtils.encryptString(bindingView.passwordView.text, it))
                }
                // Only this token path resets the stored wrong count to 5; the password path
                // leaves it unchanged.
                UserCache.saveFingerPasswordWrongCount(5)
                // UI work must run on Dispatchers.Main because the coroutine itself runs on
                // Dispatchers.Default.
                withContext(Dispatchers.Main) { LoginCounterResultHandler(this@LoginCounterActivity).execute() }
            } else {
                withContext(Dispatchers.Main) { LoginCounterDismissTask(this@LoginCounterActivity).execute() }
            }
        }
    }

    /**
     * Called from the P1 click and from autoFillSavedAccount; on success the whole result is
     * handed to LoginCounterNeed2FaCoroutine instead of finishing directly.
     */
    internal fun loginWithPassword() {
        showProgressDialog()

        lifecycleScope.launch(Dispatchers.Default)
        {
            val param = JSONObject().apply {
                put("accountId", bindingView.accountView.mobile)
                put("password", bindingView.passwordView.text)
            }

            val result = withContext(Dispatchers.Default) { userCounterFetcher(this@LoginCounterActivity, this@LoginCounterActivity, param) }
            if (result.code == 1) {
                //保存加密密码
                RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")?.let {
                    UserCache.saveCounterPassword(RsaUtils.encryptString(bindingView.passwordView.text, it))
                }
                withContext(Dispatchers.Main) { LoginCounterNeed2FaCoroutine(this@LoginCounterActivity, result) }
            } else {
                withContext(Dispatchers.Main) { LoginCounterDismissCoroutine(this@LoginCounterActivity) }
            }

        }
    }

    /**
     * 切换当前交易登录账号并关闭登录界面
     */
    internal fun finishLoginSuccess() {
        // Dismisses the progress dialog opened by the login methods before closing the activity.
        ViewUtil.switchCurrentTradeLoginAccount(2, bindingView.accountView.mobile, true)
        dismissProgressDialog()
        finish()
    }


    /**
     * Filled from the "account" extra in initView; an empty value makes the account view fall back
     * to UserCache.getTradeId().
     */
    var account = ""

    /**
     * 发送验证码
     */
    private fun requestVerifyCode() {
        // Sends only the account id, and the result goes to countdownStateUpdater on the main
        // thread along with the activity, so it can update the dialog's resend state.
        lifecycleScope.launch(Dispatchers.Default)
        {
            val param = JSONObject().apply {
                put("accountId", bindingView.accountView.mobile)
            }

            val result = withContext(Dispatchers.Default) { ApiCallHandler(this@LoginCounterActivity, this@LoginCounterActivity, param) }
            withContext(Dispatchers.Main) { countdownStateUpdater(result, this@LoginCounterActivity) }
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        backCode = intentExtras.getInt("code", 0)
        passwordLogin = intentExtras.getBoolean("password_login", false)

        account = intentExtras.getString("account", "")


        if (account.isNotEmpty()) {
            bindingView.accountView.mobile = account
        } else {
            bindingView.accountView.mobile = UserCache.getTradeId()
        }

        bindingView.accountView.hideMore()
        // An unlock runs only when passwordLogin is false and a stored type is set; any value
        // other than 1 or 2 does nothing.
        if (!passwordLogin && UserCache.getLoginCounterType() != 0) {
            // 1：生物认证登录，2：手势密码登录
            when (UserCache.getLoginCounterType()) {
                // With no enrolled biometrics, a toast is shown and the password form stays
                // usable.
                1 ->
                    if (DeviceInfoUtils.hasBiometricEnrolled(this))
                    {
                        DeviceInfoUtils.showBiometricPrompt(this, CommonUtils.getString(this, R.string.biometric_login_title), object : BiometricPrompt.AuthenticationCallback() {
                            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                                LogUtils.logError("BiometricPrompt====>生物认证错误 「$errorCode $errString」")
                                // Only a lockout error shows a toast; all other errors are just
                                // logged.
                                if (errorCode == BiometricPrompt.ERROR_LOCKOUT) {
                                    ToastHelper.show(CommonUtils.getString(this@LoginCounterActivity, R.string.biometric_locked_out))
                                }
                            }

                            // A single failed match is not final in BiometricPrompt, so the prompt
                            // stays open for another try.
                            override fun onAuthenticationFailed() {
                                LogUtils.logError("BiometricPrompt====>生物认证失败")
                            }

                            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                                LogUtils.logInfo("${logTag}BiometricPrompt====>生物认证成功")
                                // A successful match decrypts the stored password and logs in
                                // through autoFillSavedAccount.
                                autoFillSavedAccount()
                            }
                        })
                    } else {
                        ToastHelper.show(CommonUtils.getString(this@LoginCounterActivity, R.string.biometric_not_enrolled))
                    }
                2 -> patternLockerPopWindow.showPopupWindow()
            }
        }

        LogUtils.logInfo("$logTag--------backCode:$backCode")
        // isChecked is set before the listener is attached, so restoring the saved state does not
        // call saveSaveTradeId again.
        bindingView.agreeCheckBox.isChecked = UserCache.isSaveTradeId()
        bindingView.agreeCheckBox.setOnCheckedChangeListener(this::onCheckChanged)

        // Both texts route to onClick, which branches on the ids Ga and P1.
        bindingView.hintText.setOnClickListener(this)

        bindingView.linkText.setOnClickListener(this)


        // Both callbacks check isShowing first, so repeated expand or collapse calls never show or
        // dismiss the popup twice.
        bindingView.accountView.setOnExpandCallback(object : AccountView.OnExpandCallback {
            override fun collapse() {
                accountPopWindow.let {
                    if (it.isShowing) it.dismiss()
                }
            }

            override fun expand() {
                if (!accountPopWindow.isShowing) accountPopWindow.linkTo(bindingView.accountView)
                    .setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR,
                            Gravity.BOTTOM)
                    .setBackgroundColor(android.R.color.transparent)
                    .showPopupWindow(bindingView.accountView)
            }
        })
    }

    /**
     * Status 1 hides the toolbar tip; every other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }


    /**
     * Built on first use; the selection and dismissal listeners each receive the activity, so they
     * can update its views.
     */
    private val accountPopWindow by lazy {
        CounterAccountPopWindow(this).apply {

            setCallback(AccountSelectListener(this@LoginCounterActivity))

            setOnDismissListener(PopupDismissListener(this@LoginCounterActivity))
        }
    }


    /**
     * Ga opens SetCounterPasswordActivity with the current account id; P1 validates the form and
     * then logs in.
     */
    override fun onClick(v: View) {

        when (v.id) {

            R.id.Ga -> {

                baseStartActivity(SetCounterPasswordActivity::class.java, Bundle().apply {
                    putString("accountId", bindingView.accountView.mobile)
                }, false)

            }

            R.id.P1 -> {
                // isBlank also rejects input that is only whitespace, and the account is checked
                // first, so at most one message appears per click.
                if (bindingView.accountView.mobile.isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.account_empty))
                    return
                }
                if (bindingView.passwordView.text.isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.password_empty))
                    return
                }
                loginWithPassword()
            }
        }
    }


    override fun onDestroy() {
        if (dialogShowing && m2FADialog.isShowing)
            m2FADialog.dismiss()
        super.onDestroy()
    }

    /**
     * setIntent makes later getIntent calls see the new intent, but only backCode is refreshed;
     * account and passwordLogin keep the values from initView.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent.extras?.let {
            backCode = it.getInt("code", 0)
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Persists the "remember account" choice as soon as the box changes.
     */
    private fun onCheckChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 是否记住账号
        UserCache.saveSaveTradeId(isChecked)
    }


    /**
     * These lookups force m2FADialog to be built the first time any of them is read.
     */
    internal val subtitleView by lazy { m2FADialog.getView(R.id.subtitle) as TextView }
    internal val passwordInput by lazy { m2FADialog.getView(R.id.edt_password) as EditText }
    internal val resendView by lazy { m2FADialog.getView(R.id.tv_resend) as TextView }
    internal val progressBar by lazy { m2FADialog.getView(R.id.pgb_wait) as ProgressBar }

    // 二次验证弹窗
    internal val m2FADialog: AllDialog by lazy {
        // Touching outside does not cancel it; only the three listed ids are routed to the click
        // handler below.
        AllDialog.newInstance(this, R.style.CustomDialog)
                .setContentView(R.layout.dialog_verify_code)
                .addMoreViewClickListener(intArrayOf(R.id.tv_resend, R.id.tv_confirm, R.id.iv_close))
                .setGravity(Gravity.CENTER)
                .setCanceledOnTouchOutside(false)
                .setOnViewClickListener { v ->
                    when (v.id) {
                        R.id.tv_resend -> {
                            // Shows the spinner and hides the resend link while the request runs;
                            // countdownStateUpdater receives the result afterwards.
                            progressBar.visibility = View.VISIBLE
                            resendView.visibility = View.GONE
                            requestVerifyCode()
                        }

                        R.id.tv_confirm -> {
                            // The code is trimmed, and a blank code is only logged, so no request
                            // is sent and the dialog stays open.
                            val password = passwordInput.text.toString().trim()
                            if (password.isBlank()) {
                                CommonUtils.logDebug(CommonUtils.getString(this, R.string.verify_code_empty))
                            } else {
                                loginWithToken(password)
                            }

                        }
                        R.id.iv_close -> m2FADialog.dismiss()
                    }
                }
                .build()
    }

    /**
     * The listener receives both the popup and the activity.
     */
    private val patternLockerPopWindow by lazy { PatternLockerPopWindow(this).apply { setListener(PatternLockerListener(this, this@LoginCounterActivity)) } }

    /**
     * Decrypts the password that the login methods stored with the public key; if parsePrivateKey
     * returns null, nothing happens and no toast is shown.
     */
    internal fun autoFillSavedAccount() {
        RsaUtils.parsePrivateKey("YOUR_RSA_PRIVATE_KEY")?.let {
                    val password = RsaUtils.decryptString(UserCache.getCounterPassword(), it)
                    if (password.isNotBlank()) {   // 解密异常则无法自动登录
                        // A decrypted password is put into the field first, because
                        // loginWithPassword reads it from passwordView.
                        bindingView.passwordView.text = password
                        loginWithPassword()
                    } else {
                        ToastHelper.show(CommonUtils.getString(this@LoginCounterActivity,
                                R.string.auto_login_failed))
                    }
                }
    }


}
