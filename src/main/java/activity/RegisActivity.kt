/*
 * Runs a phone-number sign-up screen that collects a mobile number with area code, an SMS code, a
 * password and its confirmation, an invite code and an agreement checkbox whose text carries two
 * web links. onClick dispatches by view id either to sending an SMS code or to requestRegis, which
 * stops at the first failing check and opens a pop-up when the agreement is unticked. Confirming
 * that pop-up ticks the box and calls submitRegister directly. Registration goes through an Rx
 * chain bound to the lifecycle, while code sending runs in a coroutine that maps failures to
 * result codes and then starts or stops the countdown on the main thread.
 */
package activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import bean.LoginBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.AccountFormBinding
import event.CounterLogoutEvent
import event.FindPasswordActivityEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.BaseSubscriber
import http.HttpException
import http.RxSchedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import picker.Country
import popWindow.PrivatePopWindow
import utils.CommonUtils
import utils.FormatUtils
import utils.LogUtils
import utils.SmsCountDownTimer

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * which Android needs to instantiate an activity; getLayoutRes returns this value unchanged.
 */
class RegisActivity(private val layoutRes: Int = R.layout.E0) : BaseActivity<AccountFormBinding>(), View.OnClickListener {


    /**
     * Built on first use: 60000 ms in total with 1000 ms ticks, so about 60 ticks, driving
     * bindingView.hintText. Lazy creation also delays reading bindingView until the first code
     * request, which can only come from a click wired in initView.
     */
    private val countDownTimer: SmsCountDownTimer by lazy {
        SmsCountDownTimer(
            60000L,
            1000L, bindingView.hintText, 1
        )
    }

    /**
     * Created only the first time submission is attempted with the agreement unticked. Confirm
     * counts as agreeing: it ticks the checkbox and calls submitRegister directly, skipping
     * requestRegis, so the field checks are not run again; cancel only dismisses.
     */
    private val privatePopWindow: PrivatePopWindow by lazy {
        PrivatePopWindow(this@RegisActivity).apply {
            setCallback(object : PrivatePopWindow.ConfirmCallback {
                override fun onConfirm() {
                    dismiss()
                    bindingView.agreeCheckBox.isChecked = true
                    submitRegister()
                }

                override fun cancel() {
                    dismiss()
                }
            })

        }
    }

    @Subscribe
    @SuppressLint("SetTextI18n")
    fun event(findPasswordActivityEvent: FindPasswordActivityEvent) {
        val mCountry: Country = findPasswordActivityEvent.mCountry
        bindingView.phoneView.setAreaCode("+" + mCountry.code)
    }


    override fun getLayoutRes(): Int {
        return layoutRes
    }

