package fragment

import activity.LoginActivity
import activity.MainActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import app.UserCache

import bean.HttpResult
import bean.TimeLineListBean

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

class PortfolioFragment {
    /**
     * Runs the timeline call and returns its result in every case. Code 1 returns at once; every
     * other code first triggers its logging or navigation side effect.
     */
    private suspend fun fetchTimeLine(
        context: Context?,
        fragment: PortfolioFragment,
        params: JSONObject
    ): HttpResult<TimeLineListBean> {
        // Any exception is turned into an HttpResult, so the code checks below always have a
        // result to branch on.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val mApi = ApiClientFactory.getApiByIndex(fragment.hostContext, 0)
            mApi.getTimeLine(params)
        } catch (e: Throwable) {
            val build = HttpException.buildFromException(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            build
        }
        if (result.code == 1) {
            return result
        } else if (result.code == 504) {
            //断网中，没有网络缓存
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        } else if (result.code == 402) {
            // Posting the logout event and starting MainActivity happen on the main dispatcher,
            // with the event posted before the activity starts.
            withContext(Dispatchers.Main, block = {
                EventBus.getDefault().post(CounterLogoutEvent())
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.putExtra("type", 3)
                mainIntent.putExtra("isSkip", true)
                context?.startActivity(mainIntent)
            })
        } else if (result.code == 1100201) {
            withContext(Dispatchers.Main, block = {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
                EventBus.getDefault().post(
                    TrsCounterLogoutEvent(
                        UserCache.getTrsTradeId()
                    )
                )
                val mainIntent = Intent(context, MainActivity::class.java)
                mainIntent.putExtra("type", 3)
                mainIntent.putExtra("isSkip", true)

                if (context != null)
                    context.startActivity(mainIntent)
            })
        } else if (result.code == 401) {
            // With a null context, a 401 has no effect beyond returning the result.
            withContext(Dispatchers.Main, block = {
                if (context != null) {
                    val intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            })
        } else if (result.code == 500) {
            //服务器异常
            withContext(Dispatchers.Main, block = {
                CommonUtils.logDebug("server error")
            })

        } else if (result.code == 400) {
            //客户端异常
            withContext(Dispatchers.Main, block = {
                CommonUtils.logDebug("param error")
            })
        } else if (result.code == 4000) {
            // the message is only shown while networkStatus is 1
            val networkStatus = Hawk.get("networkStatus", 1)
            // Hawk falls back to 1 when "networkStatus" was never stored, so the message shows by
            // default.
            if (networkStatus == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(result.msg)
                }
            }
        } else if (result.code == 4001) {
            //网络连接超时或者网络连接不可达
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        } else if (result.code == 4002) {
            //IO异常
            LogUtils.warn("IO异常")
        } else if (result.code == 6) {
            //数据拉取失败
            LogUtils.warn("---->数据拉取失败")
        } else {
            // These three codes stay silent; any other unlisted code shows its message when it is
            // non-null.
            if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                val msg = result.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(msg)
                    }
                }
            }
        }
        // Failed results are returned too, so the caller can still read the code.
        return result
    }

}
