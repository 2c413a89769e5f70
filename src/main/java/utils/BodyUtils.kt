package utils

import java.net.URLDecoder
import okhttp3.MediaType

/**
 * Helpers for LoggingInterceptor: which bodies are text, and how they read in the log.
 */
object BodyUtils {
    private const val MAX_LOGGED = 4000

    /**
     * Text bodies (JSON, XML, HTML, plain text, forms) are read; files and multipart are not. A
     * response without a content type is read as text, a request body without one is not.
     */
    @JvmStatic
    fun isParseable(contentType: MediaType?, isResponse: Boolean): Boolean {
        if (contentType == null) return isResponse
        if (contentType.type == "text") return true
        val subtype = contentType.subtype.lowercase()
        return subtype.contains("json") || subtype.contains("xml") || subtype.contains("html") ||
            subtype.contains("plain") || subtype.contains("x-www-form-urlencoded")
    }

    /** A form body is URL-decoded for reading; JSON and other text stay as they are. */
    @JvmStatic
    fun parseParams(content: String?): String {
        if (content == null) return ""
        val text = content.trim()
        if (text.startsWith("{") || text.startsWith("[")) return content
        return try {
            URLDecoder.decode(content, "UTF-8")
        } catch (e: IllegalArgumentException) {
            content
        }
    }

    /** Null while logging is off, so nothing of a response reaches the log; else cut to a readable length. */
    @JvmStatic
    fun hideResponseAndError(text: String?): String? {
        if (!EnvConfig.isLoggingEnabled() || text == null) return null
        return if (text.length > MAX_LOGGED) text.substring(0, MAX_LOGGED) + "…" else text
    }
}