    override fun initView(savedInstanceState: Bundle?) {
        //协议
        val prefixText = CommonUtils.getString(this, R.string.Nt)
        val firstLinkText = CommonUtils.getString(this, R.string.R5)
        val middleText = CommonUtils.getString(this, R.string.D3)
        val secondLinkText = CommonUtils.getString(this, R.string.qv)
        // The link ranges below are character offsets into this joined text, so changing the order
        // or number of these strings shifts them. middleText stays plain text between the two links.
        val agreementText = SpannableString("$prefixText$firstLinkText$middleText$secondLinkText")
        // The first link covers exactly firstLinkText. With a 10-character prefix and an
        // 8-character first link it spans offsets 10 to 18, end exclusive. A click opens
        // WebViewActivity with a url extra built from the H5 base URL and page id 9.
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=9"
                )
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            // The colour and underline settings come after the default link styling, so they
            // replace it instead of being overwritten.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = CommonUtils.getColor(this@RegisActivity, R.color.V3)
                ds.isUnderlineText = false
            }
        }, prefixText.length, prefixText.length + firstLinkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The second link starts after the plain middleText. Continuing the example with a
        // 6-character middle and a 7-character second link, it spans 24 to 31, the end of the
        // text. A click opens the page with id 10.
        agreementText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    ApiClientFactory.getBaseH5Url2() + "/app_page/#/dashboard/explain?pageId=10"
                )
                baseStartActivity(WebViewActivity::class.java, bundle, false)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = CommonUtils.getColor(this@RegisActivity, R.color.V3)
                ds.isUnderlineText = false
            }
        }, prefixText.length + firstLinkText.length + middleText.length, prefixText.length + firstLinkText.length + middleText.length + secondLinkText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        bindingView.agreeCheckBox.text = agreementText
        // Without LinkMovementMethod the ClickableSpans in the checkbox text would not receive
        // touches.
        bindingView.agreeCheckBox.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops a pressed link from showing a coloured background.
        bindingView.agreeCheckBox.highlightColor = Color.TRANSPARENT
        // Both views send their clicks to onClick, which chooses the action by view id.
        bindingView.labelText.setOnClickListener(this)
        bindingView.hintText.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun network(status: Int) {
        // Status 1 hides the title bar tip; any other value shows it.
        if (status == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.P2 -> requestRegis()
            R.id.N7 -> {
                // A code request needs only a non-blank mobile; the area code is not checked here.
                if (bindingView.phoneView.getMobile().isBlank()) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.Mh))
                    return
                }
                sendRegisterCode()
            }
        }
    }

    /**
     * 提交注册
     */
    private fun requestRegis() {
        // The checks run in a fixed order, and each failure passes one message string to logDebug
        // and returns: mobile, SMS code, password present, password format through
        // FormatUtils.isValidPassword, confirmation present, then both passwords equal.
        if (bindingView.phoneView.getMobile().isBlank()) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.Mh))
            return
        }
        if (CommonUtils.isTextBlank(bindingView.codeInput)) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.ji))
            return
        }
        if (bindingView.newPasswordView.text.isBlank()) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.mh))
            return
        }
        if (!FormatUtils.isValidPassword(bindingView.newPasswordView.text)) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.hh))
            return
        }

        if (bindingView.confirmPasswordView.text.isBlank()) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.oj))
            return
        }
        if (bindingView.newPasswordView.text != bindingView.confirmPasswordView.text) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.Uc))
            return
        }
        // The agreement is checked last, so the pop-up appears only after every field has passed.
        if (!bindingView.agreeCheckBox.isChecked) {
            privatePopWindow.showPopupWindow()
            return
        }
        submitRegister()
    }


    /**
     * 注册
     */
    private fun submitRegister() {
        // The fields are read again at call time, so on the pop-up path the values sent are the
        // ones already validated by requestRegis.
        showProgressDialog()
        val jsonParams = JSONObject()
        jsonParams.put("mobile", bindingView.phoneView.getMobile())
        jsonParams.put("captcha", bindingView.codeInput.text.toString())
        jsonParams.put("countryCode", bindingView.phoneView.getAreaCode())
        jsonParams.put("password", bindingView.newPasswordView.text)
        jsonParams.put("repassword", bindingView.confirmPasswordView.text)
        // The invite code is sent as the raw input text and is not validated, so it may be empty.
        jsonParams.put(
            "inviteCode",
            bindingView.accountInput.text.toString()
        )
        jsonParams.put("platform", "Android")
        jsonParams.put("ssid", UserCache.getDeviceToken())
        // The request is composed with the IO-to-main transformer and bindToLifecycle, so the
        // callbacks below are tied to this activity's lifecycle.
        ApiClientFactory.getApiOrEncrypted(this, true).register(jsonParams)
            .compose(RxSchedulers.getIoMainTransformer())
            .compose(bindToLifecycle())
            .subscribe(object : BaseSubscriber<LoginBean>(this) {
                // onResult closes the progress dialog.
                override fun onResult(t: HttpResult<Any?>) {
                    dismissProgressDialog()
                }

                // On success the dialog is closed, the mobile is stored under loginMobile,
                // userinfo is saved to UserCache, and MainActivity opens with type 0 and isSkip
                // true.
                override fun onData(t: LoginBean) {
                    dismissProgressDialog()
                    Hawk.put("loginMobile", bindingView.phoneView.getMobile())
                    UserCache.saveUser(t.userinfo)
                    CommonUtils.logDebug(CommonUtils.getString(this@RegisActivity, R.string.mw))
                    val bundle = Bundle()
                    bundle.putInt("type", 0)
                    bundle.putBoolean("isSkip", true)
                    baseStartActivity(MainActivity::class.java, bundle, true)
                }
            })
    }

    /**
     * 获取验证码
     */
    private fun sendRegisterCode() {
        // The dialog opens before the coroutine starts. Every outcome except cancellation reaches
        // the final main-thread block that closes it.
        showProgressDialog()
        // Launched in lifecycleScope, so it is cancelled with the activity. The request itself
        // runs on Dispatchers.Default.
        this.lifecycleScope.launch(Dispatchers.Default) {
            val jsonParams = JSONObject()
            jsonParams.put("mobile", bindingView.phoneView.getMobile())
            jsonParams.put("event", "register")
            jsonParams.put("countryCode", bindingView.phoneView.getAreaCode())
            // Any thrown error other than cancellation is turned into an HttpResult, so the code handling below always
            // runs on a result and never on an exception.
            var mobileSms: HttpResult<Any> = try {
                LogUtils.info("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApiOrEncrypted(this@RegisActivity, true)
                    .sendMobileSms(jsonParams)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // HttpException.build turns the throwable into a failed HttpResult, whose code
                // then selects a branch in the when below.
                val t1 = HttpException.build(this@RegisActivity, e)
                LogUtils.errorWithTag(
                    "ApiCaller",
                    " ExceptionHttpResult.build=" + e.message
                )
                t1
            }
            withContext(Dispatchers.Default) {
                // Code 1 means success and triggers no action here. Each other code selects a side
                // effect, and any branch that touches the UI or starts an activity switches to
                // Dispatchers.Main first.
                if (mobileSms.code == 1) {
                    mobileSms
                } else {
                    when (mobileSms.code) {
                        504 -> {
                            LogUtils.info("TradeFragment,断网中，没有网络缓存")
                        }
                        4001 -> {
                            LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                        }
                        4002 -> {
                            LogUtils.error("IO异常")
                        }
                        // 401 starts LoginActivity and passes the result code in a code extra.
                        401 -> {
                            //                            未登录
                            withContext(Dispatchers.Main) {
                                val nexIntent =
                                    Intent(
                                        this@RegisActivity,
                                        LoginActivity::class.java
                                    )
                                val bundle = Bundle()
                                bundle.putInt("code", mobileSms.code)
                                nexIntent.putExtras(bundle)
                                startActivity(nexIntent)
                            }
                        }
                        // 402 posts CounterLogoutEvent and then opens MainActivity with type 3 and
                        // isSkip true.
                        402 -> {
                            withContext(Dispatchers.Main) {
                                EventBus.getDefault().post(CounterLogoutEvent())
                                var intent = Intent(
                                    this@RegisActivity,
                                    MainActivity::class.java
                                )
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                startActivity(intent)
                            }

                        }
                        // 1100201 shows the server message when there is one, posts
                        // TrsCounterLogoutEvent with the cached trade id, and opens MainActivity
                        // like the 402 branch.
                        1100201 -> {
                            withContext(Dispatchers.Main) {
                                val message = mobileSms.msg
                                if (message != null) {
                                    CommonUtils.logDebug(message)
                                }
                                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                                var intent = Intent(
                                    this@RegisActivity,
                                    MainActivity::class.java
                                )
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                startActivity(intent)
                            }

                        }
                        // 4000 shows the message only when networkStatus read from Hawk equals 1.
                        // A missing key defaults to 1, so the message is shown in that case too.
                        4000 -> {
                            val networkRequest: Int? =
                                Hawk.get("networkStatus", 1)
                            if (networkRequest == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(mobileSms.msg)
                                }
                            }
                        }
                        400 -> {
                            //                            参数错误
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("param error")
                            }
                        }
                        500 -> {
                            //                            服务器错误
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("server error")
                            }
                        }
                        6 -> {
                            LogUtils.error("---->数据拉取失败")
                        }
                        else -> {
                            // Unlisted codes show the server message unless it is null or the code
                            // is one of the three excluded here.
                            var notIn = mobileSms.code != 1010110
                                    && mobileSms.code != 1010109
                                    && mobileSms.code != 1010602
                            if (notIn) {
                                val message = mobileSms.msg
                                if (message != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.logDebug(message)
                                    }

                                }
                            }
                        }
                    }
                    mobileSms
                }
            }
            // Success starts the 60-second countdown. Failure calls onFinish before cancel, which
            // runs the timer's end-of-count handling at once instead of waiting for it.
            withContext(Dispatchers.Main) {
                if (mobileSms.code == 1) {
                    dismissProgressDialog()
                    countDownTimer.start()
                } else {
                    dismissProgressDialog()
                    countDownTimer.onFinish()
                    countDownTimer.cancel()
                }

            }


        }

    }


}
