/*
 * Lets a user set a new password: two masked fields are filled in, checked on a click, and sent
 * together with the previous password read from the launching Intent. initView wires the fields:
 * each has a show/hide toggle, and a clear icon whose visibility follows its text. onClick
 * validates in a fixed order and then calls submitPassword. submitPassword calls the API off the
 * main thread and maps non-success result codes to logs, logout events or new screens. oldPwd is
 * the only state carried from initView to the request, so initView must have run before a submit.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RegisterFormBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import app.UserCache
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.FormatUtils
import utils.LogUtils

/**
 * The layout can be injected; getLayoutRes returns it, defaulting to R.layout.C0.
 */
class ReplacePwdActivity(private val layoutRes: Int = R.layout.C0) :
    BaseActivity<RegisterFormBinding>(), View.OnClickListener {

    /**
     * Previous password sent as oldPwd in the request; it stays empty when the launching Intent
     * has no oldPwd extra.
     */
    private var oldPwd = ""

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields "", and that empty value is then sent to the server unchanged.
        oldPwd = intentExtras.getString("oldPwd","")

        val edtAcc = bindingView.accountInput
        CommonUtils.instance.disallowSpaces(edtAcc)

        val edtCode = bindingView.codeInput
        CommonUtils.instance.disallowSpaces(edtCode)

        // Only hintText gets this activity as click listener, and onClick reacts only to the id
        // R.id.S5.
        bindingView.hintText.setOnClickListener(this)
        // Checked shows accountInput as plain text, unchecked masks it; the cursor is then put at
        // the end, e.g. at 5 for "abc12", or at 0 when the field is blank.
        bindingView.agreeCheck.setOnCheckedChangeListener { compoundButton, b ->
            bindingView.accountInput.transformationMethod =
                if (b) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            bindingView.accountInput.setSelection(
                if (CommonUtils.instance.isTextBlank(bindingView.accountInput))
                    0 else bindingView.accountInput.text.toString().length
            )
        }

        // Same toggle as above, but rememberCheck controls codeInput.
        bindingView.rememberCheck.setOnCheckedChangeListener { compoundButton, b ->
            bindingView.codeInput.transformationMethod =
                if (b) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            bindingView.codeInput.setSelection(
                if (CommonUtils.instance.isTextBlank(bindingView.codeInput))
                    0 else bindingView.codeInput.text.toString().length
            )
        }


        bindingView.accountInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

            // eyeIcon is visible only while accountInput has text; typing "a" shows it, deleting
            // back to "" hides it.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (TextUtils.isEmpty(p0.toString())) {
                    bindingView.eyeIcon.visibility = View.GONE
                } else {
                    bindingView.eyeIcon.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable) {}

        })

        bindingView.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {}

            // clearIcon follows codeInput the same way, so it only appears when there is something
            // to clear.
            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                if (TextUtils.isEmpty(p0.toString())) {
                    bindingView.clearIcon.visibility = View.GONE
                } else {
                    bindingView.clearIcon.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(p0: Editable) {}
        })




        // Clearing fires onTextChanged with empty text, which hides this icon again.
        bindingView.eyeIcon.setOnClickListener {
            bindingView.accountInput.setText("")
        }
        bindingView.clearIcon.setOnClickListener {
            bindingView.codeInput.setText("")
        }
    }

    override fun initData() {}

    /**
     * Type 1 hides the base bar tip; any other value shows it.
     */
    override fun network(type: Int) {
        if (type == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    /**
     * Checks run in order and each failure shows one message and returns. A submit happens only
     * when accountInput is non-blank, passes FormatUtils.isValidPassword and equals codeInput,
     * e.g. "abc123" against "abc124" clears both blank checks and stops at the match check if it
     * is valid.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.S5) {
            hideKeyboard()
            if (CommonUtils.instance.isTextBlank(bindingView.accountInput)) {
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.Wh))
                return
            }
            if (CommonUtils.instance.isTextBlank(bindingView.codeInput)) {
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.Og))
                return
            }
            // Only accountInput is checked for validity; codeInput just has to equal it.
            if (!FormatUtils.isValidPassword(bindingView.accountInput.text.toString())) {
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.hh))
                return
            }
            if (bindingView.accountInput.text.toString() != bindingView.codeInput.text.toString()) {
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.Uc))
                return
            }
            submitPassword()
        }

    }

    /**
     * Shows the progress dialog, then on IO sends newPwd from accountInput and the stored oldPwd
     * through changeUserPassword. It returns to Main to dismiss the dialog; only result code 1
     * closes the screen, every other code leaves it open for another try.
     */
    private fun submitPassword() {
        showProgressDialog()
        lifecycleScope.launch(Dispatchers.IO) {
            val params: JSONObject = JSONObject()
            params.put("newPwd", bindingView.accountInput.text.toString())
            params.put("oldPwd", oldPwd)
            val result = withContext(Dispatchers.IO) {
                // Held as a nullable Context so the Intent branches below start screens only
                // through a null-safe call.
                val context: Context? = this@ReplacePwdActivity
                // Any thrown error other than cancellation becomes an HttpResult, so the code below always gets a result.
                val httpResult: HttpResult<Any> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiOrEncrypted(this@ReplacePwdActivity, true)
                        .changeUserPassword(params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val errorResult: HttpResult<Any> = HttpException.build(context, e)
                    LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    errorResult
                }
                // Code 1 is success and skips all error handling below.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                // React to the non-success result codes
                when (httpResult.code) {
                    6 -> LogUtils.warn("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                    // Branches that touch UI or start activities switch to Main; the log-only
                    // branches stay on IO.
                    500 -> withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                    504 -> LogUtils.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                    // Posts TrsCounterLogoutEvent with the current TrsTradeId, then opens
                    // MainActivity with type 3 and isSkip true.
                    1100201 -> withContext(Dispatchers.Main) {
                        httpResult.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                    // Opens LoginActivity with the result code, here 401, under the key "code".
                    401 -> withContext(Dispatchers.Main) {
                        context?.let {
                            val intent = Intent(it, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", httpResult.code)
                            intent.putExtras(bundle)
                            it.startActivity(intent)
                        }
                    }
                    // Same as 1100201 but posts CounterLogoutEvent, which takes no trade id.
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    4000 -> {
                        // The message is passed on only when the stored networkStatus is 1; with
                        // nothing stored, Hawk's default 1 applies, so it is passed on.
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(httpResult.msg)
                            }
                        }
                    }
                    4001 -> LogUtils.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                    4002 -> LogUtils.warn("IO\u5f02\u5e38")
                    else -> {
                        // Any other code passes a non-null msg to logDebug, except the three codes
                        // listed here, which stay silent.
                        if (httpResult.code != 1010110 && httpResult.code != 1010109 && httpResult.code != 1010602) {
                            httpResult.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(msg)
                                }
                            }
                        }
                    }
                }
                // Every code, handled or not, still returns the result so the caller can dismiss
                // the dialog.
                httpResult
            }
            withContext(Dispatchers.Main) {
                // Runs for every result because thrown errors were turned into an HttpResult
                // above; only code 1 goes on to finish.
                dismissProgressDialog()
                if (result.code == 1) {
                    CommonUtils.getString(this@ReplacePwdActivity, R.string.vr).let { CommonUtils.logDebug(it) }
                    finish()
                }
            }
        }
    }

}
