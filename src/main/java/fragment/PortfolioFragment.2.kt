package fragment

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import bean.PageListBean
import bean.PageMapBean
import bean.QuoteBean
import bean.TradeRecordBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import event.CounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class PortfolioFragment {
    private suspend fun callApi(
        context: Context,
        fragment: PortfolioFragment,
        jParams: JSONObject
    ): HttpResult<PageMapBean<Map<String, QuoteBean>>> {
        // Any Throwable from the request is turned into an HttpResult by HttpException.build, so
        // callers get a result instead of an exception.
        val res = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(
                getHostContext(fragment),
                0
            ).getSecurityQuoteList(jParams)
        } catch (e: Throwable) {
            val r =
                HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            r
        }
        // Code 1 means success. Every other code is still returned after its side effect, so
        // callers must check res.code themselves.
        if (res.code == 1) {
            return res
        } else {
            when (res.code) {
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }

                6 -> {
                    // 数据拉取失败
                    LogUtils.warn("---->数据拉取失败")
                }

                1100201 -> withContext(Dispatchers.Main) {
                    handleResultCode(res, context)
                }

                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }

                401 -> withContext(Dispatchers.Main) {
                    redirectToLogin(
                        context,
                        res
                    )
                }

                402 -> withContext(Dispatchers.Main) {
                    redirectToMainLogout(context)
                }

                // The 4000 message is shown only when "networkStatus" is 1. If nothing is stored
                // under that key, Hawk returns the default 1, so it is shown.
                4000 -> if (Hawk.get(
                        "networkStatus",
                        1
                    ) == 1
                ) {
                    withContext(Dispatchers.Main) { CommonUtils.logDebug(res.msg) }
                }

                4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                4002 -> LogUtils.warn("IO异常")
                else -> if (res.code != 1010110 && res.code != 1010109 && res.code != 1010602
                ) {
                    // This branch is reached for any other code except 1010110, 1010109 and
                    // 1010602. When msg is null, nothing is shown.
                    res.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                it
                            )
                        }
                    }
                }
            }
        }
        return res
    }
    private fun notifyItemsChanged(fragment: PortfolioFragment, list: List<TradeRecordBean?>) {
        // Positions 0 until list.size are notified with payload 200. This assumes the list order
        // matches the adapter's rows.
        for (i in list.indices) {
            getEntrustAdapterOf(fragment).notifyItemChanged(
                i,
                200
            )
        }
    }
    private fun updateListTask(
        fragment: PortfolioFragment,
        count: Int,
        res: HttpResult<PageListBean<TradeRecordBean>?>
    ) {
        // Tab 1's title becomes the Qa string plus the count, e.g. 3 gives "…(3)".
        getBinding(fragment).N.getTitleView(1).text = CommonUtils.getString(getHostContext(fragment),
            R.string.Qa
        ) + "(" + count + ")"
        getEntrustAdapterOf(fragment).setList(res.data?.list)
        triggerRefreshAmount(fragment, 1)
    }
    private fun redirectToLogin(context: Context?, res: HttpResult<*>) {
        // If context is null, nothing happens. The result code reaches LoginActivity as the "code"
        // extra.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", res.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    private fun redirectToMainLogout(context: Context?) {
        // The logout event is posted before MainActivity is started.
        EventBus.getDefault().post(CounterLogoutEvent())
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.putExtra("type", 3)
        mainIntent.putExtra("isSkip", true)
        context?.startActivity(mainIntent)
    }
}
