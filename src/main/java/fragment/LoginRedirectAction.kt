package fragment

import activity.LoginActivity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import bean.HttpResult

class LoginRedirectAction(
    private val context: Context?,
    private val result: HttpResult<*>
) {
    suspend operator fun invoke() {
        // With a null context nothing happens; otherwise the result code reaches LoginActivity as
        // extra "code".
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
