/*
 * Fetches the warrant filter list and reacts to its result code before returning the response. Any
 * failure other than cancellation becomes an error result through HttpException.build, so the
 * caller gets an HttpResult and not an exception. Each code then leads to one side effect:
 * logging, a login or logout flow, or a toast followed by a trading-account logout event and
 * navigation home. UI-facing work is switched onto the main dispatcher.
 */
package activity

import android.content.Intent
import app.UserCache
import bean.FilterListBean
import bean.HttpResult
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

suspend fun WarrantsCenterActivity.loadWarrantFilters(): HttpResult<FilterListBean> {
    val response = try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(this, 0).getWarrantFilters()
    } catch (t: CancellationException) {
        // Rethrown so that coroutine cancellation still propagates and is not turned into an error
        // result that the code checks below would then act on.
        throw t
    } catch (t: Throwable) {
        val error = HttpException.build(this, t)
        LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${t.message}")
        error

    }

    when (response.code) {
        1 -> {}
        6 -> {
            //数据拉取失败
            LogUtils.warn("---->数据拉取失败")
        }
        //服务端异常
        500 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("server error")
            }
        }

        //参数异常
        400 -> {
            withContext(Dispatchers.Main) {
                CommonUtils.logDebug("param error")
            }
        }

        401 -> {
            withContext(Dispatchers.Main) {
                openLoginCoroutine(this@loadWarrantFilters, response)
            }
        }

        402 -> {
            withContext(Dispatchers.Main) {
                logoutRestartCoroutine(this@loadWarrantFilters)
            }
        }

        //提示后退出交易账户并回到首页
        1100201 -> {
            withContext(Dispatchers.Main) {
                response.msg?.let { withContext(Dispatchers.Main) { showToastMessageCoroutine(it) } }
                EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                // Started only after the logout event for the current trading id has been posted,
                // with extras type = 3 and isSkip = true.
                startActivity(Intent(this@loadWarrantFilters, MainActivity::class.java).apply {
                    putExtra("type", 3)
                    putExtra("isSkip", true)
                })

            }
        }

        //网络连接超时或者网络连接不可达
        4001 -> {
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }

        //IO异常
        4002 -> {
            LogUtils.warn("IO异常")
        }

        //断网中，没有网络缓存
        504 -> {
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }

        //这些业务码不做提示
        1010109, 1010110, 1010602 -> {
        }

        4000 -> {
            // Defaults to 1 when nothing is stored, so code 4000 is logged unless a different
            // status was saved; a stored 0 keeps this branch silent.
            val networkStatus = Hawk.get<Int>("networkStatus",1)
            if (networkStatus == 1){
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(response.msg)
                }
            }
        }
        else -> {
            // Other codes are logged only when they carry a message; a null msg does nothing.
            response.msg?.let { msg ->
                withContext(Dispatchers.Main) {
                    CommonUtils.logDebug(msg)
                }
            }
        }
    }
    // Returned whatever its code, so callers must check code themselves.
    return response
}
