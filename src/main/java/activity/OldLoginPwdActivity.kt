/*
 * Screen that checks the user's current password or starts the forgotten-password SMS flow, then
 * moves on to the next screen. initView reads the account and country code from the intent extras
 * and wires two text views to these actions. Confirm posts the typed password to checkPassword
 * and, on code 1, opens ReplacePwdActivity with the password as "oldPwd". Forgot posts a
 * "forgetPwd" SMS request behind a progress dialog and, on code 1, opens SMSCodeActivity with the
 * stored country code and account. Both requests run on Dispatchers.Default through apiCall, which
 * handles every non-1 code itself, so UI steps switch back to Dispatchers.Main.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.PasswordLoginBinding
import app.UserCache
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and an activity created that way uses R.layout.password_login.
 */
class OldLoginPwdActivity(private val layoutRes: Int = R.layout.password_login): BaseActivity<PasswordLoginBinding>() {

    /**
     * Both fields are set once in initView, become an empty string when the extra is absent, and
     * are read only when building the SMS screen's bundle.
     */
    private var countryCode = ""
    private var account = ""

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        getIntentExtras().let {
            account = it.getString("account") ?: ""
            countryCode = it.getString("countryCode") ?: ""
        }
        bindingView.tipText.setOnClickListener {
            onConfirmClick(it)
        }
        bindingView.forgotText.setOnClickListener {
            onForgetClick(it)
        }
    }

    /**
     * Only status 1 hides the base bar tip. Any other value, such as 0, shows it.
     */
    override fun network(status: Int) {
        if (status == 1)
            bindingView.baseBar.hideTip()
        else bindingView.baseBar.showTip()
    }

    private fun onConfirmClick(view: View) {
        hideKeyboard()
        submitPassword()
    }

    private fun onForgetClick(view: View) {
        requestForgetPwd()
    }

    override fun initData() {
    }

    /**
     * A password of only spaces counts as blank, so it is rejected here with a message and no
     * request is sent.
     */
    private fun submitPassword() {
        // The bundle for the next screen uses this value, captured before launching. The request
        // body reads the field again inside the coroutine.
        val pwd = bindingView.passwordView.text
        if (pwd.isBlank()) {
            CommonUtils.logDebug(CommonUtils.getString(this, R.string.password_empty))
            return
        }

        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject().also {
                it["password"] = bindingView.passwordView.text
            }
            val result = apiCall(this@OldLoginPwdActivity) {
                ApiClientFactory.getApiOrEncrypted(this@OldLoginPwdActivity, true).checkPassword(params)
            }
            // Only code 1 leads anywhere. For other codes, apiCall has already shown or logged the
            // outcome, so nothing more happens here.
            if (result.code == 1) {

                withContext(Dispatchers.Main) {
                    val bundle = Bundle().apply {
                        putString("oldPwd", pwd)
                    }
                    baseStartActivity(ReplacePwdActivity::class.java, bundle, true)
                }
            }
        }
    }

    private fun requestForgetPwd() {
        // The dialog is dismissed in the Main block below whatever the result code, because
        // apiCall returns a result instead of throwing for request errors.
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.Default) {
            val params = JSONObject().also {
                it["event"] = "forgetPwd"
            }
            val result = apiCall(this@OldLoginPwdActivity) {
                ApiClientFactory.getApiOrEncrypted(this@OldLoginPwdActivity, true).sendUserSms(params)
            }
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                if (result.code == 1) {
                    val bundle = Bundle().apply {
                        putString("quhao", countryCode)
                        putString("phone", account)
                        putInt("type", 10)
                    }
                    baseStartActivity(SMSCodeActivity::class.java, bundle, true)
                }
            }

        }
    }

    // Runs the request, turns exceptions into an error result and handles the common error codes on the main thread
    private suspend fun apiCall(context: Context?, call: suspend () -> HttpResult<Any>): HttpResult<Any> {
        // Any thrown error other than cancellation becomes a result here, so callers always get a value back and never
        // need their own try/catch.
        val result: HttpResult<Any> = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            call()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The result built here carries the code that the when block below reacts to, just
            // like a server reply.
            val failed = HttpException.build(context, e)
            LogUtils.w("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            failed
        }
        // Success returns early and skips all the error handling below.
        if (result.code == 1) {
            return result
        }
        // Branches that start activities or show messages switch to Main, because callers run this
        // on Dispatchers.Default.
        when (val code = result.code) {
            6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
            500 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
            504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
            // Shows the server message, posts TrsCounterLogoutEvent with the current trade id,
            // then opens MainActivity with type 3 and isSkip if a context exists.
            1100201 -> withContext(Dispatchers.Main) {
                result.msg?.let { msg ->
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            400 -> withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
            // Passes the code to LoginActivity in the extras. With a null context, nothing is
            // shown.
            401 -> withContext(Dispatchers.Main) {
                context?.let {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    it.startActivity(intent)
                }
            }
            // Handled the same way as 1100201, except that it shows no message and posts
            // CounterLogoutEvent instead.
            402 -> withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
            4000 -> {
                // Falls back to 1 when nothing is stored, so the message is shown unless a
                // different status was saved. For example, a stored 0 keeps the message silent.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
            4002 -> LogUtils.e("IO\u5f02\u5e38")
            else -> {
                // Codes 1010110, 1010109 and 1010602 show nothing here. Any other code shows its
                // message, if it has one.
                if (code != 1010110 && code != 1010109 && code != 1010602) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }
            }
        }
        // Failed results are still returned after handling, which is why each caller checks the
        // code again before acting.
        return result
    }
}
