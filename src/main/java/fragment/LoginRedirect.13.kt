package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirect(
    private val context: Context?, private val result: HttpResult<*>
) {
    suspend operator fun invoke(): Unit? {
        // A null context skips the launch and returns null; otherwise the login screen receives
        // the result code.
        return context?.let {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
