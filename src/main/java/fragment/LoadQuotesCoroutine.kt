/*
 * Fetches quotes for the given stocks and routes the outcome to the fragment. The request and any
 * error handling run on Dispatchers.Default, and each toast or redirect hops to Dispatchers.Main.
 * Afterwards, code 1 fills QuoteCache and refreshes the fragment's list. Any other code runs
 * LoadStatusLambda on the main thread.
 */
package fragment

import app.QuoteCache
import bean.HttpResult
import bean.PageMapBean
import bean.QuoteBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.AppLog
import utils.StockKeyBuilder
import utils.ToastUtil

/**
 * 拉取行情：请求失败时按错误码提示，成功后写入行情缓存并在主线程刷新列表，否则在主线程更新状态。
 */
internal suspend fun loadQuotesCoroutine(stocks: List<StockBaseBean>, fragment: MarketOverviewFragment2) {
    // The request body holds the instrument list built from the stocks, plus a fixed format of 1.
    val params: JSONObject = JSONObject()
    params.put("instruments", StockKeyBuilder.buildInstrumentList(stocks))
    params.put("format", 1)
    val context = fragment.getMContext()
    val result: HttpResult<PageMapBean<Map<String, QuoteBean>>> = withContext(Dispatchers.Default) {
        // Any Throwable other than cancellation becomes a failed result, so the code switch below
        // still runs instead of the exception escaping.
        val response: HttpResult<PageMapBean<Map<String, QuoteBean>>> = try {
            AppLog.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiByIndex(context, 0).getSecurityQuoteList(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, rather than being turned into
            // a failed result.
            throw e
        } catch (e: Throwable) {
            // 请求异常时构造一个表示失败的结果
            val failed: HttpResult<PageMapBean<Map<String, QuoteBean>>> = HttpException.build(context, e)
            AppLog.log("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            failed
        }
        // Code 1 skips the error switch entirely.
        if (response.code == 1) {
            return@withContext response
        }
        when (response.code) {
            6 -> AppLog.error("---->数据拉取失败")
            500 -> withContext(Dispatchers.Main) {
                ToastUtil.show("server error")
            }
            504 -> AppLog.debug("TradeFragment,断网中，没有网络缓存")
            1100201 -> withContext(Dispatchers.Main) {
                trsLogout(response, context)
            }
            400 -> withContext(Dispatchers.Main) {
                ToastUtil.show("param error")
            }
            401 -> withContext(Dispatchers.Main) {
                LoginRedirect(context, response)
            }
            402 -> withContext(Dispatchers.Main) {
                MainRedirect(context)
            }
            4000 -> {
                // A missing key reads as the default 1, so the toast also shows when no status was
                // ever saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if (networkStatus == 1) {
                    withContext(Dispatchers.Main) {
                        ToastUtil.show(response.msg)
                    }
                }
            }
            4001 -> AppLog.debug("TradeFragment,网络连接超时或者网络连接不可达")
            4002 -> AppLog.error("IO异常")
            else -> if (response.code != 1010110 && response.code != 1010109 && response.code != 1010602) {
                val msg = response.msg
                if (msg != null) {
                    withContext(Dispatchers.Main) {
                        ToastUtil.show(msg)
                    }
                }
            }
        }
        // The failed response is returned unchanged, so the caller sees its non-1 code.
        response
    }
    // On success with null data or a null list, nothing happens: there is no cache write, no
    // refresh and no status update.
    if (result.code == 1) {
        val data = result.data
        if (data != null) {
            val list = data.list
            if (list != null) {
                QuoteCache.putAll4(list)
                withContext(Dispatchers.Main) {
                    fragment.refreshList(stocks)
                }
            }
        }
    } else {
        withContext(Dispatchers.Main) {
            // LoadStatusLambda is built and invoked at once, for every non-1 code.
            LoadStatusLambda(fragment)()
        }
    }
}
