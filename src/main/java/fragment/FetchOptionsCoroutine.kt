/*
 * Fetches recommended optionals through the API client and reacts to the result code, then returns
 * the result unchanged. A `when` picks the first matching code branch and switches to the main
 * dispatcher for debug messages, event posts or activity starts. Codes 402 and 1100201 post logout
 * events and reopen MainActivity. Code 401 runs LoginRedirectLambda. Other codes at most log.
 */
package fragment

import android.content.Context
import android.content.Intent
import activity.MainActivity
import app.UserCache
import bean.HttpResult
import bean.OptionalsBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

suspend fun OptionFragment.fetchOptions(
    context: Context?,
    optionFragment: OptionFragment,
    params: JSONObject
): HttpResult<PageListBean<OptionalsBean>> {

    // Any Throwable other than cancellation from the API call becomes an HttpResult, so callers always receive a result to
    // inspect rather than an exception.
    val optionsResult: HttpResult<PageListBean<OptionalsBean>> = try {
        LogUtils.i("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApi(optionFragment.getMContext()).getRecommendOptionals(params)
    } catch (throwable: CancellationException) {
        // Cancellation is rethrown so the coroutine's cancellation still propagates; without this
        // branch the Throwable catch below would turn it into an error result.
        throw throwable
    } catch (throwable: Throwable) {
        HttpException.build(context, throwable).also {
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=${throwable.message}")
        }
    }
    when {
        // Code 1 needs no handling; the result is still returned at the end.
        optionsResult.code == 1 -> {}

        optionsResult.code == 400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }

        optionsResult.code == 401 -> {
            // LoginRedirectLambda gets the context and the result and runs as the block on the
            // main dispatcher.
            withContext(Dispatchers.Main, LoginRedirectLambda(context, optionsResult))
        }

        optionsResult.code == 402 -> {
            withContext(Dispatchers.Main) {
                EventBus.getDefault().post(CounterLogoutEvent())
                // With a null context the event is still posted, but no activity is started.
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }

        optionsResult.code == 4000 -> {
            // Hawk falls back to 1 when no networkStatus is stored, so the message is logged
            // unless another status was saved.
            val netWorkState: Int? = Hawk.get("networkStatus", 1)
            if (netWorkState == 1) {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(optionsResult.msg)
                }
            }
        }

        optionsResult.code == 4001 -> {
            LogUtils.i("TradeFragment,网络连接超时或者网络连接不可达")
        }

        optionsResult.code == 4002 -> {
            LogUtils.w("IO异常")
        }

        optionsResult.code == 500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }

        optionsResult.code == 6 -> {
            LogUtils.w("---->数据拉取失败")
        }

        optionsResult.code == 1100201 -> {
            withContext(Dispatchers.Main) {
                optionsResult.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }

                }
                // The event carries the cached trade id, and MainActivity then opens with the same
                // extras as for code 402.
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                if (context != null) {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }
            }
        }

        optionsResult.code == 504 -> {
            LogUtils.i("TradeFragment,断网中，没有网络缓存")
        }

        // Because `when` takes the first true branch, this one sees only codes not handled above.
        // For example, 403 logs its non-null msg, while 1010109 matches nothing and passes through
        // silently.
        optionsResult.code !in listOf(
            1010110,
            1010109,
            1010602
        ) -> {
            optionsResult.msg?.let {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(it)
                }

            }
        }
    }
    return optionsResult
}
