/*
 * Lets a user send an account ID and an email address to request a counter-password reset, and
 * moves on to SetCounterPasswordActivity when the server answers with code 1. initView reads the
 * account ID and an entry marker from the intent extras. onClick validates the fields, then picks
 * one of two submit paths based on isFromTrsFragment. Both paths show a progress dialog, build the
 * same JSON body, call the API on Dispatchers.Default and map non-success codes to logging, events
 * or navigation. They then dismiss the dialog on the main thread, and differ only in the API
 * client, the endpoint and the HttpResult type.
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
import bean.UserCounterBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.EmailAccountBinding
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import java.util.regex.Pattern
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.ActivityUtils
import utils.CommonUtils
import utils.LogUtils
import utils.ToastHelper

/**
 * Every constructor parameter has a default, so Kotlin generates the no-argument constructor
 * Android needs to create the activity; getLayoutRes hands layoutResId to BaseActivity.
 */
class ForgetCounterPasswordActivity(private val layoutResId: Int = R.layout.J) :
    BaseActivity<EmailAccountBinding>(), View.OnClickListener {

    /**
     * Set once in initView and read in onClick to choose submitTrsResetByEmail over
     * submitResetByEmail; it stays false unless the entry extra equals "trs_fragment_page"
     * exactly.
     */
    var isFromTrsFragment = false

    override fun getLayoutRes(): Int {
        return layoutResId
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both extras fall back to an empty string, so a missing accountId leaves the account
        // field blank and onClick stops at its first check.
        val accountId = intentExtras.getString("accountId", "")
        val entry = intentExtras.getString("entry", "")
        if (entry == "trs_fragment_page") {
            isFromTrsFragment = true
        }

        // The account ID is shown through the account view's mobile property, which both submit
        // paths read back as the request's accountId.
        bindingView.accountView.mobile = accountId
        bindingView.messageText.setOnClickListener(this)
    }

    override fun initData() {
    }


    /**
     * Status 1 hides the title bar tip; any other value, including zero or negative ones, shows
     * it.
     */
    override fun network(status: Int) {
        when (status) {
            1 -> {
                bindingView.titleBar.hideTip()
            }
            else -> {
                bindingView.titleBar.showTip()
            }
        }
    }

    private fun isValidEmail(email: String): Boolean {
        if (email.isBlank()) {
            return false
        }
        var pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*")
        var matcher = pattern.matcher(email)
        return matcher.matches()
    }

    /**
     * Checks run in order, and the first one that fails shows its toast and stops: a blank
     * account, then a blank email, then a malformed email. Only when all three pass is a request
     * sent, to resetTrsPassword if isFromTrsFragment is set, otherwise to resetAccountPassword.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.P2 -> {
                when {
                    bindingView.accountView.mobile.isBlank() -> {
                        ToastHelper.show(CommonUtils.getString(this, R.string.ki))
                    }
                    bindingView.emailView.email.isBlank() -> {
                        ToastHelper.show(CommonUtils.getString(this, R.string.Hh))
                    }
                    !isValidEmail(bindingView.emailView.email) -> {
                        ToastHelper.show(CommonUtils.getString(this, R.string.qi))
                    }
                    isFromTrsFragment -> {
                        submitTrsResetByEmail()
                    }
                    else -> {
                        submitResetByEmail()
                    }
                }
            }
        }
    }

    private fun submitTrsResetByEmail() {
        // The dialog is shown before launching so it stays up while the request runs; the success
        // branch and the failure branch each dismiss it on the main thread.
        showProgressDialog()

        val activity = this@ForgetCounterPasswordActivity

        // lifecycleScope ties the coroutine to this activity, so destroying the activity cancels
        // it. Rethrowing CancellationException below keeps a cancellation from becoming an error
        // result.
        lifecycleScope.launch(Dispatchers.Default) {
            // The request body holds two keys: accountId from the account view and email from the
            // email view.
            val param = JSONObject()
            param["accountId"] = bindingView.accountView.mobile
            param["email"] = bindingView.emailView.email
            val result = withContext(Dispatchers.Default) {
                // Any Throwable other than cancellation from the call is turned into an HttpResult by HttpException.build,
                // so the code checks below always run and the progress dialog is always dismissed.
                val httpResult: HttpResult<Any> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getDefaultApiNoContext().resetTrsPassword(param)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val exceptionResult: HttpResult<Any> = HttpException.build(activity, e)
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    exceptionResult
                }
                // Code 1 means success, so the result is returned unchanged and the code handling
                // below is skipped.
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                val context: Context? = activity
                // 按错误码提示或跳转
                when (httpResult.code) {
                    6 -> LogUtils.error("---->数据拉取失败")
                    500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                    504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    // Code 1100201 logs the server message if there is one, posts a
                    // TrsCounterLogoutEvent with the cached TRS trade id, and opens MainActivity
                    // with type 3 and isSkip true.
                    1100201 -> withContext(Dispatchers.Main) {
                        httpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                    // Code 401 opens LoginActivity with the code in its extras; context is this
                    // activity, checked for null before use.
                    401 -> withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bd = Bundle()
                            bd.putInt("code", httpResult.code)
                            intent.putExtras(bd)
                            context.startActivity(intent)
                        }
                    }
                    // Code 402 posts CounterLogoutEvent instead of the TRS event, then opens
                    // MainActivity with the same extras as the 1100201 branch.
                    402 -> withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    // For code 4000 the message is logged only when the stored networkStatus is 1,
                    // which is also the value used when nothing is stored.
                    4000 -> {
                        val networkStatus = Hawk.get<Int>(
                            "networkStatus",
                            1
                        )
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(httpResult.msg) }
                        }
                    }
                    4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.error("IO异常")
                    else -> {
                        // Any other code logs the server message, unless the code is 1010110,
                        // 1010109 or 1010602 or the message is null.
                        if (httpResult.code != 1010110 &&
                            httpResult.code != 1010109 &&
                            httpResult.code != 1010602
                        ) {
                            httpResult.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(it)
                                }
                            }
                        }
                    }
                }
                httpResult
            }
            // On success the dialog is dismissed, the server message logged and
            // SetCounterPasswordActivity started. This activity is then finished, so going back
            // does not return to the form.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    CommonUtils.logDebug(result.msg)
                    ActivityUtils.start(
                        SetCounterPasswordActivity::class.java
                    )
                    activity.finish()
                }
            } else {
                // Every non-success result only dismisses the dialog, leaving the entered values
                // in place for another try.
                withContext(Dispatchers.Main) { dismissProgressDialog() }
            }
        }


    }

    /**
     * Follows the same flow as submitTrsResetByEmail, but calls resetAccountPassword through
     * getApiOrEncrypted(activity, true) and types the result as HttpResult<UserCounterBean>. The
     * code handling and the navigation are the same in both.
     */
    private fun submitResetByEmail() {

        showProgressDialog()

        val activity = this@ForgetCounterPasswordActivity

        lifecycleScope.launch(Dispatchers.Default) {
            val param = JSONObject()
            param["accountId"] = bindingView.accountView.mobile
            param["email"] = bindingView.emailView.email
            val result = withContext(Dispatchers.Default) {
                // Cancellation is rethrown, while any other Throwable is turned into an HttpResult
                // by HttpException.build, so the code checks below still run for failures.
                val httpResult: HttpResult<UserCounterBean> = try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiOrEncrypted(activity, true).resetAccountPassword(param)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    val exceptionResult: HttpResult<UserCounterBean> = HttpException.build(activity, e)
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    exceptionResult
                }
                if (httpResult.code == 1) {
                    return@withContext httpResult
                }
                val context: Context? = activity
                // 按错误码提示或跳转
                when (httpResult.code) {
                    6 -> LogUtils.error("---->数据拉取失败")
                    500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                    504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    // This non-TRS path also posts TrsCounterLogoutEvent for code 1100201, again
                    // using the cached TRS trade id.
                    1100201 -> withContext(Dispatchers.Main) {
                        httpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        context?.startActivity(intent)
                    }
                    400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                    401 -> withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bd = Bundle()
                            bd.putInt("code", httpResult.code)
                            intent.putExtras(bd)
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
                    // Hawk supplies 1 when no networkStatus is stored, so the message is logged by
                    // default.
                    4000 -> {
                        val networkStatus = Hawk.get<Int>(
                            "networkStatus",
                            1
                        )
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(httpResult.msg) }
                        }
                    }
                    4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.error("IO异常")
                    else -> {
                        if (httpResult.code != 1010110 &&
                            httpResult.code != 1010109 &&
                            httpResult.code != 1010602
                        ) {
                            httpResult.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(it)
                                }
                            }
                        }
                    }
                }
                httpResult
            }
            // Only code 1 leads to SetCounterPasswordActivity and closes this screen; every other
            // code, including those handled above, only dismisses the dialog.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    CommonUtils.logDebug(result.msg)
                    ActivityUtils.start(
                        SetCounterPasswordActivity::class.java
                    )
                    activity.finish()
                }
            } else {
                withContext(Dispatchers.Main) { dismissProgressDialog() }
            }
        }


    }
}
