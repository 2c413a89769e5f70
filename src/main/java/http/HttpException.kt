/*
 * Defines a runtime exception that carries a numeric code, and a companion builder that converts
 * any Throwable into an HttpResult with a user-facing message. The code table matches
 * BaseSubscriber.onError: HTTP statuses pass through, and other failures get 4000 to 4003 or 8000.
 * Here, though, most messages come from string resources instead of the raw exception text.
 */
package http

import android.content.Context
import bean.HttpResult
import com.google.gson.JsonParseException
import com.meldatro.R
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException
import utils.CommonUtils

/**
 * 网络异常自定义
 */
class HttpException(
    val code: Int,
    override val message: String?,
    override val cause: Throwable? = null
) : RuntimeException(message,cause) {

    companion object {

        @JvmStatic
        fun build(context: Context?, e: Throwable): HttpResult<Nothing> {
            // Subclass branches must come before IOException: an UnknownHostException yields 4000,
            // while a plain IOException falls through to 4002.
            val result: HttpResult<Nothing> = when (e) {
                is retrofit2.HttpException -> {
                    when (e.code()) {
                        500 -> HttpResult(e.code(), "server error")
                        // Statuses other than 400 and 500 keep retrofit's own message.
                        400 -> HttpResult(e.code(), "parameter error")
                        else -> HttpResult(e.code(), e.message)
                    }
                }

                is UnknownHostException -> HttpResult(
                    4000,
                    CommonUtils.getString(context, R.string.sq)
                )

                is ConnectException, is SocketTimeoutException -> HttpResult(
                    4001,
                    CommonUtils.getString(context, R.string.Mg)
                )

                is IOException -> HttpResult(
                    4002,
                    CommonUtils.getString(context, R.string.sq)
                )

                is JsonParseException, is JSONException -> HttpResult(
                    4003,
                    "data parsing error"
                )

                else -> HttpResult(
                    8000,
                    CommonUtils.getStringFormat(context, R.string.G2, e.message.toString())
                )
            }

            return result
        }
    }

}
