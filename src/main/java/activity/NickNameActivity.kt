/*
 * Edits the user's nickname. initView fills the input field from the "present" extra and keeps
 * that value in nickName. A click on the toolbar's right title checks the new text and hands it to
 * submitNickName. submitNickName sends the request through ApiClientFactory in a lifecycle
 * coroutine, then acts on the result code. Code 1 returns the new name to the caller; some other
 * codes open the login or main screen, and the rest log or pass a message to CommonUtils.logDebug.
 */
package activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.UserCache
import base.BaseActivity
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.InputBarBinding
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

/**
 * Open class whose layout comes from the constructor (default R.layout.x0). getLayoutRes returns
 * it, so a subclass can supply another layout that still binds to InputBarBinding.
 */
open class NickNameActivity(private val layoutRes: Int = R.layout.x0) : BaseActivity<InputBarBinding>(), View.OnClickListener {
    /**
     * Holds the name received in the intent. onClick compares against it to skip the request when
     * nothing changed.
     */
    private var nickName:String = ""

    private fun submitNickName(requestParams: JSONObject) {
        // The coroutine runs on Default and lives in lifecycleScope, so destroying the activity
        // cancels it. Every view, activity or EventBus call below is wrapped in
        // withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.Default) {
            // Any throwable other than cancellation from the request is turned into a result by HttpException.build, so a
            // failure reaches the code switch below instead of cancelling the coroutine.
            val result = withContext(Dispatchers.Default) {
                try {
                    LogUtils.d("TradeFragment,43 apiCall call()===============")

                    ApiClientFactory.getApiOrEncrypted(
                        this@NickNameActivity,
                        true
                    ).updateProfile(requestParams)

                } catch (throwable: CancellationException) {
                    // Cancellation is rethrown so a cancelled scope stops the coroutine instead of
                    // being turned into a failure result by HttpException.build.
                    throw throwable
                } catch (throwable: Throwable) {
                    val exceptionResult = HttpException.build(this@NickNameActivity, throwable)
                    LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
                    exceptionResult
                }
            }
            when (result.code) {
                1 -> {
                    withContext(Dispatchers.Main) {
                        val intent = Intent()
                        // The returned name is read from the field at reply time, under the same
                        // "present" key the screen was started with.
                        intent.putExtra("present", bindingView.inputEditText.text.toString())
                        // Result code 400 is what the calling screen receives. It is unrelated to
                        // the server code 400 handled further down.
                        setResult(400, intent)
                        finish()
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        startActivity(Intent(this@NickNameActivity, LoginActivity::class.java).apply {
                            putExtras(Bundle().apply { putInt("code", result.code) })
                        })
                    }
                }
                4002 -> {
                    LogUtils.w("IO异常")
                }
                4001 -> {
                    LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                }
                // The logout event is posted before MainActivity is opened with type 3 and isSkip
                // true. Code 1100201 follows the same order but carries the ID from
                // UserCache.getTrsTradeId().
                402 -> {
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        startActivity(Intent(this@NickNameActivity, MainActivity::class.java).apply {
                            putExtra("type", 3)
                            putExtra("isSkip", true)
                        })
                    }
                }
                6 -> {
                    LogUtils.w("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.d("TradeFragment,断网中，没有网络缓存")
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    val networkStatus: Int? = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(result.msg)
                        }
                    }
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        val msg = result.msg
                        if (msg != null){
                            withContext(Dispatchers.Main){
                                CommonUtils.logDebug(msg)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(this@NickNameActivity, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        startActivity(intent)
                    }
                }
                else -> {
                    // These three codes produce no message. Any other unlisted code only passes
                    // its msg on when msg is not null.
                    if (result.code != 1010110
                        && result.code != 1010109
                        && result.code != 1010602) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutRes(): Int = layoutRes

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes "", which leaves the field empty.
        nickName = intentExtras.getString("present") ?: ""
        bindingView.toolbar.rightTitle.setOnClickListener(this)
        bindingView.inputEditText.setText(nickName)
        // Puts the caret after the last character, e.g. at index 3 for "Bob".
        bindingView.inputEditText.setSelection(nickName.length)
    }


    override fun initData() {

    }

    override fun network(status: Int) {
        // Status 1 hides the toolbar tip; any other value shows it.
        if (status == 1) {
            bindingView.toolbar.hideTip()
        }else {
            bindingView.toolbar.showTip()
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.Qf){
            val  trim = bindingView.inputEditText.text.toString()

            // Unchanged text closes the screen without a request. For example, "Bob" left as "Bob"
            // finishes immediately. The checks below run in order: special characters, then empty,
            // then more than 10 UTF-16 units. The first failing check shows its message and stops,
            // so "" takes the empty message and an 11-letter name the length message.
            if (nickName != trim) {
            if (FormatUtils.containsSpecialChars(trim)){
                CommonUtils.logDebug(CommonUtils.getString(this, R.string.df))
                return
            }
            if (bindingView.inputEditText.text.toString().isEmpty()){
                CommonUtils.logDebug(CommonUtils.getString(this, R.string.Eh))
                return
            }
            if (bindingView.inputEditText.text.toString().length > 10){
                CommonUtils.logDebug(CommonUtils.getString(this, R.string.ef))
                return
            }
                val requestParams = JSONObject()
                requestParams["nickname"] = trim
                submitNickName(requestParams)
            }else {
                finish()
            }
        }
    }
}
