package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectCoroutine(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend fun invoke(): Unit? {
        // Without a context nothing starts and null is returned. The login screen gets the failing
        // code as "code".
        return context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val b = Bundle()
            b.putInt("code", result.code)
            intent.putExtras(b)
            it.startActivity(intent)
        }
    }
}
