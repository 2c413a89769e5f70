package fragment

import android.annotation.SuppressLint

import bean.AddOptionBean
import bean.HttpResult

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import com.meldatro.R

import http.ApiClientFactory
import http.HttpException

import app.UserCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import popWindow.KLineMinPopWindow

import utils.CommonUtils
import utils.LogUtils

class StockDetailFragment {
  /**
   * description: 关注股票
   */
  class SecurityOptionFetcher(
      private val symbol: String,
      private val market: String,
      private val securityType: String,
      private val fragment: fragment.StockDetailFragment
  ) {
    /**
     * 这里是在协程中进行网络请求，而网络请求的结果会在异步线程中处理
     * 之后再切换到主线程中显示UI
     * 可能会有异常 需要进行网络请求异常处理
     */
    suspend fun fetch() {
      var params = JSONObject()
      params.put("symbol", symbol)
      params.put("market", market)
      params.put("securityType", securityType)
      val context = fragment.requireContext()
      // switch the thread to io
      var result = withContext(Dispatchers.IO) {
        val dealResult: HttpResult<AddOptionBean> = try {
          LogUtils.debug("TradeFragment,43 apiCall call()===============")
          ApiClientFactory.getApi(fragment.requireContext()).insertOptional(params)
        } catch (exception: Throwable) {
          // Any throwable is turned into an HttpResult, so nothing thrown escapes the IO block and
          // the code switch always runs.
          val mExceptionHttpResult = HttpException.ExceptionResultBuilder.build(context, exception)
          LogUtils.warn("ApiCaller", " ExceptionHttpResult.build=" + exception.message)
          mExceptionHttpResult
        }
        // Every code, including success 1 and the ones only logged, still reaches
        // applyOptionCoroutine below with the same result.
        when (dealResult.code) {
          1 -> { //get the data
          }
          4000 -> {
            // If networkStatus was never stored, the default 1 lets the message show.
            val status = Hawk.get("networkStatus", 1)
            if (status != null && status == 1) {
              withContext(Dispatchers.Main) {
                CommonUtils.logDebug(dealResult.msg)
              }
            }
          }
          504 -> {//没有网络
            //对于当前页面直接返回错误
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
          }
          6 -> { //http请求错误
            LogUtils.error("---->数据拉取失败")
          }
          401 -> {
            withContext(Dispatchers.Main) {
              loginRedirectCoroutine(context, dealResult)
            }
          }
          402 -> {
            withContext(Dispatchers.Main) {
              logoutMainCoroutine(context)
            }
          }
          400 -> withContext(Dispatchers.Main) {
            paramErrorCoroutine()
          }
          500 -> withContext(Dispatchers.Main) {
            serverErrorCoroutine()
          }
          1100201 -> withContext(Dispatchers.Main) {
            trsLogoutCoroutine(dealResult, context)
          }
          4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
          4002 -> LogUtils.error("IO异常")
          else -> if (dealResult.code != 1010110
              && dealResult.code != 1010109
              && dealResult.code != 1010602
          ) {
            dealResult.msg?.let {
              withContext(Dispatchers.Main) {
                CommonUtils.logDebug(it)
              }
            }
          }
        }
        dealResult

      }
      // back to main thread
      withContext(Dispatchers.Main) {
        applyOptionCoroutine(fragment, result)
      }

    }

  }

  /**
   * description: 切换K线周期
   */
  class IntervalSelectListener(private val fragment: StockDetailFragment) :
      KLineMinPopWindow.OnPeriodSelectListener {
    @SuppressLint("SetTextI18n")
    override fun confirm(value: Int) {
      // Saved before the type check, so the choice is kept even when the last tab is not a K-line
      // chart.
      UserCache.saveDetailKlineMin(value)
      // Only the last tab is changed, and only when it is a KLineFragment; an empty list gives
      // index -1, so at least one entry is needed.
      var position = fragment.fundsDistData.lastIndex
      var fragmentTemp = fragment.fundsDistData[position]
      if (fragmentTemp is KLineFragment) {
        fragment.binding.queueList.getTitleView(position)
            .text =
            value.toString() + CommonUtils.getString(fragment.requireContext(), R.string.Xd)
        // 分钟数对应的K线周期类型
        val period: Int
        // Only 5, 15, 30 and 60 have their own period; any other value, such as 10 or 0, falls
        // back to 10.
        when (value) {
          5 -> period = 11
          15 -> period = 12
          30 -> period = 13
          60 -> period = 14
          else -> period = 10
        }
        fragmentTemp.setChartConfig(period, false)
      }
    }
  }
}
