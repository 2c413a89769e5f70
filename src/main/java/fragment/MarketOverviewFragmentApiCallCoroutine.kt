/*
 * Fetches a page of index symbols through the API client, then acts on any result code other than
 * 1 by logging, passing messages to CommonUtils.logDebug, or redirecting. A failed request becomes
 * an HttpResult built by HttpException, so errors go through the same code dispatch. Branches that
 * message or navigate switch to Dispatchers.Main, while log-only branches stay on the caller's
 * dispatcher.
 */
package fragment

import activity.MainActivity
import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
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

    suspend fun ApiCallCoroutine(
        context: Context,
        fragment: MarketOverviewFragment,
        params: JSONObject
    ): HttpResult<PageListBean<StockBaseBean>> {
        // Any Throwable other than cancellation from the request is turned into an HttpResult, so callers always get a
        // result back instead of an exception.
        val b = try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            // The context comes from the fragment, so a detached fragment makes requireContext
            // throw IllegalStateException, which the catch-all below turns into a result.
            ApiClientFactory.getApi(fragment.requireContext())
                .getIndexSymbolList(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the catch-all so coroutine cancellation still
            // propagates instead of becoming an error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }
        // Each branch only has side effects, and the same result object is returned whatever the
        // code.
        if (b.code != 1) {
            when (b.code) {
                400 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }

                500 -> withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }

                401 -> withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, b)
                }

                402 -> withContext(Dispatchers.Main) {
                    LogoutRedirectCoroutine(context)()
                }

                // Code 1100201 passes the server message on, posts a logout event carrying the
                // current trade id, then starts MainActivity with type 3 and isSkip set.
                1100201 -> withContext(Dispatchers.Main) {
                    b.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    var event = TrsCounterLogoutEvent(UserCache.getTrsTradeId())
                    EventBus.getDefault().post(
                        event
                    )
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context.startActivity(intent)
                }

                4000 -> {
                    // Hawk returns 1 when no status is stored, so the message goes to logDebug
                    // unless a different status was saved.
                    val networkStatus = Hawk.get<Int>("networkStatus", 1) //网络连接状态
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(b.msg)
                        }
                    }
                }

                4002 -> {
                    LogUtils.w("IO异常")
                }

                4001 -> {
                    LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                }

                504 -> {
                    LogUtils.d("TradeFragment,断网中，没有网络缓存")
                }

                6 -> {
                    LogUtils.w("---->数据拉取失败")
                }

                else -> {
                    // These three codes are skipped; any other unlisted code passes its message to
                    // logDebug when one is present.
                    if (b.code != 1010110 && b.code != 1010109 && b.code != 1010602) {
                        b.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)
                            }
                        }
                    }
                }
            }
            return b
        }
        return b
    }
