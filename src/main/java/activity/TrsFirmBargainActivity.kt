package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import app.UserCache

import com.alibaba.fastjson.JSONObject

import com.meldatro.R

import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus

import utils.CommonUtils

import views.decoration.util.ViewUtil

class TrsFirmBargainActivity : BaseTradeVpPositionFixedActivity() {

    /**
     * Sends orderId to cancelTrsOrder. Code 1 is success; any other code only closes the progress
     * dialog. The UI calls switch to the main thread.
     */
    private suspend fun SubmitOrderRequest(str: String){
        var params = JSONObject()
        params.put("orderId", str)
        ApiClientFactory.getDefaultApiNoContext().cancelTrsOrder(params).let { result ->
            when(result.code){
                1 ->{
                    withContext(Dispatchers.Main) {
                        DismissAndNotifyCoroutine(this@TrsFirmBargainActivity)
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        DismissProgressCoroutine(this@TrsFirmBargainActivity)
                    }
                }
            }
        }
    }


    private suspend fun SubmitOrderWithContext(str: String) {
        var params = JSONObject()
        params.put("orderId", str)
        // Unlike the method above, this uses cancelOrder on the context-bound API client.
        ApiClientFactory.getApi(context).cancelOrder(params).let { result ->
            when(result.code){
                1 ->{
                    // On success the dialog closes first, then the asset popup refreshes and the
                    // order form and quote state reset.
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                        assetPopWindowOf(this@TrsFirmBargainActivity).refresh()
                        CommonUtils.logDebug(CommonUtils.getString(context, R.string.C1))
                        resetOrderForm(this@TrsFirmBargainActivity)
                        resetQuoteState(this@TrsFirmBargainActivity)
                    }
                }
                else -> {
                    withContext(Dispatchers.Main) {
                        dismissProgressDialog()
                    }
                }
            }
        }
    }

    private fun HandleResultCode(result: HttpResult<Any?>) {
        // The dialog closes for every result code. Codes other than 1 and 402 do nothing more.
        dismissProgressDialog()
        when(result.code){
            1 ->{
                // For direction 1 with a limit price above the pending price, only a message is
                // logged and the orders are not reloaded.
                if( getDirection2(this@TrsFirmBargainActivity) == 1 && getLimitPrice(this@TrsFirmBargainActivity) > getPendingPrice(this@TrsFirmBargainActivity)){
                    CommonUtils.logDebug(CommonUtils.getString(this@TrsFirmBargainActivity, R.string.Jc))
                } else{
                    reloadOrders(this@TrsFirmBargainActivity)
                }
            }
            402 ->{
                // log out of the trade account and return to the main screen
                ViewUtil.tradeLogout()
                val bundle = Bundle()
                bundle.putInt("type", 3)
                bundle.putBoolean("isSkip", true)
                startActivityCompat(this@TrsFirmBargainActivity, MainActivity::class.java, bundle, false)
                // Finishing keeps this screen off the back stack after the trade logout.
                finish()
            }
        }
    }

    private fun StartLoginActivity(context: Context?, result: HttpResult<*>){
        // With a null context, no login screen opens. The result code travels as the "code" extra.
        if( context != null){
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun LogoutToMainActivity(context: Context?){
        // The logout event is posted before MainActivity starts. The start is skipped when the
        // context is null.
        EventBus.getDefault().post(CounterLogoutEvent())
        val i = Intent(context, MainActivity::class.java)
        i.putExtra("type", 3)
        i.putExtra("isSkip", true)
        context?.startActivity(i) }

    private suspend fun PostLogoutEvent(result: HttpResult<*>, context: Context?){
        result.msg?.let {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
            }
        }
        // The event carries the current Trs trade id from UserCache.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        val i = Intent(context, MainActivity::class.java)
        i.putExtra("type", 3)
        i.putExtra("isSkip", true)
        context?.startActivity(i)
    }
}
