/*
 * Opens LoginActivity with the result's code in a "code" extra.
 */
package activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

/**
 * 跳 LoginActivity 重登录 helper，携带 result.code
 */
class LoginRedirectAction(private val context: Context?, private val result: HttpResult<*>) {


     suspend  operator fun invoke() {
         // With a null context it does nothing.
         if (context == null) return
         val intent = Intent(context, LoginActivity::class.java)
        val bundle = Bundle()
        bundle.putInt("code", result.code)
        intent.putExtras(bundle)
        context.startActivity(intent)

    }

}
