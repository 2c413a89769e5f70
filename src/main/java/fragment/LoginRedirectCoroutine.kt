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
    suspend operator fun invoke() {
        // A null context starts nothing; LoginActivity gets the result code under "code".
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle().apply {
                putInt("code", result.code)
            }
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
