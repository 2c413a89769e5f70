/*
 * Fetches quote details through the API for a CommissionActivity and reacts to the result code. A
 * thrown error other than cancellation is turned into an HttpResult by HttpException.build. A
 * branch for the result's code then logs, posts an event or opens MainActivity, and the same
 * result is returned to the caller. Code 1 returns at once with no side effects. Steps that log
 * through CommonUtils or start activities switch to the main dispatcher, so invoke must run in a
 * coroutine.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.StockDetailsBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * Runs the quote-detail request and turns every outcome other than cancellation, thrown or not,
 * into an HttpResult that the caller receives.
 */
internal class StockDetailsFetcher(private val context:Context,private val activity: CommissionActivity,private val params: JSONObject) {
    /**
     * Because this is an invoke operator, callers can write fetcher(scope) directly.
     */
    suspend operator fun invoke(scope: CoroutineScope): HttpResult<StockDetailsBean> {
        // Any Throwable from the call other than cancellation becomes an error result via
        // HttpException.build, so callers branch on the code instead of catching.
        return try {
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).getQuotaDetail(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates; otherwise the Throwable catch below would
            // turn it into an error result.
            throw e
        } catch (e: Throwable) {
            val error = HttpException.build(context,e)
            LogUtils.e("ApiCaller"," ExceptionHttpResult.build="+e.message)
            error

        }.also {
            // The also block runs on both a real and a built result. Returning inside it leaves
            // invoke with that same result, and every other code falls through and returns it
            // after its branch.
            if (it.code == 1) {
                return it
            } else {
                when (it.code) {
                    // Codes 504, 4002, 4001 and 6 are only written to the log and cause no other
                    // action.
                    504 -> {
                        LogUtils.d("TradeFragment,断网中，没有网络缓存")
                    }

                    // Codes 500 and 400 log a fixed text on the main thread.
                    500 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("server error")

                        }
                    }

                    400 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")

                        }
                    }

                    4002 -> {
                        LogUtils.w("IO异常")

                    }

                    4001 -> {
                        LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")

                    }

                    6 -> {
                        LogUtils.w("---->数据拉取失败")

                    }

                    // For 401, the message is logged only if it is present, and then MainActivity
                    // is started from the given context.
                    401 -> {
                        withContext(Dispatchers.Main) {
                            it.msg?.let { msg ->
                                CommonUtils.logDebug(msg)
                            }
                            context.startActivity(Intent(context,MainActivity::class.java))

                        }
                    }
                    // For 402, MainActivity is opened with nothing logged.
                    402 -> {
                        withContext(Dispatchers.Main) {
                            context.startActivity(Intent(context,MainActivity::class.java))
                        }

                    }



                    4000 -> {
                        // The message is logged only when the stored "networkStatus" equals 1. The
                        // default is also 1, so a missing value logs and a stored 0 does not.
                        val networkStatus = Hawk.get("networkStatus",1)
                        if ( networkStatus == 1) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it.msg)

                            }
                        }

                    }
                    1100201->{
                        withContext(Dispatchers.Main) {
                            it.msg?.let { msg ->
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(msg)
                                }
                            }
                            // Posts a logout event carrying the current trade id from UserCache,
                            // then opens MainActivity with type=3 and isSkip=true.
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context,MainActivity::class.java)
                            intent.putExtra("type",3)
                            intent.putExtra("isSkip",true)
                            context?.startActivity(intent)

                        }

                    }

                    // These three codes cause no side effect; the result is still returned.
                    1010110,1010109,1010602->{

                    }
                    else -> {
                        // For any other code, a non-null message is logged and a null one causes
                        // no action.
                        it.msg?.let { msg ->
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg)

                            }
                        }
                    }
                }
            }
        }

    }
}
