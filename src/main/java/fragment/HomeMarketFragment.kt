package fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle

import activity.LoginActivity
import activity.MainActivity

import bean.BannerListBean
import bean.HttpResult
import bean.PageListBean
import bean.PlateBean
import bean.QuoteBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent

import http.ApiClientFactory
import http.ExceptionHttpResult

import app.UserCache

import utils.CommonUtils
import utils.LogUtils

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Loads the quote list of one plate and refreshes its row on success. */
private class PlateListLoader(
  private val index: Int,
  private val market: String,
  private val plates: List<PlateBean>,
  private val fragment: HomeMarketFragment
) {
  suspend operator fun invoke() {
    // Staggers the plate requests by 20 ms per row, so row 3 starts after 60 ms.
    delay(20L * index)
    val params = JSONObject()
    params.put("market", market)
    // Falls back to "1" when the plate has no quote or the quote has no leadUp.
    val securityType = plates[index].plateQuote?.leadUp?.securityType ?: "1"
    params.put("securityType", securityType)
    val plateId = plates[index].code ?: ""
    params.put("plateId", plateId)
    params.put("plateType", 2)
    params.put("field", "")
    params.put("order", "")
    params.put("page", 1)
    // Only the first page of five quotes is requested for each plate.
    params.put("pageSize", 5)
    // Taken once, before leaving the caller's dispatcher, and reused for the error result and the
    // redirects.
    val context = HomeMarketFragment.getHostContext(fragment)
    val result: HttpResult<PageListBean<QuoteBean>> = withContext(Dispatchers.Default) {
      // Any failure of the request is turned into an error result instead of being thrown.
      val callResult: HttpResult<PageListBean<QuoteBean>> = try {
        LogUtils.d("TradeFragment,43 apiCall call()===============")
        ApiClientFactory.getApiByIndex(HomeMarketFragment.getHostContext(fragment), 0).getPlateInfo(params)
      } catch (e: Throwable) {
        val failure: HttpResult<PageListBean<QuoteBean>> = ExceptionHttpResult.build(context, e)
        LogUtils.logTag("ApiCaller", " ExceptionHttpResult.build=" + e.message)
        failure
      }
      // Code 1 is success; every other code is routed below and still returned.
      if (callResult.code != 1) {
        when (val code = callResult.code) {
          6 -> LogUtils.e("---->\u6570\u636e\u62c9\u53d6\u5931\u8d25")
          500 -> withContext(Dispatchers.Main) { }
          504 -> LogUtils.d("TradeFragment,\u65ad\u7f51\u4e2d\uff0c\u6ca1\u6709\u7f51\u7edc\u7f13\u5b58")
          1100201 -> withContext(Dispatchers.Main) { LogoutRedirectLambda(callResult, context)() }
          400 -> withContext(Dispatchers.Main) { }
          401 -> withContext(Dispatchers.Main) { LoginRedirectLambda(context, callResult)() }
          402 -> withContext(Dispatchers.Main) { MainRedirectLambda(context)() }
          4000 -> {
            // An absent key reads as 1, so the message is logged unless a status other than 1 was
            // stored.
            val networkStatus: Int? = Hawk.get("networkStatus", 1)
            if (networkStatus == 1) {
              withContext(Dispatchers.Main) {
                callResult.msg?.let { CommonUtils.logDebug(it) }
              }
            }
          }
          4001 -> LogUtils.d("TradeFragment,\u7f51\u7edc\u8fde\u63a5\u8d85\u65f6\u6216\u8005\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u8fbe")
          4002 -> LogUtils.e("IO\u5f02\u5e38")
          else -> if (code != 1010110 && code != 1010109 && code != 1010602) {
            callResult.msg?.let { message ->
              withContext(Dispatchers.Main) { CommonUtils.logDebug(message) }
            }
          }
        }
      }
      callResult
    }
    // Only a successful result replaces the rows; a failure leaves the previous list in place.
    if (result.code == 1) {
      // A result without data clears the list to null.
      plates[index].list = result.data?.list
      withContext(Dispatchers.Main) { HomeMarketFragment.handleAdapterRefresh(fragment, index) }
    }
  }
}

/** Applies banner data on the main dispatcher. */
private class BannerUpdateLambda(private val result: HttpResult<BannerListBean>, private val fragment: HomeMarketFragment) {
  suspend operator fun invoke() {
    // Leaves the current banners unchanged when the data or its list is null.
    val dataList = result.data?.list ?: return
    HomeMarketFragment.getBinding(fragment).bannerView.setBanners(dataList)
  }
}

/** Launches LoginActivity with the result code. */
private class LoginRedirectLambda(
  private val context: Context?,
  private val result: HttpResult<*>
) {
  suspend operator fun invoke() {
    context?.let {
      val intent = Intent(it, LoginActivity::class.java)
      val bundle = Bundle()
      bundle.putInt("code", result.code)
      intent.putExtras(bundle)
      it.startActivity(intent)
    }
  }
}

/** Posts a counter logout event and opens MainActivity. */
private class MainRedirectLambda(private val context: Context?) {
  suspend operator fun invoke() {
    // The event is posted before navigation, whatever the context is.
    EventBus.getDefault().post(CounterLogoutEvent())
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
  }
}

/** Shows the result message, posts a logout event and opens MainActivity. */
private class LogoutRedirectLambda(
  private val result: HttpResult<*>,
  private val context: Context?
) {
  suspend operator fun invoke() {
    result.msg?.let { message ->
      withContext(Dispatchers.Main) {
        CommonUtils.logDebug(message)
      }
    }
    // The message is handled first, then the logout event carries the current trade id, then
    // MainActivity opens.
    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
    val intent = Intent(context, MainActivity::class.java)
    intent.putExtra("type", 3)
    intent.putExtra("isSkip", true)
    context?.startActivity(intent)
  }
}
