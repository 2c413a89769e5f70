/*
 * Watches connectivity through a ConnectivityManager callback and publishes a confirmed status, 1
 * or -1, to Hawk under "networkStatus" and as a NetWorkStatusEvent on EventBus. Callbacks only
 * schedule work on handler, which checks the active network after 1 s and rechecks every 2 s up to
 * maxRetry times. register must run first, since connectivityManager stays null until then.
 */
package utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.MyApplication
import com.orhanobut.hawk.Hawk
import event.NetWorkStatusEvent
import org.greenrobot.eventbus.EventBus

object NetworkMonitor {
    private var connectivityManager: ConnectivityManager? = null
    private var retryCount = 0
    private const val maxRetry = 3
    private val networkCallback: NetworkCallbackImpl by lazy {
        NetworkCallbackImpl()
    }
    /**
     * Bound to the looper of the thread that first touches this object, or to the main looper.
     * TYPE_WIFI equals 1, so codes 1 and TYPE_WIFI both expect a connection, and -1 expects none.
     * Status is written only when the check agrees. Returning false lets the Handler's own
     * handleMessage run too.
     */
    private var handler: Handler? = Handler(Looper.myLooper() ?: Looper.getMainLooper()) { msg: Message ->
        if (msg.what == ConnectivityManager.TYPE_WIFI) {
            if (isNetworkAvailable()) {
                Hawk.put("networkStatus", 1)
                EventBus.getDefault().post(NetWorkStatusEvent(1))
            }
        } else {
            if (!isNetworkAvailable()) {
                Hawk.put("networkStatus", -1)
                EventBus.getDefault().post(NetWorkStatusEvent(-1))
            }
        }
        retry(msg.what)
        false
    }

    private class NetworkCallbackImpl : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            LogUtils.logInfo("TradeFragment,NetWorkStatus:网络连接成功")
            super.onAvailable(network)
            restartChecks(ConnectivityManager.TYPE_WIFI)
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            LogUtils.logInfo("TradeFragment,NetWorkStatus:网络正在断开连接")
            super.onLosing(network, maxMsToLive)
        }

        override fun onLost(network: Network) {
            LogUtils.logInfo("TradeFragment,NetWorkStatus:网络已断开连接")
            super.onLost(network)
            restartChecks(-1)
        }

        override fun onUnavailable() {
            LogUtils.logInfo("TradeFragment,NetWorkStatus:网络连接超时或者网络连接不可达")
            super.onUnavailable()
            restartChecks(-1)
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            LogUtils.logInfo("TradeFragment,NetWorkStatus:网络连接改变")
            super.onCapabilitiesChanged(network, networkCapabilities)
            restartChecks(1)
        }
    }

    /**
     * Posting keeps retryCount and the queue on one thread. Each new event cancels pending checks
     * of both kinds, so onAvailable followed by onLost within 1 s leaves a single -1 check.
     */
    private fun restartChecks(what: Int) {
        handler?.post {
            retryCount = 0
            handler?.removeMessages(ConnectivityManager.TYPE_WIFI)
            handler?.removeMessages(-1)
            handler?.sendEmptyMessageDelayed(what, 1000)
        }
    }

    @SuppressLint("MissingPermission")
    fun register() {
        connectivityManager = MyApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkRequest = NetworkRequest.Builder().build()
        connectivityManager?.registerNetworkCallback(networkRequest, networkCallback)
    }

    fun unregister() {
        handler?.removeCallbacksAndMessages(null)
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

    @SuppressLint("MissingPermission")
    fun isNetworkAvailable(): Boolean {
        return connectivityManager?.activeNetwork != null
    }

    /**
     * With maxRetry 3, one event yields checks at 1, 3, 5 and 7 s.
     */
    private fun retry(msgWhat: Int) {
        if (retryCount < maxRetry) {
            retryCount++
            handler?.sendEmptyMessageDelayed(msgWhat, 2000)
        }
    }
}
