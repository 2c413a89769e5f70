/*
 * Builds Retrofit ApiService instances, each over a new OkHttpClient, for hosts taken from
 * EnvConfig and AppConfig. Every public getter except getApiForHost first fills the shared
 * userAgent once. It then calls a private builder that picks the header interceptor, the
 * Encrypt-Request flag, whether token refresh and the shared disk cache apply, and the base URL.
 * All clients share the RxJava2 call adapter and the same converter order. The state shared across
 * calls is userAgent, baseUrl and the map of Cache objects.
 */
package http

import android.content.Context
import android.webkit.WebSettings
import app.AppConfig
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import utils.EnvConfig
import utils.JsonUtils
import utils.MediaFiles

object ApiClientFactory {

    /**
     * Blank means not built yet, and nothing here resets it once it is set. Interceptors copy it
     * when a client is built, so a client made while it is blank keeps sending the blank value.
     */
    private var userAgent = ""

    @JvmStatic
    val baseH5Url: String = EnvConfig.getBaseH5Url()

    /**
     * Like baseH5Url, this is read once when the object loads; getBaseTrsH5Url2 gives the current
     * setting.
     */
    @JvmStatic
    val baseTrsH5Url: String = EnvConfig.getBaseTrsH5Url()

    /** The H5 host as the setting gives it now, unlike baseH5Url, which is read once. */
    @JvmStatic
    fun getBaseH5Url2(): String = EnvConfig.getBaseH5Url()

    /**
     * Without this name the getter would compile to getBaseH5Url2(), the same JVM signature as the
     * function above, and the two would clash.
     */
    @get:JvmName("baseH5Url2")
    val baseH5Url2: String
        get() = getBaseH5Url2()

    @JvmStatic
    fun getBaseTrsH5Url2(): String = EnvConfig.getBaseTrsH5Url()

    /**
     * Set only by getApiForIndex and getApiByIndex, so it holds the host of the latest of those
     * calls, not the host of clients from other getters.
     */
    @JvmStatic
    var baseUrl: String = ""

    /**
     * 120,000 ms is 120 s. Because callTimeout is given the same value as each phase, no call
     * lasts past 120 s, however connect, read and write split the time.
     */
    const val timeoutMillis = 120_000L

