/*
 * Sends the log upload request and then reacts to the code in the returned HttpResult. invoke gets
 * the API from ApiClientFactory using the activity and calls uploadLog with the given params. Any
 * failure other than cancellation is turned into a result by HttpException.build, so a failed
 * request still reaches the code check instead of being thrown. The when block only adds side
 * effects: some codes just log, others switch to the main thread to call CommonUtils.logDebug or
 * start redirects. Every branch returns the same result unchanged.
 */
package activity

import android.content.Context
import android.content.Intent
import app.UserCache
import bean.HttpResult
import com.alibaba.fastjson.JSONObject
import com.orhanobut.hawk.Hawk
import event.TrsCounterLogoutEvent
import http.ApiClientFactory
import http.HttpException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * 调用日志上传接口，并按返回码处理结果
 */
class ApiCallJob(
    private val context: Context,
    private val activity: LogActivity,
    private val params: JSONObject
) {

    suspend operator fun invoke(): HttpResult<Any> {
        val result = try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============")
            val api = ApiClientFactory.getApi(activity)
            api.uploadLog(params)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that coroutine cancellation still propagates instead of
            // being turned into an error result.
            throw e
        } catch (e: Throwable) {
            // Any other exception becomes a result built from it, and its code then picks a branch
            // below like a server response would.
            HttpException.build(
                context,
                e
            ).apply {
                LogUtils.warn("ApiCaller"," ExceptionHttpResult.build=${e.message}")
            }
        }

        // The caller always receives this result unchanged; the branches only decide logging,
        // messages or navigation.
        return when (result.code) {
            1 -> result
            6 -> {
                LogUtils.error("---->数据拉取失败")
                result
            }
            500 -> {
                // Main-thread work is wrapped in withContext(Dispatchers.Main) because invoke may
                // run off the main thread, as UploadLogJob runs it on Dispatchers.Default.
                withContext(Dispatchers.Main){
                    CommonUtils.logDebug("server error")
                }
                result
            }
            504 -> {
                LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                result
            }
            400 -> {
                withContext(Dispatchers.Main){
                    CommonUtils.logDebug("param error")
                }
                result
            }
            401 -> {
                // For 401, LoginRedirectCoroutine is given the result, while the 402 branch passes
                // only the context to LogoutRedirectCoroutine.
                withContext(Dispatchers.Main){
                    //登录重定向协程环境
                    LoginRedirectCoroutine(context,result)
                }
                result
            }
            402 -> {
                withContext(Dispatchers.Main){
                    //登出重定向协程环境
                    LogoutRedirectCoroutine(context)
                }
                result
            }
            1100201 -> {
                // For this code, the message is logged if present. Then TrsCounterLogoutEvent is
                // posted with the current trade id, and MainActivity is started with type 3 and
                // isSkip true.
                withContext(Dispatchers.Main){
                    //登出重定向协程环境
                    if(result.msg != null){
                        withContext(Dispatchers.Main){
                            CommonUtils.logDebug(result.msg.toString())
                        }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                    val intent1 = Intent(context,MainActivity::class.java)
                    intent1.putExtra("type", 3)
                    intent1.putExtra("isSkip",true)
                    context?.startActivity(intent1)
                }
                result
            }
            4000 -> {
                // networkStatus is read from Hawk and defaults to 1 when unset. The message is
                // logged only when the value is 1.
                val networkStatus = Hawk.get("networkStatus",1)
                if(networkStatus==1){
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug(result.msg)
                    }
                }

                result
            }
            4001 -> {
                LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                result
            }
            4002 ->{
                //IO 异常
                LogUtils.error("IO异常")
                result
            }
            // These three codes return the result without any logging or navigation.
            1010110,1010109,1010602 ->{
                //不做任何事
 result
            }
            else -> {
                // For any code not listed, the message is passed to logDebug only when it is
                // non-null.
                if(result.msg!= null){
                    withContext(Dispatchers.Main){
                        CommonUtils.logDebug(result.msg.toString())
                    }
                }

                result
            }

        }
    }

}
