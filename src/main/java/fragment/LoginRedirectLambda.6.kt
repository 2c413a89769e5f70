package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectLambda(private val context: Context?, private val result: HttpResult<*>) {
    operator fun invoke() {
        // Does nothing when context is null. The response code reaches LoginActivity as the "code"
        // extra.
        context?.let {
            val intent = Intent(it, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            it.startActivity(intent)
        }
    }
}
