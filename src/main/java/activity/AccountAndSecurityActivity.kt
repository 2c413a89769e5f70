/*
 * Lets the signed-in user change the login password, set or change the trade password, and choose
 * how the trade counter is unlocked: by biometric prompt, by gesture pattern, or neither. The
 * chosen mode lives in UserCache as a login counter type: 1 shows firstSwitch checked, 2 shows
 * secondSwitch checked with extraLayout visible, and any other value leaves both unchecked. Each
 * switch tap first proves identity through lazily built pop windows and only then writes the new
 * type and updates the switches. A proof can be a biometric prompt, a gesture pattern, or the
 * stored counter password as a fallback. Every onResume reloads the user from the server and
 * redraws the switches from the cache.
 */
package activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.UserBean
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.SettingsBarBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import popWindow.AuthCounterPasswordPopWindow
import popWindow.ConfirmPopWindow
import popWindow.PatternLockerPopWindow
import utils.CommonUtils
import utils.DeviceInfoUtils
import utils.FormatUtils
import utils.LogUtils
import utils.RsaUtils
import utils.ToastHelper
import android.content.Context
import android.content.Intent

/**
 * Every constructor parameter has a default, so Kotlin also emits the no-argument constructor that
 * the system needs to create the activity; the layout then comes from getLayoutRes.
 */
