/*
 * Adds the same app, device and login headers as AuthHeaderInterceptor, minus Trs-Account-Token,
 * and writes a log line for every request it handles.
 */
package http

import android.net.Uri
import app.LanguageConfig
import app.UserCache
import com.orhanobut.hawk.Hawk
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import utils.DeviceInfoUtils
import utils.LogUtils

class DeviceHeaderInterceptor(private val userAgent: String, private val encryptRequest: Boolean) :
        Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        LogUtils.log("TradeFragment,1---TokenInterceptor intercept")
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        // header() replaces any value already on the request, so the constructor flag always wins.
        requestBuilder.header("Encrypt-Request", if (encryptRequest) "1" else "0")
        val token = UserCache.getToken()
        // A blank token leaves Authorization off rather than sending Bearer with nothing after it.
        if (!token.isBlank()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        requestBuilder.header("Accept-Language", LanguageConfig.language)
        requestBuilder.header("X-Custom-App-Version", DeviceInfoUtils.getAppVersionName())
        // Spaces become %20 while + stays, so brand A and model B C give A%20B%20C.
        val deviceName = Uri.encode(
            DeviceInfoUtils.deviceBrand + " " + DeviceInfoUtils.deviceModel,
            "+"
        )
        requestBuilder.header("X-Custom-Device-Name", deviceName)
        requestBuilder.header("X-Custom-Device-System", DeviceInfoUtils.getOsVersion())
        requestBuilder.header("X-Custom-Device-Model", DeviceInfoUtils.deviceModel)
        val deviceToken = Hawk.get("deviceToken", "")
        if (!deviceToken.isBlank()) {
            requestBuilder.header("X-Custom-Device-Id", deviceToken)
        }
        // Drops any caller-set User-Agent so that only the escaped string built by
        // ApiClientFactory is sent.
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        return chain.proceed(requestBuilder.build())
    }
}
