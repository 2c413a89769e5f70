/*
 * Runs one SMS-code check request for an SMSCodeActivity and turns the code in the resulting
 * HttpResult into side effects. The constructor stores the context, activity and params, and
 * invoke must then be called from a coroutine. invoke sends params through the client from
 * getApiOrEncrypted and turns any failure other than cancellation into an HttpResult with
 * HttpException.build. Code 1 returns at once. Other codes log, show a debug message on the main
 * thread, post a logout event, or start LoginActivity or MainActivity, and then the same result is
 * returned.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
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

public class ApiCallCoroutine2 {
    /**
     * The constructor always sets activity and params, so the !! uses in invoke hold for any
     * instance it builds. context may be null, and every navigation step is skipped in that case.
     */
    private var activity: SMSCodeActivity? = null
    private var params: JSONObject? = null
    private var context: Context? = null

    constructor(context: Context?, activity: SMSCodeActivity, params: JSONObject) {
        this.activity = activity
        this.params = params
        this.context = context
    }

    suspend public fun invoke(): HttpResult<Any?> {
        var b: HttpResult<Any?>? = null
                b = try {
                    LogUtils.info("TradeFragment,43 apiCall call()===============")
                    // The second argument is passed as true on every call. The call needs both the
                    // activity and the params taken by the constructor.
                    ApiClientFactory.getApiOrEncrypted(activity!!, true).checkMobileSms(params!!)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown before the general Throwable branch. Without this,
                    // a cancelled coroutine would be swallowed and reported as an ordinary error
                    // result.
                    throw e
                } catch (e: Throwable) {
                    // Any Throwable other than cancellation from the call becomes an HttpResult here, so invoke throws
                    // only if build returns null.
                    val httpResult: HttpResult<Any?> = HttpException.build(context, e)!!
                    LogUtils.logWithTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
                    httpResult
                }
                // b is non-null here because both the try and the catch assign it. Codes are
                // checked in a fixed order, and only code 1 leaves early.
                if (b!!.code == 1) {
                    return b
                } else if (b!!.code == 6) {
                    LogUtils.error("---->数据拉取失败")
                } else if (b!!.code == 500) {
                    // withContext moves just this block onto the main dispatcher. The coroutine
                    // then resumes on its previous dispatcher.
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                } else if (b!!.code == 504) {
                    LogUtils.info("TradeFragment,断网中，没有网络缓存")
                } else if (b!!.code == 1100201) {
                    withContext(Dispatchers.Main) {
                        if(b!!.msg!=null) {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(b!!.msg)
                            }
                        }
                        // The logout event carries the current trade id from UserCache.
                        // MainActivity is then opened with type 3 and isSkip true, which are the
                        // same extras the 402 branch sends.
                        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                        context?.let {
                            val intent = Intent(it,MainActivity::class.java)
                            intent.putExtra("type",3)
                            intent.putExtra("isSkip",true)
                            it.startActivity(intent)
                        }
                    }
                } else {
                    when (b!!.code) {
                        400 -> {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug("param error")
                            }
                        }
                        401 -> {
                            withContext(Dispatchers.Main) {
                                val currentContext = context
                                if (currentContext != null) {
                                    val intent = Intent(currentContext, LoginActivity::class.java)
                                    val bundle = Bundle()
                                    // Inside this branch the bundled code is always 401.
                                    bundle.putInt("code", b!!.code)
                                    intent.putExtras(bundle)
                                    currentContext.startActivity(intent)
                                }
                            }
                        }
                        402 -> {
                            withContext(Dispatchers.Main) {
                                // Unlike the 1100201 branch, this event carries no trade id.
                                EventBus.getDefault().post(CounterLogoutEvent())
                                context?.let {
                                    val intent = Intent(it, MainActivity::class.java)
                                    intent.putExtra("type", 3)
                                    intent.putExtra("isSkip",true)
                                    it.startActivity(intent)
                                }
                            }
                        }
                        4000 -> {
                            // When nothing is stored under networkStatus, the default is 1, so the
                            // message is shown. A stored value of 0 suppresses it.
                            val networkResult: Int? = Hawk.get("networkStatus", 1)
                            if (networkResult != null && networkResult?.toInt() == 1) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(b!!.msg)
                                }
                            }
                        }
                        4001 -> {
                            LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                        }
                        4002 -> {
                            LogUtils.error("IO异常")
                        }
                        else -> if (b!!.code == 1010110 || b!!.code == 1010109 || b!!.code == 1010602) {
                            // no message is shown for these codes
                        } else {
                            // Any remaining code with a non-null msg shows that msg. For example,
                            // code 300 with msg "x" shows "x", while a null msg shows nothing.
                            if (b!!.msg != null) {
                                withContext(Dispatchers.Main) {
                                    CommonUtils.logDebug(b!!.msg)
                                }
                            }
                        }
                    }
                }
        // Every non-1 code reaches this point after its side effects, so callers still have to
        // check the returned code themselves.
        return b!!
    }

}
