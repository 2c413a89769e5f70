package views.webView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * WebView with a two-way bridge between the page and the app.
 *
 * Page to app: objects given to addJavascriptObject expose their @JavascriptInterface methods that
 * take one argument. The page calls `_dsbridge.call(name, argJson)`, where name is the method name
 * (prefixed with "namespace." for an object registered under a namespace) and argJson is
 * `{"data": value}`; the answer is `{"code":0,"data":result}`, or `{"code":-1}` when no such method
 * exists.
 *
 * App to page: callHandler calls the page's global function of that name with the given arguments
 * and hands its result to the OnReturnValue; hasJavascriptMethod tells whether the page defines it.
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    fun interface OnReturnValue<T> {
        fun onValue(value: T)
    }

    private val objects = HashMap<String, Any>()

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(Bridge(), "_dsbridge")
    }

    fun addJavascriptObject(obj: Any, namespace: String?) {
        objects[namespace ?: ""] = obj
    }

    fun callHandler(method: String, args: Array<*>, handler: OnReturnValue<in Nothing?>? = null) {
        val script = "(function(){var f=window[${JSONObject.quote(method)}];" +
                "return typeof f==='function'?f.apply(null,${JSONArray(args.asList())}):null})()"
        evaluateJavascript(script) { result ->
            @Suppress("UNCHECKED_CAST")
            (handler as OnReturnValue<Any?>?)?.onValue(parse(result))
        }
    }

    fun hasJavascriptMethod(name: String, handler: OnReturnValue<Boolean>) {
        evaluateJavascript("typeof window[${JSONObject.quote(name)}]==='function'") { result ->
            handler.onValue(result == "true")
        }
    }

    private fun parse(json: String?): Any? {
        if (json.isNullOrEmpty()) return null
        val value = try {
            JSONTokener(json).nextValue()
        } catch (e: Exception) {
            json
        }
        return if (value == JSONObject.NULL) null else value
    }

    inner class Bridge {
        @JavascriptInterface
        fun call(name: String, argJson: String?): String {
            val dot = name.lastIndexOf('.')
            val target = objects[if (dot < 0) "" else name.substring(0, dot)]
            val methodName = name.substring(dot + 1)
            val method = target?.javaClass?.methods?.firstOrNull {
                it.name == methodName && it.parameterTypes.size == 1 && it.isAnnotationPresent(JavascriptInterface::class.java)
            } ?: return JSONObject().put("code", -1).toString()
            val arg = argJson?.let { parse(it) as? JSONObject }?.opt("data")?.takeIf { it != JSONObject.NULL }
            method.isAccessible = true
            val result = method.invoke(target, arg)
            return JSONObject().put("code", 0).put("data", result ?: JSONObject.NULL).toString()
        }
    }
}
