/*
 * Wraps suspend requests that return HttpResult, turns their failures into HttpResult values
 * through HttpException.build, and sends any code other than 1 to handleError. handleError shows
 * toasts on the main thread, posts logout events on EventBus, or starts MainActivity or
 * LoginActivity. apiCall always runs the logout branches, apiCallWithCache lets the caller skip
 * them through useCache, and apiCallUnchecked never calls handleError.
 */
package http

import activity.LoginActivity
import activity.MainActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.UserCache
import bean.HttpResult
import com.orhanobut.hawk.Hawk
import event.CounterLogoutEvent
import event.TrsCounterLogoutEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import utils.CommonUtils
import utils.LogUtils

/**
 * 请求错误码统一处理.
 * @param function 请求流程
 */
suspend inline fun <T> apiCall(context: Context, crossinline function: suspend CoroutineScope.() -> HttpResult<T>): HttpResult<T> {
    // Runs the request on the IO dispatcher and turns any Throwable other than cancellation into an HttpResult, so callers
    // get a result instead of an exception.
    return withContext(Dispatchers.IO) {
        //try前可加流程
        var result: HttpResult<T>
        try {
            LogUtils.debug("TradeFragment,43 apiCall call()===============");
            result = function.invoke(this);
            //返回正常值，可自行处理
        } catch (t: CancellationException) {
            // Rethrowing keeps coroutine cancellation working. Without it, a cancelled request
            // would come back as an error result and trigger handleError.
            throw t
        } catch (t: Throwable) {
            //返回错误的码值，可自行处理
            result = HttpException.build(context, t);
            LogUtils.error("ApiCaller", " ExceptionHttpResult.build=" + t.message);
        }
        // The result is returned only after handleError finishes. Because useCache is fixed to
        // true here, the logout branches for 1100201 and 402 always run.
        if (result.code != 1) {
            handleError(context, true, result)
        }

        return@withContext result;
    }
}

/**
 * Uses the same flow as apiCall, but passes useCache through. With false, codes 1100201 and 402
 * cause no toast, event or navigation, and other codes are handled as in apiCall.
 */
suspend inline fun <T> apiCallWithCache(context: Context, useCache:Boolean, crossinline function: suspend CoroutineScope.() -> HttpResult<T>): HttpResult<T> {
    return withContext(Dispatchers.IO) {
        //try前可加流程
        var result: HttpResult<T>
        try {
            LogUtils.debug("TradeFragment,63 apiCall call()==============");
            result = function.invoke(this);
            //返回正常值，可自行处理
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            //返回错误的码值，可自行处理
           result = HttpException.build(context,t);
           LogUtils.error("ApiCaller", t.message);
        }
        if (result.code != 1) {
            handleError(context, useCache, result)
        }
        return@withContext result;
    }
}

/**
 * Uses the same request and exception handling as apiCall but never calls handleError. Whatever
 * function or HttpException.build produced reaches the caller with no toast or navigation.
 */
suspend inline fun <T> apiCallUnchecked(context: Context, crossinline function: suspend CoroutineScope.() -> HttpResult<T>): HttpResult<T> {
    return withContext(Dispatchers.IO) {
        //try前可加流程
        var result: HttpResult<T>
        try {
            LogUtils.debug("TradeFragment,84 apiCall call()===============");
            result = function.invoke(this);
            //返回正常值，可自行处理
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            result = HttpException.build(context,t);
            LogUtils.error("ApiCaller",t.message);
        }
        if(result.code != 1){
           // 创建的结果未被使用，仍返回原结果
           HttpResult<T>(401,"", null)
        }
        return@withContext result;
    }
}

/**
 * 按错误码分发处理，useCache为false时跳过退出登录的处理.
 */
suspend inline fun <T> handleError(context: Context?, useCache:Boolean, result: HttpResult<T>){
    // This runs in the caller's IO context and switches to Dispatchers.Main only for toasts and
    // activity starts. A null context skips activity starts but not toasts or events.
    when(result.code){
        // Codes 6, 504, 4001 and 4002 are only logged.
        6->{
            LogUtils.warn("---->数据拉取失败")
        }
        500->{
            withContext(Dispatchers.Main){
                CommonUtils.showToast("server error");
            }
        }
        504->{
            LogUtils.debug("TradeFragment,断网中，没有网络缓存")
        }
        // When useCache is true, this shows result.msg if it is non-null, posts
        // TrsCounterLogoutEvent with UserCache.getTrsTradeId(), then starts MainActivity with type
        // 3 and isSkip true.
        1100201 -> {
            if(useCache){
                withContext(Dispatchers.Main) {
                    result.msg?.let {
                        withContext(Dispatchers.Main) {
                            CommonUtils.showToast(it);
                        }
                    }
                    EventBus.getDefault().post(TrsCounterLogoutEvent(UserCache.getTrsTradeId()));
                    if (context != null) {
                        var intent = Intent(context, MainActivity::class.java);
                        intent.putExtra("type", 3);
                        intent.putExtra("isSkip", true);
                        context.startActivity(intent);
                    }
                }
            }
        }
        400->{
            withContext(Dispatchers.Main){
                CommonUtils.showToast("param error");
            }
        }
        // Starts LoginActivity with the code, always 401 here, put in a Bundle under "code".
        401 ->{
            withContext(Dispatchers.Main){
                context?.let {
                    var intent = Intent(context, LoginActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("code", result.code)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            }
        }
        // Behaves like 1100201, but posts CounterLogoutEvent and shows no toast.
        402 -> {
            if(useCache){
                withContext(Dispatchers.Main) {
                    EventBus.getDefault().post(CounterLogoutEvent());
                    if (context != null) {
                        var intent = Intent(context, MainActivity::class.java);
                        intent.putExtra("type", 3);
                        intent.putExtra("isSkip", true);
                        context.startActivity(intent);
                    }
                }
            }
        }
        4000 -> {
            // The toast appears only when "networkStatus" in Hawk is 1. A missing key also counts
            // as 1 through the default.
            if( Hawk.get("networkStatus", 1)==1){
                withContext(Dispatchers.Main){
                    CommonUtils.showToast(result.msg);
                }
            }
        }
        4001->{
            LogUtils.debug("TradeFragment,网络连接超时或者网络连接不可达")
        }
        4002->{
            LogUtils.warn("IO异常")
        }
        else->{
            // Codes without their own branch show a non-null result.msg as a toast, except these
            // three, which are ignored. For example, code 7 with msg "x" shows "x", while 1010109
            // shows nothing.
            if(result.code != 1010110 && result.code != 1010109 && result.code != 1010602){
                result.msg?.let {
                    withContext(Dispatchers.Main) {
                        CommonUtils.showToast(it);
                    }
                }
            }

        }
    }
}
