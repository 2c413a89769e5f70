/*
 * Runs the reset-password step that asks the server to text a verification code to the entered
 * phone number, then opens SMSCodeActivity. initView prefills the mobile field from the "phone"
 * intent extra and registers the click listener. onClick refuses a blank number; otherwise it
 * calls requestSmsCode. requestSmsCode shows a progress dialog, calls the API off the main thread,
 * reacts to failure codes with toasts, logout events or navigation, and on the main thread
 * dismisses the dialog and moves on only when the code is 1. The EventBus handler event replaces
 * the area code whenever a FindPasswordActivityEvent arrives.
 */
package activity

import android.annotation.SuppressLint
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
import com.meldatro.databinding.PhoneBarBinding
import event.CounterLogoutEvent
import event.FindPasswordActivityEvent
import event.TrsCounterLogoutEvent
import app.UserCache
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import picker.Country
import utils.CommonUtils
import utils.FormatUtils
import utils.LogUtils

/**
 * The layout id passed here is the value getLayoutRes returns; it defaults to phone_bar.
 */
class FindPasswordActivity(private val layoutRes: Int = R.layout.phone_bar) : BaseActivity<PhoneBarBinding>(),
    View.OnClickListener {

    /**
     * Reads the area code and mobile from phoneView, and the coroutine's final main-thread block
     * decides whether to advance from the returned HttpResult code.
     */
    private fun requestSmsCode() {
        showProgressDialog()
        // lifecycleScope ties the request to the activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            val body = JSONObject()
            body.put("countryCode", bindingView.phoneView.areaCode)
            body.put("mobile", bindingView.phoneView.mobile)
            // The body sent to sendMobileSms has three keys: countryCode, mobile, and the fixed
            // event value.
            body.put("event", "resetPwd")
            val result: HttpResult<Any> = withContext(Dispatchers.Default) {
                val context: Context = this@FindPasswordActivity
                // Any thrown error other than cancellation is turned into an HttpResult by ExceptionHttpResult.build, so
                // the branching below always gets a code to check instead of an exception.
                val response: HttpResult<Any> = try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiOrEncrypted(this@FindPasswordActivity, true).sendMobileSms(body)
                } catch (e: CancellationException) {
                    // Rethrown so the coroutine's cancellation propagates instead of being turned
                    // into a failure result by the catch below.
                    throw e
                } catch (e: Throwable) {
                    val failure = HttpException.build(context, e)
                    LogUtils.eTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    failure
                }
                // Handle the error codes shared by the API calls
                if (response.code != 1) {
                    when (response.code) {
                        6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        // This block runs on Dispatchers.Default, so each toast or activity start
                        // is switched to the main thread.
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        // For 1100201, the server message is shown if present.
                        // TrsCounterLogoutEvent is posted with the cached Trs trade id, and
                        // MainActivity is started with type 3 and isSkip true.
                        1100201 -> withContext(Dispatchers.Main) {
                            val msg = response.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("param error")
                        }
                        401 -> withContext(Dispatchers.Main) {
                            // The rejecting code, 401, is forwarded to LoginActivity under the
                            // "code" key.
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                        402 -> withContext(Dispatchers.Main) {
                            // Same navigation as 1100201, but it posts CounterLogoutEvent and
                            // shows no toast.
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                        4000 -> {
                            // Hawk falls back to 1 when "networkStatus" was never stored, so the
                            // toast is shown unless another value was saved.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(response.msg)
                                }
                            }
                        }
                        4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> LogUtils.e("IO\u5f02\u5e38")
                        else -> {
                            // Codes 1010110, 1010109 and 1010602 stay silent. Any other unlisted
                            // code toasts its message when one exists.
                            if (response.code != 1010110 && response.code != 1010109
                                && response.code != 1010602
                            ) {
                                val msg = response.msg
                                if (msg != null) {
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                            }
                        }
                    }
                }
                // This is the value of the withContext block, whatever branch ran.
                response
            }
            // Back on the main thread, the dialog is always dismissed. For example, code 400 shows
            // "param error" and the user stays on this screen; only code 1 continues.
            withContext(Dispatchers.Main) {
                dismissProgressDialog()
                val code = result.code
                if(code == 1){
                    // The number SMSCodeActivity receives is the one just sent, under the keys
                    // quhao and phone with type 1.
                    val bundle = Bundle()
                    bundle.putString("quhao", bindingView.phoneView.areaCode)
                    bundle.putString("phone", bindingView.phoneView.mobile)
                    bundle.putInt("type", 1)
                    baseStartActivity(SMSCodeActivity::class.java, bundle, true)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(findPasswordActivityEvent: FindPasswordActivityEvent?) {
        // A null event is ignored. Otherwise a country whose code is 44 sets the area code to
        // "+44".
        if (findPasswordActivityEvent != null) {
            val country: Country = findPasswordActivityEvent.mCountry
            bindingView.phoneView.areaCode ="+"+ country.code
        }
    }

    /**
     * Nothing is loaded up front; the only network call starts from onClick.
     */
    override fun initData() {

    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra yields an empty string, so the field starts blank and onClick will
        // refuse to continue until a number is typed.
        val phone = intentExtras.getString("phone", "")
        bindingView.phoneView.mobile = phone
        bindingView.textView.setOnClickListener(this)
    }

    override fun network(status: Int) {
        // Status 1 hides the base bar's tip; any other status shows it.
        if (status == 1) {
            bindingView.baseBar.hideTip()
        } else {
            bindingView.baseBar.showTip()
        }
    }

    override fun onClick(view: View) {
        // Only clicks from the view with id phoneTitleText start the request.
        if (view.id == R.id.phoneTitleText) {
            // 下一步
            if (bindingView.phoneView.mobile.isBlank()) {
                // isBlank also treats a whitespace-only number as empty, so no request is sent for
                // it.
                FormatUtils.showMessage(CommonUtils.getString(this, R.string.phone_empty_tip))
                return
            }

            requestSmsCode()
        }
    }
}
