/*
 * Fetches the plate list through the first API client and returns its HttpResult to the caller,
 * whether it succeeds or fails. Code 1 means success and returns at once. Each other code leads to
 * one reaction: a log line, a debug message on the main thread, a login or logout redirect, or,
 * for 1100201, a posted logout event and a jump to MainActivity. Unlisted codes that carry a
 * message fall to the else branch.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import bean.PageListBean
import bean.PlateNameBean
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

internal suspend fun FetchPlateList(
  context: Context?,
  activity: ConceptPlateActivity,
  params: JSONObject
): HttpResult<PageListBean<PlateNameBean>> {
  // A thrown call other than cancellation becomes an HttpResult via HttpException.build, so request failures never
  // escape as exceptions.
  val httpResult =
      try {
        LogUtils.debug("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(activity, 0).getPlateList(params)
      } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine still stops; the broad Throwable
        // catch below would otherwise swallow it.
        throw e
      } catch (e: Throwable) {
        HttpException.build(context, e).also {
          LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        }
      }
  val code = httpResult.code
  // Success returns before the when block, so it triggers none of the reactions below.
  if (httpResult.code == 1) {
    return httpResult
  }
  val errMsg = httpResult.msg
  when (code) {
    500 -> {
      withContext(Dispatchers.Main) { CommonUtils.logDebug("server error") }
    }
    400 -> {
      withContext(Dispatchers.Main) { CommonUtils.logDebug("param error") }
    }
    401 -> {
      // Redirects run on Dispatchers.Main; the 401 path passes the whole result, the 402 path only
      // the context.
      withContext(Dispatchers.Main) { LoginRedirectCoroutine(context, httpResult) }
    }
    402 -> {
      withContext(Dispatchers.Main) { LogoutRedirectCoroutine(context) }
    }
    6 -> {
      LogUtils.warn("---->数据拉取失败")
    }
    1100201 -> {
      withContext(Dispatchers.Main) {
        errMsg?.also { withContext(Dispatchers.Main) { CommonUtils.logDebug(it) } }
        EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
        // With a null context the logout event is still posted, but no screen is opened.
        if (context != null) {
          val intent = Intent(context, MainActivity::class.java).apply {
            putExtra("type", 3)
            putExtra("isSkip", true)
          }
          context.startActivity(intent)
        }
      }
    }
    1010110, 1010109, 1010602 -> {
      // no message is shown for these codes
    }
    504 -> {
      LogUtils.debug("TradeFragment,断网中，没有网络缓存")
    }
    4000 -> {
      val networkStatus: Int? = Hawk.get("networkStatus", 1)
      // The message shows only when the stored networkStatus is 1; a missing key defaults to 1, so
      // it shows then too.
      if (networkStatus == 1) {
        withContext(Dispatchers.Main) { CommonUtils.logDebug(errMsg) }
      }
    }
    4001 -> {
      LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
    }
    4002 -> {
      // io异常
      LogUtils.warn("IO异常")
    }
    else -> {
      errMsg?.also { withContext(Dispatchers.Main) { CommonUtils.logDebug(errMsg) } }
    }
  }
  return httpResult
}
