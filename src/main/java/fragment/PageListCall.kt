/*
 * Fetches the IPO list for the fragment's market type and handles failures by result code. Any
 * thrown error other than cancellation is turned into an HttpResult by HttpException.build, so
 * callers always get a result back. Cancellation is rethrown so that coroutine cancellation still
 * works. Any code other than 1 then picks a reaction, and UI work is switched to the main thread.
 */
package fragment

import android.content.Context

import bean.HttpResult
import bean.IPOBean
import bean.PageListBean

import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk

import http.ApiClientFactory
import http.HttpException

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import utils.CommonUtils
import utils.LogUtils

/**
 * 新股列表接口
 */
class PageListCall(private val context:Context,private val fragment:IpoListFragment) {
    suspend fun invoke(): HttpResult<PageListBean<IPOBean>> {
        val result: HttpResult<PageListBean<IPOBean>> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val param = JSONObject()
            // Only the first page of up to 100 entries is requested, and no later pages are
            // fetched.
            param["page"] = 1
            param["pageSize"] = 100
            param["marketType"] = fragment.marketType

            ApiClientFactory.getApi(fragment.getMContext()).getIpoList(param)
        } catch (e: CancellationException) {
            // Rethrown before the Throwable catch, which would otherwise swallow cancellation.
            throw e
        } catch (e: Throwable) {
            val result = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=${e.message}")
            result
        }
        // Code 1 counts as success and skips all handling.
        if (result.code != 1) {
            when (result.code) {
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }
                400 -> {
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()
                    }
                }
                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context, result)
                    }
                }
                402 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirect(context)
                    }
                }
                6 -> {
                    // 数据拉取失败
                    LogUtils.warn("---->数据拉取失败")
                }
                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }
                1100201 -> {
                    // 显示消息后登出并回到主页
                    withContext(Dispatchers.Main) {
                        // Runs the whole logout sequence on the main thread, including the event
                        // post and the activity start.
                        LogoutWithMessage(result, context)
                    }
                }

                4000 -> {
                    // Defaults to 1 when nothing is stored, so the message shows unless another
                    // status was saved.
                    val networkStatus: Int? = Hawk.get<Int>("networkStatus", 1)
                    if(networkStatus == 1){
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(result.msg)
                        }
                    }
                }
                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4002 -> {
                    LogUtils.warn("IO异常")
                }
                else -> {
                    // These three codes skip the message, and any other code falls through to show
                    // result.msg.
                    if (result.code == 1010110 
                        || result.code == 1010109 
                        || result.code == 1010602) {
                            // 这些错误码不提示消息
                    } else {
                        // A null message returns the same result early, just as reaching the final
                        // return would.
                        val msg = result.msg ?: return result
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(msg)
                        }
                    }
                }
            }
        }
        return result
    }
}
