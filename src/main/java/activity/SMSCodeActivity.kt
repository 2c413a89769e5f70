/*
 * Drives a one-time-code screen where the integer extra "type" picks the texts shown, the event
 * name sent to the server and where a verified code leads. initView reads the phone, country code
 * and type, then either starts the resend countdown or asks for a code at once. A tap on the
 * resend view calls sendSmsCode. Filling every digit calls onOtpCompleted, which logs in for type
 * 0 and otherwise calls verifyCaptcha. Network calls run in lifecycleScope coroutines and switch
 * to the main thread to update views or navigate.
 */
package activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.UserCache

import base.BaseActivity

import com.alibaba.fastjson.JSONObject

import com.meldatro.R
import com.meldatro.databinding.OtpPageBinding
import http.BaseApi

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import utils.SmsCountDownTimer
import utils.getSkinColor
import utils.getSkinString
import utils.logDebug

import views.skinView.SkinOtpView

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 * getLayoutRes returns layoutRes, which stays R.layout.X unless a caller passes another value.
 */
class SMSCodeActivity(private val layoutRes: Int = R.layout.X) : BaseActivity<OtpPageBinding>(),View.OnClickListener, SkinOtpView.OnOtpCompletionListener{
    /**
     * Stays 0 until initView reads the extra, and getInt also gives 0 when the "type" extra is
     * absent.
     */
    private var type = 0
    /**
     * Runs 60 s in 1 s ticks and drives labelFour. The lazy delegate defers the getBindingView()
     * call to first use, which happens in initView for types 1 and 10, or later.
     */
    internal val countDownTimer by lazy { SmsCountDownTimer(60 * 1000L, 1000, getBindingView().labelFour, 1) }
    /**
     * phone and countryCode stay empty until initView fills them, and every request builder below
     * reads them from these fields.
     */
    private var phone = ""
    private var countryCode = ""
  override  fun getLayoutRes():Int = layoutRes
    override fun initView(savedInstanceState: Bundle?) {
        // Intent extras win, and the cached account and country code are used only when a key is
        // missing.
        phone = getIntentExtras().getString("phone") ?: UserCache.getAccount()
        countryCode = getIntentExtras().getString("quhao") ?: UserCache.getCountryCode()
        type = getIntentExtras().getInt("type")
        getBindingView().titleText.text = maskPhoneNumber(phone)
        getBindingView().labelOne.text = countryCode
        getBindingView().labelFour.setOnClickListener(this)
        getBindingView().otpInput.setOtpCompletionListener(this)
        // Type 0 and unmatched types keep the layout's default texts. Types 4 to 8 also hide
        // boldText and restyle labelFour.
        when (type) {
            0 -> {
            }

            1 -> {
                getBindingView().boldText.text = getSkinString(R.string.Ax)
                // Starts the resend countdown without requesting a code here.
                createCountDownTimer().start()
            }

            2 -> {
                getBindingView().toolbar.title.text = getSkinString(R.string.a7)
            }

            3 -> {
                getBindingView().toolbar.title.text = getSkinString(R.string.T2)
            }

            4, 5, 6, 7, 8 -> {
                getBindingView().labelThree.text = getSkinString(R.string.U4)
                getBindingView().toolbar.title.text = getSkinString(R.string.Nl)
                getBindingView().boldText.visibility = View.GONE
                getBindingView().labelFour.text = getSkinString(R.string.M5)
                getBindingView().labelFour.setTextColor(getSkinColor(R.color.V3))
            }

            9 -> {
                getBindingView().toolbar.title.text = getSkinString(R.string.bo)
            }

            10 -> {
                getBindingView().boldText.text = getSkinString(R.string.Ax)
                createCountDownTimer().start()
            }

            else -> {

            }
        }
        // Only these three types call sendSmsCode as soon as the screen opens. The others wait for
        // the resend tap or, for 1 and 10, the countdown.
        if (type == 2) {
            sendSmsCode()
        } else if (type == 3) {
            sendSmsCode()
        } else if (type == 9) {
            sendSmsCode()
        }

    }

    override fun initData() {


    }

    /**
     * A status of 1 hides the toolbar tip, and any other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            getBindingView().toolbar.hideTip()
        } else {
            getBindingView().toolbar.showTip()
        }

    }

    /**
     * Only the view with id R.id.Hj triggers a resend, and other views routed here are ignored.
     */
    override fun onClick(view: View) {
        if (view.id == R.id.Hj) {
            sendSmsCode()
        }
    }

