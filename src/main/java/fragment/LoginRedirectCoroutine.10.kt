package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

// 协程跳转登录
class LoginRedirectCoroutine(private val context: Context?, private val result: HttpResult<Any>) {
    suspend operator fun invoke() {
        // A null context skips the redirect. The result code travels as the "code" extra.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
