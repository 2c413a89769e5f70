/*
 * Loads a page of the user's devices into a pull-to-refresh list. initData starts a coroutine that
 * calls getFestList, and then hands the result to showDeviceList on the main thread. getFestList
 * turns any thrown error into an HttpResult. It then reacts to the result code, switching to the
 * main thread for screens, events and messages. It returns the result whatever the code was.
 * network() starts the first load when the connection comes back and shows or hides the toolbar
 * tip.
 */
package activity

import adapter.DeviceAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import bean.DeviceListBean
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import com.meldatro.databinding.RefreshListBinding6
import event.CounterLogoutEvent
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

/**
 * layoutId has a default, so Kotlin also generates the no-argument constructor that Android needs
 * to create the activity.
 */
class MineDeviceActivity(private val layoutId: Int = R.layout.refresh_list) : BaseActivity<RefreshListBinding6>() {
    /**
     * Starts with no data; each successful fetch replaces the whole list through setNewInstance.
     */
    private val adapter: DeviceAdapter by lazy { DeviceAdapter(null) }
    /**
     * Sent as the "page" request parameter with a fixed pageSize of 10; a pull-to-refresh sets it
     * back to 1.
     */
    private var page = 1

    override fun getLayoutRes(): Int {
        return layoutId
    }

    override fun initData() {
        //我的设备
        lifecycleScope.launch (Dispatchers.IO){
            val result = withContext(Dispatchers.IO) { getFestList() }
            // showDeviceList touches views, so it must run on the main thread.
            withContext(Dispatchers.Main) { showDeviceList(result)}

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindingView.listView.layoutManager = LinearLayoutManager(this)
        bindingView.listView.adapter = adapter
        // Resetting page before reloading means a refresh always asks for the first page.
        bindingView.refreshLayout.setOnRefreshListener { page = 1; initData() }
    }

    override fun network(status: Int) {
        if (status == 1) {
            // Loads only when the base class reports that data has not been loaded yet, so a
            // reconnect does not refetch a loaded list.
            if (!isDataInitiated) initData()
            bindingView.toolbar.hideTip()
        } else {
            bindingView.toolbar.showTip()
        }
    }

    /**
     * Returns the result for every code, but only code 1 counts as success for the caller.
     */
    private suspend fun getFestList(): HttpResult<DeviceListBean>{
        val params = JSONObject().apply {
            put("page", page)
            put("pageSize", 10)
        }
        // any failure of the call is turned into a result and handled by the code switch below
        val result: HttpResult<DeviceListBean> = try {
            LogUtils.log("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiOrEncrypted(
                this, true
            ).getDeviceList(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling lifecycleScope stops the coroutine
            // instead of turning into an error result.
            throw e
        } catch (e: Throwable) {
            // HttpException.build maps the throwable to an HttpResult, which carries a code that
            // the when block below handles.
            val exceptionResult = HttpException.build(this, e)
            LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            exceptionResult
        }

        // Each branch only produces side effects such as logging, navigation or messages; control
        // always falls through to the final return.
        when (result.code) {
            1 -> {
                return result
            }

            6 -> {
                LogUtils.logError("---->数据拉取失败")
            }

            504 -> {
                LogUtils.log("TradeFragment,断网中，没有网络缓存")
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    showServerError()
                }
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    showParamError()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    openLoginOnUnauth(this@MineDeviceActivity, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    restartToMainAction(this@MineDeviceActivity)
                }
            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    logoutWithMsg(result, this@MineDeviceActivity)
                }
            }

            4000 -> {
                // A stored networkStatus of 1, or no stored value, shows the server message; any
                // other value suppresses it.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        showHttpMsg(result)
                    }
                }
            }

            4001 -> {
                LogUtils.log("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.logError("IO异常")
            }

            // no message is shown for these codes
            1010110 -> {
            }

            1010109 -> {
            }

            1010602 -> {
            }

            else -> {
                // Codes not listed above show the server message, and only when msg is not null.
                val message = result.msg
                message?.let {
                    withContext(Dispatchers.Main) {
                        showMsgToastLater(it)
                    }
                }
            }
        }
        return result
    }

    private fun showDeviceList(result: HttpResult<DeviceListBean>){
        // Code 1 ends the refresh as successful; a null data or list is passed on to the adapter
        // unchanged.
        if (result.code ==1){
            bindingView.refreshLayout.finishRefresh()
            adapter.setNewInstance(result.data?.list)
        }else{
            // Passing false marks the refresh as failed and leaves the current list in place.
            bindingView.refreshLayout.finishRefresh(false)
        }
    }

    private fun openLoginOnUnauth(context: Context?, jsonResult: HttpResult<DeviceListBean>) {
        context?.let {
            var toLoginIntent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            // The login screen receives the failing code under "code".
            bundle.putInt("code", jsonResult.code)
            toLoginIntent.putExtras(bundle)
            it.startActivity(toLoginIntent)
        }
    }

    private fun restartToMainAction(context: Context?) {
        // The logout event is posted before MainActivity is started with type 3 and isSkip set.
        EventBus.getDefault().post(CounterLogoutEvent());


        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            it.startActivity(intent)
        }
    }

    private fun logoutWithMsg(result: HttpResult<DeviceListBean>, context: Context?) {
        if (result.msg != null) {
            showMsgToast(result.msg!!)
        }
        // Unlike the 402 path, this posts the trade-session logout event with the id taken from
        // UserCache.
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        context?.let {
            val intent = Intent(it, MainActivity::class.java)
            intent.putExtra("type", 3)
            intent.putExtra("isSkip", true)
            it.startActivity(intent)
        }
    }

    /**
     * This helper and the show helpers below only write a debug log through CommonUtils; none of
     * them show anything on screen.
     */
    private fun showMsgToast(msg: String) {
        CommonUtils.logDebug(msg)
    }

    private fun showParamError() {
        CommonUtils.logDebug("param error")

    }

    private fun showServerError() {
        CommonUtils.logDebug("server error")
    }

    private fun showHttpMsg(result: HttpResult<DeviceListBean>) {
        CommonUtils.logDebug(result.msg)
    }

    private fun showMsgToastLater(msg: String) {
        CommonUtils.logDebug(msg)
    }
}
