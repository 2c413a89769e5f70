package http

import app.UserCache
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Keeps the login alive. With renew on, a reply that says the token has expired (HTTP 401, or
 * code 401 in its envelope) while a token is saved renews it once through
 * /user.v1/user/login/renewal, saves the new token and sends the request again with it. With renew
 * off, requests pass through unchanged.
 */
class TokenRefreshInterceptor(private val renew: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val token = UserCache.getToken()
        if (!renew || token.isBlank() || request.url.encodedPath == RENEWAL_PATH || !isExpired(response)) {
            return response
        }
        val renewal = request.newBuilder()
            .url(request.url.resolve(RENEWAL_PATH)!!)
            .header("Authorization", "Bearer $token")
            .post(ByteArray(0).toRequestBody())
            .build()
        val kept = response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build()
        response.close()
        val newToken = chain.proceed(renewal).use { reply ->
            runCatching {
                val envelope = JsonParser.parseString(reply.body?.string().orEmpty()).asJsonObject
                if (envelope.get("code").asInt == 1) envelope.getAsJsonObject("data").get("token").asString else null
            }.getOrNull()
        }
        if (newToken.isNullOrBlank()) return kept
        response.close()
        UserCache.saveToken(newToken)
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $newToken").build())
    }

    private fun isExpired(response: Response): Boolean {
        if (response.code == 401) return true
        val body = runCatching { response.peekBody(PEEK_BYTES).string() }.getOrNull() ?: return false
        return runCatching { JsonParser.parseString(body).asJsonObject.get("code").asInt == 401 }.getOrDefault(false)
    }

    private companion object {
        const val RENEWAL_PATH = "/user.v1/user/login/renewal"
        const val PEEK_BYTES = 64L * 1024
    }
}