    /**
     * Each call builds a new OkHttpClient and Retrofit on EnvConfig.getBaseApiUrl(), with token
     * refresh and the disk cache; only the Cache object is reused.
     */
    @JvmStatic
    fun getApi(sContext: Context): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return buildDefaultApi()
    }

    /**
     * When encrypted is true, the client sends Encrypt-Request 1 and has no token refresh, network
     * interceptor or cache. When it is false, the client is the same as getApi's.
     */
    @JvmStatic
    fun getApiOrEncrypted(sContext: Context, encrypted: Boolean): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return if (encrypted) {
            buildEncryptedApi()
        } else {
            buildDefaultApi()
        }
    }

    @JvmStatic
    fun getApiOrAlternate(sContext: Context, alternate: Boolean = false): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return if (alternate) {
            buildEncryptedApiAlt()
        } else {
            buildApiWithBaseB()
        }
    }

    /**
     * Builds the user agent from a null Context and returns the one client that uses
     * AuthHeaderInterceptor, aimed at EnvConfig.getBrokerHost().
     */
    @JvmStatic
    fun getDefaultApiNoContext(): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(null)
        }
        return buildDeviceApi()
    }

    /**
     * Takes the WebView default user agent, or the http.agent system property if that call throws,
     * and copies it one character at a time.
     */
    private fun buildUserAgent(sContext: Context?): String {
        var ua: String?
        try {
            ua = WebSettings.getDefaultUserAgent(sContext)
        } catch (e: Exception) {
            ua = System.getProperty("http.agent")
        }
        val sb = StringBuffer()
        val length = ua!!.length
        var i = 0
        while (i < length) {
            val c = ua[i]
            // Characters outside printable ASCII are written as \uXXXX escapes
            if (c.code > 31 && c.code < 127) {
                sb.append(c)
            } else {
                sb.append(String.format("\\u%04x", c.code))
            }
            i++
        }
        return sb.toString()
    }

    /**
     * 0 maps to the AppConfig quotes host and 1 to the news host. Any other value, negatives
     * included, falls to EnvConfig.getBaseApiUrl(); for example, index 7 gives the base API URL.
     */
    private fun resolveBaseUrl(index: Int): String {
        return when (index) {
            0 -> AppConfig.getHostQuotes()
            1 -> AppConfig.getHostNews()
            else -> EnvConfig.getBaseApiUrl()
        }
    }

    /**
     * This is the only builder that attaches HttpEventListener.FACTORY and takes its timeout from
     * the caller. getApiForHost passes its own timeout, and the index getters pass timeoutMillis.
     */
    private fun createApi(url: String, timeout: Long): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.eventListenerFactory(HttpEventListener.FACTORY)
        // OkHttp runs application interceptors in the order they were added, so these header
        // changes are already on the request when logging and token refresh see it.
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(false))
        // As a network interceptor, it runs only for requests that reach the network, after the
        // cache lookup, and it sees responses before the Cache stores them.
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeout, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeout, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeout, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeout, TimeUnit.MILLISECONDS)
        // Retrofit asks converter factories in the order they were added.
        // ErrorHandlerAdapterFactory gets first choice for each type, and Gson with JsonUtils.gson
        // handles the types it declines.
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(url)
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Uses the same chain as createApi, but with TokenRefreshInterceptor(true), no event listener
     * and the fixed timeoutMillis. getApiForIndex uses it when encrypted is true.
     */
    private fun createTokenApi(url: String): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(true))
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(url)
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /** One Cache per folder: two Cache objects over one folder fail each other's writes, losing responses. */
    private val caches = HashMap<String, Cache>()

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, kept in a data folder under the user cache dir. Calls
     * for the same folder share its Cache.
     */
    private fun createCache(): Cache {
        val httpCacheDirectory = File(MediaFiles.getUserCacheDir(), "data")
        // Locking the map makes lookup and insert one step, so two threads asking at once get the
        // same Cache. If getUserCacheDir() later returns another folder, that path gets its own
        // Cache and the old one stays in the map.
        return synchronized(caches) { caches.getOrPut(httpCacheDirectory.path) { Cache(httpCacheDirectory, (1024 * 1024 * 10).toLong()) } }
    }

    /**
     * Sends Encrypt-Request 1 and has no token refresh, network interceptor or Cache, so OkHttp
     * stores no response from this client.
     */
    private fun buildEncryptedApi(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, true))
        builder.addInterceptor(LoggingInterceptor(true))
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseApiUrl())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Configured exactly like buildEncryptedApi, and reached through getApiOrAlternate with
     * alternate true.
     */
    private fun buildEncryptedApiAlt(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, true))
        builder.addInterceptor(LoggingInterceptor(true))
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseApiUrl())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Sends Encrypt-Request 0 with no token refresh and no Cache; getPlainApiForContext returns
     * it, and buildPlainApiAlt repeats it.
     */
    private fun buildPlainApi(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseApiUrl())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    private fun buildPlainApiAlt(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseApiUrl())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * The full chain on EnvConfig.getBaseApiUrl(): device headers, logging,
     * TokenRefreshInterceptor(false), CacheControlInterceptor and the shared Cache.
     */
    private fun buildDefaultApi(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(false))
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseApiUrl())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Same chain as buildDefaultApi; only the base URL differs, coming from
     * EnvConfig.getLocalHost().
     */
    private fun buildApiWithBaseB(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(false))
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getLocalHost())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Same chain as buildDefaultApi, except AuthHeaderInterceptor replaces
     * DeviceHeaderInterceptor, which adds Trs-Account-Token, and the host is
     * EnvConfig.getBrokerHost().
     */
    private fun buildDeviceApi(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(AuthHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(false))
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBrokerHost())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Same chain as createTokenApi, pointed at EnvConfig.getBaseApiUrl().
     */
    private fun buildNetworkApi(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(true))
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseApiUrl())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * Unlike getApiOrEncrypted, encrypted true here keeps Encrypt-Request 0 and the cache, and
     * only switches to TokenRefreshInterceptor(true).
     */
    @JvmStatic
    fun getApiWithNetworkFlag(sContext: Context, encrypted: Boolean): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return if (encrypted) {
            buildNetworkApi()
        } else {
            buildDefaultApi()
        }
    }

    @JvmStatic
    fun getPlainApiForContext(sContext: Context): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return buildPlainApi()
    }

    /**
     * Uses the H5 host as EnvConfig gives it at this call, not the value held in baseH5Url.
     */
    @JvmStatic
    fun getCustomApi(sContext: Context): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return buildApiWithBaseC()
    }

    private fun buildApiWithBaseC(): ApiService {
        val builder = OkHttpClient().newBuilder()
        builder.addInterceptor(DeviceHeaderInterceptor(userAgent, false))
        builder.addInterceptor(LoggingInterceptor(false))
        builder.addInterceptor(TokenRefreshInterceptor(false))
        builder.addNetworkInterceptor(CacheControlInterceptor(86400))
        builder.cache(createCache())
        builder.connectTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.readTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.writeTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        builder.callTimeout(timeoutMillis, TimeUnit.MILLISECONDS)
        val retrofit = Retrofit.Builder()
            .client(builder.build())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ErrorHandlerAdapterFactory())
            .addConverterFactory(GsonConverterFactory.create(JsonUtils.gson))
            .baseUrl(EnvConfig.getBaseH5Url())
            .build()
        return retrofit.create(ApiService::class.java)
    }

    /**
     * For example, index 1 with encrypted false gives a createApi client on
     * AppConfig.getHostNews() with 120,000 ms timeouts. Encrypted true gives a createTokenApi
     * client on the same host. In both cases baseUrl is set before the client is built.
     */
    @JvmStatic
    fun getApiForIndex(sContext: Context, encrypted: Boolean, index: Int): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        val url = resolveBaseUrl(index)
        baseUrl = url
        return if (encrypted) createTokenApi(url) else createApi(url, timeoutMillis)
    }

    /**
     * Skips the user-agent step, so its headers carry whatever userAgent already holds. The
     * timeout is in milliseconds: 30,000 caps each phase and the whole call at 30 s. Retrofit
     * rejects a host whose path does not end in /.
     */
    @JvmStatic
    fun getApiForHost(host: String, timeout: Long): ApiService {
        return createApi(host, timeout)
    }

    @JvmStatic
    fun getApiByIndex(sContext: Context, index: Int): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        baseUrl = resolveBaseUrl(index)
        return createApi(baseUrl, timeoutMillis)
    }

    @JvmStatic
    fun getPlainApiAlt(sContext: Context): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(sContext)
        }
        return buildPlainApiAlt()
    }

    /**
     * Returns the same client as getApi but fills userAgent from a null Context. This differs from
     * getDefaultApiNoContext, which uses AuthHeaderInterceptor and the broker host.
     */
    @JvmStatic
    fun getDefaultApiNoCtx(): ApiService {
        if (userAgent.isBlank()) {
            userAgent = buildUserAgent(null)
        }
        return buildDefaultApi()
    }
}
