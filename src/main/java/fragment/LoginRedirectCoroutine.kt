/*
 * Three variants open LoginActivity with the result's code in the "code" extra: a plain function,
 * a suspend function and a suspend extension on a nullable Context. Each does nothing when the
 * context is null.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * Redirect to LoginActivity from coroutine.
 */
fun LoginRedirectCoroutine(context: Context?, httpResult: HttpResult<*>) {
    if (context == null) return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", httpResult.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}

/**
 * Marked suspend but calls nothing that suspends, so it runs to the end on the caller's
 * dispatcher.
 */
suspend fun loginRedirectCoroutine(context: Context?, result: HttpResult<*>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}

/**
 * 异步带着请求码重定向到登录界面
 * @param result 包含请求码的结果请求
 */
@JvmName("loginRedirectCoroutineOn")
suspend fun Context?.loginRedirectCoroutine(result: HttpResult<*>): Unit? {
    val that = this
    // Returns null when the receiver is null and Unit after startActivity, so callers can tell
    // whether navigation happened.
    return that?.run {
        val intent = Intent(that, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
