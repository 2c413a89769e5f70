/*
 * Handles the confirmation step of setting or changing a trade password. Intent extras supply the
 * expected password, the captcha, an old password and a mode. The OTP view calls onOtpCompleted
 * once the code is entered. A matching entry is sent by submitPassword on a lifecycleScope
 * coroutine, which chooses the set or change request by mode and passes it to requestPassword.
 * requestPassword turns thrown failures into an HttpResult and handles each non-success code
 * itself, so submitPassword only acts on code 1: it marks the user cache, posts TradePassEvent and
 * finishes.
 */
package activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.OtpBarBinding
import event.CounterLogoutEvent
import event.TradePassEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import app.UserCache
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils
import views.skinView.SkinOtpView

/**
 * layoutRes defaults to R.layout.K0 and is only returned by getLayoutRes, so BaseActivity uses
 * whatever layout the constructor was given.
 */
class TradePasswordSet2Activity(private val layoutRes: Int = R.layout.K0) :
    BaseActivity<OtpBarBinding>(), SkinOtpView.OnOtpCompletionListener {

    private var oldPwd = ""
    private var captcha = ""
    private var tradePassword = ""
    /**
     * type 1 selects the change flow, which sends oldPwd and calls changeTradePassword. Any other
     * value, including the default 0 when the extra is missing, selects the set flow.
     */
    private var type = 0

    override fun initView(savedInstanceState: Bundle?) {
        val bundle = getIntentExtras()
        oldPwd = bundle.getString("oldPwd", "")
        captcha = bundle.getString("captcha", "")
        tradePassword = bundle.getString("tradePassword", "")
        type = bundle.getInt("type", 0)

        // Only the three texts differ between the modes; the same layout and completion listener
        // are used for both.
        if (type == 1) {
            getBindingView().boldText.text = CommonUtils.getString(this, R.string.Dr)
            getBindingView().toolbar.title.text = CommonUtils.getString(this, R.string.Dr)
            getBindingView().labelText.text = CommonUtils.getString(this, R.string.sj)
        } else {
            getBindingView().boldText.text = CommonUtils.getString(this, R.string.bo)
            getBindingView().toolbar.title.text = CommonUtils.getString(this, R.string.bo)
            getBindingView().labelText.text = CommonUtils.getString(this, R.string.pj)
        }
        getBindingView().otpInput.setOtpCompletionListener(this)
    }

    override fun initData() {}

    override fun getLayoutRes(): Int = layoutRes

    /**
     * status 1 hides the toolbar tip; every other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            getBindingView().toolbar.hideTip()
        } else {
            getBindingView().toolbar.showTip()
        }
    }

    override fun onOtpCompleted(otp: String) {
        hideKeyboard()
        // The entry is compared with the tradePassword extra. On a mismatch the input is cleared
        // and the cursor reset to 0 so the code can be retyped, and no request is made.
        if (tradePassword != otp) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.Tc))
            getBindingView().otpInput.setText("")
            getBindingView().otpInput.setSelection(0)
        } else {
            submitPassword(otp)
        }
    }

    private fun submitPassword(passWord: String) {
        // Runs in lifecycleScope, so leaving the activity cancels the request. The
        // CancellationException rethrown in requestPassword then ends this coroutine instead of
        // being turned into an error result.
        lifecycleScope.launch(Dispatchers.Default) {
            val jsonChangePwdParams = JSONObject()
            val httpResultValue: HttpResult<Any>
            // Example: type 1 sends {newPwd, oldPwd, captcha} to changeTradePassword, while type 0
            // sends {password, captcha} to setTradePassword.
            if (type != 1) {
                jsonChangePwdParams.put("password", passWord)
                jsonChangePwdParams.put("captcha", captcha)
                httpResultValue =
                    withContext(Dispatchers.Default) { requestPassword(jsonChangePwdParams, false) }
            } else {
                jsonChangePwdParams.put("newPwd", passWord)
                jsonChangePwdParams.put("oldPwd", oldPwd)
                jsonChangePwdParams.put("captcha", captcha)
                httpResultValue =
                    withContext(Dispatchers.Default) { requestPassword(jsonChangePwdParams, true) }
            }
            // Only code 1 is acted on here. Every other code was already handled inside
            // requestPassword, and the activity stays open.
            when (httpResultValue.code) {
                // Switches to Main because the message and finish touch the UI. The event is
                // posted before finish is called.
                1 -> withContext(Dispatchers.Main) {
                    UserCache.setSetTradePass(true)
                    if (type == 1) {
                        CommonUtils.logDebug(CommonUtils.getString(this@TradePasswordSet2Activity, R.string.vr))
                    } else {
                        CommonUtils.logDebug(CommonUtils.getString(this@TradePasswordSet2Activity, R.string.co))
                    }

                    EventBus.getDefault().post(TradePassEvent())
                    finish()
                }
            }
        }

    }

    // Sends the request and reacts to error codes; UI work is switched to the main thread.
    private suspend fun requestPassword(params: JSONObject, change: Boolean): HttpResult<Any> {
        // Any exception other than cancellation from the call becomes an HttpResult, so the code below always has a code
        // to switch on.
        val httpResult = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // The second argument is true for both the set and the change call.
            val service = ApiClientFactory.getApiOrEncrypted(this@TradePasswordSet2Activity, true)
            if (change) {
                service.changeTradePassword(params)
            } else {
                service.setTradePassword(params)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(this@TradePasswordSet2Activity, e).also {
                LogUtils.debugTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }
        // Success returns at once, skipping all error handling below.
        if (httpResult.code == 1) {
            return httpResult
        }
        when (httpResult.code) {
            6 -> LogUtils.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }
            400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
            // Opens LoginActivity with the code (401) in its extras; this activity is not
            // finished.
            401 -> {
                withContext(Dispatchers.Main) {
                    val intent = Intent(
                        this@TradePasswordSet2Activity,
                        LoginActivity::class.java
                    )
                    val bundle = Bundle()
                    bundle.putInt("code", httpResult.code)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // 402 and 1100201 both open MainActivity with type 3 and isSkip true. 402 posts
            // CounterLogoutEvent without showing a message. 1100201 shows msg when it is not null
            // and posts TrsCounterLogoutEvent with the cached trs trade id.
            402 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                val intent = Intent(
                    this@TradePasswordSet2Activity,
                    MainActivity::class.java
                )
                intent.putExtra("type", 3)
                intent.putExtra("isSkip", true)
                startActivity(intent)
            }
            4000 -> {
                // With Hawk's default of 1, the message is shown when no networkStatus was stored;
                // any other stored value suppresses it.
                if (Hawk.get<Int>("networkStatus", 1) == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(httpResult.msg)
                    }
                }
            }
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.error("IO异常")
            1100201 -> {
                withContext(Dispatchers.Main) {
                    val message = httpResult.msg
                    if (message != null) {
                        CommonUtils.logDebug(message)
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(
                        this@TradePasswordSet2Activity,
                        MainActivity::class.java
                    )
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    startActivity(intent)
                }
            }
            else -> {
                // These codes are returned without showing their message
                if (httpResult.code != 1010110) {
                    if (httpResult.code != 1010109) {
                        // Example: code 1010602 returns here, and 1010110 or 1010109 skip to the
                        // final return. Any other unlisted code with a non-null msg has that msg
                        // passed to logDebug on Main.
                        if (httpResult.code == 1010602) {
                            return httpResult
                        }
                        val message = httpResult.msg
                        if (message != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(message)
                            }
                        }
                    }
                }
            }
        }
        // Every failure path reaches this line with the original result. submitPassword ignores it
        // because its code is not 1.
        return httpResult
    }

}
