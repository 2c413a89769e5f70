package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import activity.LoginActivity
import activity.MainActivity

import app.UserCache

import bean.HttpResult
import bean.TrsOpenStatus

import com.orhanobut.hawk.Hawk

import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils
import utils.LogUtils

import views.LoginCounterViewList
import views.decoration.util.ViewUtil

class TradeFragment2 {
    private suspend fun advancedCallTradeTest2(context: Context?): HttpResult<TrsOpenStatus> {
        // Any Throwable becomes an HttpResult through HttpException.build, so the code dispatch
        // below runs for failures too and the caller always gets a result.
        return try {
            LogUtils.h("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(trsApiTarget).getTrsOpenStatus()
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.k("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }.also {
            // Branches that touch UI or start activities switch to the main dispatcher; log-only
            // branches run on the caller's dispatcher.
            when (it.code) {
                1 -> {}
                400 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
                // A 401 opens LoginActivity, passing the result code in the extras.
                401 -> withContext(Dispatchers.Main) { loginDataSave1(context, it) }
                402 -> withContext(Dispatchers.Main) {
                        logout(context)
                }
                500 -> withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                6 -> LogUtils.j("---->数据拉取失败")
                4000 -> {
                    // The message is only shown while the stored network status is 1
                    val netWorkState = Hawk.get("networkStatus", 1)
                    if (netWorkState == 1) {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug(it.msg) }
                    }
                }
                4001 -> LogUtils.h("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.j("IO异常")
                504 -> LogUtils.h("TradeFragment,断网中，没有网络缓存")
                // This code shows its message, posts a counter logout for the current trade id and
                // opens MainActivity with type 3 and isSkip set.
                1100201 -> withContext(Dispatchers.Main) {
                    it.msg?.run {
                        withContext(Dispatchers.Main){
                            ShowTextMessageCoroutine(this)
                        }
                    }
                    EventBus.getDefault()
                        .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    }
                    context?.startActivity(intent)
                }
                else -> {
                    // These three codes never show their message.
                    if (it.code != 1010110 && it.code != 1010109 && it.code != 1010602) {
                        it.msg?.run{
                            withContext(Dispatchers.Main) { CommonUtils.logDebug( this) }
                        }
                    }
                }
            }
        }
    }

    private suspend fun loginDataSave1(context: Context?, result: HttpResult<*>) {
        loginRedirect1(context, result)
    }
    private suspend fun loginRedirect1(context: Context?, result: HttpResult<*>) {
        // Without a context there is nowhere to start the activity, so the redirect is dropped.
        context ?: return
        Intent(context, LoginActivity::class.java).apply {
            val bundle = Bundle().apply { putInt("code", result.code) }
            putExtras(bundle)
            context.startActivity(this)
        }
    }

    private suspend fun loginStateUpdate1(result: HttpResult<Any>) {
        if (result.code == 1) {
            // The loginState check keeps a repeated success from rebuilding the page and adding
            // trsLoginView twice.
            if (loginState != 2) {
                ViewUtil.setTradeLoginState()
                binding.viewPager.visibility = View.VISIBLE
                loginState = 2
                binding.tradeContent.removeAllViews()
                if (binding.tradeContent.childCount == 0 || binding.tradeContent.getChildAt(0) is LoginCounterViewList) {
                    iniTrsStatusUI()
                    showEdition()
                }
                initPage()
                updateInvestorGqLimitList(true)
                binding.tradeContent.addView(trsLoginView.root)
            }
        }else if(result.code == 402){
            changeLoginState(2)
        }
    }
}