    override fun onOtpCompleted(otp: String) {

            hideKeyboard()
            // Type 0 logs in with the code directly, and every other type checks it against an
            // event first.
            if (type == 0) {
                submitVerificationCode(otp)//验证码
            } else {
                verifyCaptcha(otp)
            }

    }

    private fun verifyCaptcha(captcha: String) {
        // Uses the same type-to-event mapping as sendSmsCode. Type 2 and unknown types give "",
        // which stops at the debug log with nothing sent.
        val event = when (type) {
            0 -> "mobileLogin"
            1 -> "resetPwd"
            3, 9 -> "setTradePwd"
            8 -> "destroySubmit"
            4, 5, 6, 7 -> "changeCounterInfo"
            10 -> "forgetPwd"
            else -> ""
        }
        if (event.isBlank()) {
            logDebug("Unknown event, please contact the developer")
            return
        }
        val params = JSONObject()
        params.put("event", event)
        params.put("captcha", captcha)

        lifecycleScope.launch(Dispatchers.IO) {
            // Only the logged-out path adds the phone and country code, while the logged-in call
            // sends just the event and captcha.
            val httpResult = if (isUserLoggedIn(this@SMSCodeActivity)) {
                withContext(Dispatchers.IO) { ApiCallCoroutine(this@SMSCodeActivity, this@SMSCodeActivity, params) }
            } else {
                params.put("mobile", getPhone(this@SMSCodeActivity))
                params.put("countryCode", getCountryCode(this@SMSCodeActivity))
                withContext(Dispatchers.IO) { ApiCallCoroutine2(this@SMSCodeActivity, this@SMSCodeActivity, params).invoke() }
            }
            // A code of 1 means success, and any other code clears the input instead.
            if (httpResult.code == 1) {
                withContext(Dispatchers.Main) {
                    // 5, 6 and 7 hand the captcha back to the caller. 3 and 9 go on to trade
                    // password setup. 1 and 10 go on to password setup, passing the original type.
                    // 8 submits the account deletion. 4 matches no branch, so success leaves the screen open.
                    when (type) {
                        8 -> checkCodeAndFinish()
                        6, 7,5 -> {
                            val intent = Intent()
                            intent.putExtra("captcha", captcha)
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                        9, 3 -> {
                            val b = Bundle()
                            b.putString("mobile", getPhone(this@SMSCodeActivity))
                            b.putString("captcha", captcha)
                            b.putInt("type", 0)
                            jumpTo(this@SMSCodeActivity, TradePasswordSetActivity::class.java, b, true)
                        }
                        10, 1 -> {
                            val bundle = Bundle()
                            bundle.putString("mobile", getPhone(this@SMSCodeActivity))
                            bundle.putString("captcha", captcha)
                            bundle.putString("countryCode", getCountryCode(this@SMSCodeActivity))
                            bundle.putInt("type", getType(this@SMSCodeActivity))
                            jumpTo(this@SMSCodeActivity, SetPasswordActivity::class.java, bundle, true)
                        }
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // Clearing the input and moving the cursor to 0 lets the user type a fresh
                    // code from the first cell. The next completion calls onOtpCompleted again.
                    getBinding(this@SMSCodeActivity).otpInput.setText("")
                    getBinding(this@SMSCodeActivity).otpInput.setSelection(0)
                }
            }
        }
    }

    /**
     * Returns the number with a four-character run replaced by stars. Null, empty or shorter than
     * 6 characters gives "".
     */
    private fun maskPhoneNumber(pNumber: String?): String {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(pNumber)) {
            // For more than 8 characters, indices 3 to 6 are masked, so "13812345678" becomes
            // "138****5678".
            if (pNumber!!.length > 8) {
                for (index in pNumber.indices) {
                    val ch = pNumber[index]
                    if (index in 3..6) {
                        sb.append('*')
                    } else {
                        sb.append(ch)
                    }
                }
            } else if (pNumber.length >= 6) {
                for (index in pNumber.indices) {
                    val ch = pNumber[index]
                    if (index in 2..5) {
                        sb.append('*')
                    } else {
                        sb.append(ch)
                    }
                }
            }
        }
        return sb.toString()
    }

    /**
     * Always returns the one lazy timer, so repeated calls hand back the same instance.
     */
    private fun createCountDownTimer(): SmsCountDownTimer {
        return countDownTimer
    }


    /**
     * Reached once a type 8 code is verified. It shows a progress dialog and then calls
     * callLogoutApi. A failure runs DismissTask, and a success runs DismissAndToastTask and then
     * finishes the screen.
     */
    private fun checkCodeAndFinish() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val httpResult = withContext(Dispatchers.IO) { callLogoutApi(this@SMSCodeActivity, this@SMSCodeActivity) }
            if (httpResult.code!=1) {
                withContext(Dispatchers.Main) { DismissTask(this@SMSCodeActivity).run() }
            } else {
                withContext(Dispatchers.Main) { DismissAndToastTask(this@SMSCodeActivity).run() }
                finish()
            }
        }
    }



    /**
     * Type 0 login path. A result code of 1 hands the result to saveUserAndFinish, and anything
     * else runs clearSmsInput.
     */
    private fun submitVerificationCode(captcha1:String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("mobile", getPhone(this@SMSCodeActivity))
            params.put("captcha", captcha1)
            params.put("countryCode", getCountryCode(this@SMSCodeActivity))
            val httpResult = withContext(Dispatchers.IO) { LoginRequestFlow(this@SMSCodeActivity, this@SMSCodeActivity, params) }
            if (httpResult.code==1) {
                withContext(Dispatchers.Main) { saveUserAndFinish(httpResult, this@SMSCodeActivity) }
            } else {
                withContext(Dispatchers.Main) { clearSmsInput(this@SMSCodeActivity) }
            }
        }
    }

    /**
     * Maps the type to the event name that tells the server which action the code is for.
     */
    private fun sendSmsCode() {
        var event: String? = null
        when (type) {
            0 -> {
                event = "mobileLogin"
            }

            1 -> {
                event = "resetPwd"
            }

            3, 9 -> {
                event = "setTradePwd"
            }

            8 -> {
                event = "destroySubmit"
            }

            4, 5, 6, 7 -> {
                event = "changeCounterInfo"
            }

            10 -> {
                event = "forgetPwd"
            }

            else -> {

            }
        }
        // Type 2 and unknown types return here, before the progress dialog is shown and before any
        // request is made.
        if (event.isNullOrBlank()) {
            logDebug("Unknown event, please contact the developer")
            return
        }
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO){
            SubmitEventCoroutine(event, this@SMSCodeActivity)
        }


    }
    // Sends the code for the event: to the logged-in user, otherwise to the phone this screen shows.
    private suspend fun SubmitEventCoroutine(event: String, activity: SMSCodeActivity) {
        val params = JSONObject()
        params.put("event", event)
        // Logged-in users request the code through apiCallCoroutine with only the event. Otherwise
        // this instance's phone and country code are added and captchaNewSend is used.
        val result = if (isLogin()) activity.apiCallCoroutine(activity, params) else {
            params.put("mobile", phone)
            params.put("countryCode", countryCode)
            BaseApi.getInstance().captchaNewSend(activity, params)
        }
        // The result is handed to CountdownResultHandler on the main thread.
        withContext(Dispatchers.Main) { CountdownResultHandler(result, activity) }
    }

    /**
     * These private helpers sit inside the class, so they can read its private phone, countryCode
     * and type fields for the coroutine lambdas above.
     */
    companion object {

        private fun jumpTo(baseActivity: SMSCodeActivity, clazz: Class<*>, bundle: Bundle?, isFinish: Boolean) {
            baseActivity.baseStartActivity(clazz, bundle, isFinish)
        }

        private fun getBinding(baseActivity: SMSCodeActivity) = baseActivity.getBindingView()

        private fun getPhone(baseActivity: SMSCodeActivity) = baseActivity.phone

        private fun getCountryCode(baseActivity: SMSCodeActivity) = baseActivity.countryCode

        /**
         * Returns the screen's own type, so SetPasswordActivity receives 1 or 10 unchanged.
         */
        private fun getType(baseActivity: SMSCodeActivity) = baseActivity.type

        private fun isUserLoggedIn(baseActivity: SMSCodeActivity) = baseActivity.isLogin()
    }
}
