/*
 * Signs a user in by phone number plus either a password or an SMS code, with loginMode choosing
 * the path (0 is SMS, the starting mode, and 1 is password). A tap on loadingView runs
 * checkAndLogin, which validates the inputs and the agreement checkbox before launching
 * loginByPassword or loginBySms. Each login coroutine posts a JSON body through BaseApi off the
 * main thread. A failed result goes to LoginResultCoroutine. A successful one waits until at least
 * 1.5 seconds have passed since the tap, then runs LoginSuccessAction. Each onStart removes the
 * push alias and clears the cached account, and back goes to MainActivity when the screen was
 * opened with code 401.
 */
package activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.lifecycle.lifecycleScope

import base.BaseActivity

import com.umeng.message.PushAgent
import com.meldatro.R
import com.meldatro.databinding.LoginFormBinding

import event.FindPasswordActivityEvent

import http.ApiClientFactory
import http.BaseApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe

import popWindow.IKnowPopWindow
import popWindow.LogoffLoginPopWindow
import popWindow.PrivatePopWindow

import utils.ActivityUtils
import utils.AppLog
import utils.CommonUtils
import utils.FormatUtils
import utils.SmsCountDownTimer

import views.skinView.SkinCircleBigView

import app.UserCache

import com.orhanobut.hawk.Hawk

import com.alibaba.fastjson.JSONObject

/**
 * The layout is taken from the constructor with a default, and getLayoutRes returns it to the base
 * class.
 */
