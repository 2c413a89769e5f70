/*
 * Starts LoginActivity from a context and puts the HttpResult code into the intent extras under
 * the "code" key. Variants exist as fragment extensions and as top-level functions, and each one
 * does nothing when its context is null.
 */
package fragment

import activity.LoginActivity
import android.content.Intent
import android.os.Bundle
import bean.HttpResult
import bean.NewsBean
import bean.PageListBean
import android.content.Context

/**
 * Uses the fragment's own context rather than a parameter, so nothing happens once the fragment
 * has no context.
 */
internal fun NewsListFragment.redirectToLogin(result: HttpResult<PageListBean<NewsBean>>) {
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}

/**
 * Accepts any HttpResult type because only its code is read.
 */
fun loginRedirect(context: Context?, result: HttpResult<*>) {
    if (null != context) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }
}

/**
 * Reads the context parameter, not the fragment's own. When context is non-null, b must be
 * non-null, because b!! throws otherwise.
 */
fun WarnFragment.LoginRedirect(context: Context?, b: HttpResult<Any>?) {
    context?.apply {
        val intent = Intent(context, LoginActivity::class.java)
        val extras = Bundle()
        extras.putInt("code", b!!.code)
        intent.putExtras(extras)
        context.startActivity(intent)
    }
}

/**
 * 跳转到登录页面
 * @param context 跳转登录页的上下文
 */
fun LoginRedirect(context: Context?, result:HttpResult<*>) {
    // 跳转到登录页面
    context ?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code",result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}

/**
 * Evaluates to null when context is null and to Unit after starting the activity, so a caller can
 * tell whether the redirect happened.
 */
internal fun redirectToLogin(context: Context?, result: HttpResult<*>): Unit? =
    context?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle().apply { putInt("code", result.code) }
        intent.putExtras(bundle)
        it.startActivity(intent)
    }

/**
 * Marked suspend, so it can only be called from a coroutine or another suspend function. The body
 * itself calls nothing that suspends.
 */
suspend fun TradeTRSAccountFragment.LoginRedirect(context: Context?, result: HttpResult<*>) {
    context?.let {
        Intent(context, LoginActivity::class.java).also {
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            it.putExtras(bundle)
            context?.startActivity(it)
        }
    }
}
