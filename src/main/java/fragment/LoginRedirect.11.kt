package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirect(
    private val context: Context?,
    private val result: HttpResult<*>,
) {
    /**
     * With a null context nothing happens.
     */
    fun run() {
        // 跳转到登录页面，并传递返回码
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            // result.code must be non-null, or this throws before navigating.
            bundle.putInt("code", result.code!!)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
