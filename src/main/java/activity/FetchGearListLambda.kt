/*
 * Requests the IPO gear list through the API client and returns the result, turning any
 * non-cancellation failure into an error result. Before returning, it reacts to the result code.
 * Some codes only log, some trigger work on the main thread (redirects, messages), and some do
 * nothing.
 */
package activity

import android.content.Context
import bean.HttpResult
import bean.IPOGearListBean
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

suspend fun FetchGearListLambda(
    context: Context?,
    activity: IPOSubscribeActivity,
    params: JSONObject
): HttpResult<IPOGearListBean> =
    run {
        // Any thrown error other than cancellation becomes an error result, so the code switch below always runs.
        val result: HttpResult<IPOGearListBean> = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).getIpoGearList(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops. Without this, the Throwable catch
            // below would turn it into an error result.
            throw e
        } catch (e: Throwable) {
            // Any failure of the request is turned into an error result
            val exceptionResult: HttpResult<IPOGearListBean> = HttpException.build(context, e)
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            exceptionResult
        }
        // Code 1 has no side effect. Every UI-facing branch switches to Dispatchers.Main before
        // acting.
        when (result.code) {
            1 -> {
            }

            6 -> {
                LogUtils.warn("---->数据拉取失败")
            }

            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }

            400 -> {
                withContext(Dispatchers.Main) {
                    ParamErrorLambda()()
                }
            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context, result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectCoroutine(context)
                }
            }

            500 -> {
                withContext(Dispatchers.Main) {
                    ServerErrorLambda()()
                }
            }

            4000 -> {
                // Defaults to 1 when the key is absent, so the message is shown unless another
                // value was stored.
                val status =
                    Hawk.get<Int>("networkStatus", 1)
                if (status == 1) {
                    withContext(Dispatchers.Main) {
                        ResultMsgToastLambda(result)
                    }
                }
            }

            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }

            4002 -> {
                LogUtils.warn("IO异常")
            }

            // These three codes produce no side effect.
            1010110, 1010109, 1010602 -> {}
            1100201 -> {
                withContext(Dispatchers.Main) {
                    ResultMsgSkipLambda(result, context)
                }
            }

            else -> {
                // A null msg means nothing is shown for unlisted codes.
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        StringMsgToastLambda(it)
                    }
                }
            }
        }
        // The same result is returned whichever branch ran, so callers still see its code, msg and
        // data.
        result
    }
