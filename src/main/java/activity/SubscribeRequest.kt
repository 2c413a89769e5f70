/*
 * Fetches the asset list for an IPO's currency on the IO dispatcher and, when the response code is
 * 1, passes it to IPOSubscribeActivityAssetLoader on the main thread. Every other code goes
 * through a when block. Codes 401, 1100201 and 402 go to the login or logout redirects in this
 * package, and 500, 400 and 4000 call display actions. Some codes are only logged, and the rest
 * show the response message. Each UI-facing call switches to Dispatchers.Main from inside the IO
 * block.
 */
package activity

import bean.AssetListBean
import bean.HttpResult
import bean.IPOBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun IPOSubscribeActivity.SubscribeRequest(
    bean: IPOBean,
    activity: IPOSubscribeActivity
) {
    // The request body carries only the currency of the IPO being subscribed.
    val params = JSONObject()
    params.put("currency", bean.currency)
    val result: HttpResult<AssetListBean> = withContext(Dispatchers.IO) {
        // Any thrown error other than cancellation becomes an HttpResult, so the code dispatch below always runs and
        // nothing propagates to the caller.
        val httpResult: HttpResult<AssetListBean> = try {
            LogUtils.info("TradeFragment,43 apiCall call()===============")
            val result = ApiClientFactory.getApi(activity).getAssetList(params)
            result
        } catch (ex: CancellationException) {
            // Rethrowing cancellation lets the coroutine stop instead of turning cancellation into
            // an error result.
            throw ex
        } catch (ex: Throwable) {
            // HttpException.build turns the thrown error into a result, and its code then drives
            // the when block below.
            val httpResult = HttpException.build(activity, ex)
            LogUtils.errorWithTag("ApiCaller", " ExceptionHttpResult.build=" + ex.message)
            httpResult
        }
        // Code 1 is treated as success and bypasses every branch below.
        if (httpResult.code != 1) {
            when (httpResult.code) {
                401 -> {
                    withContext(Dispatchers.Main) {
                        LoginRedirect(activity, httpResult)
                    }
                    return@withContext httpResult
                }

                // Codes 1100201 and 402 both open MainActivity but post different logout events.
                1100201 -> {
                    withContext(Dispatchers.Main) {
                        LogoutAndRedirect(httpResult, activity)
                    }
                    return@withContext httpResult
                }

                402 -> {
                    withContext(Dispatchers.Main) {
                        LogoutRedirect(activity)
                    }
                    return@withContext httpResult
                }

                500 -> {
                    withContext(Dispatchers.Main) {
                        ShowServerErrorAction()
                    }
                    return@withContext httpResult
                }

                400 -> {
                    withContext(Dispatchers.Main) {
                        ShowParamErrorAction()
                    }
                    return@withContext httpResult
                }

                504 -> {
                    LogUtils.info("TradeFragment,断网中，没有网络缓存")
                }

                4001 -> {
                    LogUtils.info("TradeFragment,网络连接超时或者网络连接不可达")
                }

                4002 -> {
                    LogUtils.error("IO异常")
                }

                4000 -> {
                    // Only surfaced while the stored network status is 1
                    val status: Int? = Hawk.get("networkStatus", 1)
                    if (status == 1) {
                        withContext(Dispatchers.Main) {
                            ShowResultMessageAction(httpResult)
                        }
                    }
                }

                6 -> {
                    LogUtils.error("---->数据拉取失败")
                }

                else -> {
                    // These codes are never shown as a message
                    if (httpResult.code != 1010110 &&
                        httpResult.code != 1010109 &&
                        httpResult.code != 1010602
                    ) {
                        val msg = httpResult.msg
                        // A null message for an unlisted code shows nothing.
                        if (msg != null) {
                            withContext(Dispatchers.Main) {
                                ShowMessageTextAction(
                                    msg
                                )
                            }
                        }
                    }
                }
            }
        }
        // Logged-only codes such as 504 or 6 reach here and return without any UI action.
        httpResult
    }
    // Code 1 skipped the dispatch above and is the only case passed on to the asset loader, so
    // every failure ends here without further action.
    if (result.code == 1) {
        withContext(Dispatchers.Main) {
            IPOSubscribeActivityAssetLoader(result)
        }
    }
}
