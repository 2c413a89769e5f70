package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳转到登录页面
 * @param context 跳转登录页的上下文
 */
fun LoginRedirect(context: Context?, result:HttpResult<*>) {
    // 跳转到登录页面
    context ?.let {
        val intent = Intent(it, LoginActivity::class.java)
        val bundle = Bundle()
        // The result code travels as the "code" extra; a null context skips navigation.
        bundle.putInt("code",result.code)
        intent.putExtras(bundle)
        it.startActivity(intent)
    }
}
