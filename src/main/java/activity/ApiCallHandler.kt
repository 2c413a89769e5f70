/*
 * Sends a two-factor code request for a login screen and turns every outcome into an HttpResult
 * that the caller always gets back. A thrown error other than cancellation becomes a result
 * through HttpException.build, so failures and server replies go through the same code switch.
 * Code 1 returns at once; other codes only add side effects, such as logging, redirects or a
 * logout, before the same result is returned.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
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

suspend fun ApiCallHandler(context: Context,
                     activity: LoginCounterActivity,
                     jsonParams: JSONObject): HttpResult<Any> {
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApiOrEncrypted(activity, true)
            api.sendTwoFactorCode(jsonParams)
        } catch (e: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop normally instead of the cancellation
            // being turned into an error result.
            throw e
        } catch (e: Throwable) {
            val http = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            http
        }

        // Every code except 1 falls through to the final return, so branches affect only logs and
        // navigation, not the value returned.
        when (result.code) {
            1 -> {
                return result
            }
            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> LogUtils.warn("IO异常")
            400 -> {
                // Work that may touch the UI is moved to the main dispatcher first.
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }
            401 -> {
                withContext(Dispatchers.Main) {
                    loginRedirector(context, result)
                }
            }
            402 -> {
                withContext(Dispatchers.Main) {
                    logoutRedirector(context)
                }
            }
            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }
            4000 -> {
                // A 4000 message is shown only when the stored networkStatus is 1, which is also
                // the default when nothing is stored.
                val networkStatus = Hawk.get<Int>("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }
            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }
            1010110, 1010109, 1010602 -> {
                // these codes show no message
            }
            1100201 -> {
                withContext(Dispatchers.Main) {

                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            errorToastMessage(it)
                        }
                    }
                    // The logout event carries the current trade id and is posted before
                    // MainActivity starts with type 3 and isSkip set.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    context?.startActivity(intent)
                }
            }
            else -> {
                // Unlisted codes log the server message only when it is non-null.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(it)
                    }
                }
            }
        }
        return result
    }
