/*
 * Asks the user for the current trade password through an OTP-style input and checks it with the
 * server before letting them set a new one. initView reads the country code from the launch extras
 * and makes this activity the listener for both the timer text and the OTP view. Finishing the OTP
 * entry calls verifyPassword, which posts the password off the main thread and turns each
 * non-success code into a toast, a log line, a logout event or navigation. It then opens
 * TradePasswordSetActivity with the old password, or clears the input so the user can retry.
 * Tapping the timer text opens SMSCodeActivity with the stored login mobile instead.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.OtpVerifyBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.AppLog
import utils.CommonUtils
import views.skinView.SkinOtpView

/**
 * The constructor parameter has a default, so Kotlin also generates a no-argument constructor, and
 * getLayoutRes returns whatever id is held here.
 */
class TradePasswordEditActivity(
    private val layoutResId: Int = R.layout.activity_trade_password_edit
) : BaseActivity<OtpVerifyBinding>(), View.OnClickListener,
    SkinOtpView.OnOtpCompletionListener {
    /**
     * Stays empty when the launching intent has no countryCode extra, and is forwarded as "quhao"
     * to SMSCodeActivity.
     */
    private var countryCode: String =""

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The elvis fallback keeps countryCode non-null even when the extra is missing.
        countryCode = intentExtras.getString("countryCode")?:""
        bindingView.timerText.setOnClickListener(this)
        bindingView.skinOtpView.setOtpCompletionListener(this)
    }

    /**
     * Only a status of 1 hides the title bar tip; every other value shows it.
     */
    override fun network(status: Int) {
        if (status == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }


    /**
     * timerText is the only view registered with this listener in initView, so every click here
     * comes from it.
     */
    override fun onClick(view:View){
        val bundle = Bundle()
        bundle.putString("phone", Hawk.get("loginMobile"))
        bundle.putString("quhao", countryCode)
        bundle.putInt("type", 3)
        baseStartActivity(SMSCodeActivity::class.java,bundle,true)
    }

    /**
     * SkinOtpView calls this with the entered code, which is passed to verifyPassword unchanged.
     */
    override fun onOtpCompleted(otp:String){
        verifyPassword(otp)
    }

    private fun verifyPassword(value:String){
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            params.put("password",value)
            val context: Context? = this@TradePasswordEditActivity
            val httpResultBean = withContext(Dispatchers.IO) {
                // CancellationException is rethrown so that cancelling lifecycleScope still stops
                // the coroutine. Any other throwable is turned into an HttpResult by
                // HttpException.build, so the code checks below also cover failed calls.
                val httpResult: HttpResult<Any> = try {
                    AppLog.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory
                        .getApiOrEncrypted(this@TradePasswordEditActivity, true)
                        .checkTradePassword(params)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    val failure = HttpException.build(context, throwable)
                    AppLog.log("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
                    failure
                }
                // Any code other than 1 is a failure that gets reported to the user or logged
                if (httpResult.code != 1) {
                    when (httpResult.code) {
                        6 -> AppLog.error("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
                        // This block runs on Dispatchers.IO, so each branch that shows a toast or
                        // starts an activity first switches to Main.
                        500 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("server error")
                        }
                        504 -> AppLog.debug("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
                        1100201 -> withContext(Dispatchers.Main) {
                            httpResult.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(msg)
                                }
                            }
                            // Code 1100201 posts a TrsCounterLogoutEvent for the cached trs trade
                            // id, then reopens MainActivity with type 3 and isSkip true.
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                        400 -> withContext(Dispatchers.Main) {
                            CommonUtils.showToast("param error")
                        }
                        401 -> withContext(Dispatchers.Main) {
                            // The redirect to LoginActivity is skipped when context is null, and
                            // the result code goes with it in the bundle.
                            context?.let {
                                val intent = Intent(context, LoginActivity::class.java)
                                val bundle = Bundle()
                                bundle.putInt("code", httpResult.code)
                                intent.putExtras(bundle)
                                it.startActivity(intent)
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
                            // For code 4000 the server message is shown only when the stored
                            // networkStatus is 1, and 1 is also the default when nothing is
                            // stored.
                            val networkStatus: Int? = Hawk.get("networkStatus", 1)
                            if (networkStatus == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.showToast(httpResult.msg)
                                }
                            }
                        }
                        4001 -> AppLog.debug("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
                        4002 -> AppLog.error("IO\u5f02\u5e38")
                        else -> {
                            // These three codes fail silently; any other unlisted code shows the
                            // server message if one is present.
                            if (httpResult.code != 1010110 && httpResult.code != 1010109
                                && httpResult.code != 1010602) {
                                httpResult.msg?.let { msg ->
                                    withContext(Dispatchers.Main) {
                                        CommonUtils.showToast(msg)
                                    }
                                }
                            }
                        }
                    }
                }
                // The result is returned whatever branch ran, so the success check below sees the
                // same code.
                httpResult
            }
            // On success the entered password goes to TradePasswordSetActivity as oldPwd with type
            // 1.
            if (httpResultBean.code == 1) {
                withContext(Dispatchers.Main){
                    val bundle = Bundle()
                    bundle.putString("oldPwd",value)
                    bundle.putInt("type",1)
                    baseStartActivity(TradePasswordSetActivity::class.java,bundle,true)
                }
            }else{
                // Any failure, including a failed call, clears the OTP field and moves the cursor
                // back to the start for another try.
                withContext(Dispatchers.Main){
                    bindingView.skinOtpView.setText("")
                    bindingView.skinOtpView.setSelection(0)
                }
            }
        }
    }
}
