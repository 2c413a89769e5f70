/*
 * Deletes one optional entry on the server for an OptionLandActivity and, when the server reports
 * success, removes it from the screen. The request and the handling of its result code run on the
 * IO dispatcher, hopping to the main thread for every UI step. A thrown error becomes an error
 * result through HttpException.build, and each failure code chooses a log line, a shown message, a
 * redirect or a counter logout. Only code 1 reaches the final removal.
 */
package activity

import android.content.Intent
import app.UserCache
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

internal suspend fun OptionLandActivity.requestDeleteOptional(option: String) {
    val params = JSONObject()
    params.put("id", option)
    // b holds the result once its code has been handled, so the check below sees either the server
    // result or the error built from an exception.
    val b = withContext(Dispatchers.IO) {
        // Any Throwable other than cancellation from the call is turned into an error result, so failures take the same
        // code switch instead of propagating to the caller.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")

            ApiClientFactory.getApi(this@requestDeleteOptional).deleteOptional(params)

        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine stops the call rather than being handled
            // as a failed request.
            throw e
        } catch (e: Throwable) {
            val errorResult = HttpException.build(this@requestDeleteOptional, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            errorResult
        }
        // Success skips the code switch and goes straight to the removal below.
        if (result.code == 1) {
            return@withContext result
        }
        when (result.code) {
            4002 -> {
                LogUtils.warn("IO异常")
            }

            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("server error")
                }
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug("param error")
                }
            }

            4000 -> {
                // When no "networkStatus" has been stored, Hawk returns the default 1, so the
                // message is shown.
                val netWorkStatus = Hawk.get("networkStatus", 1)
                if (netWorkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug(result.msg)
                    }
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    // The whole result is passed to redirectToLoginTask, which runs on the main
                    // thread.
                    redirectToLoginTask(this@requestDeleteOptional, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    redirectToMainTask(this@requestDeleteOptional)
                }

            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    // A null msg only skips the message; the logout event and the navigation still
                    // happen.
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                    // Carries the trade id that UserCache holds at this moment.
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))

                    // Back to the main screen to log in to the counter again
                    val intent = Intent(this@requestDeleteOptional, MainActivity::class.java)
                    intent.putExtra("type", 3)
                    intent.putExtra("isSkip", true)
                    startActivity(intent)
                }
            }

            else -> {
                // Every other code shows the server message, except these three
                if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                    result.msg?.let { msg ->
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }
            }

        }
        result
    }
    // Any code other than 1 ends here and leaves the list unchanged. For example, a 401 redirects
    // to login but keeps the item.
    if (b.code != 1) {
        return
    }

    withContext(Dispatchers.Main) {
        // The same option string that was sent as "id" is removed locally.
        removeOptionalItem(this@requestDeleteOptional, option)
    }

}
