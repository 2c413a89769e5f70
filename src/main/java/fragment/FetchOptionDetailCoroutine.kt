/*
 * Builds a request from the symbol, market and security type, sends it through the API client on
 * the IO dispatcher, and returns the response to the fragment on the main thread. A failed call is
 * first turned into an HttpResult by HttpException.build. Every result, real or built from an
 * error, then passes through a switch on its code that may show toasts, write logs, or send the
 * user to login or MainActivity. The fragment supplies both the context and the final result
 * callback. Callers must invoke this from a coroutine.
 */
package fragment

import activity.MainActivity
import android.content.Intent
import bean.AddOptionBean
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
import app.UserCache
import utils.CommonUtils
import utils.LogUtils

// Adds a security to the option list on the IO dispatcher, then hands the result to the fragment on the main thread
internal class FetchOptionDetailCoroutine(
    private val symbol: String,
    private val market: String,
    private val securityType: String,
    private val fragment: IpoDetailFragment,
) {
    /**
     * The invoke operator lets callers write the constructor call followed by () inside a
     * coroutine. It suspends until the fragment has received the result.
     */
    suspend operator fun invoke() {
        val params = JSONObject().apply {
            put("symbol", symbol)
            put("market", market)
            put("securityType", securityType)
        }

        // The context is read once and used by HttpException.build and the redirects. If it is
        // null, the 1100201 branch starts no activity.
        val context = fragment.getMContext()
        val response = withContext(Dispatchers.IO) {
            // Any Throwable other than cancellation becomes an HttpResult, so failures still pass through the code
            // dispatch below instead of escaping.
            val result = try {
                LogUtils.debug("TradeFragment,43 apiCall call()===============")
                ApiClientFactory.getApi(fragment.getMContext()).insertOptional(params)
            } catch (e: CancellationException) {
                // Rethrowing keeps cancellation of the caller's scope working. Catching it in the
                // Throwable branch would turn a cancelled job into an error result.
                throw e
            } catch (e: Throwable) {
                (HttpException.build(context, e) as HttpResult<AddOptionBean>).also {
                    LogUtils.log("ApiCaller", " ExceptionHttpResult.build=${e.message}")
                }
            }
            result.apply {
                // Each branch only adds side effects. Every path, including the early returns,
                // yields the same result object. Code 1 returns with no UI action.
                when (result.code) {
                    1 -> return@withContext result
                    1100201 -> {
                        withContext(Dispatchers.Main) {
                            result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.messageToast(it) } }
                            // A logout event carrying the current trade id is posted before
                            // MainActivity is started with type 3 and isSkip set.
                            EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()))
                            val intent = Intent(context, MainActivity::class.java)
                            intent.putExtra("type", 3)
                            intent.putExtra("isSkip", true)
                            context?.startActivity(intent)
                        }
                        return@withContext result
                    }
                    6 -> LogUtils.error("---->数据拉取失败")
                    500 -> withContext(Dispatchers.Main) { CommonUtils.messageToast("server error") }
                    504 -> LogUtils.debug("TradeFragment,断网中，没有网络缓存")
                    400 -> withContext(Dispatchers.Main) { CommonUtils.messageToast("param error") }
                    401 -> {
                        withContext(Dispatchers.Main){
                            fragment.StartLoginActivity(context, result)
                        }
                        return@withContext result
                    }
                    402 -> {
                        withContext(Dispatchers.Main){
                            fragment.LogoutAndGoToMain(context)
                        }
                        return@withContext result
                    }
                    4000 -> {
                        // The 4000 message is shown only when the stored networkStatus equals 1,
                        // which is also the default when nothing is stored.
                        if (Hawk.get("networkStatus", 1)==1){
                            withContext(Dispatchers.Main) {
                                CommonUtils.messageToast(result.msg)
                            }
                        }
                    }
                    4001 -> LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
                    4002 -> LogUtils.error("IO异常")
                    // Codes 1010110, 1010109 and 1010602 get no toast or log, so they skip the
                    // else branch's message toast.
                    1010110 -> {}
                    1010109 -> {}
                    1010602 -> {}
                    else -> result.msg?.let { withContext(Dispatchers.Main) { CommonUtils.messageToast(it) } }
                }
            }
            result
        }
        // The fragment gets the response whatever its code, even after a redirect to login or to
        // MainActivity.
        withContext(Dispatchers.Main) { fragment.AddOptionResultUpdate(response) }
    }
}
