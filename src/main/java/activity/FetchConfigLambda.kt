/*
 * Fetches the enum configuration and always returns the HttpResult, whether it is a success or an
 * error. A thrown exception is turned into a result by HttpException.build. Any code other than 1
 * is mapped to a log line or a UI action, which runs on Dispatchers.Main. Callers still have to
 * check the returned code.
 */
package activity

import android.content.Context
import bean.EnumConfigBean
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import utils.LogUtils

class FetchConfigLambda(
    private val context: Context?,
    private val activity: SplashActivity
) {
    suspend fun invoke(): HttpResult<EnumConfigBean> {
        // The try is an expression, so both the API result and the error result built in the catch
        // end up in result.
        val result: HttpResult<EnumConfigBean> = try {
            // 网络请求数据
            LogUtils.d("TradeFragment,43 apiCall call()===============")
            ApiClientFactory.getApi(activity).getEnumConfig()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // 异常处理
            val rs = HttpException.build(context, e)
            LogUtils.e("ApiCaller", " ExceptionHttpResult.build=" + e.message)
            rs
        }
        // Only code 1 counts as success and returns at once; every other code falls through to the
        // handling below and is then returned as well.
        if (result.code == 1) {
            // 请求成功
            return result
        } else { // code 问题处理
            when (result.code) {
                6 -> {
                    LogUtils.w("---->数据拉取失败")
                }
                4002 -> {
                    LogUtils.w("IO异常")
                }
                504 -> {
                    LogUtils.d("TradeFragment,断网中，没有网络缓存")
                }
                4001 -> {
                    LogUtils.d("TradeFragment,网络连接超时或者网络连接不可达")
                }
                4000 -> {
                    // Hawk returns the default 1 when nothing is stored, so the message is shown
                    // unless networkStatus was saved as some other value.
                    val networkStatus = Hawk.get("networkStatus", 1)
                    if (networkStatus == 1) {
                        withContext(Dispatchers.Main) { // 网络异常
                            ShowResultMessage(result)
                        }
                    }
                }
                1100201 -> {
                    withContext(Dispatchers.Main) {  // 此处切换到主线程
                        TrsLogoutToMain(result, context).run()
                    }
                }
                500 -> {  // 服务器异常
                    withContext(Dispatchers.Main) {
                        ServerErrorToast()
                    }
                }
                400 -> {  // 参数错误
                    withContext(Dispatchers.Main) {
                        ParamErrorToast()
                    }
                }
                401 -> {  // token无效
                    withContext(Dispatchers.Main) {
                        LoginRedirect(context, result)
                    }
                }
                402 -> {  // 退出登陆，直接到主页
                    withContext(Dispatchers.Main) {
                        LogoutToMain(context)
                    }
                }
                else -> { // 存在提示msg
                    // These three codes are excluded, so they show no message even when msg is
                    // set; any other unlisted code with a non-null msg is displayed.
                    if (result.code != 1010110 &&
                        result.code != 1010109 &&
                        result.code != 1010602
                    ) {
                        val msg = result.msg
                        if (msg != null) {
                            withContext(Dispatchers.Main) { // 此处切换到主线程
                                ShowMessageToast(msg)
                            }
                        }
                    }
                }
            }
        }
        return result
    }
}
