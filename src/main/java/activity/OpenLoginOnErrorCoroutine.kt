/*
 * Opens the login screen with the failed result's code stored under "code" in an extras bundle; a
 * null context makes the call do nothing.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

/**
 * 打开登录页面
 */
suspend fun OpenLoginOnErrorCoroutine(context: Context?, result: HttpResult<*>) {
    if (context != null) {
        val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent) // 登录页面
    }
}
