package fragment

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.QuoteBean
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

internal class MarketOverviewFragment2 {
    private inner class PageListFetcher(
        private val context: Context?,
        private val params: JSONObject,
    ) {
        /**
         * Never throws for a failed request. Any Throwable becomes an error result, and every path
         * returns that result, so callers must still check its code.
         */
        suspend fun fetch(): HttpResult<PageListBean<QuoteBean>> {
            val result =
                try {
                    LogUtils.debug("TradeFragment,43 apiCall call()===============")
                    ApiClientFactory
                        .getApiByIndex(this@MarketOverviewFragment2.appContext(), 0)
                        .getMarketPlateList(params)
                } catch (e: Throwable) {
                    // 请求异常时根据异常生成对应错误码的结果
                    val errorResult: HttpResult<PageListBean<QuoteBean>> =
                        HttpException.buildResult<PageListBean<QuoteBean>>(context, e)
                    LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    errorResult
                }

            // 1 表示请求成功
            if (result.getCode() == 1) {
                return result
            }

            // UI work runs on the main thread, and the result is returned unchanged for every
            // code.
            when (result.getCode()) {
                // This is handled like 402, except that the event carries the current trade id
                // from UserCache.
                1100201 -> {
                    // 柜台登出：提示信息，发送登出事件并回到主页
                    withContext(Dispatchers.Main) {
                        if (result.getMsg() != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(
                                    result.getMsg(),
                                )
                            }
                        }
                        EventBus
                            .getDefault()
                            .post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        // The intent is always built, but it is started only when a context
                        // exists, so a null context skips the navigation without any notice.
                        if (context != null) {
                            context.startActivity(intent)
                        }
                    }
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(
                            "param error",
                        )
                    }
                }

                401 -> {
                    withContext(Dispatchers.Main) {
                        if (context != null) {
                            val intent = Intent(context, LoginActivity::class.java)
                            val bundle = Bundle()
                            // LoginActivity receives the code that triggered it.
                            bundle.putInt("code", result.getCode())
                            intent.putExtras(bundle)
                            context.startActivity(intent)
                        }
                    }
                }

                402 -> {
                    // 柜台登出：发送登出事件并回到主页
                    withContext(Dispatchers.Main) {
                        EventBus
                            .getDefault()
                            .post(CounterLogoutEvent())
                        val intent = Intent(context, MainActivity::class.java)
                        intent.putExtra("type", 3)
                        intent.putExtra("isSkip", true)
                        if (context != null) {
                            context.startActivity(intent)
                        }
                    }
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(
                            "server error",
                        )
                    }
                }

                // Codes 504, 4001, 4002 and 6 are only logged, so these branches never switch to
                // the main thread.
                504 -> {
                    // 断网且没有网络缓存
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                4000 -> {
                    // A missing key counts as 1, so the message is shown unless some other network
                    // status was stored.
                    val netState = Hawk.get<Int?>("networkStatus", 1)
                    if (netState == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                result.getMsg(),
                            )
                        }
                    }
                }

                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.warn("IO异常")
                }

                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }

                else -> {
                    // Codes 1010110, 1010109 and 1010602 are never shown, and neither is a null
                    // message.
                    if (result.getCode() != 1010110 && result.getCode() != 1010109 &&
                        result.getCode() != 1010602 && result.getMsg() != null
                    ) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(
                                result.getMsg(),
                            )
                        }
                    }
                }
            }
            return result
        }
    }
}
