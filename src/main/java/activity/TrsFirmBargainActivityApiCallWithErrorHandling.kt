/*
 * Fetches market status with the first API client and turns any failure other than cancellation
 * into an ordinary result. It then reacts to the result code by logging, showing a message on the
 * main thread, redirecting to login, logging out, or posting a counter logout event and returning
 * to MainActivity. The result is returned in every case, so callers must check its code. Because
 * invoke suspends and switches to Dispatchers.Main for UI work, it must run inside a coroutine.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.MarketStatusBean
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

/**
 * The context may be null. A null context only skips the MainActivity launch for code 1100201; the
 * other branches still pass it on. The params are forwarded unchanged to getMarketStatus.
 */
class ApiCallWithErrorHandling(private val context: Context?,private val activity: TrsFirmBargainActivity, private val params:JSONObject) {
     suspend fun invoke(): HttpResult<MarketStatusBean> {
            val result: HttpResult<MarketStatusBean> = try {
                LogUtils.print("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApiByIndex(activity, 0).getMarketStatus(params)
            } catch (th: CancellationException) {
                throw th
            } catch (th: Throwable) {
                // Any other throwable is wrapped by HttpException.build, so the code handling
                // below covers network failures as well.
                val build: HttpResult<MarketStatusBean> = HttpException.build(context, th)
                LogUtils.printTagged("ApiCaller", " ExceptionHttpResult.build=" + th.message)
                build
            }

            // Code 1 counts as success and skips all handling, so the result goes straight to the
            // return.
            if (result!!.code != 1) {
                when (result.code) {
                    6 -> LogUtils.printError("---->数据拉取失败")
                    400 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("param error")
                        }
                    }

                    401 -> {
                        withContext(Dispatchers.Main){
                            RedirectToLogin(context, result)
                        }
                    }

                    402 -> {
                        withContext(Dispatchers.Main){
                            LogoutToMain(context)
                        }
                    }

                    500 -> {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug("server error")
                        }
                    }

                    504->{
                        LogUtils.print("TradeFragment,断网中，没有网络缓存")
                    }

                    4000 -> {
                     // The default of 1 means the message is shown even when "networkStatus" has
                     // never been stored.
                     val netError = Hawk.get("networkStatus",1)
                        if (netError!=null && netError==1) {

                            withContext(Dispatchers.Main){
                                CommonUtils.logDebug(result.msg)
                            }
                        }

                    }

                    4001 -> {
                        LogUtils.print("TradeFragment,网络连接超时或者网络连接不可达")
                    }

                    4002 -> {
                        LogUtils.printError("IO异常")
                    }

                    // Shows the server message, posts a logout event for the current trade ID,
                    // then reopens MainActivity with type 3 and isSkip true.
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            val msg = result.msg
                            if (msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(msg)
                                }
                            }
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            if (context != null) {
                                val intent = Intent(context, MainActivity::class.java)
                                intent.putExtra("type", 3)
                                intent.putExtra("isSkip", true)
                                context.startActivity(intent)
                            }
                        }
                    }
                    // These three codes are silently ignored, with no message shown.
                    1010110,1010109,1010602->{
                        // 不提示errMsg
                    }
                    else -> {
                        val msg2 = result.msg
                        if (msg2 != null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(msg2)
                            }
                        }
                    }
                }
            }
            return result
        }
}
