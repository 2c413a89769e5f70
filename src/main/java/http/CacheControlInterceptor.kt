package http

import okhttp3.Interceptor
import okhttp3.Response
import utils.NetworkMonitor

/**
 * Network side of the 10 MB response cache: GET replies are stored and checked with the server
 * again before reuse (max-age=0) while the device is online; when the device has lost its network
 * they may be served from the cache for up to maxStaleSeconds.
 */
class CacheControlInterceptor(private val maxStaleSeconds: Int) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (request.method != "GET") return response
        val cacheControl = if (NetworkMonitor.isNetworkAvailable()) {
            "public, max-age=0"
        } else {
            "public, only-if-cached, max-stale=$maxStaleSeconds"
        }
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl)
            .build()
    }
}
