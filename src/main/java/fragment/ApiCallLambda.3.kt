/*
 * Fetches the index symbol list through the API client and turns any failure other than
 * cancellation into an error result. It then reacts to the result code, switching to the main
 * thread for every UI reaction, and returns the same result unchanged.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.PageListBean
import bean.StockBaseBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class ApiCallLambda(
    private val context: Context,
    private val fragment: MarketOverviewFragment2,
    private val params: JSONObject
) {
    suspend fun invoke(): HttpResult<PageListBean<StockBaseBean>> {
        val result: HttpResult<PageListBean<StockBaseBean>> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(fragment.mContext).getIndexSymbolList(params)
        } catch (throwable: CancellationException) {
            throw throwable
        } catch (throwable: Throwable) {
            // Any other throwable becomes an HttpResult through HttpException.build, so failures
            // also flow through the code switch below.
            HttpException.build(context, throwable).also {
                LogUtils.debugWithTag("ApiCaller", " ExceptionHttpResult.build=" + throwable.message)
            }
        }

        when (result.code) {
            1 -> {
                //返回正常
            }

            400 -> {
                // 请求错误的参数或数据
                withContext(Dispatchers.Main) { ParamErrorLambda().invoke() }
            }

            401 -> withContext(Dispatchers.Main) {
                // 未登录
                LaunchLoginLambda(context, result).invoke()
            }

            402 -> withContext(Dispatchers.Main) {
                LogoutLambda(context).invoke()
            }

            500 -> //服务器错误
                withContext(Dispatchers.Main) { ServerErrorLambda().invoke() }

            504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")

            4000 -> {
                // Defaults to 1 when nothing is stored, so the message is logged unless some other
                // status value has been saved.
                val status = Hawk.get<Int>("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        ShowResultMsgLambda(result).invoke()
                    }
                }
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                // IO 错误
                LogUtils.error("IO异常")
            }

            6 -> LogUtils.error("---->数据拉取失败")
            1100201 -> {
                withContext(Dispatchers.Main) {
                    TrsLogoutLambda(result, context).invoke()
                }
            }

            // These three codes get no reaction, not even the generic message from the else
            // branch.
            1010110, 1010109, 1010602 -> {}

            //其他错误信息返回提示
            else -> result.msg?.let {
                // Only reached with a non-null msg; a null msg shows nothing.
                withContext(Dispatchers.Main) { ShowMessageLambda(it).invoke() }
            }
        }
        // The result is returned whatever its code, so callers must still check it themselves.
        return result
    }
}
