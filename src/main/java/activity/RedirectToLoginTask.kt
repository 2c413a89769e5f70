/*
 * Opens LoginActivity and passes the result's code under the key "code". Does nothing when context
 * is null.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

internal suspend fun OptionLandActivity.redirectToLoginTask(context: Context?, result: HttpResult<*>) {
    // 401 重定向到登录页
    if (context == null)return
    val intent = Intent(context, LoginActivity::class.java)
    val bundle = Bundle()
    bundle.putInt("code", result.code)
    intent.putExtras(bundle)
    context.startActivity(intent)
}
