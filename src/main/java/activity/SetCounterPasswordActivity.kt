/*
 * Lets a user change a counter account password. onClick checks the form fields, then one of two
 * submit methods sends the change request from an IO coroutine and routes the response code. The
 * flag set in initView from the entry extra picks the submit method. On success, the trade service
 * path can also keep an RSA-encrypted copy of the new password. Both submit methods show the
 * progress dialog before launching and dismiss it on the main thread for every code, so each click
 * that passes validation ends with one dismiss.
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
import com.meldatro.databinding.PasswordFormBinding4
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
import utils.FormatUtils
import utils.LogUtils
import utils.RsaUtils

/**
 * layoutRes defaults to R.layout.J0 and is handed back unchanged by getLayoutRes.
 */
class SetCounterPasswordActivity(
    private val layoutRes: Int = R.layout.J0
) :
    BaseActivity<PasswordFormBinding4>(), View.OnClickListener {

    /**
     * Set only in initView, and only when the entry extra equals trs_fragment_page; otherwise it
     * stays false. It decides the submit path and whether the forget-password screen gets the same
     * entry marker.
     */
    private var fromTradeFragment: Boolean = false
    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // A missing accountId extra gives an empty string, which then fails the first blank check
        // in onClick before any request is made.
        val userID = intentExtras.getString("accountId", "")
        bindingView.accountView.setMobile(userID)
        // 判断有没有进入通过交易页面
        if (intentExtras.getString("entry","") == "trs_fragment_page") {
            fromTradeFragment = true
        }
        // Both views share this activity as listener, and onClick tells them apart by view id.
        bindingView.tvSubtitle.setOnClickListener(this)
        bindingView.tvTitle.setOnClickListener(this)
    }

    override fun initData() {}

    /**
     * An active value of 1 hides the title bar tip, and any other value, including 0, shows it.
     */
    override fun network(active: Int) {
        if (active == 1) {
            bindingView.titleBar.hideTip()
        } else {
            bindingView.titleBar.showTip()
        }
    }

    /**
     * Only two view ids are matched, so clicks from any other view pass through the when with no
     * effect.
     */
    override fun onClick(view: View) {
        when (view.id) {
            //忘记密码
            R.id.a6 -> {
                // The account currently in the form is forwarded, plus the entry marker when the
                // flag is set, so ForgetCounterPasswordActivity receives the same extras this
                // screen was opened with.
                val bundle = Bundle()
                bundle.putString("accountId", bindingView.accountView.getMobile())
                if (fromTradeFragment) {
                    bundle.putString("entry","trs_fragment_page")
                }
                baseStartActivity(ForgetCounterPasswordActivity::class.java, bundle, false)
            }
            R.id.P2 -> {
                // The checks run in a fixed order and return at the first failure, so at most one
                // message comes from a single click.
                if (bindingView.accountView.getMobile().isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.ki))
                    return
                }
                if (bindingView.passwordConfirm.text.isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.fi))
                    return
                }
                // A blank passwordOld goes to CommonUtils.logDebug, while the other checks use
                // FormatUtils.showMessage.
                if (bindingView.passwordOld.text.isBlank()) {
                    CommonUtils.logDebug(CommonUtils.getString(this, R.string.Yh))
                    return
                }
                if (bindingView.passwordNew.text.isBlank()) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.Ug))
                    return
                }
                // passwordNew must equal passwordOld, so these two fields hold the new value
                // twice. passwordConfirm is the field sent as the current password by both submit
                // methods.
                if (bindingView.passwordNew.text != bindingView.passwordOld.text) {
                    FormatUtils.showMessage(CommonUtils.getString(this, R.string.Uc))
                    return
                }
                // Both submit methods read the same three form fields and differ only in parameter
                // keys, API call and what happens after success.
                if (fromTradeFragment){
                    // 通过交易服务修改密码
                    submitPasswordChangeAccount()
                }else{
                    submitPasswordChange()
                }

            }

        }
    }

    /**
     * The request goes through getApiOrEncrypted with true and changeAccountPassword. On code 1 it
     * either opens MainActivity for a user whose isOpen flag is false, or just finishes.
     */
    private fun submitPasswordChange() {

        showProgressDialog()
        // The launch already runs on Dispatchers.IO, so the nested withContext(Dispatchers.IO)
        // below causes no thread change. It mainly gives return@withContext a block to leave early
        // on code 1.
        lifecycleScope.launch(Dispatchers.IO) {

            val params = JSONObject()
            params.put("accountId",bindingView.accountView.getMobile())
            // oldPass takes the passwordConfirm text and newPass takes the passwordOld text,
            // matching the field pairing checked in onClick.
            params.put("oldPass", bindingView.passwordConfirm.text)
            params.put("newPass", bindingView.passwordOld.text)

            val result = withContext(Dispatchers.IO) {
                val context: Context = this@SetCounterPasswordActivity
                // Any throwable other than cancellation from the call becomes an HttpResult through
                // HttpException.build, so the code checks below always get a response
                // code.
                val response: HttpResult<UserCounterBean> = try {
                    LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory.getApiOrEncrypted(this@SetCounterPasswordActivity, true)
                        .changeAccountPassword(params)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    val build = HttpException.build(context, throwable)
                    LogUtils.logWarning("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
                    build
                }
                // Code 1 skips all of the routing below and goes straight to the outer block
                // unchanged.
                if (response.code == 1) {
                    return@withContext response
                }
                // No branch changes the response. Each one only logs, posts an event or starts an
                // activity, and the same response is returned afterwards so the outer block still
                // dismisses the dialog.
                when (response.code) {
                    6 -> {
                        LogUtils.logError("---->数据拉取失败")
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("server error")
                        }
                    }
                    504 -> {
                        LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
                    }
                    // Posts a trade-service logout event carrying the trade id UserCache holds at
                    // that moment. It then opens MainActivity with type 3 and isSkip true, using
                    // the activity as context.
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            response.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(it)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")
                        }
                    }
                    // The bundle's code is always 401 here, since only this branch builds it.
                    401 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    // Posts CounterLogoutEvent and opens MainActivity with the same type 3 and
                    // isSkip extras as 1100201, but without passing on the message.
                    402 -> {
                        withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                    4000 -> {
                        // The message is passed on only when the stored networkStatus equals 1. A
                        // missing key defaults to 1, so it is also passed on when nothing was
                        // stored.
                        val netWorkeStatus = Hawk.get<Int>("networkStatus", 1)
                        if (netWorkeStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(response.msg)
                            }
                        }
                    }
                    4001 -> {
                        LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.logError("IO异常")
                    }
                    else -> {
                        // 这几个错误码不弹提示
                        if (response.code != 1010110 && response.code != 1010109
                            && response.code != 1010602) {
                            // For any other code that is not excluded, a null msg means nothing is
                            // shown.
                            response.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(it)
                                }
                            }
                        }
                    }
                }
                response
            }
            // Code 1 has two exits. A current user with isOpen false is marked open and sent to
            // MainActivity with type 3 and isSkip true, passing true to baseStartActivity. A null
            // user or an already open user simply finishes.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    CommonUtils.logDebug(result.msg)
                    val currentUser = UserCache.getCurrentUser()
                    if (currentUser != null && !currentUser.isOpen) {
                        UserCache.setOpen(true)
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        bundle.putBoolean("isSkip", true)
                        baseStartActivity(
                            MainActivity::class.java,
                            bundle,
                            true
                        )
                    } else {
                        finish()
                    }
                }

            } else {
                // Every non-success code dismisses the dialog here, after any navigation started
                // by the when above, and leaves the form in place.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }
        }

    }

    /**
     * The trade service variant uses the keys account, oldPwd and newPwd and calls getDefaultApiNoContext
     * instead of getApiOrEncrypted. The field sources and code handling match submitPasswordChange.
     */
    private fun submitPasswordChangeAccount() {

        showProgressDialog()
        // As in submitPasswordChange, the launch is on IO, so the nested IO withContext only
        // scopes the early return for code 1.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = JSONObject()
            // The account comes from the form view, not from the intent, so any edit made on
            // screen is what gets sent.
            params.put("account", bindingView.accountView.getMobile())
            params.put("oldPwd", bindingView.passwordConfirm.text)
            params.put("newPwd", bindingView.passwordOld.text)

            val result = withContext(Dispatchers.IO) {
                val context: Context = this@SetCounterPasswordActivity
                val response: HttpResult<UserCounterBean> = try {
                    LogUtils.logInfo("TradeFragment,43 apiCall call()===============")
                    // Any throwable except cancellation is converted by HttpException.build, so
                    // the when below always sees a response code.
                    ApiClientFactory.getDefaultApiNoContext().changeTrsPassword(params)
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    val build = HttpException.build(context, throwable)
                    LogUtils.logWarning("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
                    build
                }
                if (response.code == 1) {
                    return@withContext response
                }
                when (response.code) {
                    6 -> {
                        LogUtils.logError("---->数据拉取失败")
                    }
                    500 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("server error")
                        }
                    }
                    504 -> {
                        LogUtils.logInfo("TradeFragment,断网中，没有网络缓存")
                    }
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            response.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(it)
                                }
                            }
                            // The trade id is read from UserCache when the event is posted, not
                            // when the request was sent.
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")
                        }
                    }
                    401 -> {
                        withContext(Dispatchers.Main) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            bundle.putInt("code", response.code)
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                    402 -> {
                        withContext(Dispatchers.Main) {
                            EventBus.getDefault().post(CounterLogoutEvent())
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context.startActivity(intent)
                        }
                    }
                    4000 -> {
                        // Same networkStatus rule as the other path: the message is passed on only
                        // for 1, and a missing key also counts as 1.
                        val netWorkeStatus = Hawk.get<Int>("networkStatus", 1)
                        if (netWorkeStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(response.msg)
                            }
                        }
                    }
                    4001 -> {
                        LogUtils.logInfo("TradeFragment,网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.logError("IO异常")
                    }
                    else -> {
                        // 这几个错误码不弹提示
                        if (response.code != 1010110 && response.code != 1010109
                            && response.code != 1010602) {
                            response.msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(it)
                                }
                            }
                        }
                    }
                }
                response
            }
            // Only the null-user or already-open exit stores the encrypted password. The exit that
            // marks the user open and opens MainActivity stores nothing.
            if (result.code == 1) {
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                    CommonUtils.logDebug(result.msg)
                    val currentUser = UserCache.getCurrentUser()
                    if (currentUser != null && !currentUser.isOpen) {
                        UserCache.setOpen(true)
                        val bundle = Bundle()
                        bundle.putInt("type", 3)
                        bundle.putBoolean("isSkip", true)
                        baseStartActivity(
                            MainActivity::class.java,
                            bundle,
                            true
                        )
                    } else {
                            // generate publicKey
                            val publicKey = RsaUtils.parsePublicKey("MIICIjANBgkqhkiG9w0BAQEFAAOCAg8AMIICCgKCAgEApSR+ldFMg7tj2hqukLxe\n+vpYr4Yc3LADgBDldBfBFoRQn5Mb21v/IV1UNPLISt9HDleOHk0KVjsNghQxW6NL\nDWSY/gQ727x1/V0rajQ/FvCNpQAMBdost1pWDQiwm6A3eddSuPTCo/C9lquUSe3m\nEkuTRLasL0XqxiLnL2uOHhbd6uLCyvXXCc+P+cImFUblqK48K66jdoIckyRu4rsd\n/NhqdHMNCb8+ABfpjTQ4WJMRkgEFqlmlv/jpGlgm+oCjnPub8WCQi1AXa6ZxVjXb\nIkYQuj2RHXCBvI7BxQmVqM9TGj6YdYQDxofTo74JgiKN8rv8nfAENAZTtipdK5IE\ng/8f2GW5RUvlnGsv67+D8Roltote20jjcZINTu6xS7PF9SqaqRfgc4sESrNVzh+3\noctmXc4/vzk9/5Kl1YXBYqPEjYFD6qbxo8hYjFJFYs/xXslMes8OX7F6Vl4z33IU\nubv8HD7ccxwIUgps+Aa5BTKtiIR4CG5zsQw7WoI1E4lMJXTUKNPoOhaNZ4tBL5fQ\nzVfgaa6aBki/uVN+0u7aQymEBiLMobShXdUCnMYJrejQWp+JD96gL1p3jB+2mBPG\n5wBbg0t4J39bGRgXThTUUl+FMqOKhLzCcTndWt5CWHueH1GXBfZPNMtjBA67Mrrj\nYdkcTV91xXagDqyiA1X6GhkCAwEAAQ==")

                            // If parsing returns null, no password is saved. Otherwise the
                            // passwordOld text, the same value sent as newPwd, is encrypted with
                            // the parsed key and saved under the account shown in the form.
                            if (publicKey != null) {
                                // encrypt password
                                val pwd = RsaUtils.encrypt(
                                    bindingView.passwordOld.text, publicKey
                                )
                                // 保存交易服务密码
                                UserCache.saveTrsCounterPassword(bindingView.accountView.getMobile(),pwd)
                            }
                        // finish runs whether or not the encrypted password was saved, so a null
                        // key still closes the screen after a successful change.
                        finish()
                    }
                }

            } else {
                // Failure codes only dismiss the dialog. Nothing is encrypted or stored for them.
                withContext(Dispatchers.Main) {
                    dismissProgressDialog()
                }
            }

        }
    }
}