class AccountAndSecurityActivity constructor(
    private val layoutRes: Int = R.layout.b
) : BaseActivity<SettingsBarBinding>(), View.OnClickListener {

    /**
     * Starts from the cached user in initData and is replaced by server data in
     * checkLoginAndLoadUser; it is passed on to the password and SMS screens.
     */
    private var countryCode: String = ""
    /**
     * Chooses both the right-hand label (R.string.Dr or R.string.bo) and whether the Mo click
     * edits the trade password or first goes through SMS verification.
     */
    private var tradePassSet: Boolean = false

    /**
     * The password fallback behind the gesture and biometric checks. The caller sets a tag from 1
     * to 5 before showing it, and a correct password runs the matching branch below. Being lazy,
     * it is built on first use, so it can refer to patternLockerPopWindow even though that is
     * declared later.
     */
    private val authCounterPasswordPopWindow: AuthCounterPasswordPopWindow by lazy {
        AuthCounterPasswordPopWindow(this).apply {
            setCallback(object : AuthCounterPasswordPopWindow.PasswordCallback {
                override fun onSubmit(password: String) {
                    // A blank entry only shows R.string.Dh and leaves the window open; nothing is
                    // decrypted.
                    if (password.isNotBlank()) {
                        val privateKeyStr = "RSA_PRIVATE_KEY_PLACEHOLDER"

                        // If the key cannot be loaded, the submit does nothing at all: no toast
                        // and no state change.
                        val privateKey = RsaUtils.loadPrivateKey(privateKeyStr)
                        if (privateKey != null) {
                            // The saved counter password is stored RSA-encrypted; it is decrypted
                            // here and compared as plain text with what was typed. A blank
                            // decrypted value never matches.
                            val oldPassword = RsaUtils.decryptText(UserCache.getCounterPassword(), privateKey)

                            if (oldPassword.isNotBlank() && oldPassword == password) {
                                dismiss()
                                // Both windows are closed because this window is often reached
                                // from the pattern locker's cancel path.
                                patternLockerPopWindow.dismiss()

                                // Tags 1 and 2 come from the pattern locker's extraTag. Tags 3 to
                                // 5 are a biometric flag plus 3, so each one repeats the success
                                // branch of authenticateBiometric for flags 0, 1 and 2.
                                when (getTag()) {
                                    1 -> {//关闭手势
                                        // Each mode change stores the new type, sets the wrong
                                        // count back to 5 and stores an empty finger password,
                                        // then updates the switches to match.
                                        UserCache.saveLoginCounterType(0)
                                        UserCache.saveFingerPasswordWrongCount(5)
                                        UserCache.saveFingerPassword("")
                                        bindingView.secondSwitch.setChecked(false)
                                        bindingView.extraLayout.visibility = View.GONE
                                    }

                                    2 -> {//生物
                                        // Tag 2 comes from the gesture-to-biometric switch, so the
                                        // password only replaces the gesture check; the biometric
                                        // prompt must still succeed.
                                        authenticateBiometric(0)
                                    }

                                    3 -> {//开启生物认证
                                        UserCache.saveLoginCounterType(1)
                                        UserCache.saveFingerPasswordWrongCount(5)
                                        UserCache.saveFingerPassword("")
                                        bindingView.firstSwitch.setChecked(true)
                                        bindingView.secondSwitch.setChecked(false)
                                        bindingView.extraLayout.visibility = View.GONE
                                    }

                                    4 -> {//关闭生物认证
                                        UserCache.saveLoginCounterType(0)
                                        UserCache.saveFingerPasswordWrongCount(5)
                                        UserCache.saveFingerPassword("")
                                        bindingView.firstSwitch.setChecked(false)
                                        bindingView.secondSwitch.setChecked(false)
                                        bindingView.extraLayout.visibility = View.GONE
                                    }

                                    5 -> {//设置手势密码
                                        openGesturePasswordSetupPage()
                                    }
                                }
                            } else {
                                ToastHelper.show(CommonUtils.getString(this@AccountAndSecurityActivity, R.string.de))
                            }
                        }
                    } else {
                        FormatUtils.showMessage(CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Dh))
                    }
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }
    }

    /**
     * Asks for confirmation before leaving an active mode. Tag 1 leads to a biometric prompt with
     * flag 1, which turns biometrics off. Tag 2 opens the pattern locker with extraTag 1, which
     * turns gestures off.
     */
    private val logoutConfirmPopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this).apply {
            setContent(
                CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Vq),
                CommonUtils.getString(this@AccountAndSecurityActivity, R.string.p6)
            )
            setButtonTexts(
                CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Bi),
                CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Tg)
            )

            setCallback(object : ConfirmPopWindow.ConfirmCallback {
                override fun onConfirm() {
                    dismiss()
                    when (getTag()) {
                        1 -> {
                            authenticateBiometric(1)
                        }

                        2 -> {
                            val patternLockerPopWindow = this@AccountAndSecurityActivity.patternLockerPopWindow
                            // extraTag must be set before showing, because onSuccess and onCancel
                            // both branch on it.
                            patternLockerPopWindow.extraTag = 1
                            patternLockerPopWindow.showPopupWindow()
                        }
                    }
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }
    }
    /**
     * Checks the gesture pattern. On success, extraTag 1 turns gestures off and extraTag 2 goes on
     * to the biometric prompt with flag 0. Cancelling falls back to the counter password with the
     * same tag.
     */
    private val patternLockerPopWindow: PatternLockerPopWindow by lazy {
        PatternLockerPopWindow(this).apply {
            setListener(object : PatternLockerPopWindow.Callback {
                override fun onSuccess() {
                    dismiss()
                    when (extraTag) {
                        1 -> {//关闭手势
                            UserCache.saveLoginCounterType(0)
                            UserCache.saveFingerPasswordWrongCount(5)
                            UserCache.saveFingerPassword("")
                            bindingView.secondSwitch.setChecked(false)
                            bindingView.extraLayout.visibility = View.GONE
                        }

                        2 -> {//指纹
                            authenticateBiometric(0)
                        }
                    }

                }

                override fun onCancel() {
                    //跳出输入密码弹窗
                    authCounterPasswordPopWindow.setTag(extraTag)
                    authCounterPasswordPopWindow.showPopupWindow()
                }
            })
        }
    }
    /**
     * Shown only when the other mode is already on. Its content is set at each click, and
     * confirming runs the same handler the click would have run without it.
     */
    private val biometricConfirmPopWindow: ConfirmPopWindow by lazy {
        ConfirmPopWindow(this).apply {
            setButtonTexts(
                CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Bi),
                CommonUtils.getString(this@AccountAndSecurityActivity, R.string.qg)
            )

            setCallback(object : ConfirmPopWindow.ConfirmCallback {
                override fun onConfirm() {
                    dismiss()
                    when (getTag()) {
                        1 -> handleTradePassSwitch()
                        2 -> handleGesturePassSwitch()
                    }
                }

                override fun cancel() {
                    dismiss()
                }
            })
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    /**
     * Fills the fields from the cached user so the label is right before the server reply arrives;
     * with no cached user, the defaults are an empty code and an unset trade password.
     */
    override fun initData() {
        val userBean = UserCache.getCurrentUser()
        countryCode = userBean?.countryCode ?: ""
        tradePassSet = userBean?.isSetTradePass ?: false
        bindingView.rightText.setText(
            CommonUtils.getString(
                this,
                if (tradePassSet) R.string.Dr else R.string.bo
            )
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        val prefixText = CommonUtils.getString(this, R.string.Ne)
        val linkText = CommonUtils.getString(this, R.string.wn)
        // Only the second string is clickable. The span runs from prefixText.length to prefixText.length +
        // linkText.length, so with lengths 10 and 4 it covers characters 10 to 13.
        val spannable = SpannableString(prefixText + linkText).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val bundle = Bundle()
                    // The web screen gets the target address under the key "url", built from the
                    // second H5 base URL plus a fixed page path.
                    bundle.putString("url", ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=461096399421366273")
                    baseStartActivity(WebViewActivity::class.java, bundle, false)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = CommonUtils.getSkinColor(this@AccountAndSecurityActivity, R.color.V3)
                    ds.isUnderlineText = false
                }
            }, prefixText.length, prefixText.length + linkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        bindingView.titleText.text = spannable
        // ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
        // transparent highlight hides the tap background.
        bindingView.titleText.movementMethod = LinkMovementMethod.getInstance()
        bindingView.titleText.highlightColor = Color.TRANSPARENT

        // This activity is the single click listener, and onClick dispatches on view id, so any
        // new clickable view also needs a branch there.
        bindingView.footerContainer.setOnClickListener(this)
        bindingView.bottomLayout.setOnClickListener(this)
        bindingView.extraLayout.setOnClickListener(this)
        bindingView.dividerView.setOnClickListener(this)
        bindingView.shadowView.setOnClickListener(this)
        bindingView.extraLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The account comes from the login mobile stored in Hawk, not from the server user.
            R.id.Ko -> {//修改登录密码
                val bundle = Bundle()
                bundle.putString("account", Hawk.get<String>("loginMobile"))
                bundle.putString("countryCode", countryCode)
                baseStartActivity(OldLoginPwdActivity::class.java, bundle, false)
            }

            R.id.Mo -> {//修改或设置交易密码
                // An existing trade password opens the edit screen. Without one, the SMS screen
                // opens with type 9, using the same Hawk mobile and countryCode under the keys
                // "phone" and "quhao".
                if (tradePassSet) {
                    val bundle = Bundle()
                    bundle.putString("countryCode", countryCode)
                    baseStartActivity(TradePasswordEditActivity::class.java, bundle, false)
                } else {
                    val bundle = Bundle()
                    bundle.putString("phone", Hawk.get<String>("loginMobile"))
                    bundle.putString("quhao", countryCode)
                    bundle.putInt("type", 9)
                    baseStartActivity(SMSCodeActivity::class.java, bundle, true)
                }
            }

            R.id.B2 -> {//是否开启生物认证
                // When the other switch is already on, the user must confirm before
                // handleTradePassSwitch runs, because turning one mode on also turns the other
                // off.
                if (bindingView.secondSwitch.isChecked)  {
                    biometricConfirmPopWindow.setTag(1)
                    biometricConfirmPopWindow.setContent(
                        CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Vq),
                        CommonUtils.getString(this@AccountAndSecurityActivity, R.string.nb)
                    )
                    biometricConfirmPopWindow.showPopupWindow()
                } else handleTradePassSwitch()
            }

            R.id.C2 -> {//是否开启手势登录
                // Same guard from the other side: biometrics on means confirming before
                // handleGesturePassSwitch.
                if (bindingView.firstSwitch.isChecked) {
                    biometricConfirmPopWindow.setTag(2)
                    biometricConfirmPopWindow.setContent(
                        CommonUtils.getString(this@AccountAndSecurityActivity, R.string.Vq),
                        CommonUtils.getString(this@AccountAndSecurityActivity, R.string.ob)
                    )
                    biometricConfirmPopWindow.showPopupWindow()
                } else handleGesturePassSwitch()
            }

            R.id.Po -> {//修改手势密码
                val bundle = Bundle().apply {
                    // Type 2 opens the gesture screen for changing the pattern;
                    // openGesturePasswordSetupPage uses type 1 for first-time setup.
                    putInt("type", 2)
                }
                baseStartActivity(GesturePasswordActivity::class.java, bundle, false)
            }
        }
    }

    /**
     * Starts the server refresh first, then redraws the switches from the cached type. Mode
     * changes made on other screens, such as the gesture page, appear when returning here.
     */
    override fun onResume() {
        super.onResume()
        checkLoginAndLoadUser()
        if (UserCache.isLoginTradeAccount() || UserCache.isLoginTrsTradeAccount()) {
            val type = UserCache.getLoginCounterType()
            when (type) {
                // Type 1 is shown as on only while a biometric is still enrolled; otherwise a
                // toast appears and both switches show off, but the stored type is not rewritten.
                1 -> {
                    if (DeviceInfoUtils.hasBiometricEnrolled(this)) {
                        bindingView.firstSwitch.setChecked(true)
                        bindingView.secondSwitch.setChecked(false)
                    } else {
                        ToastHelper.show(CommonUtils.getString(this, R.string.Me))
                        bindingView.firstSwitch.setChecked(false)
                        bindingView.secondSwitch.setChecked(false)
                    }
                    bindingView.extraLayout.visibility = View.GONE
                }

                // Type 2 is the only state where extraLayout, whose click changes the pattern, is
                // visible.
                2 -> {
                    bindingView.firstSwitch.setChecked(false)
                    bindingView.secondSwitch.setChecked(true)
                    bindingView.extraLayout.visibility = View.VISIBLE
                }

                else -> {
                    bindingView.firstSwitch.setChecked(false)
                    bindingView.secondSwitch.setChecked(false)
                    bindingView.extraLayout.visibility = View.GONE
                }
            }

            // Without an enrolled biometric, containerLayout and the linked titleText stay hidden
            // for every type.
            if (DeviceInfoUtils.hasBiometricEnrolled(this)) {
                bindingView.containerLayout.visibility = View.VISIBLE
                bindingView.titleText.visibility = View.VISIBLE
            } else {
                bindingView.containerLayout.visibility = View.GONE
                bindingView.titleText.visibility = View.GONE
            }
        } else {
            // With neither trade account signed in, every counter-unlock view is hidden and the
            // switches are not touched.
            bindingView.leftText.visibility = View.GONE
            bindingView.subtitleContainer.visibility = View.GONE
            bindingView.containerLayout.visibility = View.GONE
            bindingView.titleText.visibility = View.GONE
            bindingView.extraLayout.visibility = View.GONE
        }
    }

    /**
     * The network-state callback is left empty here.
     */
    override fun network(userNetWork: Int) {}

    /**
     * 生物认证
     */
    private fun authenticateBiometric(flag: Int) {
        // With no biometric enrolled, the call does nothing: no prompt, no fallback and no state
        // change.
        if (DeviceInfoUtils.hasBiometricEnrolled(this)) {
            DeviceInfoUtils.showBiometricPrompt(
                fragmentActivity = this,
                title = CommonUtils.getString(this, R.string.Bi),
                callback = object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        LogUtils.error("BiometricPrompt====>生物认证错误 「" + errorCode + " " + errString + "」")

                        // Only error code 7 opens the password fallback, with tag flag + 3. For
                        // example, flag 1 gives tag 4, which turns biometrics off just as a
                        // successful prompt would. Other errors are only logged.
                        if (errorCode == 7) {
                            authCounterPasswordPopWindow.setTag(flag + 3)
                            authCounterPasswordPopWindow.showPopupWindow()
                            ToastHelper.show(CommonUtils.getString(this@AccountAndSecurityActivity, R.string.W2))
                        }
                    }

                    // A single failed match is only logged; the prompt stays open for another try.
                    override fun onAuthenticationFailed() {
                        LogUtils.error("BiometricPrompt====>生物认证失败")
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        LogUtils.info("TradeFragment,BiometricPrompt====>生物认证成功")
                        // Flag 0 turns biometrics on and gestures off (type 1), flag 1 turns both
                        // off (type 0), and flag 2 proves identity before the gesture setup page
                        // opens.
                        when (flag) {
                            0 -> {//开启生物认证
                                UserCache.saveLoginCounterType(1)
                                UserCache.saveFingerPasswordWrongCount(5)
                                UserCache.saveFingerPassword("")
                                bindingView.firstSwitch.setChecked(true)
                                bindingView.secondSwitch.setChecked(false)
                                bindingView.extraLayout.visibility = View.GONE
                            }

                            1 -> {//关闭生物认证
                                UserCache.saveLoginCounterType(0)
                                UserCache.saveFingerPasswordWrongCount(5)
                                UserCache.saveFingerPassword("")
                                bindingView.firstSwitch.setChecked(false)
                                bindingView.secondSwitch.setChecked(false)
                                bindingView.extraLayout.visibility = View.GONE
                            }

                            2 -> {
                                openGesturePasswordSetupPage()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * 处理手势页面
     */
    private fun openGesturePasswordSetupPage() {
        // Type 1 opens GesturePasswordActivity for a new pattern; this code does not write type 2,
        // so onResume shows the result.
        val bundle = Bundle().apply {
            putInt("type", 1)
        }
        baseStartActivity(GesturePasswordActivity::class.java, bundle, false)
    }

    /**
     * Toggles biometrics. If on, it asks to turn it off. If gestures are on, the pattern must be
     * proven first (extraTag 2) and then the prompt runs with flag 0. Otherwise the prompt with
     * flag 0 runs directly.
     */
    private fun handleTradePassSwitch() {
        if (bindingView.firstSwitch.isChecked) {
            logoutConfirmPopWindow.setTag(1)
            logoutConfirmPopWindow.showPopupWindow()
        } else {
            if (bindingView.secondSwitch.isChecked) {
                val patternLockerPopWindow = this.patternLockerPopWindow
                patternLockerPopWindow.extraTag = 2
                patternLockerPopWindow.showPopupWindow()
            } else authenticateBiometric(0)
        }
    }

    /**
     * Toggles gestures. If on, it asks to turn them off. If biometrics are on, a prompt with flag
     * 2 must succeed before setup. Otherwise the setup page opens at once.
     */
    private fun handleGesturePassSwitch() {
        if (bindingView.secondSwitch.isChecked) {
            logoutConfirmPopWindow.setTag(2)
            logoutConfirmPopWindow.showPopupWindow()
        } else {
            if (bindingView.firstSwitch.isChecked) authenticateBiometric(2)
            else openGesturePasswordSetupPage()
        }
    }

    /**
     * 校验登录并加载用户信息
     */
    private fun checkLoginAndLoadUser() {
        // Signed-out users go straight to LoginActivity; otherwise the user index is fetched off
        // the main thread.
        if (isLogin()) {
            lifecycleScope.launch(Dispatchers.IO) {
                val result: HttpResult<UserBean> = withContext(Dispatchers.IO) {
                    val context: Context? = this@AccountAndSecurityActivity
                    val httpResult: HttpResult<UserBean> = try {
                        LogUtils.info("TradeFragment,43 apiCall call()===============")
                        // Cancellation is rethrown above so a finished lifecycle scope stops the
                        // call rather than turning it into an error result.
                        ApiClientFactory.getApiOrEncrypted(this@AccountAndSecurityActivity, true).getUserIndex()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        // Any exception other than cancellation is turned into an HttpResult, so thrown and returned
                        // failures both go through the same code switch.
                        val exceptionResult: HttpResult<UserBean> = HttpException.build(context, e)
                        LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                        exceptionResult
                    }
                    // Code 1 is success and skips all error handling; every other code falls
                    // through to the switch below and is still returned.
                    if (httpResult.code == 1) return@withContext httpResult

                    // 按错误码分别处理失败结果
                    when (httpResult.code) {
                        // Codes 6, 504, 4001 and 4002 are only logged; the others show a toast or
                        // navigate, always on the main thread.
                        6 -> LogUtils.error("---->数据拉取失败")

                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }

                        504 -> LogUtils.info("TradeFragment,断网中，没有网络缓存")

                        // Posts TrsCounterLogoutEvent with the current trs trade id, then opens
                        // MainActivity with type 3 and isSkip true; code 402 does the same with
                        // CounterLogoutEvent.
                        1100201 -> withContext(Dispatchers.Main) {
                            val msg = httpResult.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }

                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("param error")
                        }

                        // Opens LoginActivity with the error code in its extras.
                        401 -> withContext(Dispatchers.Main) {
                            if (context != null) {
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", httpResult.code)
                                intent.putExtras(bundle)
                                context.startActivity(intent)
                            }
                        }

                        402 -> withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }

                        4000 -> {
                            // The toast appears only when Hawk's networkStatus is 1; a missing
                            // value defaults to 1, so it shows.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(httpResult.msg)
                                }
                            }
                        }

                        4001 -> LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")

                        4002 -> LogUtils.error("IO异常")

                        else -> {
                            // Unlisted codes show the server message unless they are 1010110,
                            // 1010109 or 1010602, which stay silent; a null message shows nothing.
                            if (httpResult.code != 1010110 && httpResult.code != 1010109
                                && httpResult.code != 1010602
                            ) {
                                val msg = httpResult.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                            }
                        }
                    }
                    httpResult
                }
                // Only a successful result with non-null data updates the fields and the label, on
                // the main thread; a failure keeps the values from initData.
                if (result.code == 1) {
                    withContext(Dispatchers.Main) {
                        result.data?. let {
                            countryCode = it.countryCode ?: ""
                            tradePassSet = it.isSetTradePass
                            bindingView.rightText.setText(
                                CommonUtils.getString(
                                    this@AccountAndSecurityActivity,
                                    if (tradePassSet) R.string.Dr else R.string.bo
                                )
                            )
                        }
                    }
                }
            }
        } else {
            // Passes true as the extra argument to baseStartActivity, as the SMS branch in onClick
            // also does.
            baseStartActivity(LoginActivity::class.java, true)
        }
    }
}
