package fragment

import activity.LoginActivity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import bean.HttpResult

class LoginRedirectLambda(private val context: Context?, private val result:HttpResult<Any>) {
    operator fun invoke() {
        // A null context does nothing. Otherwise LoginActivity gets the result code as the "code"
        // extra.
        if (context != null) {
            val intent = Intent(context, LoginActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("code", result.code)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
