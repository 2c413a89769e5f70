package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import base.BaseFragment
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import app.UserCache
import utils.CommonUtils
import utils.LogUtils

class IpoListFragment : BaseFragment() {

    /**
     * Never throws; any failure becomes a result from HttpException.build, and every result's code
     * is handled below before it is returned.
     */
    suspend fun fetchIpoPage(context: Context?): HttpResult<PageListBean<IPOBean>> {
        return try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            // Requests the current page and market type with a fixed page size of 20.
            val params = JSONObject()
            params.put("page", getPageNum())
            params.put("pageSize", 20)
            params.put("marketType", getMarketType())
            ApiClientFactory.getApi(hostContext).getListedIpos(params)
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }.also { result ->
            result.apply {
                // The same handling applies whether the result came from the API or from the
                // caught exception.
                when (code) {
                    // 1 means success, nothing to report
                    1 -> {
                    }
                    6 -> LogUtils.error("---->数据拉取失败") //数据拉取失败
                    500 -> {
                        withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
                    }
                    504 -> {
                        LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    }
                    1100201 -> {
                        // Runs on the main dispatcher. It shows the server message if there is
                        // one, posts a logout event for the current trade id, and opens
                        // MainActivity with type 3 and isSkip. Nothing starts when context is
                        // null.
                        withContext(Dispatchers.Main) {
                            msg?.let {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(
                                        it
                                    )
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                    }
                    400 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")
                        }
                    }
                    // Login and auth-expiry handling are passed the caller's context and run on
                    // the main dispatcher.
                    401 -> {
                        withContext(Dispatchers.Main) { openLoginActivity(context, result) }
                    }
                    402 -> {
                        withContext(Dispatchers.Main) { onAuthExpired(context) }
                    }
                    4000 -> {
                        // only report while the network is marked as connected
                        val networkStatus: Int? = Hawk.get("networkStatus", 1)
                        if (networkStatus == 1) {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(msg) }
                        }
                    }
                    4001 -> {
                        LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    }
                    4002 -> {
                        LogUtils.error("IO异常")
                    }
                    // these codes are not shown to the user
                    1010110, 1010109, 1010602 -> {
                    }
                    else -> {
                        // Any code not listed shows the server message, or nothing when msg is
                        // null.
                        msg?.let {
                            withContext(Dispatchers.Main) { CommonUtils.logDebug(it) }
                        }
                    }
                }
            }
        }
    }
}
