/*
 * Issues the order-trade request for the bargain screen and reacts to its result code before
 * handing the result back. Exceptions from the API call, except coroutine cancellation, become an
 * error result from HttpException.build, so the when block always sees one kind of value. Each
 * code branch either logs, shows a toast or starts navigation, and toasts and navigation run on
 * the main dispatcher. The result is returned unchanged whichever branch ran, so callers still
 * inspect the code themselves.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.OrderTradeBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

suspend fun TrsFirmBargainActivity.orderTradeCallCoroutine(
    context: Context?,
    activity: TrsFirmBargainActivity,
    param: JSONObject
): bean.HttpResult<OrderTradeBean> {
    // A failed call is turned into an error result instead of being rethrown
    val b = try {
        LogUtils.info("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(activity).getOrderTrade(param)
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown here because the catch-all below would otherwise turn a
        // cancelled coroutine into an error result and let it keep running.
        throw throwable
    } catch (throwable: Throwable) {
        val build = HttpException.build(context, throwable)
        LogUtils.debug("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
        build
    }
    when (b.code) {
        1 -> {
        }

        4000 -> {
            // The toast for this code appears only when the stored networkStatus is 1, and a
            // missing entry defaults to 1, so it shows.
            val status = Hawk.get("networkStatus", 1)
            if (status == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(b.msg)
                }
            }
        }

        4001 -> {
            LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
        }

        4002 -> {
            LogUtils.error("IO异常")
        }

        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.showToast("param error")
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                // The whole result is passed on along with the context.
                startLoginActivity(
                    context,
                    b
                )
            }
        }

        402 -> {
            withContext(Dispatchers.Main) {
                startMainAfterLogout(context)
            }
        }

        1100201 -> {
            withContext(Dispatchers.Main) {
                val message = b.msg
                if (message != null) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(
                            message
                        )
                    }
                }

                // The event carries the trade id from UserCache and is posted even when context is
                // null; only the jump to MainActivity with type 3 is skipped then.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }

        1010110, 1010602, 1010109 -> {
        }

        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.showToast("server error")
            }
        }

        6 -> {
            LogUtils.error("---->数据拉取失败")
        }

        504 -> {
            LogUtils.info("TradeFragment,断网中，没有网络缓存")
        }

        else -> {
            // Any unlisted code shows its message only when one is present, while code 1 and the
            // three codes above do nothing.
            val message = b.msg
            if (message != null) {
                withContext(Dispatchers.Main) {
                    CommonUtils.showToast(message)
                }
            }
        }
    }
    return b
}
