/*
 * Observer that turns each HttpResult from an RxJava stream into one of two callbacks: onData for
 * a success body, and onResult for every other outcome, whether a non-success code from the server
 * or a thrown error. onNext dispatches on the result code and may open a login screen before
 * calling onResult. onError maps the throwable to an HTTP status or to a local code from 4000 to
 * 4003 or 8000. The Disposable from onSubscribe is not kept, so the subscriber cannot cancel its
 * own stream.
 */
package http

import activity.LoginActivity
import activity.LoginCounterActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import com.google.gson.JsonParseException
import com.orhanobut.hawk.Hawk
import com.meldatro.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import utils.CommonUtils
import utils.LogUtils

/**
 * auto402 defaults to true. When it is false, a 402 only reaches onResult and no screen is opened,
 * while a 401 always opens LoginActivity.
 */
abstract class BaseSubscriber<T> @JvmOverloads constructor(
    private val context: Context,
    private val auto402: Boolean = true
) : Observer<HttpResult<T>> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(t: HttpResult<T>) {
        // Code 1 calls onData only when data is non-null, so a success with null data calls
        // neither callback. Code 6 goes straight to onResult without logging.
        when(t.code){
            // 成功码
            1 -> t.data?.let { onData(it) }

            6 -> onResult(HttpResult(
                t.code,
                t.msg
            ))

            402 -> {
                if (auto402) {
                    t.msg?.let { CommonUtils.logDebug(it) }
                    startLoginCounterActivity(t.code)
                }
                onResult(HttpResult(
                    t.code,
                    t.msg
                ))
            }
            401 -> {
                t.msg?.let { CommonUtils.logDebug(it) }
                startLoginActivity(t.code)
                onResult(HttpResult(
                    t.code,
                    t.msg
                ))
            }

            else -> {
                // These three codes skip the debug log of the message but still reach onResult.
                if (t.code != 1010110 && t.code != 1010109 && t.code != 1010602) {
                    t.msg?.let { CommonUtils.logDebug(it) }
                }
                onResult(HttpResult(t.code, t.msg))
            }
        }

    }

    override fun onError(e: Throwable) {
        LogUtils.debug("TradeFragment,Subscriber onError====" + e.message)

        // ConnectException, SocketTimeoutException and UnknownHostException are IOException
        // subclasses, so their branches must stay above the IOException branch or they would all
        // report 4002.
        when(e){
            is retrofit2.HttpException -> {
                when(e.code()){
                    500 -> CommonUtils.logDebug("server error")
                    400 -> CommonUtils.logDebug("parameter error")
                    504 -> { LogUtils.debug("TradeFragment,断网中，没有网络缓存") }
                    401 -> startLoginActivity(e.code())
                    402 -> {
                        if (auto402) {
                            startLoginCounterActivity(e.code())
                        }
                    }
                    else -> CommonUtils.logDebug(
                        CommonUtils.getStringFormat(context, R.string.G2, e.message.toString())
                    )
                }
                // Every HTTP status is passed on unchanged after the switch above, so a 404, for
                // example, gives HttpResult(404, message) after the formatted log.
                onResult(HttpResult(e.code(), e.message))
            }
            is UnknownHostException -> {
                // Hawk.get returns the default 1 when nothing is stored under networkStatus, so
                // the message is logged unless another value was saved.
                val networkStatus: Int? = Hawk.get("networkStatus", 1)
                if(networkStatus == 1){
                    CommonUtils.logDebug(CommonUtils.getString(context, R.string.sq))
                }
                onResult(HttpResult(4000, e.message))
            }

            is ConnectException, is SocketTimeoutException -> onResult(HttpResult(4001, e.message))

            is IOException -> onResult(HttpResult(4002, e.message))

            is JsonParseException, is JSONException -> {
                CommonUtils.logDebug("data parsing error")
                onResult(HttpResult(4003, e.message))
            }

            else -> {
                CommonUtils.logDebug(e.message)
                onResult(HttpResult(8000, e.message))
            }
        }
    }

    override fun onComplete() {

    }

    /**
     * 启用登录界面
     */
    private fun startLoginActivity(code:Int) {
        // Both launchers pass the triggering status to the new screen under the extra key "code".
        context.startActivity(
            Intent(context, LoginActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt("code", code)
                this.putExtras(bundle)
            }
        )
    }

    private fun startLoginCounterActivity(code:Int) {
        context.startActivity(
            Intent(context, LoginCounterActivity::class.java).apply {
                val bundle = Bundle()
                bundle.putInt("code", code)
                this.putExtras(bundle)
            }
        )
    }

    /**
     * 成功后回调接口,应用层对原始数据处理
     * 请求成功后，将接收到的原始数据交给应用层处理,对原始数据进行提取等操作
     */
    abstract fun onData(t: T)

    /**
     * 失败回调接口,应用层对返回状态码处理
     * 请求失败或返回码非成功时，将状态码与信息交给应用层处理
     */
    abstract fun onResult(t: HttpResult<Any?>)
}
