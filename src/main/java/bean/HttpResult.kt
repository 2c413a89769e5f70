package bean

/**
 * The server's reply envelope {code, msg, data}; code 1 is success. Read-only, so a result of a
 * subtype stands where a result of its supertype is expected.
 */
class HttpResult<out T>(val code: Int, val msg: String?, val data: T? = null) {
    // Java-style getters, for the Kotlin callers that use that form.
    @JvmName("codeOf") fun getCode() = code
    @JvmName("msgOf") fun getMsg() = msg
    @JvmName("dataOf") fun getData() = data
}
