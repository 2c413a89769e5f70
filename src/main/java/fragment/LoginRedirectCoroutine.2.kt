package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 异步带着请求码重定向到登录界面
 * @param result 包含请求码的结果请求
 */
suspend fun Context?.loginRedirectCoroutine(result: HttpResult): Unit? {
    val that = this
    // A null receiver skips navigation and returns null; otherwise the result code is passed as
    // extra "code".
    return that?.run {
        val intent = Intent(that, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