class LoginActivity(private val layoutRes: Int = R.layout.login_form) :
    BaseActivity<LoginFormBinding>(), View.OnClickListener {

    /**
     * Toggled in onClick and read by checkAndLogin: 0 sends the SMS code and 1 sends the password.
     */
    private var loginMode = 0
    /**
     * Filled from the intent extras in initView and onNewIntent and defaults to 0; only 401
     * changes what back does.
     */
    internal var code = 0

    /**
     * Lazy, so bindingView is first read when a code is actually sent: a 60 second countdown that
     * ticks every second on actionText.
     */
    internal val countDownTimer by lazy {
        SmsCountDownTimer(60 * 1000L, 1000L, bindingView.actionText, 1)
    }

    internal val circleView by lazy {
        SkinCircleBigView(this)
    }

    /**
     * Stamped at the start of each login attempt so the success branch can measure how long the
     * request took.
     */
    private var loginStartTime = 0L

    /**
     * ignoreDestroy is passed unchanged both into the request body and to LoginSuccessAction; the
     * tap on loadingView passes 0.
     */
    private fun loginByPassword(ignoreDestroy: Int) {
        loginStartTime = System.currentTimeMillis()
        // The loading animation starts on the main thread before the coroutine, so it shows at
        // once, even while the request is still being built.
        bindingView.loadingView.start()
        // Launched in lifecycleScope, so the request and the later UI steps are cancelled if the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("account", bindingView.phoneView.getMobile())
            params.put("password", bindingView.passwordView.text)
            params.put("countryCode", bindingView.phoneView.getAreaCode())
            params.put("platform", "Android")
            params.put("ignoreDestroy", ignoreDestroy)
            val result = withContext(Dispatchers.IO) {
                BaseApi.getInstance().passwordLogin(this@LoginActivity, params)
            }
            // Only code 1 counts as success. Any other code re-enables the button so the user can
            // retry, with a popup for an account being deleted or locked.
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    LoginResultCoroutine(this@LoginActivity, result)
                }
                return@launch
            }
            // Keep the loading state visible for at least 1.5 seconds
            val costTime = System.currentTimeMillis() - loginStartTime
            // Example: a request that returns after 400 ms waits another 1100 ms, and one that
            // takes 2000 ms continues at once.
            if (costTime < 1500) {
                delay(1500 - costTime)
            }
            withContext(Dispatchers.Main) {
                LoginSuccessAction(result, this@LoginActivity, ignoreDestroy).invoke()
            }
        }
    }

    /**
     * The progress dialog is dismissed on the main thread whatever the result. The countdown
     * starts only for code 1, so a failed send leaves actionText ready to be tapped again.
     */
    private fun sendSmsCode() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("mobile", bindingView.phoneView.getMobile())
            params.put("event", "mobileLogin")
            params.put("countryCode", bindingView.phoneView.getAreaCode())
            val result = withContext(Dispatchers.IO) {
                BaseApi.getInstance().captchaNewSend(this@LoginActivity, params)
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (result.code == 1) {
                    countDownTimer.start()
                }
            }
        }
    }

    /**
     * Follows the same failure, minimum-delay and success path as loginByPassword, but posts the
     * SMS code to the mobileLogin endpoint.
     */
    private fun loginBySms(ignoreDestroy: Int) {
        loginStartTime = System.currentTimeMillis()
        bindingView.loadingView.start()
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("mobile", bindingView.phoneView.getMobile())
            // The code is trimmed so that stray spaces typed or pasted around it are not sent.
            params.put("captcha", bindingView.input.text.toString().trim())
            params.put("countryCode", bindingView.phoneView.getAreaCode())
            params.put("platform", "Android")
            params.put("ignoreDestroy", ignoreDestroy)
            val result = withContext(Dispatchers.IO) {
                BaseApi.getInstance().mobileLogin(this@LoginActivity, params)
            }
            if (result.code != 1) {
                withContext(Dispatchers.Main) {
                    LoginResultCoroutine(this@LoginActivity, result)
                }
                return@launch
            }
            // Keep the loading state visible for at least 1.5 seconds
            val costTime = System.currentTimeMillis() - loginStartTime
            if (costTime < 1500) {
                delay(1500 - costTime)
            }
            withContext(Dispatchers.Main) {
                LoginSuccessAction(result, this@LoginActivity, ignoreDestroy).invoke()
            }
        }
    }

    /**
     * Moves target to the absolute horizontal offset x over 200 ms at a constant speed, drawing it
     * on a hardware layer for the length of the animation.
     */
    private fun slideView(target: View, x: Float) {
        ViewCompat.animate(target).setDuration(200).setInterpolator(LinearInterpolator()).translationX(x)
            .setListener(object : ViewPropertyAnimatorListener {

                override fun onAnimationStart(view: View) {}

                override fun onAnimationEnd(view: View) {}

                override fun onAnimationCancel(view: View) {}

            }).withLayer().start()
    }

    /**
     * Created on first use; its callback gets both the popup and this activity.
     */
    private val privatePopWindow: PrivatePopWindow by lazy {
        PrivatePopWindow(this).apply {
            setCallback(PrivatePopCallback(this@apply, this@LoginActivity))
        }
    }
    internal val iKnowPopWindow: IKnowPopWindow by lazy {
        IKnowPopWindow(this)
    }
    /**
     * Its callback gets this activity so that it can act on the login screen.
     */
    internal val logoffPopWindow: LogoffLoginPopWindow by lazy {
        LogoffLoginPopWindow(this).apply {
            setCallBack(LogoffPopCallback(this@LoginActivity))
        }
    }

    /**
     * Called at the end of initView, once bindingView is ready.
     */
    private fun initListeners() {

        bindingView.noteText.setOnClickListener {
            baseStartActivity(RegisActivity::class.java, false)
        }
        bindingView.titleText.setOnClickListener(this)
        bindingView.codeText.setOnClickListener(this)
        bindingView.actionText.setOnClickListener(this)
        bindingView.loadingView.setOnClickListener(this)
        bindingView.toolbar.back.setBackClickRun(Runnable { onBackPressed() })
    }

    /**
     * Checks run in order: phone number, then the field for the current mode, then the agreement
     * checkbox. The first failed check shows a hint or the privacy popup and returns before any
     * request or button change. Example: a blank phone shows the mobile hint even if the password
     * is blank too.
     */
    internal fun checkAndLogin(ignoreDestroy: Int) {
        if (bindingView.phoneView.getMobile().isBlank()) {
            FormatUtils.showMessage(CommonUtils.getString(this, R.string.enter_mobile_hint))
            return
        }
        if (loginMode == 1) {
            if (bindingView.passwordView.text.isBlank()) {
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.enter_password_hint))
                return
            }
            if (!bindingView.agreeCheckBox.isChecked) {
                privatePopWindow.showPopupWindow()
                return
            }
            loginByPassword(ignoreDestroy)
        } else {
            // isNullOrBlank covers a null text as well as an empty or blank one.
            if (bindingView.input.text.isNullOrBlank()) {
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.enter_code_hint))
                return
            }
            if (!bindingView.agreeCheckBox.isChecked) {
                privatePopWindow.showPopupWindow()
                return
            }

            loginBySms(ignoreDestroy)
        }
        // Reached only after a login coroutine has been launched, so the button cannot start a
        // second request while one is in flight.
        bindingView.loadingView.isEnabled = false
    }

    override fun onClick(view: View) {
        when (view.id) {

            // Switching to SMS (0) slides contentLayout right by its own width and brings
            // footerLayout to 0; switching to password reverses this. The title then names the
            // other mode, the one a further tap switches to.
            R.id.headerText -> if (loginMode == 1) {
                loginMode = 0
                slideView(bindingView.contentLayout, bindingView.contentLayout.getWidth().toFloat())
                slideView(bindingView.footerLayout, 0f)
                bindingView.titleText.text = CommonUtils.getString(this, R.string.password_login)
                bindingView.codeText.visibility = View.GONE
            } else {
                loginMode = 1
                slideView(bindingView.contentLayout, 0f)
                slideView(bindingView.footerLayout, -bindingView.contentLayout.getWidth().toFloat())
                bindingView.titleText.text = CommonUtils.getString(this, R.string.sms_login)
                bindingView.codeText.visibility = View.VISIBLE
            }
            // The phone typed so far is passed along so the find-password screen can start with
            // it.
            R.id.linkText -> {
                val bundle = Bundle()
                bundle.putString("phone", bindingView.phoneView.getMobile())
                baseStartActivity(FindPasswordActivity::class.java, bundle, false)
            }

            // The same blank-phone check as login, so no code is requested without a number.
            R.id.codeText -> {
                if (bindingView.phoneView.getMobile().isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.enter_mobile_hint))
                    return
                }
                sendSmsCode()
            }

            // loadingView acts as the login button, and a user tap always passes 0.
            R.id.loadingView -> checkAndLogin(0)
            else -> {}
        }
    }

    /**
     * Status 1 hides the toolbar tip, and any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    override fun getLayoutRes(): Int {
        return layoutRes
    }

    /**
     * Restores the phone number last stored under loginMode's storage key, or an empty field if
     * none was saved.
     */
    override fun initData() {
        bindingView.phoneView.setMobile(Hawk.get("loginMobile", "") as String)
    }

    /**
     * A missing extra gives 0, so back behaves normally.
     */
    override fun initView(inState: Bundle?) {
        code = intentExtras.getInt("code", 0)
        val textOne = CommonUtils.getString(this, R.string.agreement_prefix)
        val textTwo = CommonUtils.getString(this, R.string.agreement_first_document)
        val textThree = CommonUtils.getString(this, R.string.agreement_separator)
        val textFour = CommonUtils.getString(this, R.string.agreement_second_document)
        // The two clickable ranges are worked out from the lengths of the parts. Example: a
        // 5-character prefix and an 8-character first document give the first span [5, 13).
        val contentTwo = textOne + textTwo + textThree + textFour
        val spanTwo = SpannableString(contentTwo)
        // Opens the first document (pageId 9) in WebViewActivity under the H5 base URL.
        spanTwo.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=9"
                )
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Uses the skin's link color and drops the underline that ClickableSpan draws by
                // default.
                ds.color =
                    CommonUtils.getSkinColor(this@LoginActivity, R.color.link_text)
                ds.isUnderlineText = false
            }
        }, textOne.length, textOne.length + textTwo.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Starts after the prefix, the first document and the separator, and runs to the end of
        // the text, to open pageId 10.
        spanTwo.setSpan(object : ClickableSpan() {
            override fun onClick(p0: View) {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=10"
                )
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    CommonUtils.getSkinColor(this@LoginActivity, R.color.link_text)
                ds.isUnderlineText = false
            }
        }, textOne.length + textTwo.length + textThree.length, textOne.length + textTwo.length + textThree.length + textFour.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        bindingView.agreeCheckBox.setText(spanTwo)
        // Without LinkMovementMethod the ClickableSpans get no taps; the transparent highlight
        // hides the box drawn when a link is pressed.
        bindingView.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        bindingView.agreeCheckBox.highlightColor = Color.TRANSPARENT
        initListeners()
    }

    /**
     * Runs when a FindPasswordActivityEvent is received and puts "+" in front of the chosen
     * country's code for the phone field.
     */
    @Subscribe
    @SuppressLint("SetTextI18n")
    fun event(event: FindPasswordActivityEvent) {
        val country = event.mCountry
        bindingView.phoneView.setAreaCode("+" + country.code)
    }

    /**
     * When opened with code 401, back returns to MainActivity through ActivityUtils instead of
     * just closing this screen.
     */
    override fun onBackPressed() {
        if (code == 401) {
            ActivityUtils.backToActivity(MainActivity::class.java)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * setIntent makes later reads of the intent see the new one; code is updated only if the new
     * intent has extras, otherwise it keeps its old value.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val data = intent.extras
        data?.let {
            code = it.getInt("code", 0)
        }
    }

    /**
     * The alias is device token, underscore, user id, and it must be built before
     * clearAccountCache, since both parts are read from UserCache. The removal is requested with
     * alias type "APP" and reported through logAliasDeleted.
     */
    override fun onStart() {
        super.onStart()
        val ssid = UserCache.getDeviceToken()
        val alias: String = ssid + "_" + UserCache.getUserId()
        PushAgent.getInstance(this).deleteAlias(alias, "APP"
        ) { status, result -> logAliasDeleted(ssid, status, result) }

        UserCache.clearAccountCache()
    }

    /**
     * Logs the device token with a fixed message once the alias-removal request returns.
     */
    private fun logAliasDeleted(ssid: String, status: Boolean, result: String?) {
        AppLog.log("TradeFragment,----" + ssid + "解除别名绑定已发送至友盟服务器")
    }

    companion object {
        // Opens the login screen from a helper that only holds a context.
        fun login(context: Context) = context.startActivity(Intent(context, LoginActivity::class.java))
    }
}
