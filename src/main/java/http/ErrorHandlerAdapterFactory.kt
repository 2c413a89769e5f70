package http

import bean.HttpResult
import com.google.gson.JsonParser
import java.lang.reflect.Type
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the envelope of each HttpResult reply first: a reply whose code is not 1 becomes an
 * HttpResult with that code and message, whatever its data holds (servers send "" or [] there on
 * failure, which the declared data type could not take). Replies with code 1 go on to Gson.
 */
class ErrorHandlerAdapterFactory : Converter.Factory() {

    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (getRawType(type) != HttpResult::class.java) return null
        val next = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        return Converter<ResponseBody, Any> { body ->
            val text = body.string()
            val envelope = JsonParser.parseString(text).takeIf { it.isJsonObject }?.asJsonObject
            val code = runCatching { envelope?.get("code")?.asInt }.getOrNull()
            if (code != null && code != 1) {
                val msg = envelope?.get("msg")?.takeIf { it.isJsonPrimitive }?.asString
                HttpResult<Any>(code, msg)
            } else {
                next.convert(text.toResponseBody(body.contentType()))
            }
        }
    }
}
