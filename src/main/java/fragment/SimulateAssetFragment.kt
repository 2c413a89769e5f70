package fragment

import activity.MainActivity
import adapter.SimulateWtAdapter
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * 模拟交易委托数据
 */
class SimulateAssetFragment : BaseFragment() {
    private val adapter by lazy { SimulateWtAdapter(null) }

    private suspend inline fun apiCall(context: Context?, fragment: SimulateAssetFragment, p: JSONObject): HttpResult<Any> =
        try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // requireContext() throws when the fragment is detached; the catch below turns that,
            // like any network error, into an error result.
            ApiClientFactory.getApi(fragment.requireContext()).resetSimulateAsset(p)
        } catch (e: kotlin.Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            }
        }.also {
            // The result is returned unchanged whatever its code; this block only adds logging,
            // toasts or navigation, with UI calls moved to the main thread.
            when (it.code) {
                1 -> return@also
                // A missing "networkStatus" counts as 1, so the toast shows by default.
                4000 -> if (Hawk.get("networkStatus", 1) == 1) withContext(Dispatchers.Main) { CommonUtils.showToast(it.msg) }
                4001         -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                504          -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                4002         -> LogUtils.warn("IO异常")
                6            -> LogUtils.warn("---->数据拉取失败")
                400          -> withContext(Dispatchers.Main) { CommonUtils.showToast("param error") }
                500          -> withContext(Dispatchers.Main) { CommonUtils.showToast("server error") }
                401          -> withContext(Dispatchers.Main) { StartLoginActivity(context, it) }
                // The logout event is posted even when context is null; only the activity start is
                // skipped.
                402          -> withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent())
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    }
                    context?.startActivity(intent)
                }

                // Unlike 402, the server message is shown first and the event carries the current
                // Trs trade id.
                1100201      -> withContext(Dispatchers.Main) {
                    it.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.showToast(msg) } }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(context, MainActivity::class.java).apply {
                        putExtra("type", 3)
                        putExtra("isSkip", true)
                    }
                    context?.startActivity(intent)
                }

                // these codes show no message
                1010110, 1010109, 1010602 -> return@also
                else         -> it.msg?.let { msg -> withContext(Dispatchers.Main) { CommonUtils.showToast(msg) } }
            }
        }


}
