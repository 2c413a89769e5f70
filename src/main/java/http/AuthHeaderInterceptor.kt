/*
 * Rewrites every outgoing request with app, device and login headers, then passes it down the
 * chain. The constructor flag only sets Encrypt-Request to 1 or 0.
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

class AuthHeaderInterceptor(private val userAgent: String, private val encryptRequest: Boolean) :
        Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        requestBuilder.header("Encrypt-Request", if (encryptRequest) "1" else "0")
        val token = UserCache.getToken()
        if (!token.isBlank()) {
            requestBuilder.header("Authorization", "Bearer $token")
        }
        requestBuilder.header("Accept-Language", LanguageConfig.language)
        requestBuilder.header("X-Custom-App-Version", DeviceInfoUtils.getAppVersionName())
        // Uri.encode keeps + and escapes spaces, so brand A and model B C give A%20B%20C.
        val deviceName = Uri.encode(
            DeviceInfoUtils.deviceBrand + " " + DeviceInfoUtils.deviceModel,
            "+"
        )
        requestBuilder.header("X-Custom-Device-Name", deviceName)
        requestBuilder.header("X-Custom-Device-System", DeviceInfoUtils.getOsVersion())
        requestBuilder.header("X-Custom-Device-Model", DeviceInfoUtils.deviceModel)
        // When no deviceToken is stored, Hawk returns the blank default and the header is left
        // off.
        val deviceToken = Hawk.get("deviceToken", "")
        if (!deviceToken.isBlank()) {
            requestBuilder.header("X-Custom-Device-Id", deviceToken)
        }
        // Removing first leaves exactly one User-Agent, replacing any value the caller set.
        requestBuilder.removeHeader("User-Agent")
        requestBuilder.addHeader("User-Agent", userAgent)
        val tradeToken = UserCache.getTrsTradeId()
        // Set on every request, unlike Authorization, whatever getTrsUserToken returns for the
        // stored trade id.
        requestBuilder.header("Trs-Account-Token", "Bearer " + UserCache.getTrsUserToken(tradeToken))
        return chain.proceed(requestBuilder.build())
    }
}
