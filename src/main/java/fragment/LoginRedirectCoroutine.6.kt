package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 未登录，重定向
 * 用户未登录
 * @param context 上下文环境
 * @param result HTTP请求结果对象
 */
internal suspend fun LoginRedirect(context: Context?, result: HttpResult<*>) {
    // A null context does nothing. The result code goes along under "code".
    context?.startActivity(Intent(context, LoginActivity::class.java).apply {
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        putExtras(bundle)
    })
}
