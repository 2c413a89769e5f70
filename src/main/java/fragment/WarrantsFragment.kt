package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import bean.FilterListBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import app.UserCache
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

class WarrantsFragment : Fragment() {

    private class FetchFilterList(
        private val context: Context?,
        private val fragment: WarrantsFragment,
    ) {
        /**
         * Fetches the warrant filter list from API index 0 and reacts to its result code. The
         * result is returned for every outcome, failures included.
         */
        suspend operator fun invoke(): HttpResult<FilterListBean> {
            var tradeHttpResult: HttpResult<FilterListBean>
            try {
                LogUtils.info("TradeFragment,43 apiCall call()===============")
                tradeHttpResult =
                    ApiClientFactory.getApiByIndex(fragment.hostContext(), 0).warrantFilters()
            } catch (t: Throwable) {
                // Exceptions from the call become a result here, so the code switch below also
                // handles transport failures.
                tradeHttpResult = HttpException.build(context, t)
                LogUtils.log("ApiCaller", " ExceptionHttpResult.build=" + t.message)
            }
            // Every branch only logs or navigates; the result is always returned as it came back.
            when (tradeHttpResult.code) {
                1 -> {
                    // success: nothing to report
                }

                6 -> {
                    LogUtils.error("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.info("TradeFragment,断网中，没有网络缓存")
                }
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }
                // Besides logging, this posts a logout event carrying the current trade id and
                // opens MainActivity with type 3 and isSkip set.
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        tradeHttpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        // Nothing is started when the context is null.
                        context?.startActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            ).putExtra(
                                "type",
                                3
                            ).putExtra("isSkip", true)
                        )
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("param error")
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        fragment.LoginRedirectTask(context, tradeHttpResult)
                    }
                }
                // Same navigation as 1100201, but the posted event carries no trade id.
                402 -> {
                    withContext(Dispatchers.Main) {
                        EventBus.getDefault().post(CounterLogoutEvent())
                        context?.startActivity(
                            Intent(
                                context,
                                MainActivity::class.java
                            ).putExtra(
                                "type",
                                3
                            ).putExtra("isSkip", true)
                        )
                    }
                }
                4000 -> {

                    // A missing "networkStatus" entry defaults to 1, so the message is logged
                    // unless a different status was stored.
                    val workStatus = Hawk.get("networkStatus", 1)
                    if (workStatus != null) {
                        if (workStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(tradeHttpResult.msg)
                            }
                        }
                    }
                }

                4001 -> {
                    LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.error("IO异常")
                }

                else -> {
                    // These three codes produce no output; any other unlisted code logs its msg
                    // when one is present.
                    if (1010110 == tradeHttpResult.code) {
                    } else if (1010109 == tradeHttpResult.code) {
                    } else if (1010602 == tradeHttpResult.code) {
                    } else {
                        tradeHttpResult.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }
            }
            return tradeHttpResult
        }

    }
    /**
     * Returns null when there is no parent fragment or it has no context.
     */
    private fun hostContext(): Context? {
        return this.parentFragment as? Context
            ?: (this.parentFragment as? Fragment)?.context
    }
}
