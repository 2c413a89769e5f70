/*
 * Sends a profile update through the API client and turns the returned code into side effects
 * before handing the result back. invoke calls updateProfile and maps any error other than
 * cancellation to an HttpResult. It returns at once on code 1; for other codes it dispatches on
 * the value. Some codes only log, while others switch to the main dispatcher to run a message or
 * redirect helper from this package. The result is returned on every path that does not throw, so
 * callers still see failure codes.
 */
package activity

import android.content.Context
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

internal class ApiCallLambda(val context: Context, val activity: PersonDataActivity, val params: JSONObject) {
    suspend fun invoke(): HttpResult<Any> {
        // Any thrown error other than cancellation becomes an HttpResult from HttpException.build, so failures also reach
        // the code checks below.
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApiOrEncrypted(activity, true).updateProfile(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of being turned into an
            // error result.
            throw e
        } catch (e: Throwable) {
            HttpException.build(context, e).also {
                LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            }
        }
        // Code 1 returns before any handling, so no message, log or redirect runs for it.
        if (result.code == 1) {
            return result
        }
        when (result.code) {
            6 -> {
                LogUtils.warn("---->数据拉取失败")

            }

            500 -> { //服务器内部错误
                // Message and redirect helpers run on Dispatchers.Main, while the log-only cases
                // stay on the caller's dispatcher.
                withContext(Dispatchers.Main) {
                    ServerErrorLambda().invoke()
                }
            }

            400 -> { //参数错误
                withContext(Dispatchers.Main) {
                    ParamErrorLambda().invoke()
                }

            }

            401 -> {
                withContext(Dispatchers.Main) {
                    LoginRedirectCoroutine(context,result)
                }
            }

            402 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectCoroutine(context)
                }

            }

            1100201 -> {
                withContext(Dispatchers.Main) {
                    LogoutRedirectLambda(result, context).invoke()
                }
            }

            4001 -> { // 网络连接超时或者网络连接不可达
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
            }
            4002 -> {
                LogUtils.warn("IO异常")
            }
            504 -> {// 断网中，没有网络缓存
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
            }


            4000 -> {
                // The message is shown only when the stored networkStatus is 1, and a missing key
                // reads as 1, so by default it is shown.
                Hawk.get<Int>("networkStatus",1)?.apply {
                    if(this==1){
                        withContext(Dispatchers.Main){
                            ShowHttpMessageLambda(result).invoke()
                        }
                    }
                }
            }

            1010110,
            1010109,
            1010602-> {
                // no message is shown for these codes
            }
            else -> {
                // Any unlisted code passes result.msg to ShowStringMessageLambda on the main
                // dispatcher, and a null msg skips this.
                result.msg?.apply {
                    withContext(Dispatchers.Main) {
                        ShowStringMessageLambda(this@apply).invoke()
                    }
                }
            }
        }
        return result
    }

}
