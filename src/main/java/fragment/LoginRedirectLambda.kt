/*
 * Opens the login screen after a failed HTTP request and passes the result's code in the extra
 * "code". A class and a top-level function each wrap this as a suspend action taking a coroutine
 * scope. Both ignore the scope and give null without starting anything when the context is null.
 */
package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

import kotlinx.coroutines.CoroutineScope

/**
 * 错误打开登录页
 */
class LoginRedirectLambda(private val context:Context?,private val result:HttpResult<*>) : suspend (CoroutineScope) -> Unit? {

    override suspend operator fun invoke(coroutineScope: CoroutineScope): Unit? = context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}

/**
 * Lambda-with-receiver form of the class above, with the same null-context result.
 */
fun loginRedirectLambda(context: Context?, result: HttpResult<*>): suspend CoroutineScope.() -> Unit? = {
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        } else {
            null
        }
    }
