/*
 * Fetches the first page of IPOs waiting to list for the fragment's market type and reacts to any
 * result code other than 1. The request is built as a JSON parameter object and sent through the
 * fragment's API service. Any failure except cancellation is turned into an HttpResult, so errors
 * go through the same code dispatch as server replies. Each handled code either logs, passes a
 * message to the main thread, or hands off to OpenLoginActivity or RedirectToMainActivity. The
 * result is returned unchanged.
 */
package fragment

import android.content.Context
import bean.HttpResult
import bean.IPOBean
import bean.PageListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.ApiService
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.CommonUtils
import utils.LogUtils

class FetchPageListCoroutine(private val context: Context?, private val fragment: IpoListFragment) {
    suspend operator fun invoke(): HttpResult<PageListBean<IPOBean>> {
        var result: HttpResult<PageListBean<IPOBean>> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val params = JSONObject()
            // Always requests page 1 with pageSize 100, so at most one fixed page of entries is
            // fetched per call.
            params["page"] = 1
            params["pageSize"] = 100
            params["marketType"] = fragment.marketType

            val api: ApiService = ApiClientFactory.getApi(fragment.getMContext())
            api.getWaitListedIpos(params)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e)
                .also { LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message) }
        }
        // code 1 means success
        if (result.code != 1) {
            when (result.code) {
                500 -> {
                    withContext(Dispatchers.Main) {
                        CommonUtils.logDebug("server error")
                    }
                }

                400 -> withContext(Dispatchers.Main) { ParamErrorToast() }
                4000 -> {
                    // A missing networkStatus key defaults to 1, so the 4000 message is passed on
                    // unless another value was stored.
                    val status = Hawk.get("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) {
                            CommonUtils.logDebug(result.msg)
                        }
                    }
                }

                504 -> {
                    LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                }

                4001 -> {
                    LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.warn("IO异常")
                }

                401 -> withContext(Dispatchers.Main) {
                    OpenLoginActivity(context, result)()
                }

                402 -> withContext(Dispatchers.Main) {
                    RedirectToMainActivity(context)()
                }

                1100201 -> withContext(Dispatchers.Main) {
                    LogoutRedirect(result, context)
                }

                6 -> {
                    LogUtils.warn("---->数据拉取失败")
                }

                else -> {
                    // These three codes get no message. Any other unmatched code with a non-null
                    // msg sends it to CommonUtils.logDebug on the main thread.
                    if (result.code != 1010110 && result.code != 1010109 && result.code != 1010602) {
                        result.msg?.let {
                            withContext(Dispatchers.Main) {
                                CommonUtils.logDebug(it)
                            }
                        }
                    }
                }


            }
        }
        return result
    }
}
